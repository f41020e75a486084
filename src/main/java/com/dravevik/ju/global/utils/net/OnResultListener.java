package com.dravevik.ju.global.utils.net;

/**
 * 请求异步回调监听
 */
public interface OnResultListener {

	/**
	 * 结果回调
	 * 
	 * @param result
	 *            http请求结果
	 */
	public void onResult(String result);
}
