/*
 * A JazzyGridView whose items slide in while scrolling. It can also switch its column count and
 * adapter size mode behind a one-second flip of the whole grid.
 */
package com.dravevik.ju.views.uis.viewcontainer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.OvershootInterpolator;

import com.twotoasters.jazzylistview.JazzyGridView;
import com.twotoasters.jazzylistview.effects.SlideInEffect;
import com.dravevik.ju.views.data.CategoryImageAdapter;
import com.dravevik.ju.views.uis.anim.FlipAnimation;

public class CustomGridView extends JazzyGridView {

	public CustomGridView(Context context) {
		super(context);
		init();
	}

	public CustomGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CustomGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		this.setTransitionEffect(new SlideInEffect());

	}
	/**  
	 *<p>功能描述：以翻转动画切换列数并刷新适配器</p>  
	 */
	public void showWithAnimation(CategoryImageAdapter categoryImageAdapter,
			int num, boolean isFull) {
		FlipAnimation flipAnimation = new FlipAnimation();
		flipAnimation.setDuration(1000);
		// The pivot is the centre of the measured size, using integer division; a 721 by 400 grid
		// gives (360, 200). Before measurement both values are 0, so the flip turns around the
		// top-left corner.
		flipAnimation.setPivot(getMeasuredWidth()/2, getMeasuredHeight()/2);
		// An overshoot tension of 0.8 lets the turn run slightly past a full rotation before
		// settling.
		flipAnimation.setInterpolator(new OvershootInterpolator(0.8f));
		this.setAnimation(flipAnimation);
		// The column change and adapter refresh happen before the animation starts, so the new
		// layout appears during the flip.
		this.setNumColumns(num);
		categoryImageAdapter.notifyDataSetChanged();
		categoryImageAdapter.setLarge(isFull);
		flipAnimation.start();
	}

}
