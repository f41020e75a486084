/*
 * Toggles a child-category icon between pressed_0 and pressed_1 using the adapter-wide selected
 * flag.
 */
package com.dravevik.ju.views.data;

import android.view.View;
import android.widget.ImageView;

import com.dravevik.ju.R;
import com.dravevik.ju.global.model.json.JsonCategory;
import com.dravevik.ju.global.utils.logging.Logger;

class ToggleClickListener implements View.OnClickListener {
	final ChildCategoryAdapter owner;
	final ImageView imageView;
	final JsonCategory category;
	
	ToggleClickListener(ChildCategoryAdapter owner, ImageView imageView, JsonCategory category) {
		this.owner = owner;
		this.imageView = imageView;
		this.category = category;
	}
	
	@Override
	public void onClick(View v) {
		// When the flag is set, a click clears it and inserts the category at the front of the app
		// category's child list, logging the size once per entry. Otherwise it only sets the flag.
		// Duplicates are not checked.
		if(owner.selected) {
			imageView.setImageResource(R.drawable.pressed_1);
			owner.selected = false;
			owner.children.add(0, category);
			for(JsonCategory ct : owner.children) {
				Logger.log("一共有多少个" + (owner.children.size() + "===内容是:" + ct.getTitle()));
			}
		} else {
			imageView.setImageResource(R.drawable.pressed_0);
			owner.selected = true;
		}
	}
}
