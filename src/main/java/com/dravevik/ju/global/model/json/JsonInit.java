/*
 * Holds a parsed server reply: the common status and message from JsonModel plus one JsonInitInfo
 * config object.
 */
package com.dravevik.ju.global.model.json;

/**
 * /init返回的配置
 */
public class JsonInit extends JsonModel {

	private JsonInitInfo config;

	public JsonInitInfo getConfig() {
		return config;
	}

	public void setConfig(JsonInitInfo config) {
		this.config = config;
	}
}
