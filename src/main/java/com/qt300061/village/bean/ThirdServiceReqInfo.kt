/*
 * Carries a single ofpayUrl, which is null when absent.
 */
package com.qt300061.village.bean

data class ThirdServiceReqInfo(val ofpayUrl: String?)
