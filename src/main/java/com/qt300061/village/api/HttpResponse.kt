package com.qt300061.village.api

/**
 * 从接口返回的数据结构
 */
data class HttpResponse<T>(
    val code: Int,
    val message: String,
    val showMsg: Boolean,
    val data: T
) {
    /**
     * Key names used by the response adapters when they reshape the JSON.
     */
    companion object {
        /**
         * 业务数据Key
         */
        const val FIELD_DATA = "data"

        /**
         * 列表数据key
         */
        const val FIELD_LIST = "list"
    }
}
