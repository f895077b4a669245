/*
 * Reads a whole asset file into memory in 1024-byte chunks and decodes the bytes with the given
 * charset name, returning null when opening, reading or decoding throws.
 */
package com.example.BOBO;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 *功能作用：读取assets中的文本
 */
public class DateUtil {

	public static String getValueFromAsset(Context context, String fileName, String encoding) {
		try {
			InputStream in = context.getAssets().open(fileName);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			int len;
			while ((len = in.read(buf)) != -1) {
				out.write(buf, 0, len);
			}
			in.close();
			return out.toString(encoding);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
