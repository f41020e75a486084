/*
 * Handles a tap on a row of the TuiJianTianJia child-category list. If the category is not yet in
 * outer.childCategory's child list, it is appended, the parent is stored in the session cache
 * under "children", and outer.changed is set. The row's img view then shows pressed_0; a repeat
 * tap shows pressed_1. A toast follows either way.
 */
package com.dravevik.ju.views;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import com.dravevik.ju.R;
import com.dravevik.ju.global.model.json.JsonCategory;
import com.dravevik.ju.global.utils.cache.SessionCache;
import com.dravevik.ju.global.utils.logging.Logger;

class AddCategoryClickListener implements AdapterView.OnItemClickListener {
	final TuiJianTianJia outer;
	final SessionCache cacheStore;
	
	AddCategoryClickListener(TuiJianTianJia outer, SessionCache cacheStore) {
		this.outer = outer;
		this.cacheStore = cacheStore;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes outer.childCategories, so that field must hold the same list the
		// clicked list's adapter shows.
		JsonCategory category = outer.childCategories.get(position);
		ImageView imageView = (ImageView) view.findViewById(R.id.img);
		// Duplicate detection goes through List.contains, so it depends on JsonCategory's equals.
		if(!outer.childCategory.getChild().contains(category)) {
			outer.childCategory.getChild().add(category);
			cacheStore.put("children", outer.childCategory);
			JsonCategory cg = (JsonCategory) cacheStore.get("children");
			Logger.log("添加后个数---" + cg.getChild().size());
			imageView.setImageResource(R.drawable.pressed_0);
			outer.changed = true;
			Toast.makeText(outer, "添加成功!", Toast.LENGTH_SHORT).show();
		} else {
			imageView.setImageResource(R.drawable.pressed_1);
			Toast.makeText(outer, "已经添加过该分类", Toast.LENGTH_SHORT).show();
		}
	}

}
