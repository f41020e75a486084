/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.dravevik.ju.global.utils.misc;

class Marker {
}
