/*
 * Drills from a parent category into its children. A tap switches outer.pager to page 1, stores
 * the tapped category's child list in outer.childCategories, and binds outer.childList to a new
 * ChildCategoryAdapter over that list.
 */
package com.dravevik.ju.views;

import android.view.View;
import android.widget.AdapterView;

import com.dravevik.ju.R;
import com.dravevik.ju.global.model.json.JsonCategory;
import com.dravevik.ju.views.data.ChildCategoryAdapter;

import java.util.List;

class ChildCategoryClickListener implements AdapterView.OnItemClickListener {
	final TuiJianTianJia outer;
	final List<JsonCategory> categories;
	
	ChildCategoryClickListener(TuiJianTianJia outer, List<JsonCategory> categories) {
		this.outer = outer;
		this.categories = categories;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		JsonCategory category = categories.get(position);
		outer.pager.setCurrentItem(1);
		// AddCategoryClickListener later indexes this field by row position, so it must match the
		// adapter set below.
		outer.childCategories = category.getChild();
		ChildCategoryAdapter adapter = new ChildCategoryAdapter(outer, outer.childCategories, R.layout.xiao_fen_lei_item);
		outer.childList.setAdapter(adapter);
	}
}
