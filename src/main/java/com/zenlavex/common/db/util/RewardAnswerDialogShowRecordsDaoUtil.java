/*
 * Records, for each QuestionId, how a reward answer dialog was shown, in a greenDAO table. The
 * constructor takes its context from BaseApp rather than a parameter and stores the DAO in a
 * static field that every new instance overwrites. insertOrUpdateAnswerDialogRecord is the write
 * path keyed on QuestionId; reads and deletes find rows by that column, by entity, or across the
 * whole table. Methods wrapped in try/catch report failure as false or null, while the
 * query-builder methods let exceptions propagate.
 */
package com.zenlavex.common.db.util;

import com.zenlavex.basic.base.BaseApp;
import com.zenlavex.common.db.DaoManager;
import com.zenlavex.common.db.dao.RewardAnswerDialogShowRecords;
import com.zenlavex.common.greendao.gen.RewardAnswerDialogShowRecordsDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class RewardAnswerDialogShowRecordsDaoUtil {
    private static RewardAnswerDialogShowRecordsDao sAnswerDialogRecordsDao;
    private DaoManager mManager;

    public RewardAnswerDialogShowRecordsDaoUtil() {
        mManager = DaoManager.getInstance(BaseApp.getInstance());
        sAnswerDialogRecordsDao = mManager.getDaoSession().getRewardAnswerDialogShowRecordsDao();
    }

    /**
     * 删除所有数据
     *
     * @return 是否成功
     */
    public boolean deleteAll() {
        // The session-level deleteAll removes every row of this entity; any exception is printed
        // and reported as false.
        boolean flag = false;
        try {
            mManager.getDaoSession().deleteAll(RewardAnswerDialogShowRecords.class);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 插入或更新行数据
     */
    public void insertOrUpdateAnswerDialogRecord(RewardAnswerDialogShowRecords insert) {

        final QueryBuilder<RewardAnswerDialogShowRecords> builder = sAnswerDialogRecordsDao.queryBuilder();
        builder.where(RewardAnswerDialogShowRecordsDao.Properties.QuestionId.eq(insert.getQuestionId()));
        final List<RewardAnswerDialogShowRecords> list = builder.list();
        // Copies question type, show page and reward state onto the first row with this
        // QuestionId; QuestionId is left as is because it is the match key.
        if (list != null && list.size() > 0) {
            final RewardAnswerDialogShowRecords rewardAnswerDialogShowRecords = list.get(0);
            rewardAnswerDialogShowRecords.setQuestionType(insert.getQuestionType());
            rewardAnswerDialogShowRecords.setShowPage(insert.getShowPage());
            rewardAnswerDialogShowRecords.setRewardState(insert.getRewardState());
            sAnswerDialogRecordsDao.update(rewardAnswerDialogShowRecords);
        } else {
            sAnswerDialogRecordsDao.insert(insert);
        }
    }

    /**
     * 删除一条数据
     *
     * @return 是否成功
     */
    public boolean deleteAnswerDialogRecord(RewardAnswerDialogShowRecords risk) {
        boolean flag = false;
        try {
            // Deletes through the session by the entity's key; false means the delete threw.
            mManager.getDaoSession().delete(risk);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 根据问题id删除数据
     *
     * @return 是否有数据被删除
     */
    public boolean deleteAnswerDialogRecordByQuestionId(String id) {
        final QueryBuilder<RewardAnswerDialogShowRecords> builder = sAnswerDialogRecordsDao.queryBuilder();
        builder.where(RewardAnswerDialogShowRecordsDao.Properties.QuestionId.eq(id));
        final List<RewardAnswerDialogShowRecords> list = builder.list();
        // Removes every row with this QuestionId and reports whether any existed.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                sAnswerDialogRecordsDao.delete(list.get(i));
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 条件 根据QuestionId 查询提问记录信息
     *
     * @param id        QuestionId
     */
    public RewardAnswerDialogShowRecords queryAnswerDialogRecordByQuestionId(int id) {

        // Takes the QuestionId as an int, where the delete method takes a String, and returns the
        // first match or null.
        final QueryBuilder<RewardAnswerDialogShowRecords> builder = sAnswerDialogRecordsDao.queryBuilder();
        builder.where(RewardAnswerDialogShowRecordsDao.Properties.QuestionId.eq(id));
        final List<RewardAnswerDialogShowRecords> list = builder.list();
        RewardAnswerDialogShowRecords records = null;
        if (list != null && list.size() > 0) {
            records = list.get(0);
        }
        return records;
    }

    /**
     * 查询当前表所有数据
     *
     * @param reverse 是否倒排序
     */
    public List<RewardAnswerDialogShowRecords> queryAllAnswerDialogRecords(boolean reverse) {
        List<RewardAnswerDialogShowRecords> list = null;
        try {
            // The descending branch sorts by Id; the other branch uses loadAll, which sets no
            // ORDER BY. Returns null if the query threw.
            if (reverse) {
                list = sAnswerDialogRecordsDao.queryBuilder().orderDesc(RewardAnswerDialogShowRecordsDao.Properties.Id).list();
            } else {
                list = mManager.getDaoSession().loadAll(RewardAnswerDialogShowRecords.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
