/*
 * Wraps one OnekeyShare share panel configured from a Builder. The private constructor copies the
 * builder's url, text, title and imagePath and applies them to the panel at once. It uses url for
 * the site URL, the link and the title link alike. Callers may then add a custom button through
 * setCustomLogo before opening the panel with show.
 */
package com.dravevik.ju.global.utils.misc;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import cn.sharesdk.onekeyshare.OnekeyShare;

public class ShareContent {

	private String url;
	private String text;
	private String title;
	private String imagePath;


	private OnekeyShare oneKeyShare;

	private ShareContent(Builder builder) {
		this.url = builder.url;
		this.text = builder.text;
		this.title = builder.title;
		this.imagePath = builder.imagePath;

		oneKeyShare = new OnekeyShare();
		oneKeyShare.setTitle(this.title);
		oneKeyShare.setText(this.text);

		oneKeyShare.setSiteUrl(this.url);
		oneKeyShare.setUrl(this.url);

		oneKeyShare.setTitleUrl(this.url);  //QQ和QQ空间跳转链接

		oneKeyShare.setImagePath(this.imagePath);//确保SDcard下面存在此张图片
	}

	/**
	 * Each setter returns the builder for chaining; any value left unset is still null when build
	 * runs.
	 */
	public static class Builder {
		private String url;
		private String text;
		private String title;
		private String siteUrl;
		private String comment;
		private String imagePath;

		public Builder setUrl(String url) {
			this.url = url;
			return this;
		}

		public ShareContent build() {
			return new ShareContent(this);
		}

		public Builder setText(String text) {
			this.text = text;
			return this;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setSiteUrl(String siteUrl) {
			this.siteUrl = siteUrl;
			return this;
		}

		public Builder setComment(String comment) {
			this.comment = comment;
			return this;
		}

		public Builder setImagePath(String imagePath) {
			this.imagePath = imagePath;
			return this;
		}

	}

	/**
	 * The two bitmaps become the button's checked and unchecked icons, and the listener runs when
	 * that button is tapped.
	 */
	public void setCustomLogo(Bitmap checkLogo, Bitmap uncheckLogo, String label, View.OnClickListener listener) {
		oneKeyShare.setCustomerLogo(checkLogo, uncheckLogo, label, listener);
	}

	/**
	 * 分享
	 *
	 * @param context
	 */
	public void show(Context context) {
		oneKeyShare.show(context);
	}


}
