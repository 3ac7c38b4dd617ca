/*
 * Maps UserEntity objects to the 25-column LOCAL_USER_MODEL table through greenDAO. Text fields
 * such as uid, token, phone, nick and the date-like strings are stored as TEXT exactly as given,
 * Integer fields as INTEGER, and isLogin as 0 or 1. createTable and dropTable manage the schema.
 * Both bindValues overloads write the fields into statement slots 1 to 25, and both readEntity
 * methods read cursor offsets 0 to 24 in the same order. updateKeyAfterInsert puts the row id
 * SQLite assigns back on the entity, and getKey and hasKey read it. A column added or moved must
 * change the Properties, the CREATE statement, both bind methods and both read methods together.
 */
package com.belvoro.player.daogen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "LOCAL_USER_MODEL".
*/
public class LocalUserModelDao extends AbstractDao<UserEntity, Long> {

    public static final String TABLENAME = "LOCAL_USER_MODEL";

    /**
     * Properties of entity UserEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag make this the key, stored in "_id"; each ordinal here
         * equals the field's cursor offset and is one less than its bind index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        /**
         * The token is kept as plain TEXT in this column, with no transformation on write or read.
         */
        public final static Property Token = new Property(2, String.class, "token", false, "TOKEN");
        public final static Property Phone = new Property(3, String.class, "phone", false, "PHONE");
        public final static Property Nick = new Property(4, String.class, "nick", false, "NICK");
        public final static Property Image = new Property(5, String.class, "image", false, "IMAGE");
        /**
         * The next three Integer properties, and most later ones, are nullable numeric codes
         * stored in INTEGER columns; the DAO never interprets their values.
         */
        public final static Property Status = new Property(6, Integer.class, "status", false, "STATUS");
        public final static Property Weibo = new Property(7, Integer.class, "weibo", false, "WEIBO");
        public final static Property Weixin = new Property(8, Integer.class, "weixin", false, "WEIXIN");
        public final static Property Qq = new Property(9, Integer.class, "qq", false, "QQ");
        public final static Property Email = new Property(10, String.class, "email", false, "EMAIL");
        public final static Property Inviter = new Property(11, String.class, "inviter", false, "INVITER");
        public final static Property InviterPhone = new Property(12, String.class, "inviterPhone", false, "INVITER_PHONE");
        /**
         * Birth, like registerTime and rentExp below, is a String rather than a Date, so it is
         * stored as TEXT with no conversion to milliseconds.
         */
        public final static Property Birth = new Property(13, String.class, "birth", false, "BIRTH");
        public final static Property Sex = new Property(14, Integer.class, "sex", false, "SEX");
        public final static Property RegisterTime = new Property(15, String.class, "registerTime", false, "REGISTER_TIME");
        public final static Property RentExp = new Property(16, String.class, "rentExp", false, "RENT_EXP");
        /**
         * RentDays is a number, unlike rentExp above, so it is stored in an INTEGER column and can
         * be compared numerically in queries.
         */
        public final static Property RentDays = new Property(17, Integer.class, "rentDays", false, "RENT_DAYS");
        public final static Property IsExpire = new Property(18, Integer.class, "isExpire", false, "IS_EXPIRE");
        public final static Property IsPay = new Property(19, Integer.class, "isPay", false, "IS_PAY");
        public final static Property ContinuePay = new Property(20, Integer.class, "continuePay", false, "CONTINUE_PAY");
        public final static Property VipType = new Property(21, Integer.class, "vipType", false, "VIP_TYPE");
        public final static Property IsForever = new Property(22, Integer.class, "isForever", false, "IS_FOREVER");
        /**
         * For example, Level has ordinal 23, so it is bound at index 24 and read from offset + 23.
         */
        public final static Property Level = new Property(23, Integer.class, "level", false, "LEVEL");
        /**
         * The only Boolean property, stored as 1 or 0 in the last column, which has ordinal 24.
         */
        public final static Property IsLogin = new Property(24, Boolean.class, "isLogin", false, "IS_LOGIN");
    }

    public LocalUserModelDao(DaoConfig config) {
        super(config);
    }
    
    public LocalUserModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, a second call fails because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column list below must stay in Property ordinal order, since both readEntity methods
        // assume that order.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_USER_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"UID\" TEXT," + // 1: uid
                "\"TOKEN\" TEXT," + // 2: token
                "\"PHONE\" TEXT," + // 3: phone
                "\"NICK\" TEXT," + // 4: nick
                "\"IMAGE\" TEXT," + // 5: image
                "\"STATUS\" INTEGER," + // 6: status
                "\"WEIBO\" INTEGER," + // 7: weibo
                "\"WEIXIN\" INTEGER," + // 8: weixin
                "\"QQ\" INTEGER," + // 9: qq
                "\"EMAIL\" TEXT," + // 10: email
                "\"INVITER\" TEXT," + // 11: inviter
                "\"INVITER_PHONE\" TEXT," + // 12: inviterPhone
                "\"BIRTH\" TEXT," + // 13: birth
                "\"SEX\" INTEGER," + // 14: sex
                "\"REGISTER_TIME\" TEXT," + // 15: registerTime
                "\"RENT_EXP\" TEXT," + // 16: rentExp
                "\"RENT_DAYS\" INTEGER," + // 17: rentDays
                "\"IS_EXPIRE\" INTEGER," + // 18: isExpire
                "\"IS_PAY\" INTEGER," + // 19: isPay
                "\"CONTINUE_PAY\" INTEGER," + // 20: continuePay
                "\"VIP_TYPE\" INTEGER," + // 21: vipType
                "\"IS_FOREVER\" INTEGER," + // 22: isForever
                "\"LEVEL\" INTEGER," + // 23: level
                "\"IS_LOGIN\" INTEGER);"); // 24: isLogin
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this builds DROP TABLE IF EXISTS "LOCAL_USER_MODEL", which succeeds
        // even when the table is missing; every stored user row is lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_USER_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserEntity entity) {
        // Skipped fields depend on this clear: without it, a null phone would keep the previous
        // user's phone in slot 4 instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 unbound, so on insert SQLite picks the next rowid for this
            // INTEGER PRIMARY KEY.
            stmt.bindLong(1, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String token = entity.getToken();
        if (token != null) {
            // Slot 3 receives the token string unchanged; an empty string is stored as empty text,
            // not as NULL.
            stmt.bindString(3, token);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
 
        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(5, nick);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(6, image);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            // Integer codes are widened to long for binding; a status of 2 binds 2 at slot 7 and
            // reads back as 2 through getInt.
            stmt.bindLong(7, status);
        }
 
        Integer weibo = entity.getWeibo();
        if (weibo != null) {
            stmt.bindLong(8, weibo);
        }
 
        Integer weixin = entity.getWeixin();
        if (weixin != null) {
            stmt.bindLong(9, weixin);
        }
 
        Integer qq = entity.getQq();
        if (qq != null) {
            stmt.bindLong(10, qq);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            // Slots 11 to 14 hold text columns again, after the four Integer columns in slots 7 to
            // 10.
            stmt.bindString(11, email);
        }
 
        String inviter = entity.getInviter();
        if (inviter != null) {
            stmt.bindString(12, inviter);
        }
 
        String inviterPhone = entity.getInviterPhone();
        if (inviterPhone != null) {
            stmt.bindString(13, inviterPhone);
        }
 
        String birth = entity.getBirth();
        if (birth != null) {
            stmt.bindString(14, birth);
        }
 
        Integer sex = entity.getSex();
        if (sex != null) {
            stmt.bindLong(15, sex);
        }
 
        String registerTime = entity.getRegisterTime();
        if (registerTime != null) {
            // registerTime is bound as text, so whatever format the caller gives is stored and
            // returned exactly as written.
            stmt.bindString(16, registerTime);
        }
 
        String rentExp = entity.getRentExp();
        if (rentExp != null) {
            stmt.bindString(17, rentExp);
        }
 
        Integer rentDays = entity.getRentDays();
        if (rentDays != null) {
            // rentDays is a numeric slot between the text rentExp in slot 17 and the isExpire code
            // in slot 19.
            stmt.bindLong(18, rentDays);
        }
 
        Integer isExpire = entity.getIsExpire();
        if (isExpire != null) {
            stmt.bindLong(19, isExpire);
        }
 
        Integer isPay = entity.getIsPay();
        if (isPay != null) {
            stmt.bindLong(20, isPay);
        }
 
        Integer continuePay = entity.getContinuePay();
        if (continuePay != null) {
            stmt.bindLong(21, continuePay);
        }
 
        Integer vipType = entity.getVipType();
        if (vipType != null) {
            stmt.bindLong(22, vipType);
        }
 
        Integer isForever = entity.getIsForever();
        if (isForever != null) {
            stmt.bindLong(23, isForever);
        }
 
        Integer level = entity.getLevel();
        if (level != null) {
            // level is slot 24, one more than its ordinal of 23.
            stmt.bindLong(24, level);
        }
 
        Boolean isLogin = entity.getIsLogin();
        if (isLogin != null) {
            // true binds 1 and false binds 0, while null leaves slot 25 unbound so it stays NULL
            // and reads back as null.
            stmt.bindLong(25, isLogin ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserEntity entity) {
        // This overload binds the same 25 slots in the same order for a plain Android
        // SQLiteStatement, so edits to one overload must be copied to the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(3, token);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
 
        String nick = entity.getNick();
        if (nick != null) {
            stmt.bindString(5, nick);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(6, image);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(7, status);
        }
 
        Integer weibo = entity.getWeibo();
        if (weibo != null) {
            stmt.bindLong(8, weibo);
        }
 
        Integer weixin = entity.getWeixin();
        if (weixin != null) {
            stmt.bindLong(9, weixin);
        }
 
        Integer qq = entity.getQq();
        if (qq != null) {
            stmt.bindLong(10, qq);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(11, email);
        }
 
        String inviter = entity.getInviter();
        if (inviter != null) {
            stmt.bindString(12, inviter);
        }
 
        String inviterPhone = entity.getInviterPhone();
        if (inviterPhone != null) {
            stmt.bindString(13, inviterPhone);
        }
 
        String birth = entity.getBirth();
        if (birth != null) {
            stmt.bindString(14, birth);
        }
 
        Integer sex = entity.getSex();
        if (sex != null) {
            stmt.bindLong(15, sex);
        }
 
        String registerTime = entity.getRegisterTime();
        if (registerTime != null) {
            stmt.bindString(16, registerTime);
        }
 
        String rentExp = entity.getRentExp();
        if (rentExp != null) {
            stmt.bindString(17, rentExp);
        }
 
        Integer rentDays = entity.getRentDays();
        if (rentDays != null) {
            stmt.bindLong(18, rentDays);
        }
 
        Integer isExpire = entity.getIsExpire();
        if (isExpire != null) {
            stmt.bindLong(19, isExpire);
        }
 
        Integer isPay = entity.getIsPay();
        if (isPay != null) {
            stmt.bindLong(20, isPay);
        }
 
        Integer continuePay = entity.getContinuePay();
        if (continuePay != null) {
            stmt.bindLong(21, continuePay);
        }
 
        Integer vipType = entity.getVipType();
        if (vipType != null) {
            stmt.bindLong(22, vipType);
        }
 
        Integer isForever = entity.getIsForever();
        if (isForever != null) {
            stmt.bindLong(23, isForever);
        }
 
        Integer level = entity.getLevel();
        if (level != null) {
            stmt.bindLong(24, level);
        }
 
        Boolean isLogin = entity.getIsLogin();
        if (isLogin != null) {
            stmt.bindLong(25, isLogin ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, so it is read at offset itself; a
        // NULL gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserEntity readEntity(Cursor cursor, int offset) {
        // The constructor arguments run from offset to offset + 24 in Property order, and each
        // NULL column becomes null instead of a default value.
        UserEntity entity = new UserEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // token
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // phone
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nick
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // image
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // status
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // weibo
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // weixin
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // qq
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // email
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // inviter
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // inviterPhone
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // birth
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // sex
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // registerTime
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // rentExp
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // rentDays
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // isExpire
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // isPay
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // continuePay
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // vipType
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // isForever
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // level
            cursor.isNull(offset + 24) ? null : cursor.getShort(offset + 24) != 0 // isLogin
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserEntity entity, int offset) {
        // Refills an existing object in place, overwriting every one of its 25 fields, including
        // with null where the row has NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setToken(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNick(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImage(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStatus(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setWeibo(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setWeixin(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setQq(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setEmail(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setInviter(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setInviterPhone(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setBirth(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSex(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setRegisterTime(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setRentExp(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setRentDays(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setIsExpire(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setIsPay(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setContinuePay(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setVipType(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setIsForever(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setLevel(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        // The flag is decoded the same way as in the constructor path above: non-zero means true.
        entity.setIsLogin(cursor.isNull(offset + 24) ? null : cursor.getShort(offset + 24) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserEntity entity, long rowId) {
        // Setting the row id on the object makes hasKey true, so the object is treated as
        // persisted.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserEntity entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserEntity entity) {
        // The entity must be non-null; a user whose id is still null reports false, meaning it has
        // not been inserted.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells the framework this entity has setters, which it needs in order to
        // store the new row id through updateKeyAfterInsert.
        return true;
    }
    
}
