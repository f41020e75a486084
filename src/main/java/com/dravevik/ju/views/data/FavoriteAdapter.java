/*
 * Binds a favourite row from a stored CollectionItem, with the text showing getUrl(). The icon
 * comes from the item's stored bytes, written once as a PNG into the "bitmap" disk cache directory
 * and then displayed from that file through ImageLoader. The PNG's name is the md5 of the item's
 * getTitle() value, so items with equal values share one file.
 */
package com.dravevik.ju.views.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dravevik.ju.R;
import com.dravevik.ju.global.utils.image.BitmapStore;
import com.dravevik.ju.global.utils.misc.AppUtils;
import com.dravevik.ju.global.utils.db.model.CollectionItem;
import com.dravevik.ju.global.utils.logging.Logger;

import java.io.File;
import java.util.List;

public class FavoriteAdapter extends BaseListAdapter<CollectionItem> {
	private BitmapStore imageCache = BitmapStore.getInstance();
	
	public FavoriteAdapter(Context context, List<CollectionItem> values, int layoutId) {
		super(context, values, layoutId);
	}
	
	@Override
	protected void bindView(ViewHolder holder, CollectionItem value, int position) {
		ImageView imageView = holder.findView(R.id.collection_ico);
		TextView textView = holder.findView(R.id.collection_title);
		String url = value.getTitle();
		imageView.setTag(url);
		String title = value.getUrl();
		textView.setText(title);
		File cacheDir = imageCache.getDiskCacheDir(context, "bitmap");
		/**
		 * Bitmap转化为PNG图片到指定地址
		 */
		if(!cacheDir.exists())
			cacheDir.mkdirs();
		String path = cacheDir.getAbsolutePath();
		AppUtils util = AppUtils.getInstance();
		String md5 = util.md5(url);
		File localFile = new File(path + File.separator + md5 + ".png");
		// The bytes are decoded and saved only when the file is missing. An existing file is
		// reused as is, even if the item's icon bytes differ.
		if(!localFile.exists()) {
			byte[] images = value.getIcon();
			Bitmap bitmap = imageCache.bytesToBitmap(images);
			Logger.log(path + File.separator + md5 + ".png");
			BitmapStore.getInstance().saveBitmap(bitmap, path + File.separator + md5 + ".png");
		}
		Logger.log("file:/" + path + File.separator + md5 + ".png");
		ImageLoader.getInstance().displayImage("file://" + path + File.separator + md5 + ".png", imageView);
	}
}
