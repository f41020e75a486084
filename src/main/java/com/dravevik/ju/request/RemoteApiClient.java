package com.dravevik.ju.request;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.dravevik.ju.global.utils.net.BaseApi;
import com.dravevik.ju.global.utils.net.OnResultListener;

public class RemoteApiClient extends BaseApi implements RemoteApi
{
  public RemoteApiClient(Context paramContext)
  {
    super(paramContext);
  }
  
  @Override
  public void fetchList(String paramString, RequestParams paramr, OnResultListener paramOnResultListener)
  {
    request.get(paramString, paramr, new DetailResponseHandler(this, context, paramOnResultListener));
  }
  
  @Override
  public void fetchDetail(String paramString, RequestParams paramr, OnResultListener paramOnResultListener)
  {
    request.post(paramString, paramr, new ListResponseHandler (this, context, paramOnResultListener));
  }
}
