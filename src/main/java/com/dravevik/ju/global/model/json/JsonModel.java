/*
 * Common fields of the server replies, a status code and a message, which JsonInit and JsonRecent
 * inherit.
 */
package com.dravevik.ju.global.model.json;

/**
 * 服务器返回的json的公共部分
 */
public class JsonModel {

	private String message;

	private int status;

	public String getMessage() {
		return message;
	}

	public int getStatus() {
		return status;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
