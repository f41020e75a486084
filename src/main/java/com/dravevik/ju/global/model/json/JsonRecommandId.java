/*
 * Pairs two string ids, c_id and p_id, as plain properties; JsonRecommand holds a list of them.
 */
package com.dravevik.ju.global.model.json;

public class JsonRecommandId {
	
	private String c_id;
	private String p_id;
	public String getC_id() {
		return c_id;
	}
	public String getP_id() {
		return p_id;
	}
	public void setC_id(String c_id) {
		this.c_id = c_id;
	}
	public void setP_id(String p_id) {
		this.p_id = p_id;
	}

}
