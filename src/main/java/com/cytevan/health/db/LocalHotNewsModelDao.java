/*
 * Maps LocalHotNewsModel objects to rows of the LOCAL_HOT_NEWS_MODEL table for greenDAO, with
 * recordId as the Long key stored in _ID. The sixteen columns appear in one fixed order in five
 * places: Properties, the CREATE TABLE statement, both bindValues methods and both readEntity
 * methods. Those places must stay in step, because statement parameters use the ordinal plus one
 * and cursor reads use the ordinal plus an offset. An insert leaves _ID unbound when recordId is
 * null so that SQLite assigns it, and updateKeyAfterInsert copies that row id back into the
 * entity.
 */
package com.cytevan.health.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cytevan.health.data.LocalHotNewsModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOCAL_HOT_NEWS_MODEL".
 */
public class LocalHotNewsModelDao extends AbstractDao<LocalHotNewsModel, Long> {

    /**
     * Must equal the table name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "LOCAL_HOT_NEWS_MODEL";

    /**
     * Properties of entity LocalHotNewsModel.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the column position that the binding and reading methods rely on.
         */
        public final static Property recordId = new Property(0, Long.class, "recordId", true, "_ID");
        public final static Property userId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property answerNickname = new Property(2, String.class, "answerNickname", false, "ANSWER_NICKNAME");
        public final static Property targetId = new Property(3, int.class, "targetId", false, "TARGET_ID");
        public final static Property title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property categoryName = new Property(5, String.class, "categoryName", false, "CATEGORY_NAME");
        public final static Property targetType = new Property(6, String.class, "targetType", false, "TARGET_TYPE");
        public final static Property picAddress = new Property(7, String.class, "picAddress", false, "PIC_ADDRESS");
        public final static Property isLike = new Property(8, int.class, "isLike", false, "IS_LIKE");
        public final static Property collectNumbers = new Property(9, int.class, "collectNumbers", false, "COLLECT_NUMBERS");
        public final static Property isCollect = new Property(10, int.class, "isCollect", false, "IS_COLLECT");
        public final static Property browseNumbers = new Property(11, int.class, "browseNumbers", false, "BROWSE_NUMBERS");
        public final static Property commentNumbers = new Property(12, int.class, "commentNumbers", false, "COMMENT_NUMBERS");
        /**
         * replyNumber and createTime are long, so they are read with getLong, while the other
         * numeric columns use getInt.
         */
        public final static Property replyNumber = new Property(13, long.class, "replyNumber", false, "REPLY_NUMBER");
        public final static Property slogan = new Property(14, String.class, "slogan", false, "SLOGAN");
        public final static Property createTime = new Property(15, long.class, "createTime", false, "CREATE_TIME");
    }


    public LocalHotNewsModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields are NOT NULL, while the String fields and the Long key may be null. _ID
        // as INTEGER PRIMARY KEY is SQLite's row id, and AUTOINCREMENT keeps ids of deleted rows
        // from being handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_HOT_NEWS_MODEL\" (" + //
                "\"_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: recordId
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"ANSWER_NICKNAME\" TEXT," + // 2: answerNickname
                "\"TARGET_ID\" INTEGER NOT NULL ," + // 3: targetId
                "\"TITLE\" TEXT," + // 4: title
                "\"CATEGORY_NAME\" TEXT," + // 5: categoryName
                "\"TARGET_TYPE\" TEXT," + // 6: targetType
                "\"PIC_ADDRESS\" TEXT," + // 7: picAddress
                "\"IS_LIKE\" INTEGER NOT NULL ," + // 8: isLike
                "\"COLLECT_NUMBERS\" INTEGER NOT NULL ," + // 9: collectNumbers
                "\"IS_COLLECT\" INTEGER NOT NULL ," + // 10: isCollect
                "\"BROWSE_NUMBERS\" INTEGER NOT NULL ," + // 11: browseNumbers
                "\"COMMENT_NUMBERS\" INTEGER NOT NULL ," + // 12: commentNumbers
                "\"REPLY_NUMBER\" INTEGER NOT NULL ," + // 13: replyNumber
                "\"SLOGAN\" TEXT," + // 14: slogan
                "\"CREATE_TIME\" INTEGER NOT NULL );"); // 15: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is absent does not raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_HOT_NEWS_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalHotNewsModel entity) {
        // The statement may be reused across entities, so it is cleared first: a null field is
        // simply left unbound and must read as NULL, not as the previous entity's value.
        stmt.clearBindings();
 
        // A null recordId leaves parameter 1 NULL, which makes SQLite choose the next id on
        // insert.
        Long recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindLong(1, recordId);
        }
        // Parameters are 1-based, one above the Property ordinal. For example, userId with ordinal
        // 1 is parameter 2, and createTime with ordinal 15 is parameter 16.
        stmt.bindLong(2, entity.getUserId());
 
        String answerNickname = entity.getAnswerNickname();
        if (answerNickname != null) {
            stmt.bindString(3, answerNickname);
        }
        stmt.bindLong(4, entity.getTargetId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(6, categoryName);
        }
 
        String targetType = entity.getTargetType();
        if (targetType != null) {
            stmt.bindString(7, targetType);
        }
 
        String picAddress = entity.getPicAddress();
        if (picAddress != null) {
            stmt.bindString(8, picAddress);
        }
        stmt.bindLong(9, entity.getIsLike());
        stmt.bindLong(10, entity.getCollectNumbers());
        stmt.bindLong(11, entity.getIsCollect());
        stmt.bindLong(12, entity.getBrowseNumbers());
        stmt.bindLong(13, entity.getCommentNumbers());
        // replyNumber is already a long and is bound without narrowing; the int fields above widen
        // to long.
        stmt.bindLong(14, entity.getReplyNumber());
 
        String slogan = entity.getSlogan();
        if (slogan != null) {
            stmt.bindString(15, slogan);
        }
        stmt.bindLong(16, entity.getCreateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalHotNewsModel entity) {
        // Same mapping as the DatabaseStatement overload, but for a raw SQLiteStatement; any
        // column change must be made in both.
        stmt.clearBindings();
 
        Long recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindLong(1, recordId);
        }
        stmt.bindLong(2, entity.getUserId());
 
        String answerNickname = entity.getAnswerNickname();
        if (answerNickname != null) {
            stmt.bindString(3, answerNickname);
        }
        stmt.bindLong(4, entity.getTargetId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(6, categoryName);
        }
 
        String targetType = entity.getTargetType();
        if (targetType != null) {
            stmt.bindString(7, targetType);
        }
 
        String picAddress = entity.getPicAddress();
        if (picAddress != null) {
            stmt.bindString(8, picAddress);
        }
        stmt.bindLong(9, entity.getIsLike());
        stmt.bindLong(10, entity.getCollectNumbers());
        stmt.bindLong(11, entity.getIsCollect());
        stmt.bindLong(12, entity.getBrowseNumbers());
        stmt.bindLong(13, entity.getCommentNumbers());
        stmt.bindLong(14, entity.getReplyNumber());
 
        String slogan = entity.getSlogan();
        if (slogan != null) {
            stmt.bindString(15, slogan);
        }
        stmt.bindLong(16, entity.getCreateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block. offset lets that block start after
        // other columns in the cursor, so a null _ID yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LocalHotNewsModel readEntity(Cursor cursor, int offset) {
        // Arguments follow column order. With offset 3, for example, title is read from cursor
        // column 7 and createTime from column 18. Nullable text and the key come back as null when
        // the column is NULL, while the NOT NULL integer columns are read directly.
        LocalHotNewsModel entity = new LocalHotNewsModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // recordId
            cursor.getInt(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // answerNickname
            cursor.getInt(offset + 3), // targetId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // categoryName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // targetType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // picAddress
            cursor.getInt(offset + 8), // isLike
            cursor.getInt(offset + 9), // collectNumbers
            cursor.getInt(offset + 10), // isCollect
            cursor.getInt(offset + 11), // browseNumbers
            cursor.getInt(offset + 12), // commentNumbers
            cursor.getLong(offset + 13), // replyNumber
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // slogan
            cursor.getLong(offset + 15) // createTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LocalHotNewsModel entity, int offset) {
        // Refreshes an existing instance in place, using the same column order and null rules as
        // the constructor form, so the object a caller already holds is updated rather than
        // replaced.
        entity.setRecordId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setAnswerNickname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTargetId(cursor.getInt(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCategoryName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTargetType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPicAddress(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsLike(cursor.getInt(offset + 8));
        entity.setCollectNumbers(cursor.getInt(offset + 9));
        entity.setIsCollect(cursor.getInt(offset + 10));
        entity.setBrowseNumbers(cursor.getInt(offset + 11));
        entity.setCommentNumbers(cursor.getInt(offset + 12));
        entity.setReplyNumber(cursor.getLong(offset + 13));
        entity.setSlogan(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCreateTime(cursor.getLong(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LocalHotNewsModel entity, long rowId) {
        // In a table with an INTEGER PRIMARY KEY, the row id returned by the insert equals the _ID
        // value, so it becomes the entity's recordId and is also returned as the key.
        entity.setRecordId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LocalHotNewsModel entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getRecordId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(LocalHotNewsModel entity) {
        // True once recordId is set, for instance after updateKeyAfterInsert or after reading a
        // row whose _ID is not NULL.
        return entity.getRecordId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Reports to the base class, for every entity, that rows of this type can be updated.
        return true;
    }
    
}
