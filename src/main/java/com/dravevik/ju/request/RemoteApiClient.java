/*
 * Implements RemoteApi on BaseApi's inherited request and context fields: fetchList sends a GET
 * and fetchDetail a POST, each with a new handler that forwards the response text to the caller's
 * listener.
 */
package com.dravevik.ju.request;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.dravevik.ju.global.utils.net.BaseApi;
import com.dravevik.ju.global.utils.net.OnResultListener;

public class RemoteApiClient extends BaseApi implements RemoteApi
{
  public RemoteApiClient(Context context)
  {
    super(context);
  }
  
  @Override
  public void fetchList(String url, RequestParams params, OnResultListener listener)
  {
    request.get(url, params, new ListResponseHandler(this, context, listener));
  }
  
  @Override
  public void fetchDetail(String url, RequestParams params, OnResultListener listener)
  {
    request.post(url, params, new DetailResponseHandler(this, context, listener));
  }
}
