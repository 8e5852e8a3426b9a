/*
 * Upgrades a greenDAO database while keeping rows. For each given DAO whose table exists, it
 * copies the table into a temporary table, asks the listener to drop and recreate all tables, then
 * copies back the columns the old and new schemas share. The order matters: backups must exist
 * before the drop, and restore reads them only after the create. A table missing before the
 * upgrade is created empty and skipped on restore.
 */
package com.zenlavex.common.db;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 数据库升级：先把各表数据备份到临时表，重建全部表后按同名列恢复数据
 */
public final class MigrationHelper {

    /**
     * The caller implements this to drop and create every table; migrate calls drop with ifExists
     * true, then create with ifNotExists false.
     */
    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<DaoConfig> configs = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            // Each DaoConfig supplies the table name and the property list that drive backup and
            // restore.
            configs.add(new DaoConfig(db, daoClass));
        }
        List<DaoConfig> backedUp = new ArrayList<>();
        for (DaoConfig config : configs) {
            if (tableExists(db, config.tablename)) {
                String temp = tempName(config.tablename);
                // Clears any table already using the temp name, so the CREATE below cannot fail on
                // it.
                db.execSQL("DROP TABLE IF EXISTS \"" + temp + "\"");
                // CREATE ... AS SELECT copies rows and column names but not keys or constraints;
                // the TEMPORARY table lives only on this connection.
                db.execSQL("CREATE TEMPORARY TABLE \"" + temp + "\" AS SELECT * FROM \"" + config.tablename + "\"");
                backedUp.add(config);
            }
        }
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);
        for (DaoConfig config : backedUp) {
            restore(db, config);
        }
    }

    /**
     * 旧表中已有的列原样复制；新增的非空基本类型列补0
     */
    private static void restore(Database db, DaoConfig config) {
        String temp = tempName(config.tablename);
        Set<String> oldColumns = columns(db, temp);
        StringBuilder into = new StringBuilder();
        StringBuilder select = new StringBuilder();
        for (Property property : config.properties) {
            String column = "\"" + property.columnName + "\"";
            String value;
            // Example: the old columns are _id and NAME, and the new properties are _id, NAME, AGE
            // (int) and NOTE (String). The insert list becomes _id, NAME, AGE with the values _id,
            // NAME, 0. NOTE is left out and takes the new table's default.
            if (oldColumns.contains(property.columnName)) {
                value = column;
            } else if (property.type.isPrimitive()) {
                value = "0";
            } else {
                continue;
            }
            if (into.length() > 0) {
                into.append(',');
                select.append(',');
            }
            into.append(column);
            select.append(value);
        }
        // When no column qualifies, no rows are copied, but the temp table is still dropped below.
        if (into.length() > 0) {
            db.execSQL("INSERT INTO \"" + config.tablename + "\" (" + into + ") SELECT " + select + " FROM \"" + temp + "\"");
        }
        db.execSQL("DROP TABLE \"" + temp + "\"");
    }

    private static boolean tableExists(Database db, String table) {
        // COUNT(*) always returns one row, and the table name is bound as a parameter.
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table})) {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        }
    }

    private static Set<String> columns(Database db, String table) {
        Set<String> columns = new HashSet<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(nameIndex));
            }
        }
        return columns;
    }

    private static String tempName(String table) {
        // For example, USER becomes USER_TEMP.
        return table + "_TEMP";
    }
}
