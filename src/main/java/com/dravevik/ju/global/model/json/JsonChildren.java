/*
 * Serializable result holding a list of JsonCategory items plus a message and an int status; both
 * message and status override the JsonModel accessors and are kept in this class's own fields,
 * with status 0 until set.
 */
package com.dravevik.ju.global.model.json;

import java.io.Serializable;
import java.util.List;

public class JsonChildren extends JsonModel implements Serializable{

	private static final long serialVersionUID = 5097557005252656794L;

	private List<JsonCategory> children;
    
    private String message;

    private int status;

	public List<JsonCategory> getChildren() {
		return children;
	}

	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public int getStatus() {
		return status;
	}

	public void setChildren(List<JsonCategory> children) {
		this.children = children;
	}

	@Override
	public void setMessage(String message) {
		this.message = message;
	}

	@Override
	public void setStatus(int status) {
		this.status = status;
	}

}
