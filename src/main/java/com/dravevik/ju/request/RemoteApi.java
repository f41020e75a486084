/*
 * Declares the two fetch operations, each taking a URL, request parameters and a listener that
 * gets the result text.
 */
package com.dravevik.ju.request;

import com.loopj.android.http.RequestParams;
import com.dravevik.ju.global.utils.net.OnResultListener;

public interface RemoteApi
{
  void fetchList(String url, RequestParams params, OnResultListener listener);
  
  void fetchDetail(String url, RequestParams params, OnResultListener listener);
}
