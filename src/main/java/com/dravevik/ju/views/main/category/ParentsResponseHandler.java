/*
 * Appends each page of parent categories to the presenter's list. After a page it either requests
 * the next one or, after the last, persists the list and moves on to recommendations.
 */
package com.dravevik.ju.views.main.category;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.dravevik.ju.global.model.json.JsonCategory;
import com.dravevik.ju.global.model.json.JsonParents;
import com.dravevik.ju.global.utils.net.JsonStatusHandler;

import java.util.List;

class ParentsResponseHandler extends JsonStatusHandler {
    final CategoryPresenterImpl presenter;
    final Context callbackContext;
    ParentsResponseHandler(CategoryPresenterImpl caller, Context context, Context callbackContext) {
        super(context);
        presenter = caller;
        this.callbackContext = callbackContext;
    }

    @Override
    protected void handleSuccess(String content) {
        JsonParents resp = JSON.parseObject(content, JsonParents.class);
        List<JsonCategory> parents = resp.getParents();
        presenter.parents.getParents().addAll(parents);
        presenter.pageIndex++;
        // With pageCount 3, pages 0, 1 and 2 are requested and pageIndex becomes 1, 2 and then 3.
        // Only the third response takes this branch.
        if (presenter.pageCount == presenter.pageIndex) {
            presenter.cacheManager.put(presenter.dbHelper,"/jubj/public/categories_parent", presenter.parents);
            //分页加载完成
            presenter.fetchRecommends(callbackContext);
        } else {
            presenter.loadPage(presenter.pageSize, presenter.pageIndex);
        }
    }
}
