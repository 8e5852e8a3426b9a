/*
 * Keeps a size-capped history of viewed questions in a greenDAO table, one row per QuesId,
 * trimming the oldest rows by ReadTime to stay within maxCount. One lazily created instance holds
 * the DAO and the cap; it is built once, so a max passed to getInstance after that is ignored.
 * insertOrUpdate is the write path: it refreshes an existing row in place or hands a new one to
 * insert, which trims before inserting. upDateMaxCount trims at once when the cap is lowered.
 */
package com.zenlavex.common.db.util;

import android.content.Context;

import com.zenlavex.common.db.DaoManager;
import com.zenlavex.common.db.dao.QuesHistory;
import com.zenlavex.common.greendao.gen.QuesHistoryDao;

import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

public class QuesHistoryDaoUtil {
    private Context mContext;
    private static QuesHistoryDaoUtil instance;
    private QuesHistoryDao mQuesHistoryDao;
    private DaoManager mManager;
    private int maxCount;
    /**
     * Keeps the application context so the long-lived instance does not hold the caller's context.
     * maxCount starts at 0, so the first upDateMaxCount call only records the cap and deletes
     * nothing.
     */
    private QuesHistoryDaoUtil(Context context,int max) {
        mContext=context.getApplicationContext();
        mManager=DaoManager.getInstance(mContext);
        mQuesHistoryDao=mManager.getDaoSession().getQuesHistoryDao();
        upDateMaxCount(max);
    }

    /**
     * 多余数据删除策略
     * @param max 保留的最大条数
     */
    private void deleteExcessData(int max){
        //获取多余数据->删除前面几条
        List<QuesHistory> allQuesHistory = queryAllQuesHistory(false);
        // Rows come oldest first by ReadTime, so deleting the first size-max rows removes the
        // oldest; for example, 55 rows with max 40 deletes indices 0 to 14. A null list, returned
        // when the query failed, leaves the table untouched.
        if (allQuesHistory!=null&&allQuesHistory.size()>max){
            for (int i = 0; i < allQuesHistory.size()-max; i++) {
                mQuesHistoryDao.delete(allQuesHistory.get(i));
            }
        }
    }

    public static QuesHistoryDaoUtil getInstance(Context context){
        return getInstance(context,60);
    }
    public static QuesHistoryDaoUtil getInstance(Context context,int max){
        if (instance == null) {
            // Checked again under the lock so that only the first caller's context and max build
            // the instance.
            synchronized (QuesHistoryDaoUtil.class) {
                if (instance == null) {
                    instance = new QuesHistoryDaoUtil(context,max);
                }
            }
        }
        return instance;
    }

    private void insert(QuesHistory insertData) {
        final List<QuesHistory> list = mQuesHistoryDao.queryBuilder().orderAsc(QuesHistoryDao.Properties.ReadTime).list();
        // At or above the cap, deletes size-maxCount+1 of the oldest rows so the table holds
        // exactly maxCount after the insert; with 60 rows and maxCount 60, one row is removed and
        // the new one brings it back to 60.
        if (list!=null&&list.size()>=maxCount){
            for (int i = 0; i < list.size() - maxCount+1; i++) {
                mQuesHistoryDao.delete(list.get(i));
            }
            mQuesHistoryDao.insert(insertData);
        }else {
            mQuesHistoryDao.insert(insertData);
        }
    }

    /**
     * 删除所有数据
     *
     * @return 是否成功
     */
    public boolean deleteAll() {
        boolean flag = false;
        try {
            mManager.getDaoSession().deleteAll(QuesHistory.class);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    public List<QuesHistory> getList(){
        List<QuesHistory> list = mQuesHistoryDao.queryBuilder().list();
        // The query has no ORDER BY, so this reverses only whatever order the database returns,
        // unlike queryAllQuesHistory, which sorts by ReadTime.
        Collections.reverse(list);
        return list;
    }

    /**
     * 插入或更新行数据
     */
    public void insertOrUpdate(QuesHistory insertData) {
        final WhereCondition where = QuesHistoryDao.Properties.QuesId.eq(insertData.getQuesId());
        List<QuesHistory> list = mQuesHistoryDao.queryBuilder().where(where).list();
        // Only the first match is updated, copying picture, name, title and read time; only new
        // QuesIds reach insert and can trigger trimming.
        if (list != null&& list.size()>0){
            final QuesHistory quesHistory = list.get(0);
            quesHistory.setQuesHeadPic(insertData.getQuesHeadPic());
            quesHistory.setQuesName(insertData.getQuesName());
            quesHistory.setQuesTitle(insertData.getQuesTitle());
            quesHistory.setReadTime(insertData.getReadTime());
            mQuesHistoryDao.update(quesHistory);
        } else {
            insert(insertData);
        }
    }
    /**
     *  查询所有数据，按阅读时间排序
     * @param reverse 是否倒序
     */
    public List<QuesHistory> queryAllQuesHistory(boolean reverse) {
        List<QuesHistory> list=null;
        try {
            if (reverse){
                list = mQuesHistoryDao.queryBuilder().orderDesc(QuesHistoryDao.Properties.ReadTime).list();
            }else {
                list = mQuesHistoryDao.queryBuilder().orderAsc(QuesHistoryDao.Properties.ReadTime).list();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 更新最大数量
     * @param max 新的最大数量
     */
    public void upDateMaxCount(int max){
        if (maxCount!=max){
            // Only a lower cap deletes rows; raising it just stores the new value.
            if (maxCount>max){
                deleteExcessData(max);
            }
            maxCount=max;
        }
    }
}
