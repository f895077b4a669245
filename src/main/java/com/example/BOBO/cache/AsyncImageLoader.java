/*
 * Holds a context, an in-memory bitmap cache keyed by string and a cache directory path, all
 * supplied by its creator; ImageCacheManager's getters provide matching values.
 */
package com.example.BOBO.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

/**
 *功能作用：用内存缓存和文件缓存加载图片
 */
public class AsyncImageLoader {
	private Context context;
	private LruCache<String, Bitmap> memoryCache;
	private String fileCache;

	public AsyncImageLoader(Context context, LruCache<String, Bitmap> memoryCache, String fileCache) {
		this.context = context;
		this.memoryCache = memoryCache;
		this.fileCache = fileCache;
	}
}
