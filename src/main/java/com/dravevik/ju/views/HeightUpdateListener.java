/*
 * Applies each animated value from a ValueAnimator as the view's layout height, so a row resizes
 * frame by frame.
 */
package com.dravevik.ju.views;

import android.view.View;
import android.view.ViewGroup;

import com.nineoldandroids.animation.ValueAnimator;

class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	final WoDeShouCang.MenuItemClickListener owner;
	final ViewGroup.LayoutParams params;
	final View view;
	
	HeightUpdateListener(WoDeShouCang.MenuItemClickListener owner, ViewGroup.LayoutParams params, View view) {
		this.owner = owner;
		this.params = params;
		this.view = view;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animator) {
		// The cast needs an animator built with int values, as from ValueAnimator.ofInt; a float
		// animator would throw ClassCastException here.
		params.height = (Integer) animator.getAnimatedValue();
		view.setLayoutParams(params);
	}
}
