/*
 * Holds one DATACACHE row as DatacacheDao reads and writes it: a row id, a text key, a byte value
 * and a time. A null id lets the insert assign one, which the DAO then writes back into cacheId.
 * Key and value must be set before saving, because the table declares both NOT NULL.
 */
package com.dravevik.ju.global.utils.db.model;

/**
 * Entity mapped to table DATACACHE.
 */
public class DataCache {

    private Long cacheId;
    private String cacheKey;
    private byte[] cacheValue;
    private Long cacheTime;

    public DataCache() {
    }

    public DataCache(Long cacheId, String cacheKey, byte[] cacheValue, Long cacheTime) {
        this.cacheId = cacheId;
        this.cacheKey = cacheKey;
        this.cacheValue = cacheValue;
        this.cacheTime = cacheTime;
    }

    public Long getCacheId() {
        return cacheId;
    }

    public void setCacheId(Long cacheId) {
        this.cacheId = cacheId;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void setCacheValue(byte[] cacheValue) {
        this.cacheValue = cacheValue;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheTime(Long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public byte[] getCacheValue() {
        return cacheValue;
    }

    public Long getCacheTime() {
        return cacheTime;
    }

}
