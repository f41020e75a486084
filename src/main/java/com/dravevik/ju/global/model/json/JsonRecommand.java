/*
 * Groups a list of JsonRecommandId pairs with a message and an int status, which stays 0 until
 * set; it is neither Serializable nor a JsonModel.
 */
package com.dravevik.ju.global.model.json;

import java.util.List;

public class JsonRecommand {

  private List<JsonRecommandId> ids;

  private String message;

  private int status;

public List<JsonRecommandId> getIds() {
	return ids;
}

public String getMessage() {
	return message;
}

public int getStatus() {
	return status;
}

public void setIds(List<JsonRecommandId> ids) {
	this.ids = ids;
}

public void setMessage(String message) {
	this.message = message;
}

public void setStatus(int status) {
	this.status = status;
}


  
}
