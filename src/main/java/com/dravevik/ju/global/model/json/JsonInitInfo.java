/*
 * Carries two int settings, page_count and page_size, that are 0 until set; nothing here derives
 * or checks them.
 */
package com.dravevik.ju.global.model.json;

public class JsonInitInfo {
    private int page_count;
    private int page_size;
    
	public int getPage_count() {
		return page_count;
	}
	public int getPage_size() {
		return page_size;
	}
	public void setPage_count(int page_count) {
		this.page_count = page_count;
	}
	public void setPage_size(int page_size) {
		this.page_size = page_size;
	}
}
