/*
 * Integer result codes carried in server responses, declared on an annotation type so they are
 * compile-time constants usable as switch case labels. Members of an annotation interface are
 * implicitly public, static and final. The values 200 to 500 follow HTTP status numbering, and 333
 * signals that a version update is needed. The remaining codes group loosely by feature into
 * four-digit 5xxx and 6xxx codes, five-digit 50xxx and 51xxx codes, and a few six-digit values.
 */
package app.config;

/**
 * des:后台返回code
 */

public @interface ResponseCode {
    // 任务问答评论点赞关注排行榜统一
    int OK = 200;//正常
    /**
     * The shared codes 200 to 500, plus 333, are the only three-digit values here; every feature
     * code below has four to six digits.
     */
    int CODE_FAIL_300 = 300;
    int PARM_ERROR = 310;
    int ACCOUNT_TOKEN_INVALIDATION = 400;
    /**
     * Differs from CODE_ACCOUNT_BANNED (50106), so a banned-account check must compare against the
     * code the endpoint actually returns, or test both.
     */
    int ACCOUNT_BANNED = 401;
    int NOT_PERMIT = 403;//没权限
    int NO_PAGE = 404;//不存在
    int SERVER_ERROR = 500;

    // 下面开始是app自己定义的code
    int CODE_NEED_VERSION_UPDATE = 333;//需要升级

    /**
     * Values in this block are not in numeric order (50103 and 50100 appear later). Search the
     * whole interface before adding a value, because the compiler accepts two constants with the
     * same value.
     */
    int CODE_EMPTY_UNAME = 50101;//用户名不能为空
    int CODE_EMPTY_PWD = 50102;//密码不能为空
    int CODE_UNAME_NOT_REG = 50104;//用户名没有注册
    int CODE_ERROR_PWD = 50105;//密码错误
    int CODE_ACCOUNT_BANNED = 50106;//账号被禁用
    int CODE_SMS_ERROR = 50103;//验证码错误
    int CODE_UNAME_EXSITS = 50201;//用户名已存在
    int CODE_EMAIL_EXSITS = 50202;//邮箱已存在
    int CODE_EMPTY_EMAIL = 50203;//邮箱为空
    int CODE_EMPTY_DESC = 50204;//签名为空
    int CODE_LEN_ERROR_UNAME = 50205;//用户名长度错误
    int CODE_LEN_ERROR_EMAIL = 50206;//邮箱长度错误
    int CODE_LER_ERROR_PWD = 50207;//密码长度少于六位

    int CODE_LEN_ERROR_NICK = 50208;//昵称长度应小于32字节且不能为空

    int CODE_LEN_ERROR_DESC = 50209;//介绍长度应小于256字节

    int CODE_FORMAT_ERROR_EMAIL = 50210;//邮箱格式不对

    int CODE_EMAIL_NOT_REG = 50211;// 邮箱未注册

    int CODE_PHONE_HAVEUSED = 50213;// 手机已被注册
    int CODE_PHONE_NULL = 50214; // 手机号为空
    int CODE_PHONE_NOT_EXIST = 50215;

    int CODE_ACCOUNT_FORCED_EXIST = 50217;// 账号被强行下线

    int CODE_SMSCOUNT_OVER = 50100; //短信次数超限
    int CODE_PHONE_INVAILD = 50212; //手机号不合法
    int SYSTEM_DANGEROUS = 50110; //系统繁忙。
    int SYSTEM_MMS_ERROR = 50111; //短信回执结果错误（发送失败）

    //账号
    int CODE_ACCOUNT_BINDED = 50301; //账号已被绑定
    /**
     * The binding codes run from 50301 to 50307 without gaps.
     */
    int OPEN_ID_NONVERIFIED = 50302; //未绑定友信openId
    int UNION_ID_NONVERIFIED = 50303;//微信未绑定
    int ASSESSTOKEN_NONVERIFIED = 50304;//第三方平台未登入
    int NOT_BIND = 50305;//QQ未绑定
    int ACCOUNT_NO_SAVE_BINDED = 50306;//登陆QQ绑定第三方，第三方未登陆不能绑定第三方

