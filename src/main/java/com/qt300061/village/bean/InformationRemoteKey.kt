/*
 * Room row keyed by dataType, so each data type keeps one record of whether more remote pages
 * exist and the next page number.
 */
package com.qt300061.village.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "information_remote_key")
data class InformationRemoteKey(
    @PrimaryKey
    val dataType: String,

    val hasNextPage: Boolean,

    val nextPage: Int
) {

    companion object {

        const val TYPE_STATION = "station"

        const val TYPE_INFORMATION = "information"
    }
}
