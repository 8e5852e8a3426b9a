/*
 * Keeps a reading-history table in greenDAO. Single-record upserts match by article id and then
 * trim the table to 200 rows by removing the earliest Time values. Batch saves run inside one
 * transaction. The rest of the methods are lookups and deletes by article id, primary key, author
 * and time. The DAO is static and shared across instances and set by the constructor; a null
 * context leaves the manager unset.
 */
package com.zenlavex.common.db.util;

import android.content.Context;

import com.zenlavex.common.db.DaoManager;
import com.zenlavex.common.db.dao.ArticleHistory;
import com.zenlavex.common.greendao.gen.ArticleHistoryDao;

import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * ArticleHistory表相关操作
 */

public class ArticleHistoryDaoUtil {
    /**
     * Upper bound on stored rows, enforced only after insertOrUpdateArticle.
     */
    private final static int MAX_LIST_CACHE_COUNT = 200;//历史浏览记录缓存数量
    private DaoManager mManager;
    private static ArticleHistoryDao sArticleHistoryDao;

    /**
     * 初始化ArticleHistoryDao
     */
    public ArticleHistoryDaoUtil(Context context) {
        // With a null context, mManager stays null and the static DAO keeps whatever an earlier
        // instance set. Methods that call mManager then throw NullPointerException.
        if (context == null) return;
        mManager = DaoManager.getInstance(context.getApplicationContext());
        sArticleHistoryDao = mManager.getDaoSession().getArticleHistoryDao();
    }

