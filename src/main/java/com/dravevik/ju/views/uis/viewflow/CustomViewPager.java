/*
 * A ViewPager that ignores user swipes. With scrollEnabled false, which nothing in the class
 * changes, both touch hooks return false, so the pager neither intercepts nor consumes touches and
 * pages change only from code. The two-argument constructor adds a tilting page transformer and
 * uses reflection to swap in a SlowScroller, so page changes made from code animate over 1500 ms.
 */
package com.dravevik.ju.views.uis.viewflow;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.nineoldandroids.view.ViewHelper;
import com.dravevik.ju.views.uis.viewcontainer.SlowScroller;

import java.lang.reflect.Field;

public class CustomViewPager extends ViewPager {
	private boolean scrollEnabled;

	public CustomViewPager(Context context) {
		// This constructor skips replaceScroller, so the pager keeps the default scroller and has
		// no page transformer.
		super(context);
	}

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		scrollEnabled = false;
		replaceScroller();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		boolean superEvent;
		// Returning false lets children keep receiving the whole gesture.
		if (scrollEnabled) {
			superEvent = super.onInterceptTouchEvent(event);
		} else {
			superEvent = false;
		}
		return superEvent;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean superEvent;
		if (scrollEnabled) {
			superEvent = super.onTouchEvent(event);
		} else {
			superEvent = false;
		}
		return superEvent;
	}

	/**  
	 *<p>功能描述：设置翻页效果，并通过反射替换为较慢的Scroller</p>  
	 */
	private void replaceScroller() {
		// Passing true asks ViewPager to draw the pages in reverse order.
		setPageTransformer(true, new DepthPageTransformer());
		try {
			Class scrollerClazz = ViewPager.class;
			Field scroller;
			// This looks up ViewPager's own declared field named m. If the field is absent or
			// cannot be set, the stack trace is printed and the pager keeps its existing scroller.
			scroller = scrollerClazz.getDeclaredField("m");
			scroller.setAccessible(true);
			scroller.set(this, new SlowScroller(getContext()));
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
	}
	
	private class DepthPageTransformer implements ViewPager.PageTransformer{
		private float tilt;
		@Override
		public void transformPage(View page, float position) {
			// Pages beyond one page width off either side are reset to no rotation, so a tilt from
			// an earlier position does not remain.
			if (position < -1) {
				ViewHelper.setRotation(page, 0);
			}else if (position<=1){
				if (position < 0) {
					// The page rotates 20 degrees per page of offset around its bottom centre.
					// Position -0.5 tilts it -10 degrees, and position 1 tilts it 20 degrees.
					tilt = 20 * position;
					ViewHelper.setPivotX(page, page.getMeasuredWidth()*0.5f);
					ViewHelper.setPivotY(page, page.getMeasuredHeight());
					ViewHelper.setRotation(page, tilt);
				}else {
					tilt = 20 * position;
					ViewHelper.setPivotX(page, page.getMeasuredWidth()*0.5f);
					ViewHelper.setPivotY(page, page.getMeasuredHeight());
					ViewHelper.setRotation(page, tilt);
				}
			}else {
				ViewHelper.setRotation(page, 0);
			}
		}
	}

}
