package com.qt300061.village.api

/**
 * 纯业务返回数据
 */
data class BusinessBody<T>(
    val data: T
) : BusinessPartWrapper()
