/*
 * Supplies the database open helper whose upgrade step hands schema migration to MigrationHelper.
 * When the stored schema version is older than the code's, onUpgrade logs both version numbers. It
 * then passes MigrationHelper the database, a listener that creates or drops tables through
 * DaoMaster's generated methods, and twelve DAO classes.
 */
package com.zenlavex.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.common.greendao.gen.AdPopRecordDao;
import com.zenlavex.common.greendao.gen.ArticleHistoryDao;
import com.zenlavex.common.greendao.gen.CacheArticleDao;
import com.zenlavex.common.greendao.gen.DaoMaster;
import com.zenlavex.common.greendao.gen.LocalEditCacheDao;
import com.zenlavex.common.greendao.gen.NewArticleDao;
import com.zenlavex.common.greendao.gen.QuesHistoryDao;
import com.zenlavex.common.greendao.gen.QuesSelectedTagsCacheDao;
import com.zenlavex.common.greendao.gen.RewardAnswerDialogShowRecordsDao;
import com.zenlavex.common.greendao.gen.SearchHistoryDao;
import com.zenlavex.common.greendao.gen.StartPageHistoryDao;
import com.zenlavex.common.greendao.gen.SubscribeArticleDao;
import com.zenlavex.common.greendao.gen.WenInvitedDialogRecordDao;

import org.greenrobot.greendao.database.Database;

public class ScOpenHelper extends DaoMaster.OpenHelper {
    /**
     * Passes straight through to DaoMaster.OpenHelper; name is the database file, and factory may
     * be null to get the default cursors.
     */
    public ScOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        LogUtils.logD("greenDao Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
        // The listener is how MigrationHelper rebuilds the schema, so both callbacks defer to
        // DaoMaster and forward the ifNotExists and ifExists flags unchanged. The DAO classes
        // after the listener are the ones handed to the migration, so a table added to the schema
        // has to be checked against this list.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, SearchHistoryDao.class, ArticleHistoryDao.class, RewardAnswerDialogShowRecordsDao.class, AdPopRecordDao.class, QuesHistoryDao.class, CacheArticleDao.class, NewArticleDao.class, SubscribeArticleDao.class, LocalEditCacheDao.class, StartPageHistoryDao.class, QuesSelectedTagsCacheDao.class, WenInvitedDialogRecordDao.class);
    }
}
