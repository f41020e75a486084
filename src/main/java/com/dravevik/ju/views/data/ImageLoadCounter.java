package com.dravevik.ju.views.data;

import android.graphics.Bitmap;
import android.view.View;

class ImageLoadCounter implements com.c.a.b.f.a {
	final CategoryImageAdapter owner;
	final int position;
	
	ImageLoadCounter (CategoryImageAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}
	
	@Override
	public void a(String imageUri, View view) {}

	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		++owner.loadedCount;
		if(owner.loadedCount == 3 || position == owner.categories.size() - 1) {
			owner.callback.onFinished();
		}
	}

	@Override
	public void a(String imageUri, View view, com.c.a.b.a.b failReason) {}

	@Override
	public void b(String imageUri, View view) {}
}
