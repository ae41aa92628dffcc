/*
 * Maps CourseHistoryModel entities to the COURSE_HISTORY_MODEL table for greenDAO. Properties
 * gives each field's column index and name for queries. createTable and dropTable manage the
 * schema, bindValues writes an entity into a prepared statement, and readEntity and readKey read a
 * cursor row back. The key methods tie recordId to the _ID row id. The five columns keep one order
 * everywhere: indices 0–4 in Properties and the CREATE statement, cursor offsets 0–4, and
 * statement parameters 1–5. Any new column must follow that order in all of these places.
 */
package com.cytevan.health.library.vp.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cytevan.health.library.vp.data.CourseHistoryModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "COURSE_HISTORY_MODEL".
*/
public class CourseHistoryModelDao extends AbstractDao<CourseHistoryModel, Long> {

    public static final String TABLENAME = "COURSE_HISTORY_MODEL";

    /**
     * Properties of entity CourseHistoryModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The primary-key flag marks recordId as the entity key; it is a Long so an unsaved entity
         * can hold null.
         */
        public final static Property recordId = new Property(0, Long.class, "recordId", true, "_ID");
        /**
         * Matched by getCourseHistoryById; the table declares this column UNIQUE, so a lookup
         * finds at most one row.
         */
        public final static Property courseId = new Property(1, int.class, "courseId", false, "COURSE_ID");
        public final static Property videoId = new Property(2, int.class, "videoId", false, "VIDEO_ID");
        public final static Property updateTime = new Property(3, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property seekPosition = new Property(4, long.class, "seekPosition", false, "SEEK_POSITION");
    }


    public CourseHistoryModelDao(DaoConfig config, DbSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The master passes false when the database is first created, and true adds IF NOT EXISTS
        // so the call can run again without error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COURSE_HISTORY_MODEL\" (" +
                "\"_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: recordId
                "\"COURSE_ID\" INTEGER NOT NULL UNIQUE ," + // 1: courseId
                "\"VIDEO_ID\" INTEGER NOT NULL ," + // 2: videoId
                "\"UPDATE_TIME\" TEXT," + // 3: updateTime
                "\"SEEK_POSITION\" INTEGER NOT NULL );"); // 4: seekPosition
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the drop succeeds even when the table was never created, as in the
        // upgrade path.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COURSE_HISTORY_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CourseHistoryModel entity) {
        // Statements are reused, so clearing first makes a skipped bind leave NULL instead of the
        // previous entity's value.
        stmt.clearBindings();
 
        // When recordId is null, _ID stays unbound and AUTOINCREMENT assigns the next row id on
        // insert.
        Long recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindLong(1, recordId);
        }
        // Parameter indices are 1-based, one above the column index: courseId is column 1 and
        // parameter 2.
        stmt.bindLong(2, entity.getCourseId());
        stmt.bindLong(3, entity.getVideoId());
 
        // UPDATE_TIME is the only nullable text column, so null simply stays unbound.
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(4, updateTime);
        }
        stmt.bindLong(5, entity.getSeekPosition());
    }

    /**
     * Same binding for the Android statement type; both overloads must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CourseHistoryModel entity) {
        stmt.clearBindings();
 
        Long recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindLong(1, recordId);
        }
        stmt.bindLong(2, entity.getCourseId());
        stmt.bindLong(3, entity.getVideoId());
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(4, updateTime);
        }
        stmt.bindLong(5, entity.getSeekPosition());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset lets the row start at any column of the cursor; column offset+0 is _ID.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CourseHistoryModel readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first; NOT NULL columns are read directly.
        CourseHistoryModel entity = new CourseHistoryModel(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // recordId
            cursor.getInt(offset + 1), // courseId
            cursor.getInt(offset + 2), // videoId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // updateTime
            cursor.getLong(offset + 4) // seekPosition
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CourseHistoryModel entity, int offset) {
        // Refills an existing entity in place, in the same column order as the constructor call
        // above.
        entity.setRecordId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCourseId(cursor.getInt(offset + 1));
        entity.setVideoId(cursor.getInt(offset + 2));
        entity.setUpdateTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSeekPosition(cursor.getLong(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CourseHistoryModel entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so later updates and deletes find the
        // right row.
        entity.setRecordId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CourseHistoryModel entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getRecordId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CourseHistoryModel entity) {
        // False for an entity not yet inserted, since recordId is set only after insert.
        return entity.getRecordId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the DAO update existing rows by key.
        return true;
    }
    
}
