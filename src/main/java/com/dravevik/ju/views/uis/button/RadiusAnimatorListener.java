/*
 * A listener that ends a RiddleButton ripple: when the radius animation finishes, it clears the
 * circle and makes the button fully opaque again.
 */
package com.dravevik.ju.views.uis.button;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.view.ViewHelper;

class RadiusAnimatorListener implements Animator.AnimatorListener {
	final RiddleButton button;

	RadiusAnimatorListener(RiddleButton button) {
		this.button = button;
	}

	@Override
	public void onAnimationStart(Animator animation) {
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// A radius of 0 skips rebuilding the gradient, but it still triggers a redraw.
		button.setRadius(0);
		ViewHelper.setAlpha(button, 1.0f);
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}

}
