/*
 * Binds a category row: the icon view gets the category's icon url as its tag and image source,
 * and the title view gets its title.
 */
package com.dravevik.ju.views.data;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dravevik.ju.R;
import com.dravevik.ju.global.model.json.JsonCategory;

import java.util.List;

public class CategoryAdapter extends BaseListAdapter<JsonCategory> {

	public CategoryAdapter(Context c, List<JsonCategory> values, int layoutId) {
		super(c, values, layoutId);
	}

	@Override
	protected void bindView(ViewHolder holder, JsonCategory value, int position) {
		ImageView imageView = holder.findView(R.id.fenlei_ico);
		TextView textView = holder.findView(R.id.fenlei_title);
		String url = value.getIco_url();
		String title = value.getTitle();
		imageView.setTag(url);
		// The tag was set to url just above, so this branch runs only at position 0 when
		// getIco_url() returned null. In that case the bundled recommand drawable is shown instead
		// of a loaded image.
		if(position == 0 && imageView.getTag() == null)
			imageView.setImageResource(R.drawable.recommand);
		else
			ImageLoader.getInstance().displayImage(url, imageView);
		textView.setText(title);
	}
}
