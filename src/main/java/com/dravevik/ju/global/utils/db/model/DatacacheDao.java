/*
 * Connects DataCache objects to the DATACACHE SQLite table for the greenDAO base class.
 * createTable and dropTable manage the schema, and bindValues writes an entity into an insert or
 * update statement. The readEntity and readKey methods rebuild values from cursor rows, and
 * updateKeyAfterInsert copies the new row id back onto the entity. All of these depend on one
 * column order (id, key, value, time), so the Properties ordinals, the CREATE TABLE text, the bind
 * indexes and the cursor offsets must change together.
 */
package com.dravevik.ju.global.utils.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table DATACACHE.
 */
public class DatacacheDao extends AbstractDao<DataCache, Long> {

    public static final String TABLENAME = "DATACACHE";

    /**
     * Properties of entity DataCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal from 0 to 3 is the column's position in that shared order. Only the id
         * property is flagged as the primary key, and it is stored in column _id.
         */
        public final static Property idProperty = new Property(0, Long.class, "id",
                true, "_id");
        public final static Property keyProperty = new Property(1, String.class,
                "DATA_CACHE_KEY", false, "DATA__CACHE__KEY");
        public final static Property valueProperty = new Property(2, byte[].class,
                "DATA_CACHE_VALUE", false, "DATA__CACHE__VALUE");
        public final static Property timeProperty = new Property(3, Long.class,
                "DATA_CACHE_TIME", false, "DATA__CACHE__TIME");
    }


    public DatacacheDao(DaoConfig config) {
        super(config);
    }

    public DatacacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'DATACACHE' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'DATA__CACHE__KEY' TEXT NOT NULL ," + // 1: key
                "'DATA__CACHE__VALUE' BLOB NOT NULL ," + // 2: value
                "'DATA__CACHE__TIME' INTEGER);"); // 3: time
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DATACACHE'";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, DataCache entity) {
        // Bindings are cleared first because the statement can be reused. An id or time skipped
        // below then binds as NULL rather than keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getCacheId();
        // A null id leaves _id NULL, so AUTOINCREMENT assigns one, and updateKeyAfterInsert then
        // stores it on the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Key and value are bound without a null check, and the table forbids NULL for both, so an
        // entity needs both set before it is written.
        stmt.bindString(2, entity.getCacheKey());
        stmt.bindBlob(3, entity.getCacheValue());

        Long time = entity.getCacheTime();
        if (time != null) {
            stmt.bindLong(4, time);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(DataCache entity) {
        if (entity != null) {
            return entity.getCacheId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /**
     * @inheritdoc
     */
    @Override
    public DataCache readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus 0 to 3, so a query that selects other columns first
        // passes their count as offset. Id and time stay null when their column is NULL.
        DataCache entity = new DataCache( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getString(offset + 1), // key
                cursor.getBlob(offset + 2), // value
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3)
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, DataCache entity, int offset) {
        entity.setCacheId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCacheKey(cursor.getString(offset + 1));
        entity.setCacheValue(cursor.getBlob(offset + 2));
        entity.setCacheTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected Long updateKeyAfterInsert(DataCache entity, long rowId) {
        // Makes the inserted entity carry the id SQLite gave it, so later updates and deletes by
        // key find the row.
        entity.setCacheId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
}
