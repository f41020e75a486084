/*
 * Pairs an inflated row with a lookup table of its child views. obtain inflates a new holder when
 * convertView is null and otherwise reads the holder from convertView's tag, so every convertView
 * passed in must have come from this class. findView searches the row once per id and keeps the
 * result in a SparseArray.
 */
package com.dravevik.ju.views.data;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

//提高List加载速度的类
public class ViewHolder {
	private SparseArray<View> views = new SparseArray<View>();
	private View root;
	
	public ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
		root = LayoutInflater.from(context).inflate(layoutId, parent, false);
		// The tag is what obtain reads back when the list later recycles this view.
		root.setTag(this);
	}
	
	public static ViewHolder obtain(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
		ViewHolder holder;
		if(convertView == null)
			holder = new ViewHolder(context, parent, layoutId, position);
		else
			holder = (ViewHolder) convertView.getTag();
		return holder;
	}
	
	public View getView() {
		return root;
	}
	
	@SuppressWarnings("unchecked")
	public <T extends View> T findView(int viewId) {
		View view = views.get(viewId);
		if(view == null) {
			view = root.findViewById(viewId);
			// A missing id stores null, so that id is searched again on every call.
			views.put(viewId, view);
		}
		return (T)view;
	}
}
