package com.dravevik.ju.request;

import com.loopj.android.http.RequestParams;
import com.dravevik.ju.global.utils.net.OnResultListener;

public abstract interface RemoteApi
{
  public abstract void fetchList(String paramString, RequestParams paramr, OnResultListener paramOnResultListener);
  
  public abstract void fetchDetail(String paramString, RequestParams paramr, OnResultListener paramOnResultListener);
}
