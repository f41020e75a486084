/* Stand-in for the Android support library's ViewPager (android.support.v4, not served by Maven Central): a FrameLayout that shows the adapter's current page filling itself and switches page on setCurrentItem, without swiping or scroll animation. */
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {

	public interface PageTransformer {
		void transformPage(View page, float position);
	}

	private PagerAdapter adapter;
	private int currentItem;
	private Object currentObject;
	private PageTransformer transformer;

	public ViewPager(Context context) {
		super(context);
	}

	public ViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(PagerAdapter adapter) {
		this.adapter = adapter;
		show(currentItem);
	}

	public void setCurrentItem(int item) {
		adapter.destroyItem(this, currentItem, currentObject);
		show(item);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * reverseDrawingOrder is ignored here; ViewPager itself uses it to order how pages draw.
	 */
	public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
		this.transformer = transformer;
	}

	/* The adapter adds the page to this container; FrameLayout's default layout params make it fill the pager. */
	private void show(int item) {
		currentItem = item;
		currentObject = adapter.instantiateItem(this, item);
		if (transformer == null) {
			return;
		}
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (adapter.isViewFromObject(child, currentObject)) {
				transformer.transformPage(child, 0);
			}
		}
	}
}
