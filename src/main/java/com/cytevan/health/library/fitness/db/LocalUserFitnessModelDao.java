/*
 * Maps FitnessSettingModel onto the table LOCAL_USER_FITNESS_MODEL for greenDAO. Properties fixes
 * the six column ordinals, and createTable and dropTable issue the DDL that FitnessDaoMaster runs.
 * Both bindValues overloads fill statement slots 1 to 6 in that ordinal order, and readKey and
 * readEntity read the same columns back from a cursor starting at offset. The entity's key is its
 * plan id, which is assigned from the SQLite row id after an insert.
 */
package com.cytevan.health.library.fitness.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cytevan.health.library.fitness.data.FitnessSettingModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class LocalUserFitnessModelDao extends AbstractDao<FitnessSettingModel, Long> {

    public static final String TABLENAME = "LOCAL_USER_FITNESS_MODEL";

    /**
     * The ordinal of each Property equals its bind index minus one and its cursor offset.
     * Reordering columns means changing createTable, both bindValues methods and both readEntity
     * methods together.
     */
    public static class Properties {
        public final static Property modelId = new Property(0, Long.class, "modelId", true, "_ID");
        public final static Property userPlanId = new Property(1, Integer.class, "userPlanId", false, "USER_PLAN_ID");
        public final static Property alarmTime = new Property(2, String.class, "alarmTime", false, "ALARM_TIME");
        public final static Property isOpenAlarm = new Property(3, Boolean.class, "isOpenAlarm", false, "IS_OPEN_ALARM");
        public final static Property startDate = new Property(4, String.class, "startDate", false, "START_DATE");
        public final static Property totalDays = new Property(5, int.class, "totalDays", false, "TOTAL_DAYS");
    }


    public LocalUserFitnessModelDao(DaoConfig config, FitnessDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // USER_PLAN_ID is UNIQUE, so a plain insert of a second row with the same plan id violates
        // the constraint. TOTAL_DAYS is NOT NULL, which matches the primitive int it is read into.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_USER_FITNESS_MODEL\" (" +
                "\"_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: modelId
                "\"USER_PLAN_ID\" INTEGER UNIQUE ," + // 1: userPlanId
                "\"ALARM_TIME\" TEXT," + // 2: alarmTime
                "\"IS_OPEN_ALARM\" INTEGER," + // 3: isOpenAlarm
                "\"START_DATE\" TEXT," + // 4: startDate
                "\"TOTAL_DAYS\" INTEGER NOT NULL );"); // 5: totalDays
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_USER_FITNESS_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FitnessSettingModel entity) {
        // Null fields below are skipped rather than bound. Clearing first makes those slots bind
        // as NULL instead of keeping a value from the previously bound entity.
        stmt.clearBindings();

        // When the key is null, _ID stays NULL on insert and AUTOINCREMENT assigns the next row
        // id.
        Long modelId = entity.getPlanId();
        if (modelId != null) {
            stmt.bindLong(1, modelId);
        }

        // Entity accessors map to differently named columns: status goes to USER_PLAN_ID, title to
        // ALARM_TIME and clock to START_DATE.
        Integer userPlanId = entity.getStatus();
        if (userPlanId != null) {
            stmt.bindLong(2, userPlanId);
        }

        String alarmTime = entity.getTitle();
        if (alarmTime != null) {
            stmt.bindString(3, alarmTime);
        }

        Boolean isOpenAlarm = entity.isEnabled();
        if (isOpenAlarm != null) {
            // The Boolean is stored as 1 or 0, and readEntity turns any non-zero value back into
            // true.
            stmt.bindLong(4, isOpenAlarm ? 1L: 0L);
        }

        String startDate = entity.getClock();
        if (startDate != null) {
            stmt.bindString(5, startDate);
        }
        // Days are bound on every call because the column is NOT NULL.
        stmt.bindLong(6, entity.getDays());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FitnessSettingModel entity) {
        stmt.clearBindings();

        Long modelId = entity.getPlanId();
        if (modelId != null) {
            stmt.bindLong(1, modelId);
        }

        Integer userPlanId = entity.getStatus();
        if (userPlanId != null) {
            stmt.bindLong(2, userPlanId);
        }

        String alarmTime = entity.getTitle();
        if (alarmTime != null) {
            stmt.bindString(3, alarmTime);
        }

        Boolean isOpenAlarm = entity.isEnabled();
        if (isOpenAlarm != null) {
            stmt.bindLong(4, isOpenAlarm ? 1L: 0L);
        }

        String startDate = entity.getClock();
        if (startDate != null) {
            stmt.bindString(5, startDate);
        }
        stmt.bindLong(6, entity.getDays());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so column 0 of the table
        // is read at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FitnessSettingModel readEntity(Cursor cursor, int offset) {
        // A NULL in any nullable column becomes a null field, so an unset alarm flag stays
        // distinct from false. totalDays is read without a null check because its column is NOT
        // NULL.
        FitnessSettingModel entity = new FitnessSettingModel( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // modelId
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // userPlanId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // alarmTime
                cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // isOpenAlarm
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // startDate
                cursor.getInt(offset + 5) // totalDays
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FitnessSettingModel entity, int offset) {
        // Refills an existing entity from the same columns and in the same order as the
        // constructor path above.
        entity.setPlanId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStatus(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEnabled(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setClock(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDays(cursor.getInt(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(FitnessSettingModel entity, long rowId) {
        // The new row id is written back as the plan id, so hasKey becomes true and later updates
        // target this row.
        entity.setPlanId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FitnessSettingModel entity) {
        if (entity != null) {
            return entity.getPlanId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FitnessSettingModel entity) {
        // Unlike getKey, this reads from the entity without a null check.
        return entity.getPlanId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
