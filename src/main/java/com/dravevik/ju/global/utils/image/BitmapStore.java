/*
 * Converts images between Bitmap, Drawable, PNG bytes and files through one shared instance that
 * holds no state. A Drawable is painted onto a fresh ARGB bitmap, and both kinds end as PNG bytes.
 * Saving writes those bytes to a path and removes the file if the write fails. getDiskCacheDir
 * picks the directory such files go under.
 */
package com.dravevik.ju.global.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片与字节、文件之间的转换
 */
public class BitmapStore {

	private static final BitmapStore instance = new BitmapStore();

	public static BitmapStore getInstance() {
		return instance;
	}

	public byte[] toBytes(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// PNG is lossless and ignores the quality hint, so the value 100 changes nothing.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	public byte[] toBytes(Drawable drawable) {
		// Intrinsic width and height must both be positive, because createBitmap rejects zero or
		// negative sizes; an 8 by 8 drawable gives an 8 by 8 bitmap.
		Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
				drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);
		return toBytes(bitmap);
	}

	public Bitmap bytesToBitmap(byte[] data) {
		// Returns null when the bytes do not decode as an image; a null array throws here on
		// data.length.
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	public void makeDir(String path) {
		new File(path).mkdirs();
	}

	public void saveToFile(Bitmap bitmap, String path) {
		saveToFile(toBytes(bitmap), path);
	}

	public void saveBitmap(Bitmap bitmap, String path) {
		saveToFile(bitmap, path);
	}

	public void saveToFile(byte[] data, String path) {
		// An existing file at path is overwritten, and try-with-resources closes the stream even
		// when write throws.
		try (FileOutputStream out = new FileOutputStream(path)) {
			out.write(data);
		} catch (IOException e) {
			e.printStackTrace();
			new File(path).delete(); // 写失败不留半个文件:调用方以文件是否存在判断是否已写好
		}
	}

	/** 外部存储可用时用外部缓存目录,否则用内部缓存目录 */
	public File getDiskCacheDir(Context context, String name) {
		File cacheDir = context.getExternalCacheDir();
		if (cacheDir == null) {
			cacheDir = context.getCacheDir();
		}
		// Only builds the path and creates nothing on disk, so the directory has to be made, for
		// example with makeDir, before anything is written into it.
		return new File(cacheDir, name);
	}
}
