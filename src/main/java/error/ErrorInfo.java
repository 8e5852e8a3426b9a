package error;

/**
 * 任务失败信息（TaskCallback.onError 的参数）
 */
public class ErrorInfo {
}
