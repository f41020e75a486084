/* Stand-in for the Tencent X5 web view's GeolocationPermissionsCallback (com.tencent.smtt, not served by Maven Central): answers a page's request for the device location. */
package com.tencent.smtt.export.external.interfaces;

public interface GeolocationPermissionsCallback {
	void invoke(String origin, boolean allow, boolean retain);
}
