/*
 * Base class holding the business status fields that Gson fills on BusinessBody.
 */
package com.qt300061.village.api

open class BusinessPartWrapper {
    // 错误代码
    val businessCode: Int? = 0
    // 返回信息
    val businessMessage: String = ""
}
