/*
 * Holds one filter rule as three strings, limit, target and redirect, which BlacklistParser
 * returns as a list when AppInitInfo parses filter.xml; no checks are made.
 */
package com.dravevik.ju.global.model.filter;

public class FilterSite {
	private String limit;
	private String target;
	private String redirect;

	public String getLimit() {
		return limit;
	}

	public void setLimit(String limit) {
		this.limit = limit;
	}

	public String getTarget() {
		return target;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public String getRedirect() {
		return redirect;
	}

	public void setRedirect(String redirect) {
		this.redirect = redirect;
	}

}
