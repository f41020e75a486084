/*
 * Handles the init response: it stores the page count and page size on the presenter, then starts
 * paging from page 0.
 */
package com.dravevik.ju.views.main.category;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.dravevik.ju.global.model.json.JsonInit;
import com.dravevik.ju.global.utils.logging.Logger;
import com.dravevik.ju.global.utils.net.JsonStatusHandler;

class InitResponseHandler extends JsonStatusHandler {
    final CategoryPresenterImpl presenter;
    InitResponseHandler(CategoryPresenterImpl caller, Context context) {
        super(context);
        presenter = caller;
    }

    @Override
    protected void handleSuccess(String content) {
        JsonInit init = JSON.parseObject(content, JsonInit.class);
        presenter.pageCount=init.getConfig().getPage_count();
        presenter.pageSize=init.getConfig().getPage_size();
        Logger.log("pageCount-->"+presenter.pageCount+"--pageSize-->"+presenter.pageSize);
        // pageSize must be set before this call, because ParentsResponseHandler reuses
        // presenter.pageSize to request each later page.
        presenter.loadPage(presenter.pageSize, 0);
    }
}
