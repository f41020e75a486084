/*
 * Signals from CategoryImageAdapter that enough category images have loaded.
 */
package com.dravevik.ju.views.data;

public interface LoadCallback {
	void onFinished();
}
