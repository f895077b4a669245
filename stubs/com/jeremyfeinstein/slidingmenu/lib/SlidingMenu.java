/*
 * Stand-in for SlidingMenu's SlidingMenu, a library that no registry serves: the menu view shows
 * beside the content on showMenu and hides on showContent; shadow, fade and touch settings are
 * taken and not drawn. Only the members that the app calls.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
	private View content;
	private View menu;
	private int behindOffset;

	public SlidingMenu(Context context) {
		super(context);
	}

	public void setContent(View view) {
		content = view;
		addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setMenu(View view) {
		menu = view;
		menu.setVisibility(GONE);
		addView(menu, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	public void setBehindOffset(int offset) {
		behindOffset = offset;
	}

	/** The content slides aside and keeps its size. */
	public void showMenu(boolean animate) {
		// animate is ignored, unlike the library, which animates the slide when it is true.
		menu.getLayoutParams().width = getResources().getDisplayMetrics().widthPixels - behindOffset;
		menu.setVisibility(VISIBLE);
		content.setTranslationX(menu.getLayoutParams().width);
	}

	public boolean isMenuShowing() {
		return menu.getVisibility() == VISIBLE;
	}

	public void showContent(boolean animate) {
		menu.setVisibility(GONE);
		content.setTranslationX(0);
	}

	// taken and not drawn
	public void setMode(int mode) {
	}

	public void setTouchModeAbove(int mode) {
	}

	public void setShadowWidthRes(int resId) {
	}

	public void setShadowDrawable(int resId) {
	}

	public void setFadeDegree(float degree) {
	}
}