    /**
     * 批量追加保存浏览记录，用事务批量插入和修改
     *
     * @return true-成功；false-失败
     */
    public boolean insertArticleHistoryList(final List<ArticleHistory> articleHistoryList) {
        try {
            // runInTx runs every insertOrReplace in one transaction. A row with an existing
            // primary key is replaced. If any step throws, the exception leaves runInTx and is
            // caught here, so false is returned. The batch is not trimmed to MAX_LIST_CACHE_COUNT.
            mManager.getDaoSession().runInTx(() -> {
                for (ArticleHistory articleHistory : articleHistoryList) {
                    mManager.getDaoSession().insertOrReplace(articleHistory);
                }
            });
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 插入或修改一条记录
     */
    public void insertOrUpdateArticle(ArticleHistory articleHistory) {
        // A null record, an article id of zero or less, or a DAO not yet set ends the call with no
        // write.
        if (articleHistory == null || articleHistory.getArticleId() <= 0 || sArticleHistoryDao == null) return;
        QueryBuilder<ArticleHistory> queryBuilder = sArticleHistoryDao.queryBuilder();
        queryBuilder.where(ArticleHistoryDao.Properties.ArticleId.eq(articleHistory.getArticleId()));
        List<ArticleHistory> resultList = queryBuilder.list();
        if (resultList != null && resultList.size() > 0) {
            ArticleHistory article = resultList.get(0);
            // Title, authorId, author, img, time and readProgress are copied onto the stored row.
            // Its primary key stays the same.
            article.setTitle(articleHistory.getTitle());
            article.setAuthorId(articleHistory.getAuthorId());
            article.setAuthor(articleHistory.getAuthor());
            article.setImg(articleHistory.getImg());
            article.setTime(articleHistory.getTime());
            article.setReadProgress(articleHistory.getReadProgress());
            sArticleHistoryDao.update(article);
        } else {//DAO中对应数据原来不存在，则插入数据
            sArticleHistoryDao.insert(articleHistory);
        }

        //删除多余的数据
        deleteExcessData();
    }

    /**
     * 删除超过缓存大小的部分
     */
    private void deleteExcessData() {
        // Ascending Time order puts the oldest reads first, so those are deleted. For example, 203
        // rows delete the 3 earliest. If the query fails it returns null and nothing is deleted.
        List<ArticleHistory> resultList = queryAllArticleHistory(false);
        if (resultList != null && resultList.size() > MAX_LIST_CACHE_COUNT) {
            int exceed = resultList.size() - MAX_LIST_CACHE_COUNT;
            for (int i = 0; i < exceed; i++) {
                sArticleHistoryDao.delete(resultList.get(i));//删除列表前面多余的数据
            }
        }
    }

    /**
     * 删除单条记录
     */
    public boolean deleteArticleHistory(ArticleHistory articleHistory) {
        try {
            mManager.getDaoSession().delete(articleHistory);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 根据文章id删除记录
     */
    public boolean deleteArticleHistoryById(int articleId) {
        // The int overload matches the ArticleId column, while the long overload below matches the
        // primary key. An int argument picks this version, so callers deleting by primary key must
        // pass a long.
        QueryBuilder<ArticleHistory> queryBuilder = sArticleHistoryDao.queryBuilder();
        queryBuilder.where(ArticleHistoryDao.Properties.ArticleId.eq(articleId));
        List<ArticleHistory> resultList = queryBuilder.list();
        if (resultList != null && resultList.size() > 0) {
            for (int i = 0; i < resultList.size(); i++) {
                sArticleHistoryDao.delete(resultList.get(i));
            }
            return true;
        }
        return false;
    }

    /**
     * 根据主键删除记录
     */
    public boolean deleteArticleHistoryById(long id) {
        QueryBuilder<ArticleHistory> queryBuilder = sArticleHistoryDao.queryBuilder();
        queryBuilder.where(ArticleHistoryDao.Properties.Id.eq(id));
        List<ArticleHistory> resultList = queryBuilder.list();
        if (resultList != null && resultList.size() > 0) {
            for (int i = 0; i < resultList.size(); i++) {
                sArticleHistoryDao.delete(resultList.get(i));
            }
            return true;
        }
        return false;
    }

    /**
     * 根据主键查询ArticleHistory
     */
    public ArticleHistory queryArticleHistoryById(long id) {
        // Loads by primary key and returns null when no row has that id.
        return mManager.getDaoSession().load(ArticleHistory.class, id);
    }

    //此处代码可作为QueryBuilder和原生SQL查询语句案例参考

    //使用QueryBuilder查询
    public List<ArticleHistory> queryArticleHistoryByQueryBuilder(long id) {
        QueryBuilder<ArticleHistory> queryBuilder = mManager.getDaoSession().queryBuilder(ArticleHistory.class);
        return queryBuilder.where(ArticleHistoryDao.Properties.Id.eq(id)).list();
    }

    //原生SQL查询，适用于功能要求复杂的SQL语句查询
    public List<ArticleHistory> queryArticleHistoryByNativeSql(String sql, String[] selectionArg) {
        // sql is the clause greenDAO appends to the entity's own SELECT, with ? placeholders bound
        // in order from selectionArg.
        return mManager.getDaoSession().queryRaw(ArticleHistory.class, sql, selectionArg);
    }

    /**
     * 查询所有数据
     */
    public List<ArticleHistory> queryAllData() {
        return queryAllData(false);
    }

    /**
     * 查询所有数据
     *
     * @param isOrderByDes true--逆置顺序；false--不逆置
     */
    public List<ArticleHistory> queryAllData(boolean isOrderByDes) {
        // The query has no ORDER BY, so the reversal applies to the database's returned order, not
        // to Time. Use queryAllArticleHistory for time ordering.
        List<ArticleHistory> resultList = sArticleHistoryDao.queryBuilder().list();
        if (isOrderByDes) {
            Collections.reverse(resultList);
        }
        return resultList;
    }

    /**
     * 按时间排序查询所有ArticleHistory对象
     */
    public List<ArticleHistory> queryAllArticleHistory(boolean isOrderByDes) {
        // Any exception gives null, which callers such as deleteExcessData treat as nothing to
        // trim.
        try {
            List<ArticleHistory> resultList = null;
            if (isOrderByDes) {
                QueryBuilder<ArticleHistory> queryBuilder = sArticleHistoryDao.queryBuilder();
                resultList = queryBuilder.orderDesc(ArticleHistoryDao.Properties.Time).list();
            } else {
                QueryBuilder<ArticleHistory> queryBuilder = sArticleHistoryDao.queryBuilder();
                resultList = queryBuilder.orderAsc(ArticleHistoryDao.Properties.Time).list();
            }
            return resultList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 查询时间范围内的ArticleHistory对象
     *
     * @return 时间范围内的ArticleHistory列表
     */
    public List<ArticleHistory> queryArticleHistory(String authorId, long smallTime) {
        try {
            QueryBuilder<ArticleHistory> queryBuilder = sArticleHistoryDao.queryBuilder();
            // Returns only that author's rows with Time strictly greater than smallTime, newest
            // first. Any exception gives null.
            return queryBuilder
                    .orderDesc(ArticleHistoryDao.Properties.Time)
                    .where(ArticleHistoryDao.Properties.AuthorId.eq(authorId))
                    .where(ArticleHistoryDao.Properties.Time.gt(smallTime))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 查询articleId对应的ArticleHistory对象
     */
    public ArticleHistory queryArticleHistoryByArticleId(String articleId) {
        QueryBuilder<ArticleHistory> queryBuilder = sArticleHistoryDao.queryBuilder();
        queryBuilder.where(ArticleHistoryDao.Properties.ArticleId.eq(articleId));
        List<ArticleHistory> resultList = queryBuilder.list();
        if (resultList != null && resultList.size() > 0) {
            return resultList.get(0);
        }
        return null;
    }

    /**
     * 删除所有数据
     */
    public boolean deleteAll() {
        try {
            // Removes every history row; a thrown exception is caught and reported as false.
            mManager.getDaoSession().deleteAll(ArticleHistory.class);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