    int CODE_ACCOUNT_BINDED_OTHER = 50307;// 第三方已被绑定到其他账号,第三方绑定同一类型的app时，绑定过了

    /**
     * The 504xx codes are split across places: 50401, 50403 and 50404 here, with 50405 and 50402
     * further down.
     */
    int UID_ERROR = 50401;//uid为空

    int AVATAR_NONVERIFIED = 50403;

    int USER_NOT_EXIST_PASS = 50404;


    int PWD_ERROR = 51003;//用户密码错误


    //白名单接口错误
    int USER_EXIST_PASS = 50405;

    /**
     * USER_NOT_EXIST (50402) and USER_NOT_EXISTED (5101) are separate values despite their
     * near-identical names.
     */
    int USER_NOT_EXIST = 50402;
    //任务相关错误
    int MESSAGE_ID_ERROR = 5501;
    // 用户信息错误
    int USER_NOT_EXISTED = 5101;
    int USER_INVALID = 5102;

    int EMAIL_NONVERIFIED = 5202;
    int PWD_NONVERIFIED = 5203;

    int NICK_NAME_NONVERIFIED = 5204;

    int NICK_NAME_EXISTED = 5205;//昵称重复

    int PASSWORD_INPUT_ERROR = 5206;//密码不相同
    int PASSWORD_LENGTH_ERROR = 5207;//密码长度不够

    int USER_EXIST = 5201;// 此手机已注册,请直接登录

    int EMAIL_IS_BIND = 5208;
    int THIS_EMAIL_IS_BIND = 5209;
    int EMAIL_SENDCOUNT_END = 5210;//发送邮件次数过多
    int VERIFY_CODE_FREQUENTLY = 5211;//此邮箱30分钟内只能接受3次重置密码邮件，请稍后重试
    // 问题错误
    int QUESTION_UID_ERROR = 5402;
    /**
     * This code has six digits, unlike its 54xx neighbours, so a range test such as 5400 to 5499
     * for question errors would not match it.
     */
    int QUESTION_ID_ERROR = 205401;
    // 评论
    int COMMENT_ID_ERROR = 5403;
    int REPLY_ID_ERROR = 5404;

    int FRIEND_ID_ERROR = 5409;

    int QATYPE_ERROR = 5408;
    // 用户帖子错误（修改，删除）
    int CONTENT_ERROR = 5407;
    int TITLE_ERROR = 5406;// 标题不能为空
    int ACTIVE_ID_ERROR = 5405;

    int QUESTION_DEAL_ERROR = 5411;//问题

    int COMMENT_DEAL_ERROR = 5410; //评论

    int PRAISE_DEAL_ERROR = 5412;

    int ATTENTION_QUES_DEAL_ERROR = 5413;

    int ATTENTION_QUES_NONE_ERROR = 5414;

    int FOLLOW_DEAL_ERROR = 5415;
    int FOLLOW_NONE_ERROR = 5416;

    int QUESTION_RATE_TOO_FAST_ERROR = 5417;

    int QUESTION_RATE_TOO_FAST_2ERROR = 5420;

    int COMMENT_RATE_TOO_FAST_ERROR = 5418;
    int REPLY_RATE_TOO_FAST_ERROR = 5419;

    // 内容审核错误
    int TITLE_NOTVERIFIED = 5301;
    int CONTENT_NOTVERIFIED = 5302;// 内容未通过
    int TYPE_NOTVERIFIED = 5304;// 类型未通过
    /**
     * Same value as TYPE_NOTVERIFIED (5304), so a received 5304 cannot tell the two apart, and a
     * switch can list only one of them as a case label.
     */
    int SUBMIT_TOO_FAST = 5304;
    int NO_ROLE = 5300;// 未授权该操作，即无权限
    int IMG_CAPTURE_BEYOND = 5308;// 只能单选图片
    int IMG_NOR_SUPPORT = 5305;// 图片相关错误，比如不支持此类型
    int NO_SELECT_IMG = 5307;// 请选择图片
    int IMG_TOO_LARGE = 5306;// 图片大小超标
    int TAG_NOTVERIFIED = 5303;// 标签未通过

