/*
 * Serializable category record whose child list nests further categories, so one instance can root
 * a tree of any depth. It overrides the message accessors of JsonModel with its own field; the
 * other fields are plain properties, and type is 0 when never set.
 */
package com.dravevik.ju.global.model.json;

import java.io.Serializable;
import java.util.List;

public class JsonCategory extends JsonModel implements Serializable{

	/**
	 * With the UID fixed, a renamed field is read back as its default from data written before the
	 * rename.
	 */
	private static final long serialVersionUID = 1L;

	private String ico_url;
	private String id;
	private String message;
	private String others;
	private String site_url;
	private String title;
	private int type;
	private List<JsonCategory> child; //子分类


	public List<JsonCategory> getChild() {
		return child;
	}

	public String getIco_url() {
		return ico_url;
	}

	public String getId() {
		return id;
	}

	@Override
	public String getMessage() {
		return message;
	}

	public String getOthers() {
		return others;
	}

	public String getSite_url() {
		return site_url;
	}

	public String getTitle() {
		return title;
	}

	public int getType() {
		return type;
	}

	public void setChild(List<JsonCategory> child) {
		this.child = child;
	}

	public void setIco_url(String ico_url) {
		this.ico_url = ico_url;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public void setMessage(String message) {
		this.message = message;
	}

	public void setOthers(String others) {
		this.others = others;
	}

	public void setSite_url(String site_url) {
		this.site_url = site_url;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(int type) {
		this.type = type;
	}

}
