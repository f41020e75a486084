/*
 * Application subclass that sets up shared state once in onCreate: it stores itself as the shared
 * instance, configures the image loader, starts a pool thread that parses the filter.xml asset
 * into filter sites, and fills the static storage paths. Activities obtain it through getInstance
 * and use it for a lazily opened database master and session, the current category and the filter
 * sites, which stay null until the background parse finishes.
 */
package com.dravevik.ju.global.app;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.dravevik.ju.R;
import com.dravevik.ju.global.model.filter.FilterSite;
import com.dravevik.ju.global.model.json.JsonCategory;
import com.dravevik.ju.global.model.json.JsonParents;
import com.dravevik.ju.global.utils.db.model.DaoMaster;
import com.dravevik.ju.global.utils.db.model.DaoSession;
import com.dravevik.ju.global.utils.logging.Logger;
import com.dravevik.ju.global.utils.misc.BlacklistParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppInitInfo extends Application {

	public static String appRootDir;	
	public static String appName;
	public static String cacheDir;
	public static String tmpDir;

    private DaoMaster daoMaster;
	
	private DaoSession daoSession;

	private static AppInitInfo instance;
	
	private JsonCategory category;
	
	private JsonParents parents;
	
	private ExecutorService executor;
	
	/**
	 * Marked volatile since a pool thread assigns it and other threads read it through
	 * getFilterSites; a failed read leaves it unchanged.
	 */
	private volatile List<FilterSite> filterSites;
	
	/**
	 * Returns the object stored by onCreate; before onCreate has run it returns a new object on
	 * each call without storing it.
	 */
	public static synchronized AppInitInfo getInstance(){
		return instance == null ? new AppInitInfo() : instance;
	}
	
	/**
	 * Four threads, LIFO so the latest request loads first, one cached size per image in memory,
	 * and MD5-hashed disk file names.
	 */
	private void initImageLoader(DisplayImageOptions defaultOptions){
		
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext()) 
		.defaultDisplayImageOptions(defaultOptions) 
		.threadPoolSize(4)
		.denyCacheImageMultipleSizesInMemory()
		.diskCacheFileNameGenerator(new Md5FileNameGenerator())
		.tasksProcessingOrder(QueueProcessingType.LIFO).build();
		
		ImageLoader.getInstance().init(config);
	}
	
	/**
	 * Caches in memory and on disk, shows defaultimg while loading and on failure, and fades in
	 * over 500 ms after clearing the view.
	 */
	private DisplayImageOptions createDisplayOptions(){
		return new DisplayImageOptions.Builder()
	    .cacheInMemory(true)
	    .cacheOnDisk(true)
	    .showImageOnLoading(R.drawable.defaultimg)
	    .showImageOnFail(R.drawable.defaultimg)
		.displayer(new FadeInBitmapDisplayer(500))
		.resetViewBeforeLoading(true)
	    .build();
	}
	/*
	 * 做一些默认应用只做一次的工作
	 */
	private void initAppData(){
        parents = new JsonParents();
        category = new JsonCategory();
        
        executor = Executors.newCachedThreadPool();
        FilterLoaderThread filterLoadThread = new FilterLoaderThread();
        executor.execute(filterLoadThread);
        // shutdown lets the submitted loader finish but refuses further tasks, so idle threads
        // then exit.
        executor.shutdown();
		
		Logger.log("当前UI线程id" + Thread.currentThread().getId());
		
		appName = getResources().getString(R.string.app_name_en);
		// For app_name_en X, the root is <external storage>/X and cacheDir is <external
		// storage>/X/cache/.
		appRootDir = Environment.getExternalStorageDirectory() + "/" + appName;
		cacheDir = appRootDir + "/cache/";
		tmpDir = appRootDir + "/tmp/";
	}
	
	/*
	 * 过滤网站加载
	 */
	private class FilterLoaderThread extends Thread{
		
        @Override
        public void run() {
        	loadFilterSites();
        	Logger.log("加载屏蔽网站的线程" + Thread.currentThread().getId());
        }
    }
	
	private List<FilterSite> loadFilterSites(){
		List<FilterSite> sites;
		try {
			InputStream is = getResources().getAssets().open("filter.xml");
			BlacklistParser parser  = new BlacklistParser();
			sites = parser.parseRules(is, "site"); 
			filterSites = sites;
		} catch (IOException e) {
			e.printStackTrace();
			sites = null;
		}
		
		
		return sites;
	}
	
    /**
     * Created once on the first call, and later calls ignore context; getWritableDatabase creates
     * or opens the database file.
     */
    public DaoMaster getDaoMaster(Context context){
        if (daoMaster == null) {
            DaoMaster.OpenHelper openHelper = new DaoMaster.DevOpenHelper(context,"jufb_db.db",null);
            daoMaster = new DaoMaster(openHelper.getWritableDatabase());
        }
        return daoMaster;
    }
	
    public void setCategory(JsonCategory category) {
		this.category = category;
	}
    
    /**
     * Builds one session from the master on first use and hands the same session back afterwards.
     */
    public DaoSession getDaoSession(Context context) {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster(context);
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }
    
    public List<FilterSite> getFilterSites() {
		return filterSites;
	}

	public JsonCategory getCategory(){
    	return category;
    }
	
	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned first so getInstance returns this object from this point on.
		AppInitInfo.instance = this;
		DisplayImageOptions defaultOptions = createDisplayOptions();
		initImageLoader(defaultOptions);
		initAppData();
	}
}