    /**
     * Differs from OK (200), so logic that treats every code other than OK as a failure also
     * treats 5801 as one.
     */
    int VERIFY_SUBMIT_SUCCESS = 5801;//提交成功

    int TOUCH_SENSITIVE_WORDS = 5803;//包含敏感词
    /**
     * The value 6010 continues numerically after the 6000 to 6009 point-exchange codes declared
     * further down.
     */
    int QUES_TOPIC_OFFLINE = 6010;//问题所属标签已经下线
    // 系统控制
    int DISABLE_STATE = 5802;

    //被举报回复无法督导科普员
    int REWARD_NOT_COMMENT_OWN = 5423;

    //不能重复奖励
    int REWARD_QUESTION_NOT_AGAIN = 5421;

    //未找到所要奖励的人
    int REWARD_NOT_FOUND = 5422;
    //关注 点赞过多
    int NOT_FOLLOW_THREE_COUNT = 801001;

    //每日发送10条信息
    int TODAY_SEND_TEN_COUNT = 801002;
    //私信会话过期
    int MESSAGE_IS_SEVEN_DAYS = 801003;

    // 直播间
    int CODE_ACCOUNT_NOTEXIST = 5514;
    int CODE_DONT_REPORT_SELF = 5701;
    int CODE_BALANCE_100 = 5509;

    //阿里账户不能为空
    int CODE_AILI_ACCOUNT_NULL = 5511;
    int CODE_INPUT_REAL_NAME = 5510;
    //提现密码不能为空
    int CODE_WITHDRAW_PWDERROR = 5515;

    //邀请答题
    int INVITATION_ANSWER_COUNT_USED = 5901;//当前问题被邀请的用户已经打赏了这个问题，所以不能被邀请回答

    //当前动态不存在
    int DYNAMIC_NOT_EXIST = 256003;

    /**
     * The six-digit codes 255220 and 256003 follow no block's pattern, so compare against the
     * constants rather than a range.
     */
    int UN_FOLLOWED_USER = 255220;

    /**
     * 积分兑换商品时 积分不足
     */
    int INTEGRAL_EXCHANGE_FAIL = 6000;
    /**
     * 积分兑换商品时 商品不存在
     */
    int INTEGRAL_GOODS_NOT_EXIST = 6001;
    /**
     * 积分兑换商品时 课程无效
     */
    int INTEGRAL_COURSE_ID_INVALID = 6002;
    /**
     * 积分兑换商品时 课程无法兑换
     */
    int INTEGRAL_PERMISSION_WITH_OUT_INVENTORY = 6003;
    /**
     * 积分兑换商品时 没有权限超过"每个月每个用户总的兑换次数"的限制
     */
    int INTEGRAL_PERMISSION_OVER_LIMIT = 6004;
    /**
     * 积分兑换商品时 没有权限超过积分的限制
     */
    int INTEGRAL_PERMISSION_WITH_OUT_INTEGRAL = 6005;
    /**
     * 积分兑换商品时 课程下架
     */
    int INTEGRAL_PERMISSION_COURSE_UNAVAILABLE = 6006;
    /**
     * 积分兑换商品时 周末活动下架
     */
    int INTEGRAL_PERMISSION_COUPON_UNAVAILABLE = 6007;
    /**
     * 积分兑换商品时 周末活动不存在
     */
    int INTEGRAL_PERMISSION_COUPON_NOT_EXIST = 6008;
    /**
     * 积分兑换商品时,库存不足，无法兑换
     */
    int INTEGRAL_PERMISSION_COUPON_DRIED = 6009;

}
