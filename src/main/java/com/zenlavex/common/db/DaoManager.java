/*
 * Keeps one process-wide greenDAO setup for the zenlavex.db database. The first getInstance call
 * builds the open helper, a DaoMaster over its writable database and a DaoSession, all held in
 * static fields. The static database accessors create the singleton on demand while the helper is
 * still null, so they can be called before getInstance. Lazy creation and resetTableSeq all lock
 * on DaoManager.class.
 */
package com.zenlavex.common.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.zenlavex.common.greendao.gen.DaoMaster;
import com.zenlavex.common.greendao.gen.DaoSession;

public class DaoManager {
    private static final String DB_NAME = "zenlavex.db";
    private static volatile DaoManager mInstance;
    private static DaoMaster mDaoMaster;
    private static DaoSession mDaoSession;
    private static ScOpenHelper mDevOpenHelper;
    private Context mContext;

    private DaoManager(Context context) {
        // Keeping the application context means the singleton does not hold on to the caller's
        // activity or service.
        this.mContext = context.getApplicationContext();
        getDaoMaster();
        getDaoSession();
    }

    private DaoMaster getDaoMaster() {
        if (mDaoMaster == null) {
            synchronized (DaoManager.class) {
                if (mDaoMaster == null) {
                    mDevOpenHelper = new ScOpenHelper(mContext, DB_NAME, null);
                    // The database is opened eagerly, during the first getInstance call, rather
                    // than at the first query.
                    mDaoMaster = new DaoMaster(mDevOpenHelper.getWritableDatabase());
                }
            }
        }
        return mDaoMaster;
    }

    public DaoSession getDaoSession() {
        if (mDaoSession == null) {
            synchronized (DaoManager.class) {
                mDaoSession = getDaoMaster().newSession();
            }
        }
        return mDaoSession;
    }

    public static DaoManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (DaoManager.class) {
                if (mInstance == null) {
                    mInstance = new DaoManager(context);
                }
            }
        }
        return mInstance;
    }

    public static SQLiteDatabase getReadableDatabase(Context context) {
        if (mDevOpenHelper == null) {
            getInstance(context);
        }
        return mDevOpenHelper.getReadableDatabase();
    }

    public static SQLiteDatabase getWritableDatabase(Context context) {
        if (mDevOpenHelper == null) {
            getInstance(context);
        }
        return mDevOpenHelper.getWritableDatabase();
    }

    /**
     * With seq at 0, AUTOINCREMENT continues from the larger of that value and the table's current
     * maximum rowid, so ids restart at 1 only when the table is empty. Only SQLException is caught
     * and printed.
     */
    public synchronized static void resetTableSeq(SQLiteDatabase db, String table) {
        try {
            // table name is bound as a parameter rather than formatted into the SQL
            db.execSQL("UPDATE sqlite_sequence SET seq=0 WHERE name = ?;", new Object[]{table});
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
