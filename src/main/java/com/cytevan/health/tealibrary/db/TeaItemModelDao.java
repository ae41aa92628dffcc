/*
 * Maps saved search entries between TeaEntity objects and rows of a six-column SQLite table for
 * greenDAO. The static createTable and dropTable give the schema to the master's helper. The
 * instance methods turn an entity into statement bindings for inserts and updates, and turn a
 * query cursor row back into an entity. Field order is fixed by the Properties ordinals 0 to 5:
 * each bind index is the ordinal plus one and each cursor offset is the ordinal. Every list here
 * must therefore change together.
 */
package com.cytevan.health.tealibrary.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cytevan.health.tealibrary.data.TeaEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO mapping of TeaEntity (search history) onto table TEA_ITEM_MODEL, keyed by the Long
 * localId stored in column _id. The search type that saved a row is kept in the entity's picAddr
 * field, column INSERT_TYPE.
 */
public class TeaItemModelDao extends AbstractDao<TeaEntity, Long> {
    /**
     * DaoConfig reads this field by reflection, so it must equal the table name in the SQL below.
     */
    public static final String TABLENAME = "TEA_ITEM_MODEL";

    public static class Properties {
        /**
         * The key property is named modelId but maps the entity field localId to column _id. Query
         * conditions built from these Property objects use the column names, not the field names.
         */
        public final static Property modelId = new Property(0, Long.class, "localId", true, "_id");
        public final static Property teaId = new Property(1, Integer.class, "teaId", false, "TEA_ID");
        /**
         * insertType reads and writes the entity's picAddr field, so a condition on it compares
         * the INSERT_TYPE column.
         */
        public final static Property insertType = new Property(2, String.class, "picAddr", false, "INSERT_TYPE");
        public final static Property name = new Property(3, String.class, "name", false, "NAME");
        public final static Property type = new Property(4, Integer.class, "type", false, "TYPE");
        public final static Property slogan = new Property(5, String.class, "slogan", false, "SLOGAN");
    }

    public TeaItemModelDao(DaoConfig config, TeaLibraryDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // TEA_ID and TYPE are plain INTEGER columns with no unique constraint, so every insert
        // adds a new row even for a tea that is already stored.
        db.execSQL("CREATE TABLE " + constraint + "\"TEA_ITEM_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: modelId
                "\"TEA_ID\" INTEGER," + // 1: teaId
                "\"INSERT_TYPE\" TEXT," + // 2: insertType
                "\"NAME\" TEXT," + // 3: name
                "\"TYPE\" INTEGER," + // 4: type
                "\"SLOGAN\" TEXT);"); // 5: slogan
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEA_ITEM_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TeaEntity entity) {
        // Clearing first stops a null field from keeping the value bound for the previous entity
        // on a reused statement.
        stmt.clearBindings();

        Long localId = entity.getLocalId();
        // Leaving _id unbound on insert lets SQLite pick the next key; updateKeyAfterInsert then
        // copies it back into the entity.
        if (localId != null) {
            stmt.bindLong(1, localId);
        }

        Integer teaId = entity.getTeaId();
        if (teaId != null) {
            stmt.bindLong(2, teaId);
        }

        String picAddr = entity.getPicAddr();
        if (picAddr != null) {
            stmt.bindString(3, picAddr);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        Integer type = entity.getType();
        if (type != null) {
            // teaId and type are Integer values; they go in through bindLong, which widens them to
            // long.
            stmt.bindLong(5, type);
        }

        String slogan = entity.getSlogan();
        if (slogan != null) {
            stmt.bindString(6, slogan);
        }
    }

    /**
     * Copies the binding above for the platform statement type; any change must be made in both
     * methods.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TeaEntity entity) {
        stmt.clearBindings();

        Long localId = entity.getLocalId();
        if (localId != null) {
            stmt.bindLong(1, localId);
        }

        Integer teaId = entity.getTeaId();
        if (teaId != null) {
            stmt.bindLong(2, teaId);
        }

        String picAddr = entity.getPicAddr();
        if (picAddr != null) {
            stmt.bindString(3, picAddr);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(5, type);
        }

        String slogan = entity.getSlogan();
        if (slogan != null) {
            stmt.bindString(6, slogan);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key; offset is where this table's columns begin in the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TeaEntity readEntity(Cursor cursor, int offset) {
        // Nullable columns stay null instead of becoming 0 or an empty string. The constructor
        // arguments follow column order.
        TeaEntity entity = new TeaEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // localId
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // teaId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // picAddr
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
                cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // type
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // slogan
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TeaEntity entity, int offset) {
        // Overwrites every field of an entity greenDAO already holds, setting a field to null
        // where the row has NULL.
        entity.setLocalId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTeaId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setPicAddr(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setSlogan(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(TeaEntity entity, long rowId) {
        // Stores the rowid that SQLite assigned, so the entity can then be updated or deleted by
        // key. For example, the fifth insert into a new table gives localId 5.
        entity.setLocalId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TeaEntity entity) {
        if (entity != null) {
            return entity.getLocalId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TeaEntity entity) {
        // An entity without a localId is treated as new.
        return entity.getLocalId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update and refresh calls on stored entities.
        return true;
    }

}
