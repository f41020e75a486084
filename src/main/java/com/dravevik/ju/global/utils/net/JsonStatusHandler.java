/*
 * Checks the outer status of a JSON reply before passing it on. Status 0 hands the raw string to
 * handleSuccess, and status 1 toasts the server's own message. Any other status, a missing or null
 * status or message, or text that does not parse shows the generic data-error toast instead.
 */
package com.dravevik.ju.global.utils.net;

import android.content.Context;

import com.dravevik.ju.R;
import com.dravevik.ju.global.utils.misc.ToastHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * json的status处理器,用于处理最外层status的状态
 */
public abstract class JsonStatusHandler implements OnResultListener {

	private Context context;

	public JsonStatusHandler(Context context) {
		this.context = context;
	}

	@Override
	public void onResult(String result) {
		JSONObject json = null;
		try {
			json = new JSONObject(result);
			// isNull is also true for an absent key, so both fields must be present and non-null
			// before the status is read.
			if (!json.isNull("status") && !json.isNull("message")) {
				int status = json.getInt("status");
				String message = json.getString("message");
				if (status == 0) {
					handleSuccess(result);
				} else if (1 == status) {
					ToastHelper.show(context, message);
				} else {
					ToastHelper.show(context, R.string.sys_data_ex);
				}
			} else {
				ToastHelper.show(context, R.string.sys_data_ex);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastHelper.show(context, R.string.sys_data_ex);
		}
	}

	/**
	 * 处理状态成功的json数据
	 * 
	 * @param result
	 */
	protected abstract void handleSuccess(String result);
}
