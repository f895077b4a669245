/*
 * Sets up automatic rotation of a ViewFlipper's child views. The constructor keeps the flipper and
 * context and builds an image loader over the cache manager's memory and file caches. initFlipper
 * gives the flipper slide animations and a 6.5-second interval, and startAnims begins flipping.
 */
package com.example.BOBO.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.example.BOBO.R;
import com.example.BOBO.cache.AsyncImageLoader;
import com.example.BOBO.cache.ImageCacheManager;

public class AdsViewFlipper {
	private ViewFlipper flipper;
	private ImageCacheManager cacheMgr;
	private AsyncImageLoader imageLoader;
	private Context context;
	public AdsViewFlipper(ViewFlipper flipper,Context context){
		this.flipper=flipper;
		this.context=context;
		cacheMgr=new ImageCacheManager(context);
		// The loader reuses the manager's memory and file caches, so cacheMgr has to be built
		// first.
		imageLoader=new AsyncImageLoader(context, cacheMgr.getMemoryCache(), cacheMgr.getFileCache());
	}
	private void init() {
		ViewPager.LayoutParams l = new ViewPager.LayoutParams();
		l.height = ViewPager.LayoutParams.WRAP_CONTENT;
		l.width = ViewPager.LayoutParams.WRAP_CONTENT;
	}
	private void initFlipper() {
		Animation in=AnimationUtils.loadAnimation(context, R.anim.in_right);
    	Animation out=AnimationUtils.loadAnimation(context, R.anim.out_left);
    	flipper.setInAnimation(in);
    	flipper.setOutAnimation(out);
    	// The interval is in milliseconds, so each child stays on screen for 6.5 seconds before
    	// the next one slides in.
    	flipper.setFlipInterval(6500);
	}
	public  void startAnims(){
		// A null flipper passed to the constructor is skipped here. Flipping otherwise runs with
		// whatever animations and interval were already set on it.
		if (this.flipper!=null) {
			flipper.startFlipping();
		}
	}
}
