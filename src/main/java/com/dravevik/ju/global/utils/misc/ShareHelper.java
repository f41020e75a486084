/*
 * Shares through ShareSDK in two ways. shareToPlatform posts the app name, the app description, a
 * fixed link and the launcher icon straight to one platform, and ShareActionListener reports the
 * result. shareBitmap saves a given image, opens the one-key share panel and adds a collect button
 * backed by CollectClickListener. Both write their image under AppInitInfo.tmpDir first, and the
 * listeners read the context held here to show toasts.
 */
package com.dravevik.ju.global.utils.misc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.dravevik.ju.R;
import com.dravevik.ju.global.app.AppInitInfo;
import com.dravevik.ju.global.app.BaseActivity;
import com.dravevik.ju.global.utils.cache.DbManager;
import com.dravevik.ju.global.utils.helper.DbHelper;
import com.dravevik.ju.global.utils.image.BitmapStore;
import com.dravevik.ju.global.utils.logging.Logger;

import java.io.File;

public class ShareHelper {

	Context context;

	public ShareHelper(Context mContext) {
		this.context = mContext;
		// ShareSDK is initialized in the constructor, so it is ready before either share method
		// runs.
		ShareSDK.initSDK(mContext); // 初始化ShareSDK
	}

	public void shareToPlatform(String platformId) {
		Toast.makeText(context, "正在准备分享，请稍后...", Toast.LENGTH_SHORT).show();
		Platform.ShareParams sp = new Platform.ShareParams();
		String title = context.getResources().getString(R.string.app_name);
		String content = context.getResources().getString(R.string.share_app_info);
		sp.setTitle(title);
		sp.setText(content);
		sp.setUrl("http://203.0.113.10:8067/share/app_location.jsp");
		sp.setTitleUrl("http://203.0.113.10:8067/share/app_location.jsp");
		sp.setShareType(4);
		// 生成图片文件
		BitmapStore bu = BitmapStore.getInstance();
		bu.makeDir(AppInitInfo.tmpDir);
		String path = AppInitInfo.tmpDir + "logo.jpg";
		File image = new File(path);
		// The icon file is written only once, and later calls reuse it; its path is tmpDir
		// directly followed by logo.jpg, with no separator added.
		if (!image.exists()) {
			Drawable dd = context.getResources().getDrawable(R.mipmap.ic_launcher); // 获取应用图标
			byte[] data = bu.toBytes(dd);
			bu.saveToFile(data, path); // 保存图标数据到文件中
		}
		Logger.log("图片文件是否存在:" + image.exists() + "--图片地址:" + path);
		sp.setImagePath(path);
		Platform platform = ShareSDK.getPlatform(platformId);
		// 设置分享事件回调
		platform.setPlatformActionListener(new ShareActionListener(this));
		// 执行图文分享
		platform.share(sp);
	}

	public void shareBitmap(String content, String url, Bitmap image) {
		// context must be a BaseActivity here, because its DbHelper backs the collect button.
		DbHelper dbHelper = ((BaseActivity) context).getDbHelper();
		DbManager store = new DbManager();

		BitmapStore bu = BitmapStore.getInstance();
		bu.makeDir(AppInitInfo.tmpDir);
		String path = AppInitInfo.tmpDir + "share.jpg";
		// Overwrites share.jpg on each call, so the panel always carries the latest image.
		bu.saveToFile(image, path); // 保存分享图片到文件中
		ShareContent shareContent = new ShareContent.Builder().setText(url).setTitle(content).setUrl(url).setComment(content)
				.setImagePath(path).setSiteUrl(url).build();

		Bitmap checkLogo = BitmapFactory.decodeResource(context.getResources(), R.drawable.shoucang);
		// The collect button stores url as its favorite key and content as its source.
		shareContent.setCustomLogo(checkLogo, checkLogo, context.getResources().getString(R.string.share_title_01),
				new CollectClickListener(this, bu, image, url, store, dbHelper, content));
		shareContent.show(context);
	}

}
