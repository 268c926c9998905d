/*
 * Lists authorization steps in order, each tied to its string value.
 */
package com.qt300061.village.bean

enum class AuthStep(val value: String) {
    NeedReal("needReal"),
    NeedBankVerify("needBankVerify"),
    NeedBizLicense("needBizLicense"),
    NeedSign("needSign"),
    Signed("signed"),
}
