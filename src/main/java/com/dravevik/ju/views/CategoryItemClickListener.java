/*
 * Handles a tap in the child list of TianJiaXiaoFenLei. It looks up the tapped row in the
 * activity's categories, appends that entry to the target category's children, stores the category
 * in the app and shows a toast.
 */
package com.dravevik.ju.views;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.dravevik.ju.global.model.json.JsonCategory;

/**
 * 父分类的小分类的列表点击监听器,用于添加小分类
 * 
 * 
 */
class CategoryItemClickListener implements AdapterView.OnItemClickListener {
	final TianJiaXiaoFenLei activity;
	final JsonCategory category;

	CategoryItemClickListener(TianJiaXiaoFenLei activity,
			JsonCategory category) {
		this.activity = activity;
		this.category = category;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		JsonCategory jsonCategory = activity.categories.get(position);
		category.getChild().add(jsonCategory);
		activity.app.setCategory(category);
		Toast.makeText(activity, "添加成功!", Toast.LENGTH_SHORT).show();
	}
}
