/*
 * Binds only each category's title into the row's R.id.textview; nothing else in the row is
 * touched.
 */
package com.dravevik.ju.views.data;

import android.content.Context;
import android.widget.TextView;

import com.dravevik.ju.R;
import com.dravevik.ju.global.model.json.JsonCategory;

import java.util.List;

public class TextOnlyAdapter extends BaseListAdapter<JsonCategory> {
	
	public TextOnlyAdapter(Context c, List<JsonCategory> values, int layoutId) {
		super(c, values, layoutId);
	}

	@Override
	protected void bindView(ViewHolder holder, JsonCategory value, int position) {
		TextView textView = holder.findView(R.id.textview);
		String title = value.getTitle();
		textView.setText(title);
	}
}
