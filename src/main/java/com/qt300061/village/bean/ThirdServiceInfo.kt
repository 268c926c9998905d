/*
 * Defines a row of the Room table third_service_info: a service entry with a name, a url, an
 * optional reqUrl, a type code and a sort value.
 */
package com.qt300061.village.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With autoGenerate, Room treats an id of 0 as unset and assigns a new key on insert.
 */
@Entity(tableName = "third_service_info")
data class ThirdServiceInfo(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val name: String,
    val url: String,
    val reqUrl: String?,
    val type: Int,
    val sort: Int
) {
    /**
     * These are the named values for type; nothing in this class enforces them, so any Int is kept
     * as given.
     */
    companion object {
        const val TYPE_INNER = 0
        const val TYPE_LINK = 1
        const val TYPE_OFPAY = 2
        const val TYPE_MORE = 9999
    }
}
