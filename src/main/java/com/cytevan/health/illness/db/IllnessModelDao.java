/*
 * Maps IllnessModel to the ILLNESS_MODEL table, which has an autoincrement _ID key and an
 * ILLNESS_NAME text column. Writes bind entity fields to statement positions 1 and 2, and reads
 * take cursor columns offset+0 and offset+1. The column order in createTable, the Properties
 * ordinals and these indexes must all agree. A null key on insert lets SQLite assign the id, and
 * updateKeyAfterInsert writes that id back into the entity.
 */
package com.cytevan.health.illness.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cytevan.health.illness.data.IllnessModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class IllnessModelDao extends AbstractDao<IllnessModel, Long> {
    public static final String TABLENAME = "ILLNESS_MODEL";

    public IllnessModelDao(DaoConfig config, IllnessDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database database, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        database.execSQL("CREATE TABLE " + constraint + "\"ILLNESS_MODEL\" (" +
                "\"_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: modelId
                "\"ILLNESS_NAME\" TEXT);");
    }

    public static void dropTable(Database database, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ILLNESS_MODEL\"";
        database.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, IllnessModel entity) {
        // Clearing first keeps a reused statement from carrying the previous entity's values into
        // fields that are null now, so those fields are stored as NULL.
        stmt.clearBindings();

        Long modelId = entity.getModelId();
        if (modelId != null) {
            // A null modelId leaves position 1 unbound, so an insert gets a new autoincrement id.
            stmt.bindLong(1, modelId);
        }

        String illnessName = entity.getIllnessName();
        if (illnessName != null) {
            stmt.bindString(2, illnessName);
        }
    }

    /**
     * Duplicates the binding for the Android SQLiteStatement overload. Both overloads must change
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, IllnessModel entity) {
        stmt.clearBindings();

        Long modelId = entity.getModelId();
        if (modelId != null) {
            stmt.bindLong(1, modelId);
        }

        String illnessName = entity.getIllnessName();
        if (illnessName != null) {
            stmt.bindString(2, illnessName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the entity's columns start later in a wider row. For example, with
        // offset 3, _ID is read from column 3 and the name from column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public IllnessModel readEntity(Cursor cursor, int offset) {
        IllnessModel entity = new IllnessModel(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, IllnessModel entity, int offset) {
        // Fills an existing object instead of allocating a new one.
        entity.setModelId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIllnessName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(IllnessModel entity, long rowId) {
        // For example, an insert that returns rowId 7 sets modelId to 7, and 7 is also returned as
        // the key.
        entity.setModelId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(IllnessModel entity) {
        if (entity != null) {
            return entity.getModelId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(IllnessModel entity) {
        // True once an id exists, whether the caller set it or an insert wrote it back.
        return entity.getModelId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    public static class Properties {
        /**
         * Ordinal 0 must match read index offset+0. The true flag marks the primary key, which is
         * stored in column _ID.
         */
        public final static Property modelId = new Property(0, Long.class, "modelId", true, "_ID");
        public final static Property illnessName = new Property(1, String.class, "illnessName", false, "ILLNESS_NAME");
    }
}
