/*
 * Lists the children of the category passed in the launching intent under "children", and lets the
 * user add one of them to the category held by the app. initData reads both categories, shows the
 * intent's children through ChildCategoryAdapter and installs a CategoryItemClickListener. That
 * listener appends the clicked child to the app's category and saves the category back. The back
 * button closes the screen.
 */
package com.dravevik.ju.views;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.dravevik.ju.R;
import com.dravevik.ju.global.app.BaseActivity;
import com.dravevik.ju.global.model.json.JsonCategory;
import com.dravevik.ju.views.data.ChildCategoryAdapter;
import com.dravevik.ju.views.uis.button.CustomButton;

import java.util.List;

/**
 * 添加父分类的小分类的页面
 * 
 */
public class TianJiaXiaoFenLei extends BaseActivity implements
		View.OnClickListener {

	private CustomButton backButton;

	private ListView listView;
	/**
	 * Package-private so CategoryItemClickListener can index it by the clicked row position.
	 */
	List<JsonCategory> categories;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.public_listview_act);
	}

	@Override
	protected void initViews() {
		backButton = (CustomButton) findViewById(R.id.back);
		backButton.setOnClickListener(this);

		listView = (ListView) findViewById(R.id.listview);
	}

	@Override
	protected void initData() {
		JsonCategory category = app.getCategory();
		// Expects the launching intent to carry a JsonCategory under "children"; its child list is
		// what the rows show.
		categories = ((JsonCategory) getIntent().getExtras().get("children"))
				.getChild();
		ChildCategoryAdapter adapter = new ChildCategoryAdapter(this,
				categories, R.layout.xiao_fen_lei_item);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new CategoryItemClickListener(this,
				category));
	}

	@Override
	protected void bindListeners() {

	}

	@Override
	protected void setupActionBar() {
		setCustomActionBar(R.layout.ab_title_01);
	}

	@Override
	public void onClick(View v) {
		finish();
	}

}
