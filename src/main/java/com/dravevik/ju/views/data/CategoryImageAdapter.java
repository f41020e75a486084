/*
 * Binds category icons loaded through ImageLoader and reports through LoadCallback when enough of
 * them have finished. Each icon is 100 dp high, or 200 dp with center-crop after setLarge(true).
 * Every load gets an ImageLoadCounter, which counts completions in this adapter's loadedCount and
 * reads categories and callback.
 */
package com.dravevik.ju.views.data;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dravevik.ju.R;
import com.dravevik.ju.global.model.json.JsonCategory;
import com.dravevik.ju.global.utils.misc.AppUtils;

import java.util.List;

public class CategoryImageAdapter extends BaseListAdapter<JsonCategory> {
	List<JsonCategory> categories;
	private boolean large;
	LoadCallback callback;
	/**
	 * Incremented by ImageLoadCounter for each completed image and never reset here.
	 */
	int loadedCount = 0;
	
	public CategoryImageAdapter(final Context context, List<JsonCategory> values, int layoutId, LoadCallback callback) {
		super(context, values, layoutId);
		categories = values;
		this.callback = callback;
		// With an empty list no load ever completes, so the callback fires at once; a null list
		// would throw here.
		if(values.isEmpty())
			callback.onFinished();
	}

	@Override
	protected void bindView(ViewHolder holder, JsonCategory value, int position) {
		ImageView imageView = holder.findView(R.id.content_ico);
		String url = value.getIco_url();
		imageView.setTag(url);
		ViewGroup.LayoutParams params = imageView.getLayoutParams();
		AppUtils appUtils = AppUtils.getInstance();
		if(large) {
			params.height = appUtils.dpToPx(context, 200);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		else
			params.height = appUtils.dpToPx(context, 100);
		imageView.setLayoutParams(params);
		if(imageView.getTag() != null && !(imageView.getTag().equals(value.getIco_url()))) {
			return;
		}
		ImageLoader.getInstance().displayImage(value.getIco_url(), imageView, new ImageLoadCounter(this, position));
	}
	
	public void setLarge(boolean large) {
		this.large = large;
	}
}
