/*
 * Decides whether the stored categories are still current by comparing the server's latest update
 * time with the time kept locally under "time". A newer server time clears image caches and starts
 * a full refresh through fetchInit. Otherwise the stored data is loaded.
 */
package com.dravevik.ju.views.main.category;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.dravevik.ju.R;
import com.dravevik.ju.global.model.json.JsonRecent;
import com.dravevik.ju.global.utils.preference.PreferenceStore;
import com.dravevik.ju.global.utils.logging.Logger;
import com.dravevik.ju.global.utils.misc.AppUtils;
import com.dravevik.ju.global.utils.misc.ToastHelper;
import com.dravevik.ju.global.utils.net.JsonStatusHandler;

class RecentTimeResponseHandler extends JsonStatusHandler {
    final CategoryPresenterImpl presenter;
    final Context callbackContext;
    RecentTimeResponseHandler(CategoryPresenterImpl caller, Context context, Context callbackContext) {
        super(context);
        presenter = caller;
        this.callbackContext = callbackContext;
    }

    @Override
    protected void handleSuccess(String content) {
        boolean needInit = false;
        JsonRecent recent = JSON.parseObject(content, JsonRecent.class);
        PreferenceStore store = PreferenceStore.getInstance(callbackContext);
        long first = store.getLong("time");
        // Kept on the presenter because RecommendResponseHandler writes it to preferences only at
        // the end of the refresh.
        presenter.latest = recent.getLatest();
        // The test is strictly greater, so equal times count as up to date. For example, server
        // 500 and local 500 read from the store.
        if (recent.getLatest() > first) {
            needInit =true;
        }
        Logger.log("服务器返回的时间--" + recent.getLatest() + "---------本地获取的时间" + first);
        if (needInit) {//判断是否应该初始化数据
            ToastHelper.show(callbackContext, R.string.first_init);
            AppUtils.getInstance().clearImageCaches();
            presenter.fetchInit(callbackContext);
        } else {
            presenter.loadFromCache("/jubj/public/categories_parent", "/jubj/public/categories_children");
        }


    }
}
