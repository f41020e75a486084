/*
 * Loads the category tree from the server or from the persistent store and hands it to a listener.
 * When online it first asks for the server's last update time, and the response handlers in this
 * package then choose between the store and a full refresh. A full refresh requests init, then
 * each parents page in turn, then recommendations. The handlers read and write this presenter's
 * package-private fields directly, so those fields are state shared across the whole chain of
 * callbacks.
 */
package com.dravevik.ju.views.main.category;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.dravevik.ju.global.app.AppInitInfo;
import com.dravevik.ju.global.model.json.JsonCategory;
import com.dravevik.ju.global.model.json.JsonParents;
import com.dravevik.ju.global.utils.cache.CacheEntry;
import com.dravevik.ju.global.utils.cache.DataStore;
import com.dravevik.ju.global.utils.cache.DbManager;
import com.dravevik.ju.global.utils.helper.DbHelper;
import com.dravevik.ju.global.utils.cache.SessionCache;
import com.dravevik.ju.global.utils.logging.Logger;
import com.dravevik.ju.global.utils.misc.AppUtils;
import com.dravevik.ju.request.RemoteApi;
import com.dravevik.ju.request.RemoteApiClient;

import java.util.ArrayList;

/**
 * 负责分类的加载逻辑
 */
public class CategoryPresenterImpl implements CategoryPresenter {

    private Context context;
    private RemoteApi api;
    OnParentsLoadedListener listener;
    /**
     * Collects parent categories across pages. It starts as an empty list so each page handler can
     * append to it.
     */
    JsonParents parents;
    /**
     * Persistent store for the parents and recommended entries, keyed by request path and always
     * used together with dbHelper.
     */
    DataStore cacheManager;
    /**
     * pageCount and pageSize come from the init response. pageIndex starts at 0 by default and
     * counts the parent pages already received.
     */
    int pageCount, pageIndex,pageSize;
    // 服务器的更新时间,整个刷新完成后才保存
    long latest;
    DbHelper dbHelper;
    public CategoryPresenterImpl(Context context, final OnParentsLoadedListener listener) {
        api = new RemoteApiClient(context);
        this.context = context;
        this.listener = listener;
        parents = new JsonParents();
        parents.setParents(new ArrayList<JsonCategory>());
        dbHelper= new DbHelper(context);
        cacheManager=new DbManager();
    }

    /**
     * Requests one page of parent categories. ParentsResponseHandler handles the response and
     * calls back here for the next page.
     */
    void loadPage(int pageSize, int pageIndex) {
        RequestParams params = new RequestParams();
        params.put("signed_code", "SIGNED_CODE_PLACEHOLDER");
        params.put("page_size", pageSize);
        params.put("page_index", pageIndex);
        fetchParents(context, params);
    }

    /**
     * Restores the parents list and the recommended category from the store. If either entry is
     * missing, nothing is published and the listener is not called.
     */
    void loadFromCache(String parentsKey, String childrenKey) {
        CacheEntry p = cacheManager.get(dbHelper,parentsKey);
        CacheEntry c = cacheManager.get(dbHelper,childrenKey);
        Logger.log(p+"---"+c);
        if (c!=null&&p!=null){//如果解析出来的数据不为空
            JsonParents parents = (JsonParents) p.getValue();
            JsonCategory category = (JsonCategory) c.getValue();

            SessionCache sessionCache = SessionCache.getInstance();
            sessionCache.put("parents", parents);
            sessionCache.put("children", category);
            AppInitInfo.getInstance().setCategory(category);
            this.parents=parents;
            // The recommended category is stored under its own key, so it is put back at the front
            // here, matching what the network path delivers.
            this.parents.getParents().add(0, category);
            listener.onParentsLoaded(this.parents);
        }
    }

    @Override
    public void loadCategories(Context context) {
        // Online, the server's update time is fetched first and RecentTimeResponseHandler decides
        // what to do. Offline, the stored data is used directly.
        if (AppUtils.isNetworkAvailable(context)) {
            RequestParams params = new RequestParams();
            params.put("signed_code", "SIGNED_CODE_PLACEHOLDER");
            api.fetchList("/jubj/public/recent_time",params,new RecentTimeResponseHandler(this,context,context));
        } else {
            loadFromCache("/jubj/public/categories_parent", "/jubj/public/categories_children");
        }
    }

    public void fetchParents(final Context context, RequestParams params) {
        api.fetchDetail("/jubj/public/categories_parent",params,new ParentsResponseHandler(this,context,context));
    }

    public void fetchInit(final Context context) {
        RequestParams params = new RequestParams();
        params.put("signed_code", "SIGNED_CODE_PLACEHOLDER");
        api.fetchList("/jubj/public/init",params,new InitResponseHandler(this,context));
    }

    public void fetchRecommends(final Context context){
        // This request sends no parameters, unlike the other requests.
        api.fetchList("/jubj/public/recommands",null,new RecommendResponseHandler(this,context));
    }
    /**
     * Receives the full parents list with the recommended category at index 0.
     */
    public interface OnParentsLoadedListener {
        void onParentsLoaded(JsonParents parents);
    }


}
