/*
 * Maps read-history records between LocalTeaRecord objects and SQLite rows for greenDAO's generic
 * insert, load and update code. createTable and dropTable are static so the database helper can
 * build or remove the table before any DAO instance exists. The instance methods bind an entity's
 * four fields into a prepared statement by 1-based index and read them back from a cursor by
 * 0-based offset. Both orders follow the Properties ordinals 0 to 3, so a new column must go in
 * the same position in every one of these lists.
 */
package com.cytevan.health.tealibrary.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cytevan.health.tealibrary.data.LocalTeaRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO mapping of LocalTeaRecord (article read history) onto table ARTICLE_READ_HISTORY_MODEL,
 * keyed by the Long recordId stored in column _id. The record keeps the article id in score, the
 * user id in status and the read date (yyyy-MM-dd) in label.
 */
public class ArticleReadHistoryModelDao extends AbstractDao<LocalTeaRecord, Long> {
    /**
     * DaoConfig reads this field by reflection to build its statements, so it must match the name
     * written into createTable and dropTable.
     */
    public static final String TABLENAME = "ARTICLE_READ_HISTORY_MODEL";

    public static class Properties {
        /**
         * Each Property holds, in order, the ordinal, the Java type, the entity field name, the
         * primary-key flag and the column name. Ordinal N is cursor offset N and statement bind
         * index N+1.
         */
        public final static Property recordId = new Property(0, Long.class, "recordId", true, "_id");
        public final static Property articleId = new Property(1, Integer.class, "score", false, "ARTICLE_ID");
        public final static Property userId = new Property(2, Integer.class, "status", false, "USER_ID");
        public final static Property readDate = new Property(3, String.class, "label", false, "READ_DATE");
    }

    public ArticleReadHistoryModelDao(DaoConfig config, TeaLibraryDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and leaves an
        // existing table as it is; with false it fails if the table is already there.
        // AUTOINCREMENT stops SQLite from reusing the _id of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"ARTICLE_READ_HISTORY_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: recordId
                "\"ARTICLE_ID\" INTEGER," + // 1: articleId
                "\"USER_ID\" INTEGER," + // 2: userId
                "\"READ_DATE\" TEXT);"); // 3: readDate
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ARTICLE_READ_HISTORY_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalTeaRecord entity) {
        // Statements are reused from one entity to the next, so clearing first makes a null field
        // go in as SQL NULL instead of keeping the value bound for the previous entity.
        stmt.clearBindings();

        Long recordId = entity.getRecordId();
        // A null recordId leaves _id unbound, so SQLite assigns the next rowid on insert.
        if (recordId != null) {
            stmt.bindLong(1, recordId);
        }

        Integer score = entity.getScore();
        if (score != null) {
            stmt.bindLong(2, score);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(3, status);
        }

        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(4, label);
        }
    }

    /**
     * Does the same binding as the method above, but for the platform statement type; the two must
     * stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalTeaRecord entity) {
        stmt.clearBindings();

        Long recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindLong(1, recordId);
        }

        Integer score = entity.getScore();
        if (score != null) {
            stmt.bindLong(2, score);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(3, status);
        }

        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(4, label);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the _id column is read here; offset lets this table's columns start later in a
        // cursor row that also holds other columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LocalTeaRecord readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first because getInt and getLong return 0 for NULL,
        // which would turn a missing article or user id into 0.
        LocalTeaRecord entity = new LocalTeaRecord(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // recordId
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // score
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // status
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // label
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LocalTeaRecord entity, int offset) {
        // Fills an existing entity in place, for when greenDAO refreshes an object it already
        // holds; NULL columns set the field to null.
        entity.setRecordId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setScore(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setStatus(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setLabel(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(LocalTeaRecord entity, long rowId) {
        // Copies the rowid that SQLite assigned back into the entity, so later updates and deletes
        // find the row. For example, the first insert into a new table gives recordId 1.
        entity.setRecordId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LocalTeaRecord entity) {
        if (entity != null) {
            return entity.getRecordId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LocalTeaRecord entity) {
        // A record without a recordId counts as not yet stored.
        return entity.getRecordId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update and refresh on these entities.
        return true;
    }

}
