/*
 * Stores and reads ad pop-up records through greenDAO: it deletes records whose end time is before
 * a cutoff, updates or inserts by ad id, looks up by ad id and lists all records. The DAO sits in
 * a static field that every constructor call overwrites, so all instances share the DAO most
 * recently taken from the DaoManager session. An instance must be constructed before any method
 * runs, because that is when the DAO is set.
 */
package com.zenlavex.common.db.util;

import android.content.Context;

import com.zenlavex.common.db.DaoManager;
import com.zenlavex.common.db.dao.AdPopRecord;
import com.zenlavex.common.greendao.gen.AdPopRecordDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * AdPopRecord表相关操作
 */

public class AdPopRecordDaoUtil {

    private DaoManager mManager;
    /**
     * Static and replaced on each construction, so it is shared across every instance of this
     * class.
     */
    private static AdPopRecordDao sAdPopRecordDao;

    /**
     * 初始化AdPopRecordDao
     */
    public AdPopRecordDaoUtil(Context context) {
        mManager = DaoManager.getInstance(context.getApplicationContext());
        sAdPopRecordDao = mManager.getDaoSession().getAdPopRecordDao();
    }

    /**
     * 根据广告结束时间删除对象
     */
    public boolean deleteAdPopRecordByEndTime(long lastShowTime, int ocHours){
        QueryBuilder<AdPopRecord> queryBuilder = sAdPopRecordDao.queryBuilder();
        //3600000为一小时的毫秒数
        queryBuilder.where(AdPopRecordDao.Properties.EndTime.lt(lastShowTime+3600000L*ocHours));
        List<AdPopRecord> resultList = queryBuilder.list();
        // Returns true only when at least one row matched and was deleted.
        if(resultList!=null && resultList.size()>0){
            for (int i=0; i<resultList.size(); i++){
                sAdPopRecordDao.delete(resultList.get(i));
            }
            return true;
        }
        return false;
    }

    /**
     * 插入对象
     */
    public void insertOrUpdateAdPopRecord(AdPopRecord record){
        QueryBuilder<AdPopRecord> queryBuilder = sAdPopRecordDao.queryBuilder();
        queryBuilder.where(AdPopRecordDao.Properties.AdId.eq(record.getAdId()));
        List<AdPopRecord> resultList = queryBuilder.list();
        if(resultList!=null && resultList.size()>0){
            // Only the first match is updated. AdId, frequency, lastShowTime and popPage are
            // copied, but EndTime keeps its stored value.
            AdPopRecord popRecord = resultList.get(0);
            popRecord.setAdId(record.getAdId());
            popRecord.setFrequency(record.getFrequency());
            popRecord.setLastShowTime(record.getLastShowTime());
            popRecord.setPopPage(record.getPopPage());
            sAdPopRecordDao.update(popRecord);
        }else {//DAO中对应数据原来不存在，则插入数据
            sAdPopRecordDao.insert(record);
        }
    }

    /**
     * 根据id查询对象
     */
    public AdPopRecord queryAdPopRecordById(int adId){
        QueryBuilder<AdPopRecord> queryBuilder = sAdPopRecordDao.queryBuilder();
        queryBuilder.where(AdPopRecordDao.Properties.AdId.eq(adId));
        List<AdPopRecord> resultList = queryBuilder.list();
        if(resultList!=null && resultList.size()>0){
            return resultList.get(0);
        }
        return null;
    }

    /**
     * 查询所有的弹窗对象
     */
    public List<AdPopRecord> queryAllAdPopRecord(boolean isOrderByEndTime){
        try {
            if(isOrderByEndTime){
                QueryBuilder<AdPopRecord> queryBuilder = sAdPopRecordDao.queryBuilder();
                queryBuilder.orderDesc(AdPopRecordDao.Properties.EndTime);
                return queryBuilder.list();
            }else {
                // Without ordering this uses loadAll, and with ordering rows come newest EndTime
                // first. Any exception gives null rather than an empty list.
                return mManager.getDaoSession().loadAll(AdPopRecord.class);
            }
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }
}
