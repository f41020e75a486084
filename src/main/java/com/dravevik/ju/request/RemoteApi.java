package com.dravevik.ju.request;

import com.a.a.a.r;
import com.dravevik.ju.global.utils.net.OnResultListener;

public abstract interface RemoteApi
{
  public abstract void fetchList(String paramString, r paramr, OnResultListener paramOnResultListener);
  
  public abstract void fetchDetail(String paramString, r paramr, OnResultListener paramOnResultListener);
}
