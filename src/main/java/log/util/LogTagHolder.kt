package log.util

/**
 * 提供日志 TAG 的访问
 */
class LogTagHolder private constructor() {
    /**
     * 获取全局日志 TAG
     */
    val TAG: String
        get() = LogSettings.TAG
}
