/*
 * Tracks, for each QuestionId, when an invite dialog was last shown and in which scene, in a
 * greenDAO table. Writes go through insertOrUpdateDialogRecord keyed on QuestionId and reads
 * through queryDialogRecordByQuesId. The DAO is a static field reset by each constructor call.
 */
package com.zenlavex.common.db.util;

import android.content.Context;

import com.zenlavex.common.db.DaoManager;
import com.zenlavex.common.db.dao.WenInvitedDialogRecord;
import com.zenlavex.common.greendao.gen.WenInvitedDialogRecordDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class WenInvitedDialogRecordDaoUtil {
    private DaoManager mManager;
    private static WenInvitedDialogRecordDao sRecordDao;

    public WenInvitedDialogRecordDaoUtil(Context context) {
        mManager = DaoManager.getInstance(context.getApplicationContext());
        sRecordDao = mManager.getDaoSession().getWenInvitedDialogRecordDao();
    }

    /**
     * 插入或更新行数据
     */
    public void insertOrUpdateDialogRecord(WenInvitedDialogRecord insert) {
        final QueryBuilder<WenInvitedDialogRecord> builder = sRecordDao.queryBuilder();
        builder.where(WenInvitedDialogRecordDao.Properties.QuestionId.eq(insert.getQuestionId()));
        final List<WenInvitedDialogRecord> list = builder.list();
        // Updates the first matching row's last show time and scene type; the QuestionId it sets
        // is the value it was matched on.
        if (list != null && list.size() > 0) {
            final WenInvitedDialogRecord wenInvitedDialogRecord = list.get(0);
            wenInvitedDialogRecord.setQuestionId(insert.getQuestionId());
            wenInvitedDialogRecord.setLastShowTime(insert.getLastShowTime());
            wenInvitedDialogRecord.setScenesType(insert.getScenesType());
            sRecordDao.update(wenInvitedDialogRecord);
        } else {
            sRecordDao.insert(insert);
        }
    }


    /**
     * 条件查询 根据问题id查询记录对象
     */
    public WenInvitedDialogRecord queryDialogRecordByQuesId(int id) {
        final QueryBuilder<WenInvitedDialogRecord> builder = sRecordDao.queryBuilder();
        builder.where(WenInvitedDialogRecordDao.Properties.QuestionId.eq(id));
        final List<WenInvitedDialogRecord> list = builder.list();
        // Returns the first match, or null when the question has no record.
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }
}
