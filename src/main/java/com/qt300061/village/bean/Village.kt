/*
 * Wraps a single village description string, with neither Room nor Parcelable support.
 */
package com.qt300061.village.bean

data class Village(
        val villageInfo: String
)
