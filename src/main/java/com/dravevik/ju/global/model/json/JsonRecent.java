/*
 * A server reply that carries one long value, latest, next to the inherited status and message.
 */
package com.dravevik.ju.global.model.json;

/**
 * /recent_time返回的服务器数据时间
 */
public class JsonRecent extends JsonModel {

	private long latest;

	public long getLatest() {
		return latest;
	}

	public void setLatest(long latest) {
		this.latest = latest;
	}
}
