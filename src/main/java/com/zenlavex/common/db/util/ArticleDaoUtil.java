/*
 * Manages three article tables that have the same structure (cache, new, and followed-author),
 * choosing the table by an integer type code. getInstance always builds a new object, and its
 * constructor trims the chosen table down to that table's cap. Each insert goes through a helper
 * that deletes rows from the front of the unordered query result, so the count stays within
 * maxCount. getList returns rows in reverse query order. maxCount is fixed at construction from
 * the constructor's type, and setType later changes only which table the type-driven queries read.
 */
package com.zenlavex.common.db.util;

import android.content.Context;
import android.text.TextUtils;

import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.common.db.DaoManager;
import com.zenlavex.common.db.dao.CacheArticle;
import com.zenlavex.common.db.dao.NewArticle;
import com.zenlavex.common.db.dao.SubscribeArticle;
import com.zenlavex.common.greendao.gen.CacheArticleDao;
import com.zenlavex.common.greendao.gen.NewArticleDao;
import com.zenlavex.common.greendao.gen.SubscribeArticleDao;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 操作Article表数据的工具类
 * 数据库表中文章数据结构完全一致，只是作用各不相同，因此这里没有一张表声明一个DaoUtil，
 * 而是将所有Dao操作封装到一个类中，需使用哪个表的操作，先修改统一接口处type值即可
 * 表1：CacheArticle
 * 表2：NewArticle
 * 表3：SubscribeArticle
 *
 */

public class ArticleDaoUtil {

    /**
     * 常量值仅用在判断表条目数量大于该值则去删数据处理，
     * 赋值给maxCount进行判断，效果见对应的方法
     */
    public static final int CACHE_ARTICLE_MAX_COUNT = 10;
    /**
     * These are per-table caps, used both for trimming at construction and as maxCount when
     * inserting.
     */
    public static final int NEW_ARTICLE_MAX_COUNT = 20;
    public static final int SUBSCRIBE_ARTICLE_MAX_COUNT = 10;

