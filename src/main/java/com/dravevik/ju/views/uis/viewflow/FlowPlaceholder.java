/*
 * An empty package-private class with no members.
 */
package com.dravevik.ju.views.uis.viewflow;

class FlowPlaceholder {
}
