/*
 * Forwards tagged messages to android.util.Log: log and debug write at debug level and info at
 * info level; warnings exist only on the nested Logger.
 */
package app.data.model

import android.util.Log

/**
 * 日志输出，对android.util.Log的简单封装
 */
object LogHelper {

    object Logger {
        fun log(tag: String, msg: String) {
            Log.d(tag, msg)
        }

        fun d(tag: String, msg: String) {
            Log.d(tag, msg)
        }

        fun i(tag: String, msg: String) {
            Log.i(tag, msg)
        }

        fun w(tag: String, msg: String) {
            Log.w(tag, msg)
        }
    }

    val logger = Logger

    fun log(tag: String, msg: String) = Logger.log(tag, msg)

    fun info(tag: String, msg: String) = Logger.i(tag, msg)

    fun debug(tag: String, msg: String) = Logger.d(tag, msg)
}
