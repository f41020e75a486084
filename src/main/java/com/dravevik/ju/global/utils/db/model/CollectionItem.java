/*
 * Plain data holder for one favorites entry, filled through the five-argument constructor or the
 * setters and read back through the getters; the favorites screen loads lists of it. Every field
 * is a boxed value or a reference, so any of them may be null. The icon array is stored and
 * returned as the same reference, not a copy.
 */
package com.dravevik.ju.global.utils.db.model;

public class CollectionItem {

    private Long id;
    private String title;
    private String url;
    private byte[] icon;
    private Long time;

    public CollectionItem() {
    }

    public CollectionItem(Long id, String title, String url, byte[] icon, Long time) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.icon = icon;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIcon(byte[] icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public byte[] getIcon() {
        return icon;
    }

    public Long getTime() {
        return time;
    }
}
