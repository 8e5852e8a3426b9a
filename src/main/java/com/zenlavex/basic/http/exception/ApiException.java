/*
 * Carries a server error code and its own message as an unchecked exception, and maps known
 * numeric server codes to user-facing Chinese messages. The code and message fields are set by the
 * constructors and can be replaced through setters. getServerMessage reads the stored message,
 * which is separate from the detail message Throwable keeps. getErrorMsg is static and reads no
 * instance state, so the text for a code can be looked up with or without an exception object.
 */
package com.zenlavex.basic.http.exception;

/**
 * 自定义服务器异常实体
 */
public class ApiException extends RuntimeException {

    /**
     * 服务器错误码
     */
    private int code;
    /**
     * 服务器错误信息
     */
    private String message;

    /**
     * Uses the implicit no-argument superclass constructor, so the inherited getMessage() returns
     * null for exceptions built this way and the server text is reachable only through
     * getServerMessage.
     */
    public ApiException(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * detailMessage becomes the Throwable detail message seen by getMessage() and toString(),
     * while message is stored separately as the server text; the two may differ.
     */
    public ApiException(int code, String detailMessage, String message) {
        super(detailMessage);
        this.code = code;
        this.message = message;
    }

    /**
     * Looks up a display message for a server code with a switch whose cases match by value, so
     * their order and the grouping comments have no effect on the result. Example: 403 returns the
     * no-permission text, and 12345 falls to default and returns "".
     */
    public static String getErrorMsg(int code) {
        // This starting value survives only when a matching case breaks without assigning; every
        // other path either sets its own text or reaches default, which overwrites it with "".
        String msg = "用户不存在";
        switch (code) {
            case 300:
                msg = "操作失败";
                break;
            case 310:
                msg = "参数有误";
                break;
            case 333:
                msg = "抱歉，未知类型或功能，请确保升级到最新版APP或立即反馈！";
                break;
            case 401:
                msg = "该账户已被管理员暂时封禁，如有疑问，请联系管理员";
                break;
            case 403:
                msg = "没有权限";
                break;
            case 404:
                msg = "你访问的地址不存在";
                break;
            case 500:
                msg = "服务器内部错误，请稍后再试";
                break;

            /**
             * 用户登录注册
             */
            case 5101:
                // Same text as the starting value, so this code and 50402 report the same
                // missing-user message.
                msg = "用户不存在";
                break;
            case 5102:
                msg = "非法用户";
                break;
            case 5201:
                msg = "该用户已经存在";
                break;
            case 5202:
                msg = "邮件格式错误";
                break;
            case 5203:
                msg = "密码未通过验证";
                break;
            case 5204:
                msg = "昵称未通过验证";
                break;
            case 5205:
                msg = "昵称已经存在";
                break;
            case 5206:
                msg = "原密码错误";
                break;
            case 5207:
                msg = "新密码长度不符合";
                break;
            case 5208:
                msg = "已绑定邮箱";
                break;
            case 5209:
                msg = "该邮箱已经被绑定";
                break;
            case 5210:
                msg = "邮箱验证码发送次数已达上限";
                break;
            case 5211:
                msg = "验证码发送太频繁";
                break;
            case 5402:
                msg = "提问者不存在";
                break;
            case 5403:
                msg = "评论ID不能为空";
                break;
            case 5405:
                msg = "专场问答ID不能为空";
                break;
            case 5406:
                msg = "标题为空";
                break;
            case 5407:
                msg = "内容为空";
                break;
            case 5408:
                msg = "我的问答参数类型为空";
                break;
            case 5409:
                msg = "关注人ID错误";
                break;
            case 5410:
                msg = "评论已经删除";
                break;
            case 5411:
                msg = "问题已经删除";
                break;
            case 5412:
                msg = "不能重复点赞";
                break;
            case 5413:
                msg = "不能重复关注问题";
                break;
            case 5414:
                msg = "没有关注此问题";
                break;
            case 5415:
                msg = "不能重复关注";
                break;
            case 5416:
                msg = "没有关注";
                break;
            case 5501:
                msg = "消息不存在";
                break;
            case 5509:
                msg = "账户余额不足100";
                break;
            case 5510:
                msg = "请输入真实姓名";
                break;
            case 5511:
                msg = "支付宝账号为空";
                break;

            /**
             * 贴吧服务
             */
            case 5300:
                // Codes 5300 to 5308 cover post and image-upload validation, including the 2M
                // image size limit.
                msg = "对不起，没有操作权限";
                break;
            case 5301:
                msg = "标题不能为空";
                break;
            case 5302:
                msg = "正文不能为空";
                break;
            case 5303:
                msg = "标签不能为空";
                break;
            case 5304:
                msg = "请选择分类";
                break;
            case 5305:
                msg = "上传图片格式不支持";
                break;
            case 5306:
                msg = "图片不可超过2M，请重新上传";
                break;
            case 5307:
                msg = "未选择图片";
                break;
            case 5308:
                msg = "图片截取超出原图";
                break;

            /**
             * 用户激活
             */
            case 5514:
                msg = "没有账户信息";
                break;

            /**
             * 密码重置
             */
            case 5515:
                msg = "密码输入错误";
                break;

            /**
             * 我的专辑
             */
            case 5801:
                msg = "数据已提交，审核通过后将会显示";
                break;
            case 5802:
                msg = "功能维护中，暂不可使用";
                break;
            case 5803:
                msg = "存在敏感词汇，请修改后再提交";
                break;

            /**
             * 问答系统
             */
            case 205401:
                // A six-digit code placed among the four-digit question-and-answer codes; matching
                // is by value, so where it sits does not matter.
                msg = "问题不存在";
                break;
            case 5417:
                msg = "每人每天只能提交5个问题，节制才能提出好问题！";
                break;
            case 5418:
                msg = "回答的太快了，深思熟虑才能答的漂亮，先想想吧！";
                break;
            case 5419:
                msg = "回复的太快了，请稍后再试！";
                break;
            case 5420:
                msg = "提问太快，先休息一下吧！";
                break;
            case 5421:
                msg = "悬赏问答无法重复回复";
                break;
            case 5422:
                msg = "没有对应的悬赏红包";
                break;
            case 5423:
                msg = "悬赏问答无法回复自己的问题";
                break;
            case 50211:
                msg = "该邮箱未被注册";
                break;
            case 50201:
                msg = "该用户名已经存在";
                break;
            case 50202:
                msg = "该邮箱已被使用";
                break;
            case 50203:
                msg = "请输入邮箱";
                break;
            case 50204:
                msg = "请输入个人简介";
                break;
            case 50205:
                msg = "用户名长度限定为4-20个字符";
                break;
            case 50206:
                msg = "邮箱长度限定为6-40个字符";
                break;
            case 50207:
                msg = "密码长度为6-30位字符";
                break;
            case 50208:
                msg = "昵称长度限定为2-10个字符";
                break;
            case 50209:
                msg = "个人简介长度限定为2-20个字符";
                break;
            case 50210:
                msg = "请输入有效的邮箱";
                break;
            /**
             * 公共类
             */
            case 50306:
                msg = "数据提交中，请勿重复操作";
                break;
            case 50401:
                msg = "UID参数错误";
                break;
            case 50403:
                msg = "头像不能为空";
                break;
            case 50404:
                msg = "用户不存在账号密码";
                break;
            case 50405:
                msg = "用户已存在账号密码";
                break;
            case 51003:
                msg = "密码错误";
                break;
            // Matches 50402 but assigns nothing, so this code returns the starting missing-user
            // text rather than "".
            case 50402:
                break;
            /**
             * 获取验证码
             */
            case 50101:
                msg = "请输入用户名";
                break;
            case 50102:
                msg = "请输入密码";
                break;
            case 50103:
                msg = "验证码错误";
                break;
            case 50104:
                msg = "该用户名尚未注册";
                break;
            case 50105:
                msg = "密码错误，请重新输入";
                break;
            case 50106:
                msg = "该账号已被封禁";
                break;
            case 50110:
                // 50110 and 50100 are both send-limit errors: the first is a system-wide daily SMS
                // limit, the second a per-user daily verification-code limit.
                msg = "当天短信发送量已超过系统安全值";
                break;
            case 50111:
                msg = "短信发送失败";
                break;
            case 50100:
                msg = "已超过当天验证码发送次数，请明天再试";
                break;
            /**
             * 第三方登录
             */
            case 50301:
                msg = "openId未通过验证";
                break;
            case 50303:
                msg = "unionId未通过验证";
                break;
            case 50304:
                msg = "Assesstoken未通过验证";
                break;
            case 50305:
                msg = "该账号未绑定过任何账号";
                break;
            case 50307:
                msg = "该微信绑定了其他用户";
                break;
            case 50217:
                // Unlike the other codes in this group, this one reports a forced logout and asks
                // the user to sign in again.
                msg = "账号被强制退出，请重新登录";
                break;
            case 50212:
                msg = "请输入有效的手机号码";
                break;
            case 50213:
                msg = "手机号码已被占用";
                break;
            case 50214:
                msg = "请输入手机号码";
                break;
            case 50215:
                msg = "该手机尚未注册";
                break;
            case 255220:
                msg = "未关注过该用户";
                break;

            /**
             * 私信
             */
            case 801001:
                msg = "对方末关注或回复你之前，只能发送3条私信";
                break;
            case 801002:
                msg = "每天可私信10个人";
                break;
            case 801003:
                msg = "私信已超过7天";
                break;
            // Codes 6000 to 6009 cover points-store and coupon errors such as missing stock,
            // insufficient points and expired coupons.
            case 6000:
                msg = "遇到了问题，请咨询：service@mail.example";
                break;
            case 6001:
                msg = "积分商品不存在";
                break;
            case 6002:
                msg = "课程ID无效";
                break;
            case 6003:
                msg = "没有库存";
                break;
            case 6004:
                msg = "超出兑换限制";
                break;
            case 6005:
                msg = "积分不足";
                break;
            case 6006:
                msg = "课程已下线";
                break;
            case 6007:
                msg = "优惠券已过期";
                break;
            case 6008:
                msg = "优惠券不存在";
                break;
            case 6009:
                msg = "优惠券已领完";
                break;
            // Any code without a case returns an empty string rather than a generic text, so a
            // caller that shows the result should check for "" and fall back to its own wording.
            default:
                msg = "";
                break;
        }

        return msg;
    }


    /**
     * Holds the code as given to the constructor or setCode; getErrorMsg(getCode()) gives the
     * mapped text when the code is listed.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored server text. Throwable.getMessage() does not return it, because this
     * class keeps its own field named message rather than overriding getMessage.
     */
    public String getServerMessage() {
        return message;
    }

    /**
     * Changes only the server text; the Throwable detail message set at construction keeps its
     * value.
     */
    public void setMessage(String message) {
        this.message = message;
    }
}
