/*
 * Serializable holder for a top-level list of JsonCategory items with a message and status; unlike
 * JsonChildren it does not extend JsonModel. AppInitInfo keeps an instance created empty at
 * startup.
 */
package com.dravevik.ju.global.model.json;

import java.io.Serializable;
import java.util.List;

public class JsonParents implements Serializable{

	private static final long serialVersionUID = 274222305486032106L;
	private List<JsonCategory> parents;
    private String message;

    private int status;

	public String getMessage() {
		return message;
	}
	public List<JsonCategory> getParents() {
		return parents;
	}
	public int getStatus() {
		return status;
	}

	public void setMessage(String message) {
		this.message = message;
	}
	public void setParents(List<JsonCategory> parents) {
		this.parents = parents;
	}
	public void setStatus(int status) {
		this.status = status;
	}


}
