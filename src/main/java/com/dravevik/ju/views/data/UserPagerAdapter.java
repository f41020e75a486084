/*
 * Pages over a fixed list of prebuilt views. instantiateItem adds the page's view to the container
 * and returns that view as the page key, destroyItem removes it, and isViewFromObject matches by
 * identity. A null list yields zero pages.
 */
package com.dravevik.ju.views.data;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class UserPagerAdapter extends PagerAdapter {
	private List<View> pages;
	public UserPagerAdapter(List<View> pages) {
		this.pages = pages;
	}
	@Override
	public int getCount() {
		return pages != null ? pages.size() : 0;
	}
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(pages.get(position));
		return pages.get(position);
	}
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(pages.get(position));
	}
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	@Override
	public Parcelable saveState() {
		return super.saveState();
	}
}
