/* Stand-in for the Tencent X5 web view's WebSettings (com.tencent.smtt, not served by Maven Central): wraps the platform android.webkit.WebSettings and hands each setter on to it. */
package com.tencent.smtt.sdk;

public class WebSettings {

	public static final int LOAD_DEFAULT = android.webkit.WebSettings.LOAD_DEFAULT;

	/**
	 * Only NARROW_COLUMNS exists in this stub, while the X5 enum, like the platform one it maps to
	 * by name, also has NORMAL and other constants.
	 */
	public enum LayoutAlgorithm {
		NARROW_COLUMNS
	}

	public enum RenderPriority {
		HIGH
	}

	public enum PluginState {
		ON
	}

	private final android.webkit.WebSettings settings;

	WebSettings(android.webkit.WebSettings settings) {
		this.settings = settings;
	}

	public void setBuiltInZoomControls(boolean enabled) {
		settings.setBuiltInZoomControls(enabled);
	}

	public void setLayoutAlgorithm(LayoutAlgorithm algorithm) {
		settings.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.valueOf(algorithm.name()));
	}

	public void setRenderPriority(RenderPriority priority) {
		settings.setRenderPriority(android.webkit.WebSettings.RenderPriority.valueOf(priority.name()));
	}

	public void setUseWideViewPort(boolean use) {
		settings.setUseWideViewPort(use);
	}

	public void setLoadWithOverviewMode(boolean overview) {
		settings.setLoadWithOverviewMode(overview);
	}

	public void setSaveFormData(boolean save) {
		settings.setSaveFormData(save);
	}

	public void setJavaScriptEnabled(boolean enabled) {
		settings.setJavaScriptEnabled(enabled);
	}

	public void setPluginState(PluginState state) {
		settings.setPluginState(android.webkit.WebSettings.PluginState.valueOf(state.name()));
	}

	public void setBlockNetworkImage(boolean block) {
		settings.setBlockNetworkImage(block);
	}

	public void setGeolocationEnabled(boolean enabled) {
		settings.setGeolocationEnabled(enabled);
	}

	public void setDomStorageEnabled(boolean enabled) {
		settings.setDomStorageEnabled(enabled);
	}

	public void setCacheMode(int mode) {
		settings.setCacheMode(mode);
	}
}
