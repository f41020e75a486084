/*
 * Binds child-category rows with a title and a toggle image. Each image gets a ToggleClickListener
 * that edits the child list of the app-wide category. That category is read from the context,
 * which must therefore be a BaseActivity.
 */
package com.dravevik.ju.views.data;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravevik.ju.R;
import com.dravevik.ju.global.app.BaseActivity;
import com.dravevik.ju.global.model.json.JsonCategory;

import java.util.List;

public class ChildCategoryAdapter extends BaseListAdapter<JsonCategory> {
	List<JsonCategory> children;
	/**
	 * This is one flag for the whole adapter, shared by every row's toggle listener.
	 */
	boolean selected;
	private JsonCategory parentCategory;
	
	public ChildCategoryAdapter(Context c, List<JsonCategory> values, int layoutId) {
		super(c, values, layoutId);
		parentCategory = ((BaseActivity) c).getApp().getCategory();
		children  = parentCategory.getChild();
	}
	
	@Override
	protected void bindView(ViewHolder holder, JsonCategory value, int position) {
		TextView textView = holder.findView(R.id.textview);
		textView.setText(value.getTitle());
		ImageView img = holder.findView(R.id.img);
		img.setOnClickListener(new ToggleClickListener(this, img, value));
	}
}