    /**
     * 文章类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ArticleType{
        /**
         * The annotation has source retention only, so it just groups these codes. Methods take
         * plain ints, and any other value matches no switch case.
         */
        int TYPE_CACHE_ARTICLE = 0xFF01;
        int TYPE_NEW_ARTICLE = 0xFF02;
        int TYPE_FOLLOW_AUTHOR_ARTICLE = 0xFF03;
    }

    private Context mContext;

    /**
     * 当前所操作表的类型
     */
    private int type;

    /**
     * 当前表中保留的最大数据个数
     */
    private int maxCount;

    /**
     * Overwritten by every getInstance call and never read back, so no instance is reused.
     */
    private static ArticleDaoUtil instance;

    /**
     * 三个表分别的管理类
     */
    private CacheArticleDao mCacheArticleDao;
    private NewArticleDao mNewArticleDao;
    private SubscribeArticleDao mSubscribeArticleDao;

    /**
     * 数据库操作管理类
     */
    private DaoManager mManager;

    /**
     * A fresh object is made on every call, which means the table-trimming in init also runs on
     * every call.
     */
    public static ArticleDaoUtil getInstance(Context context,int type){
        instance = new ArticleDaoUtil(context,type);
        return instance;
    }

    private ArticleDaoUtil(Context context,int type){
        mContext = context.getApplicationContext();
        mManager = DaoManager.getInstance(mContext);
        mCacheArticleDao = mManager.getDaoSession().getCacheArticleDao();
        mNewArticleDao = mManager.getDaoSession().getNewArticleDao();
        mSubscribeArticleDao = mManager.getDaoSession().getSubscribeArticleDao();
        this.type = type;
        // init reads type, so type must be assigned before this call.
        init();
    }

    /**
     * 初始化数据
     */
    private void init(){
        //初始化数据（剔除多余的）
        switch (type){
            // For a type matching none of these cases, maxCount stays at its default 0 and no
            // trimming happens.
            case ArticleType.TYPE_CACHE_ARTICLE:
                maxCount = CACHE_ARTICLE_MAX_COUNT;
                deleteExcessData(mCacheArticleDao,CacheArticle.class,CACHE_ARTICLE_MAX_COUNT);
                break;
            case ArticleType.TYPE_NEW_ARTICLE:
                maxCount = NEW_ARTICLE_MAX_COUNT;
                deleteExcessData(mNewArticleDao, NewArticle.class,NEW_ARTICLE_MAX_COUNT);
                break;
            case ArticleType.TYPE_FOLLOW_AUTHOR_ARTICLE:
                maxCount = SUBSCRIBE_ARTICLE_MAX_COUNT;
                deleteExcessData(mSubscribeArticleDao, SubscribeArticle.class,SUBSCRIBE_ARTICLE_MAX_COUNT);
                break;
        }
    }

    /**
     * 设置表类型
     */
    public void setType(int type){
        // Only the table used by queryByArticleId and getList changes. maxCount and the
        // insertOrUpdate overloads are unaffected, since each overload always targets its own
        // table.
        this.type = type;
    }

    /**
     * 插入或更新缓存文章列表
     */
    public void insertOrUpdate(CacheArticle cacheArticle){
        QueryBuilder<CacheArticle> queryBuilder = mCacheArticleDao.queryBuilder();
        // Only this overload skips a null record or an empty article id; the other two query
        // straight away.
        if(cacheArticle != null && !TextUtils.isEmpty(cacheArticle.getArticleId())){
            queryBuilder.where(CacheArticleDao.Properties.ArticleId.eq(cacheArticle.getArticleId()));
            List<CacheArticle> list = queryBuilder.list();
            if(list!=null && list.size()>0){
                CacheArticle cache = list.get(0);
                //删除原有数据后重新插入
                mCacheArticleDao.delete(cache);
                insert(mCacheArticleDao,CacheArticle.class,cacheArticle);
            }else{
                insert(mCacheArticleDao,CacheArticle.class,cacheArticle);
            }
            LogUtils.logE("insertOrUpdate-CacheArticle",cacheArticle.getArticleId());
        }
    }

    /**
     * 插入或更新新文章列表
     */
    public void insertOrUpdate(NewArticle newArticle){
        QueryBuilder<NewArticle> queryBuilder = mNewArticleDao.queryBuilder();
        queryBuilder.where(NewArticleDao.Properties.ArticleId.eq(newArticle.getArticleId()));
        List<NewArticle> list = queryBuilder.list();
        if(list!=null && list.size()>0){
            NewArticle newa = list.get(0);
            mNewArticleDao.delete(newa);
            // The same delete-then-insert step as the cache table, checked against the same
            // maxCount.
            insert(mNewArticleDao, NewArticle.class,newArticle);
        }else{
            insert(mNewArticleDao, NewArticle.class,newArticle);
        }
        LogUtils.logE("insertOrUpdate-NewArticle",newArticle.getArticleId());
    }

    /**
     * 插入或更新关注文章列表
     */
    public void insertOrUpdate(SubscribeArticle subscribeArticle){
        QueryBuilder<SubscribeArticle> queryBuilder = mSubscribeArticleDao.queryBuilder();
        queryBuilder.where(SubscribeArticleDao.Properties.ArticleId.eq(subscribeArticle.getArticleId()));
        List<SubscribeArticle> list = queryBuilder.list();
        if(list!=null && list.size()>0){
            SubscribeArticle subArticle = list.get(0);
            mSubscribeArticleDao.delete(subArticle);
            insert(mSubscribeArticleDao, SubscribeArticle.class,subscribeArticle);
        }else{
            insert(mSubscribeArticleDao, SubscribeArticle.class,subscribeArticle);
        }
        LogUtils.logE("insertOrUpdate-SubscribeArticle",subscribeArticle.getArticleId());
    }

    /**
     * 根据文章id查询当前表中的文章
     */
    public <K> K queryByArticleId(String articleId){
        // A raw QueryBuilder is used because the entity class depends on type. The result is cast
        // unchecked to whatever K the caller expects, so a mismatched K fails at the caller. An
        // unknown type or no match gives null.
        QueryBuilder queryBuilder = null;
        switch (type){
            case ArticleType.TYPE_NEW_ARTICLE:
                queryBuilder = mNewArticleDao.queryBuilder();
                queryBuilder.where(NewArticleDao.Properties.ArticleId.eq(articleId));
                break;
            case ArticleType.TYPE_CACHE_ARTICLE:
                queryBuilder = mCacheArticleDao.queryBuilder();
                queryBuilder.where(CacheArticleDao.Properties.ArticleId.eq(articleId));
                break;
            case ArticleType.TYPE_FOLLOW_AUTHOR_ARTICLE:
                queryBuilder = mSubscribeArticleDao.queryBuilder();
                queryBuilder.where(SubscribeArticleDao.Properties.ArticleId.eq(articleId));
                break;
        }
        if(queryBuilder!=null){
            List list = queryBuilder.list();
            if(list!=null && list.size()>0){
                return (K) list.get(0);
            }
        }
        return null;
    }

    /**
     * 获取文章列表
     */
    public List getList(){
        // Returns null for an unrecognised type, not an empty list.
        List list = null;
        switch (type){
            case ArticleType.TYPE_CACHE_ARTICLE:
                list = getList(mCacheArticleDao,CacheArticle.class);
                break;
            case ArticleType.TYPE_NEW_ARTICLE:
                list = getList(mNewArticleDao, NewArticle.class);
                break;
            case ArticleType.TYPE_FOLLOW_AUTHOR_ARTICLE:
                list = getList(mSubscribeArticleDao, SubscribeArticle.class);
                break;
        }
        return list;
    }

    /**
     * 根据Dao获取QueryBuilder
     */
    private <T extends AbstractDao,K> QueryBuilder<K> getQueryBuilder(T dao, Class<K> className){
        // className is never read; it only binds K so callers get a typed QueryBuilder.
        return dao.queryBuilder();
    }

    /**
     * 获取表中数据，顺序逆置
     */
    private <T extends AbstractDao,K> List<K> getList(T dao, Class<K> className){
        QueryBuilder<K> queryBuilder = getQueryBuilder(dao,className);
        List<K> list = queryBuilder.list();
        //逆置list中元素顺序
        Collections.reverse(list);
        return list;
    }

    /**
     * 插入数据，若表中数据个数已达到maxCount，则先删除前面多余的数据，再插入
     */
    private <T extends AbstractDao,K> void insert(T dao, Class<K> className,K t){
        QueryBuilder<K> queryBuilder = getQueryBuilder(dao,className);
        List<K> list = queryBuilder.list();
        // The check is >= so the insert always has a slot. Example: maxCount 10 with 12 rows gives
        // exceed 2, and the loop deletes indices 0 to 2 (three rows), leaving 9. The insert then
        // brings the count to 10. With exactly 10 rows, one row is deleted.
        if(list!=null && list.size()>=maxCount){
            //多删除一条，为即将插入的数据腾出位置
            int exceed = list.size() - maxCount;
            for(int i=0; i<exceed+1; i++){
                dao.delete(list.get(i));
            }
            dao.insert(t);
        }else{
            dao.insert(t);
        }
    }

    /**
     * 表中数据个数超过限定值时，删除前面多余的数据
     */
    private <T extends AbstractDao,K> void deleteExcessData(T dao, Class<K> className,int maxCount){
        List<K> list = getQueryBuilder(dao, className).list();
        // Unlike insert(), no extra slot is freed, so the table ends at exactly maxCount. For
        // example, 25 rows with a cap of 20 deletes the first 5 in query order.
        if(list!=null && list.size()>maxCount){
            int exceed = list.size()-maxCount;
            for(int i=0; i<exceed; i++){
                dao.delete(list.get(i));
            }
        }
    }

    /**
     * 删除所有数据
     */
    public boolean deleteAll(){
        try {
            // Clears all three tables whatever the current type is. If a later deleteAll throws,
            // tables already cleared stay cleared and false is returned.
            mManager.getDaoSession().deleteAll(CacheArticle.class);
            mManager.getDaoSession().deleteAll(NewArticle.class);
            mManager.getDaoSession().deleteAll(SubscribeArticle.class);
            return true;
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }
}
