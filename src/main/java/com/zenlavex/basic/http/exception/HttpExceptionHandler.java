/*
 * Classifies a throwable from a network call into an HttpError that carries a numeric code and a
 * user-facing message. handleException tests the throwable's type in a fixed order: Retrofit HTTP
 * failures, BusinessException, specific socket and parse failures, any other IOException,
 * ApiException, then everything else. HTTP failures keep their response status and get a
 * status-prefixed message, and BusinessException keeps its own code and message. Every other
 * failure gets a category code from ErrorCode. Nothing is thrown: every path builds and returns a
 * new HttpError.
 */
package com.zenlavex.basic.http.exception;

import android.util.Log;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 *  http 异常
 */
public class HttpExceptionHandler {

    /**
     * HTTP status values compared with HttpException.code(); a status not listed here falls to the
     * default text but still keeps its own number as the code.
     */
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    /**
     * The throwable must be non-null, because it is logged through toString() before any type
     * test. Each branch builds a fresh HttpError and sets message after construction, since the
     * constructor takes only the cause and the code.
     */
    public static HttpError handleException(Throwable e) {
        HttpError ex;

        Log.i("tag", "e.toString = " + e.toString());
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // HTTP_ERROR is only a placeholder here: every case below, default included,
            // overwrites code with the response status.
            ex = new HttpError(e, ErrorCode.HTTP_ERROR);
           switch (httpException.code()) {
               // 根据错误码 处理错误信息
                case UNAUTHORIZED:
                   ex.code = httpException.code();
                    ex.message = "未经授权访问";
                    break;
                case FORBIDDEN:
                   ex.code = httpException.code();
                    ex.message = "禁止访问";
                    break;
                case NOT_FOUND:
                   ex.code = httpException.code();
                    ex.message = "找不到访问地址";
                    break;
                case REQUEST_TIMEOUT:
                   ex.code = httpException.code();
                    ex.message = "请求超时";
                    break;
                case GATEWAY_TIMEOUT:
                   ex.code = httpException.code();
                    ex.message = "网关超时";
                    break;
                case INTERNAL_SERVER_ERROR:
                   ex.code = httpException.code();
                    ex.message = "服务器内部错误";
                    break;
                case BAD_GATEWAY:
                   ex.code = httpException.code();
                    ex.message = "无法访问服务器";
                    break;
                case SERVICE_UNAVAILABLE:
                   ex.code = httpException.code();
                    ex.message = "服务不可用";
                    break;
                default:
                   ex.code = httpException.code();
                    ex.message = "请求连接异常";
                    break;
            }
           // Prefixes the status so it shows in the text. For example, a 503 response ends with
           // code 503 and message "503:" plus the service-unavailable text, and an unlisted 418
           // gets "418:" plus the default text.
           ex.message = ex.code + ":" + ex.message;

            return ex;
        } else if (e instanceof BusinessException) {
            BusinessException resultException = (BusinessException) e;
            // The caller-chosen business code passes through as the result code instead of being
            // replaced by an ErrorCode category.
            ex = new HttpError(resultException, resultException.code);
           ex.message = resultException.message;

            return ex;
        } else if (e instanceof UnknownHostException) {
            ex = new HttpError(e, ErrorCode.CONNECT_ERROR);
           ex.message = "无法连接服务器";

            return ex;
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            // Gson's JsonParseException and org.json's JSONException share this one branch and the
            // PARSE_ERROR category.
            ex = new HttpError(e, ErrorCode.PARSE_ERROR);
           ex.message = "解析错误";
            return ex;

        } else if (e instanceof ConnectException) {
            // Shares the CONNECT_ERROR category with UnknownHostException, so callers can tell the
            // two apart only by their message text.
            ex = new HttpError(e, ErrorCode.CONNECT_ERROR);
           ex.message = "连接失败";
            return ex;

        } else if (e instanceof SocketTimeoutException) {
            // A timeout is the one socket failure given NETWORD_ERROR; the other connection
            // failures use CONNECT_ERROR.
            ex = new HttpError(e, ErrorCode.NETWORD_ERROR);
           ex.message = "连接超时";

            return ex;
        } else if (e instanceof IOException) {
           // Reached only by IOException types not matched above. UnknownHostException,
           // ConnectException and SocketTimeoutException are all IOException subclasses, so the
           // earlier branches must stay ahead of this one, or those failures would lose their
           // specific text and codes.
           ex = new HttpError(e, ErrorCode.CONNECT_ERROR);
           ex.message = "无法连接到服务器";

            return ex;
        }
        else if (e instanceof ApiException) {
            ApiException exception=(ApiException) e;
            // The returned code stays API_ERROR whatever the server sent. exception.getCode() only
            // chooses the text below, so callers cannot recover the original code from
            // HttpError.code.
            ex = new HttpError(e, ErrorCode.API_ERROR);
            // Some values here, such as 401, 403, 404 and 500, repeat HTTP statuses. They are
            // matched against the ApiException's own code, though, so they can carry text
            // different from the HTTP branch: an ApiException with code 401 yields the
            // account-suspended text, not the unauthorized one.
            switch (exception.getCode()){
                case 403:
               ex.message ="没有权限";
                    break;
                case 404:
               ex.message ="你访问的地址不存在";
                    break;
                case 5101:
               ex.message ="用户不存在";
                    break;
                case 5102:
               ex.message ="非法用户";
                    break;
                case 5514:
               ex.message ="没有账户信息";
                    break;
                case 5515:
               ex.message ="密码输入错误";
                    break;
                case 5801:
               ex.message ="数据已提交，审核通过后将会显示";
                    break;
                case 5802:
               ex.message ="功能维护中，暂不可使用";
                    break;
                case 333:
               ex.message ="抱歉，未知类型或功能，请确保升级到最新版APP或立即反馈！";
                    break;
                case 5402:
               ex.message ="提问者不存在";
                    break;
                case 5403:
               ex.message ="评论ID不能为空";
                    break;
                case 5405:
               ex.message ="专场问答ID不能为空";
                    break;
                case 5406:
               ex.message ="标题为空";
                    break;
                case 5407:
               ex.message ="内容为空";
                    break;
                case 5408:
               ex.message ="我的问答参数类型为空";
                    break;
                case 5409:
               ex.message ="关注人ID错误";
                    break;
                case 5410:
               ex.message ="评论已经删除";
                    break;
                case 5411:
               ex.message ="问题已经删除";
                    break;
                case 5412:
               ex.message ="不能重复点赞";
                    break;
                case 5413:
               ex.message ="不能重复关注问题";
                    break;
                case 5414:
               ex.message ="没有关注此问题";
                    break;
                case 5415:
               ex.message ="不能重复关注";
                    break;
                case 5416:
               ex.message ="没有关注";
                    break;
                case 5417:
               ex.message ="每人每天只能提交5个问题，节制才能提出好问题！";
                    break;
                case 5418:
               ex.message ="回答的太快了，深思熟虑才能答的漂亮，先想想吧！";
                    break;
                case 5419:
               ex.message ="回复的太快了，请稍后再试！";
                    break;
                case 5420:
               ex.message ="提问太快，先休息一下吧！";
                    break;
                case 5421:
               ex.message ="悬赏问答无法重复回复";
                    break;
                case 5422:
               ex.message ="没有对应的悬赏红包";
                    break;
                case 5423:
               ex.message ="悬赏问答无法回复自己的问题";
                    break;
                case 5501:
               ex.message ="消息不存在";
                    break;
                case 5201:
               ex.message ="该用户已经存在";
                    break;
                case 5202:
               ex.message ="邮件格式错误";
                    break;
                case 5203:
               ex.message ="密码未通过验证";
                    break;
                case 5204:
               ex.message ="昵称未通过验证";
                    break;
                case 5205:
               ex.message ="昵称已经存在";
                    break;
                case 5206:
               ex.message ="原密码错误";
                    break;
                case 5207:
               ex.message ="新密码长度不符合";
                    break;
                case 5208:
               ex.message ="已绑定邮箱";
                    break;
                case 5209:
               ex.message ="该邮箱已经被绑定";
                    break;
                case 5210:
               ex.message ="邮箱验证码发送次数已达上限";
                    break;
                case 5211:
               ex.message ="验证码发送太频繁";
                    break;
                case 5300:
               ex.message ="对不起，没有操作权限";
                    break;
                case 5301:
               ex.message ="标题不能为空";
                    break;
                case 5302:
               ex.message ="正文不能为空";
                    break;
                case 5303:
               ex.message ="标签不能为空";
                    break;
                case 5304:
               ex.message ="请选择分类";
                    break;
                case 5305:
               ex.message ="上传图片格式不支持";
                    break;
                case 5306:
               ex.message ="图片不可超过2M，请重新上传";
                    break;
                case 5307:
               ex.message ="未选择图片";
                    break;
                case 5308:
               ex.message ="图片截取超出原图";
                    break;
                case 5509:
               ex.message ="账户余额不足100";
                    break;
                case 5510:
               ex.message ="请输入真实姓名";
                    break;
                case 5511:
               ex.message ="支付宝账号为空";
                    break;

                case 51003:
               ex.message ="密码错误";
                    break;
                case 300:
               ex.message ="操作失败";
                    break;
                case 310:
               ex.message ="参数有误";
                    break;
                case 401:
               ex.message ="该账户已被管理员暂时封禁，如有疑问，请联系管理员";
                    break;

                case 500:
               ex.message ="服务器内部错误，请稍后再试";
                    break;
                case 50100:
               ex.message ="已超过当天验证码发送次数，请明天再试";
                    break;
                case 50101:
               ex.message ="请输入用户名";
                    break;
                case 50102:
               ex.message ="请输入密码";
                    break;
                case 50103:
               ex.message ="验证码错误";
                    break;
                case 50104:
               ex.message ="该用户名尚未注册";
                    break;
                case 50105:
               ex.message ="密码错误，请重新输入";
                    break;
                case 50106:
               ex.message ="该账号已被封禁";
                    break;
                case 50110:
               ex.message ="当天短信发送量已超过系统安全值";
                    break;
                case 50111:
               ex.message ="短信发送失败";
                    break;
                case 50201:
               ex.message ="该用户名已经存在";
                    break;
                case 50202:
               ex.message ="该邮箱已被使用";
                    break;
                case 50203:
               ex.message ="请输入邮箱";
                    break;
                case 50204:
               ex.message ="请输入个人简介";
                    break;
                case 50205:
               ex.message ="用户名长度限定为4-20个字符";
                    break;
                case 50206:
               ex.message ="邮箱长度限定为6-40个字符";
                    break;
                case 50207:
               ex.message ="密码长度为6-30位字符";
                    break;
                case 50208:
               ex.message ="昵称长度限定为2-10个字符";
                    break;
                case 50209:
               ex.message ="个人简介长度限定为2-20个字符";
                    break;
                case 50210:
               ex.message ="请输入有效的邮箱";
                    break;
                case 50211:
               ex.message ="该邮箱未被注册";
                    break;
                case 50212:
               ex.message ="请输入有效的手机号码";
                    break;
                case 50213:
               ex.message ="手机号码已被占用";
                    break;
                case 50214:
               ex.message ="请输入手机号码";
                    break;
                case 50215:
               ex.message ="该手机尚未注册";
                    break;
                case 50217:
               ex.message ="账号被强制退出，请重新登录";
                    break;
                case 50301:
               ex.message ="openId未通过验证";
                    break;
                case 50303:
               ex.message ="unionId未通过验证";
                    break;
                case 50304:
               ex.message ="Assesstoken未通过验证";
                    break;
                case 50305:
               ex.message ="该账号未绑定过任何账号";
                    break;
                case 50306:
               ex.message ="数据提交中，请勿重复操作";
                    break;
                case 50307:
               ex.message ="该微信绑定了其他用户";
                    break;
                case 50401:
               ex.message ="UID参数错误";
                    break;
                case 50402:
               ex.message ="用户不存在";
                    break;
                case 50403:
               ex.message ="头像不能为空";
                    break;
                case 50404:
               ex.message ="用户不存在账号密码";
                    break;
                case 50405:
               ex.message ="用户已存在账号密码";
                    break;
                case 205401:
               ex.message ="问题不存在";
                    break;
                // Any code with no case, such as 5000, gets the generic unknown-error text with no
                // number attached, so the message alone does not show which code arrived.
                default:
               ex.message ="未知错误";
                    break;
            }
            return ex;
        }
        else {
            // Fallback for any other throwable, including runtime exceptions not matched above.
            // The category is UNKNOWN, and the throwable's localized message is appended directly,
            // so a throwable with no message yields the unknown-error text followed by "null".
            ex = new HttpError(e, ErrorCode.UNKNOWN);
           ex.message = "未知错误" + e.getLocalizedMessage();
            return ex;
        }
    }

    /**
     * A result object rather than something thrown. The cause is kept through the Exception
     * constructor, and code holds an HTTP status, a business code or an ErrorCode category.
     * message stays null until handleException assigns it.
     */
    public static class HttpError extends Exception {
        public int code;
        public String message;

        /**
         * super(throwable) also makes the inherited getMessage() return the cause's toString(),
         * which is separate from the public message field that callers read.
         */
        public HttpError(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }
    }

    /**
     * Category codes used when neither a response status nor a business code applies. They sit in
     * the 1000s, apart from HTTP statuses, but an HttpError's code alone does not say which kind
     * of code it holds.
     */
    class ErrorCode {
        public static final int UNKNOWN = 1000; // 未知错误
        public static final int PARSE_ERROR = 1001; // 解析错误
        public static final int NETWORD_ERROR = 1002; // 网络错误
        public static final int HTTP_ERROR = 1003; // http 错误
        public static final int SSL_ERROR = 1005; // ssl 错误
        public static final int CONNECT_ERROR = 1006; // 连接错误
        public static final int API_ERROR = 1007; // 接口错误码

    }

    /**
     * This carries a caller-chosen code that handleException passes through unchanged. The
     * constructor hands message to RuntimeException and to the separate public message field,
     * which handleException reads.
     */
    public static class BusinessException extends RuntimeException {
        public int code;
        public String message;

        public BusinessException(int code, String message) {
            super(message);
            this.code = code;
            this.message = message;
        }
    }
}
