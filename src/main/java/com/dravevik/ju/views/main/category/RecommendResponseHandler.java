/*
 * Finishes a network refresh. It builds the recommended category from the id pairs in the response
 * and publishes it and the parents to the session cache and app info. It then persists the
 * category, records the refresh time and notifies the listener. It relies on presenter.parents
 * already holding every page.
 */
package com.dravevik.ju.views.main.category;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.dravevik.ju.global.app.AppInitInfo;
import com.dravevik.ju.global.model.json.JsonCategory;
import com.dravevik.ju.global.model.json.JsonRecommand;
import com.dravevik.ju.global.model.json.JsonRecommandId;
import com.dravevik.ju.global.utils.cache.SessionCache;
import com.dravevik.ju.global.utils.logging.Logger;
import com.dravevik.ju.global.utils.preference.PreferenceStore;
import com.dravevik.ju.global.utils.net.JsonStatusHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class RecommendResponseHandler extends JsonStatusHandler {
    final CategoryPresenterImpl presenter;
    final Context callbackContext;
    RecommendResponseHandler(CategoryPresenterImpl caller, Context context) {
        super(context);
        presenter = caller;
        callbackContext = context;
    }

    @Override
    protected void handleSuccess(String content) {
        JsonRecommand recommand= JSON.parseObject(content, JsonRecommand.class);
        JsonCategory category=new JsonCategory();
        List<JsonCategory> list = new ArrayList<JsonCategory>();

        List<JsonRecommandId> ids = recommand.getIds();
        // Indexes each parent's children by parent id, so each recommended pair is resolved
        // without scanning every parent.
        Map<String,List<JsonCategory>> map=new HashMap<String,List<JsonCategory>>();
        for (int i = 0; i < presenter.parents.getParents().size(); i++) {
            map.put(presenter.parents.getParents().get(i).getId(),presenter.parents.getParents() .get(i).getChild());
        }
        int size = ids.size();

        // Each pair (p_id, c_id) selects child c_id under parent p_id, and pairs whose parent is
        // unknown are skipped. For example, pair (p1, c2), where p1 has children c1 and c2, adds
        // c2.
        for (int i = 0; i <size ; i++) {
            String p_id = ids.get(i).getP_id();
            String c_id = ids.get(i).getC_id();
            if(map.containsKey(p_id)){
                List<JsonCategory> jsonCategories = map.get(p_id);
                for (int j = 0; j < jsonCategories.size(); j++) {
                    if(c_id.equals(jsonCategories.get(j).getId())){
                        list.add( jsonCategories.get(j));
                    }
                }
            }

        }
        // The id "00" marks this category, and MainAct checks for it before allowing the column
        // layout to be toggled.
        category.setId("00");
        category.setTitle("推荐");
        category.setChild(list);
        SessionCache sessionCache = SessionCache.getInstance();
        Logger.log("创建缓存时："+sessionCache.getInstance().hashCode());
        sessionCache.put("parents", presenter.parents);
        sessionCache.put("children", category);
        AppInitInfo.getInstance().setCategory(category);

        presenter.cacheManager.put(presenter.dbHelper,"/jubj/public/categories_children", category);
        // The time is saved last, so if the refresh stops earlier the old time stays and the next
        // online launch refreshes again.
        PreferenceStore.getInstance(callbackContext).putLong("time", presenter.latest);
        // Index 0 makes it the first drawer entry and the children that MainAct shows first.
        presenter.parents.getParents().add(0, category);
        presenter.listener.onParentsLoaded(presenter.parents);

    }
}
