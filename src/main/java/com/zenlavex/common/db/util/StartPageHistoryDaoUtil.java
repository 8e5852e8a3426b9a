/*
 * Keeps a log of restarts, one row per RestartTime, along with a page name.
 * insertOrUpdateStartPage adds a row unless that exact time is already stored. Queries select rows
 * after a cutoff or by page name. Two pruning methods cap the log, either by count, keeping the
 * newest rows, or by age. The DAO is held in a static field that each constructor call overwrites.
 */
package com.zenlavex.common.db.util;

import android.content.Context;

import com.zenlavex.common.db.DaoManager;
import com.zenlavex.common.db.dao.StartPageHistory;
import com.zenlavex.common.greendao.gen.StartPageHistoryDao;

import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 描述：启动页重启的数据库
 */

public class StartPageHistoryDaoUtil {
    private static StartPageHistoryDao sStartPageHistoryDao;
    private DaoManager mManager;

    public StartPageHistoryDaoUtil(Context context) {
        mManager = DaoManager.getInstance(context.getApplicationContext());
        sStartPageHistoryDao = mManager.getDaoSession().getStartPageHistoryDao();
    }

    /**
     * 删除存在时间较长的数据，保留最近的saveCount条数据
     *
     * @return 是否成功
     */
    public boolean deleteHistoryBySaveCount(int saveCount) {
        final QueryBuilder<StartPageHistory> builder = sStartPageHistoryDao.queryBuilder();
        builder.orderDesc(StartPageHistoryDao.Properties.RestartTime);
        final List<StartPageHistory> list = builder.list();
        // Sorted newest first, so the tail from index saveCount on holds the oldest rows; with 12
        // rows and saveCount 10, indices 10 and 11 are deleted together in one transaction.
        if (list != null && list.size() > saveCount) {
            // 大于保存数量的数据
            final List<StartPageHistory> startPageHistories = builder.list().subList(saveCount, builder.list().size());
            // 删除数据
            sStartPageHistoryDao.deleteInTx(startPageHistories);
            return true;
        }
        return false;
    }

    /**
     * 删除存储时间过长的数据
     *
     * @param outDate 保存时间 毫秒
     * @return 是否有数据被删除
     */
    public boolean deleteHistoryByTimeMillis(String outDate) {
        final QueryBuilder<StartPageHistory> builder = sStartPageHistoryDao.queryBuilder();
        final Property property = StartPageHistoryDao.Properties.RestartTime;
        builder.orderDesc(property);
        // RestartTime is compared directly with outDate, so callers pass a cutoff time rather than
        // a length of time; every earlier row is deleted in one transaction.
        builder.where(property.lt(outDate));
        if (builder.list() != null && builder.list().size() > 0) {
            sStartPageHistoryDao.deleteInTx(builder.list());
            return true;
        }
        return false;
    }

    /**
     * 插入或更新行数据
     */
    public void insertOrUpdateStartPage(StartPageHistory startPageHistory) {
        final QueryBuilder<StartPageHistory> builder = sStartPageHistoryDao.queryBuilder();
        builder.where(StartPageHistoryDao.Properties.RestartTime.eq(startPageHistory.getRestartTime()));
        final List<StartPageHistory> list = builder.list();

        // A matching row already has this restart time, so the update writes it back unchanged and
        // no duplicate row is inserted.
        if (list != null && list.size() > 0) {
            // 更新当前时间的重启
            final StartPageHistory oldHistory = list.get(0);
            oldHistory.setRestartTime(startPageHistory.getRestartTime());
            sStartPageHistoryDao.update(oldHistory);
        } else {
            sStartPageHistoryDao.insert(startPageHistory);
        }
    }

    /**
     * 查询一段时间内重启记录
     *
     * @param dateMillis 毫秒值
     */
    public List<StartPageHistory> queryRecentHistoryByTimeMillis(String dateMillis) {
        final QueryBuilder<StartPageHistory> builder = sStartPageHistoryDao.queryBuilder();
        // Strictly later than dateMillis, so a row exactly at the cutoff is excluded.
        builder.where(StartPageHistoryDao.Properties.RestartTime.gt(dateMillis));
        return builder.list();
    }

    /**
     * 查询 历史启动页名称
     */
    public List<StartPageHistory> queryStartPageHistoryByName(String name) {
        final QueryBuilder<StartPageHistory> builder = sStartPageHistoryDao.queryBuilder();
        // Returns every row with this page name, possibly an empty list.
        builder.where(StartPageHistoryDao.Properties.PageName.eq(name));
        return builder.list();
    }
}
