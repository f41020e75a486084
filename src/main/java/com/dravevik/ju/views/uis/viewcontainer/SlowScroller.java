/*
 * A Scroller that runs every startScroll over a fixed 1500 ms, whatever duration the caller
 * passes; CustomViewPager installs it into its ViewPager.
 */
package com.dravevik.ju.views.uis.viewcontainer;

import android.content.Context;
import android.widget.Scroller;

public class SlowScroller extends Scroller {
	private int duration = 1500;

	public SlowScroller(Context context) {
		super(context);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy) {
		super.startScroll(startX, startY, dx, dy, duration);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy,
			int duration) {
		//忽略具体的duration，使用自定义的duration
		super.startScroll(startX, startY, dx, dy, this.duration);
	}

}
