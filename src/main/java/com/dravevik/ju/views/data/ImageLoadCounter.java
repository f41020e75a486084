/*
 * Acts as the load listener that counts finished image loads for a CategoryImageAdapter and fires
 * its LoadCallback.
 */
package com.dravevik.ju.views.data;

import android.graphics.Bitmap;
import android.view.View;

class ImageLoadCounter implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
	final CategoryImageAdapter owner;
	final int position;
	
	ImageLoadCounter (CategoryImageAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}
	
	@Override
	public void onLoadingStarted(String imageUri, View view) {}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		++owner.loadedCount;
		// The callback fires on the third completion and on any completion for the last position.
		// With five categories, for example, it fires on completion 3 and again when position 4
		// completes, unless that was the third one. Failed and cancelled loads are not counted.
		if(owner.loadedCount == 3 || position == owner.categories.size() - 1) {
			owner.callback.onFinished();
		}
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {}
}
