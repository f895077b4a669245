/*
 * Owns an in-memory bitmap cache and reports the file cache directory from FileUtil.mCacheDir.
 */
package com.example.BOBO.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.example.BOBO.utils.FileUtil;

/**
 *功能作用：图片的内存缓存和文件缓存
 */
public class ImageCacheManager {
	private LruCache<String, Bitmap> memoryCache;

	public ImageCacheManager(Context context) {
		// Without an overridden sizeOf each entry counts as 1, so this caps the cache at 20
		// bitmaps whatever their size, evicting the least recently used.
		memoryCache = new LruCache<String, Bitmap>(20);// 最多缓存20张图片
	}

	public LruCache<String, Bitmap> getMemoryCache() {
		return memoryCache;
	}

	public String getFileCache() {
		return FileUtil.mCacheDir;
	}
}
