/*
 * Stores search terms with the time each was last used, keyed in practice by Name:
 * insertOrUpdateSearch refreshes the time of an existing term instead of adding a duplicate.
 * queryAllSearchHistory(true) returns terms newest first by Time. Rows can be deleted by entity,
 * by id or all at once. Lookups run through the query builder, primary-key load or raw SQL, and a
 * batch insert runs in one transaction. The DAO lives in a static field that each constructor call
 * reassigns, so all instances use the one fetched last.
 */
package com.zenlavex.common.db.util;

import android.content.Context;

import com.zenlavex.common.db.DaoManager;
import com.zenlavex.common.db.dao.SearchHistory;
import com.zenlavex.common.greendao.gen.SearchHistoryDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SearchHistoryDaoUtil {
    private DaoManager mManager;
    private static SearchHistoryDao sSearchHistoryDao;

    public SearchHistoryDaoUtil(Context context) {
        mManager = DaoManager.getInstance(context.getApplicationContext());
        sSearchHistoryDao = mManager.getDaoSession().getSearchHistoryDao();
    }

    /**
     * 删除所有数据
     *
     * @return 是否成功
     */
    public boolean deleteAll() {
        boolean flag = false;
        try {
            // Any exception is printed and returned as false.
            mManager.getDaoSession().deleteAll(SearchHistory.class);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 插入或更新行数据
     */
    public void insertOrUpdateSearch(SearchHistory insert) {

        final QueryBuilder<SearchHistory> builder = sSearchHistoryDao.queryBuilder();
        builder.where(SearchHistoryDao.Properties.Name.eq(insert.getName()));
        final List<SearchHistory> list = builder.list();
        // Only Time changes on the first matching row; the other fields of the incoming object are
        // dropped when the name already exists.
        if (list != null && list.size() > 0) {
            final SearchHistory history = list.get(0);
            history.setTime(insert.getTime());
            sSearchHistoryDao.update(history);
        } else {
            sSearchHistoryDao.insert(insert);
        }
    }

    /**
     * 删除一条数据
     *
     * @return 是否成功
     */
    public boolean deleteSearchHistory(SearchHistory risk) {
        boolean flag = false;
        try {
            // Removes by the entity's key; false if the delete threw.
            mManager.getDaoSession().delete(risk);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 根据id删除
     *
     * @return 是否有数据被删除
     */
    public boolean deleteSearchHistoryById(long id) {
        final QueryBuilder<SearchHistory> builder = sSearchHistoryDao.queryBuilder();
        builder.where(SearchHistoryDao.Properties.Id.eq(id));
        final List<SearchHistory> list = builder.list();
        // Deletes every row with this id and reports whether one existed.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                sSearchHistoryDao.delete(list.get(i));
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 批量插入
     *
     * @param searchHistoryList 操作集合
     * @return 是否成功
     */
    public boolean insertSearchHistoryList(final List<SearchHistory> searchHistoryList) {
        boolean flag = false;
        try {
            // All insertOrReplace calls run in one transaction, so a row whose key already exists
            // is replaced rather than failing. An exception from any element, including iterating
            // a null list, propagates out of runInTx and yields false.
            mManager.getDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (SearchHistory ci : searchHistoryList) {
                        mManager.getDaoSession().insertOrReplace(ci);
                    }
                }
            });
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 查询 查询当前表所有信息
     *
     * @param reverse 是否倒序
     */
    public List<SearchHistory> queryAllSearchHistory(boolean reverse) {
        List<SearchHistory> list = null;
        try {
            if (reverse) {
                // Descending by Time puts the most recent searches first; the loadAll branch sets
                // no ORDER BY. Returns null on exception.
                list = sSearchHistoryDao.queryBuilder().orderDesc(SearchHistoryDao.Properties.Time).list();
            } else {
                list = mManager.getDaoSession().loadAll(SearchHistory.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 条件 主键查询
     */
    public SearchHistory querySearchHistoryById(String id) {

        // Compares Id with the String argument through a query, whereas the long overload loads by
        // key; returns the first match or null.
        final QueryBuilder<SearchHistory> builder = sSearchHistoryDao.queryBuilder();
        builder.where(SearchHistoryDao.Properties.Id.eq(id));
        final List<SearchHistory> list = builder.list();
        SearchHistory mSearchHistory = null;
        if (list != null && list.size() > 0) {
            mSearchHistory = list.get(0);
        }
        return mSearchHistory;
    }

    /**
     * 条件 根据名称查询信息
     *
     * @param Name 查询name
     */
    public SearchHistory querySearchHistoryByName(String Name) {

        final QueryBuilder<SearchHistory> builder = sSearchHistoryDao.queryBuilder();
        // Exact match on the name, so a term differing only in case or spacing is not found;
        // returns the first match or null.
        builder.where(SearchHistoryDao.Properties.Name.eq(Name));
        final List<SearchHistory> list = builder.list();
        SearchHistory mSearchHistory = null;
        if (list != null && list.size() > 0) {
            mSearchHistory = list.get(0);
        }
        return mSearchHistory;
    }

    /**
     * 查询 sql模式查询
     *
     * @param sql SQL language
     */
    public List<SearchHistory> querySearchHistoryByNativeSql(String sql, String[] conditionsArgs) {
        // Runs queryRaw for this entity, filling the ? placeholders in sql from conditionsArgs in
        // order.
        return mManager.getDaoSession().queryRaw(SearchHistory.class, sql, conditionsArgs);
    }

    /**
     * 选择：QueryBuilder 条件模式查询
     */
    public List<SearchHistory> querySearchHistoryByQueryBuilder(long searchHistoryId) {
        QueryBuilder<SearchHistory> queryBuilder = mManager.getDaoSession().queryBuilder(SearchHistory.class);
        // Returns a list, empty when no id matches, rather than a single object.
        return queryBuilder.where(SearchHistoryDao.Properties.Id.eq(searchHistoryId)).list();
    }

    /**
     * 条件 主键查询
     */
    public SearchHistory querySearchHistoryById(long id) {

        // load fetches by primary key and returns null when no row has it.
        return mManager.getDaoSession().load(SearchHistory.class, id);
    }
}
