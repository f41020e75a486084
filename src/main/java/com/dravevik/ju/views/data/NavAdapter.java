/*
 * Binds a navigation row with a category icon and a title, and logs each title.
 */
package com.dravevik.ju.views.data;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dravevik.ju.R;
import com.dravevik.ju.global.model.json.JsonCategory;
import com.dravevik.ju.global.utils.logging.Logger;

import java.util.List;

public class NavAdapter extends BaseListAdapter<JsonCategory> {
	
	public NavAdapter(Context c, List<JsonCategory> values, int layoutId) {
		super(c, values, layoutId);
	}

	@Override
	protected void bindView(ViewHolder holder, JsonCategory value, int position) {
		ImageView imageView = holder.findView(R.id.nav_ico);
		TextView textView = holder.findView(R.id.nav_title);
		String url = value.getIco_url();
		String title = value.getTitle();
		// Nothing in this adapter sets the icon's tag. Position 0 with a null tag shows the
		// bundled recommand drawable; every other case loads getIco_url() through ImageLoader.
		if(position == 0 && imageView.getTag() == null)
			imageView.setImageResource(R.drawable.recommand);
		else
			ImageLoader.getInstance().displayImage(url, imageView);
		Logger.log(title);
		textView.setText(title);
	}
}
