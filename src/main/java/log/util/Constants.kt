package log.util

/**
 * 私有构造函数防止实例化
 */
class Constants private constructor()
