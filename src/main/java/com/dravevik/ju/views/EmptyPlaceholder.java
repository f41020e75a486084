/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.dravevik.ju.views;

class EmptyPlaceholder {
}
