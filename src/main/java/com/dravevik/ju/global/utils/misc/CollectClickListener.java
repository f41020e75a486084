/*
 * Adds a shared image to favorites when the collect button is pressed. The click converts the
 * bitmap to bytes and looks up key in favoriteStore. Only when nothing is stored does it write a
 * JPEG named by the MD5 of key into the cache directory and insert a CollectionItem. Either way a
 * toast reports the outcome through the ShareHelper's context.
 */
package com.dravevik.ju.global.utils.misc;

import android.graphics.Bitmap;
import android.view.View;

import com.dravevik.ju.R;
import com.dravevik.ju.global.app.AppInitInfo;
import com.dravevik.ju.global.utils.cache.DataStore;
import com.dravevik.ju.global.utils.helper.DbHelper;
import com.dravevik.ju.global.utils.image.BitmapStore;
import com.dravevik.ju.global.utils.db.model.CollectionItem;
import com.dravevik.ju.views.uis.button.SingleClickListener;

import java.util.List;

class CollectClickListener extends SingleClickListener {
    final ShareHelper helper;
    final BitmapStore imageCache;
    final Bitmap bitmap;
    final String key;
    final DataStore favoriteStore;
    final DbHelper dbHelper;
    final String source;
    CollectClickListener(ShareHelper helper, BitmapStore imageCache, Bitmap bitmap, String key, DataStore favoriteStore, DbHelper dbHelper, String source) {
        this.helper = helper;
        this.imageCache = imageCache;
        this.bitmap = bitmap;
        this.key = key;
        this.favoriteStore = favoriteStore;
        this.dbHelper = dbHelper;
        this.source = source;
    }

    @Override
    protected void onSingleClick(View v) {
        byte[] imageData = imageCache.toBytes(bitmap); // 读入图片数据
        long dateTime = System.currentTimeMillis();
        AppUtils utils = AppUtils.getInstance();
        String md5 = utils.md5(key);
        // key is the duplicate check, so each key is collected only once and later presses just
        // show the already-added message.
        List<CollectionItem> lc = favoriteStore.query(dbHelper, key); // 查询是否已收藏
        if (lc.size() == 0) {
            imageCache.makeDir(AppInitInfo.cacheDir);
            // Hashing the key gives a file-system-safe name: 32 hex characters plus .jpg, placed
            // under cacheDir with an explicit separator.
            String filePath = AppInitInfo.cacheDir + "/" + md5+".jpg"; //设置图片文件名
            imageCache.saveToFile(bitmap, filePath);
            // The stored item carries the image bytes and the click time in milliseconds along
            // with key and source.
            CollectionItem cir = new CollectionItem(null, key, source, imageData, dateTime);
            favoriteStore.insert(dbHelper, cir);
            ToastHelper.show(helper.context, R.string.success_collect);

        } else {
            ToastHelper.show(helper.context, R.string.collect_added);
        }
    }
}
