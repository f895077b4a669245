/*
 * Stand-in for the native streaming engine "stax" that StaxActivity loads; the engine can't be
 * had here. The build compiles it with gcc into libstax.so. initStax returns at once.
 */
#include <jni.h>

JNIEXPORT void JNICALL Java_com_renrivel_StaxActivity_initStax(JNIEnv *env, jclass cls, jstring runPath)
{
}
