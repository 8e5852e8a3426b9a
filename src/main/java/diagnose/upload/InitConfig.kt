package diagnose.upload

import com.tencent.tddiag.protocol.DeviceInfoAdapter
import com.tencent.tddiag.protocol.LoggerAdapter

/**
 * TDDiagCore.init 的参数
 *
 * @property cgiHost 配置与上传状态接口的地址前缀，以 "/" 结尾
 * @property countLimit 上传次数限制：(次数, 周期毫秒)
 * @property trafficLimit 每日流量限制（字节）：(总流量, 计费网络流量)
 * @property extraTags 不受限制的重要标签
 * @property reportUrl 上报地址，为空时用默认地址
 */
class InitConfig(
    val appId: String,
    val appSecret: String,
    val appKey: String?,
    val cgiHost: String,
    val loggerAdapter: LoggerAdapter,
    val deviceInfoAdapter: DeviceInfoAdapter,
    val countLimit: Pair<Long, Long>? = null,
    val trafficLimit: Pair<Long, Long>? = null,
    val extraTags: Set<String>? = null,
    val reportUrl: String? = null
)
