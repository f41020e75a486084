package com.dravevik.ju.request;

import android.content.Context;

import com.a.a.a.r;
import com.dravevik.ju.global.utils.net.BaseApi;
import com.dravevik.ju.global.utils.net.OnResultListener;

public class RemoteApiClient extends BaseApi implements RemoteApi
{
  public RemoteApiClient(Context paramContext)
  {
    super(paramContext);
  }
  
  @Override
  public void fetchList(String paramString, r paramr, OnResultListener paramOnResultListener)
  {
    request.a(paramString, paramr, new DetailResponseHandler(this, context, paramOnResultListener));
  }
  
  @Override
  public void fetchDetail(String paramString, r paramr, OnResultListener paramOnResultListener)
  {
    request.b(paramString, paramr, new ListResponseHandler (this, context, paramOnResultListener));
  }
}
