/*
 * Maps one row of the Room table information, whose marker fields are stored as marker_-prefixed
 * columns and read back as null.
 */
package com.qt300061.village.bean

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "information")
data class Information(
    @PrimaryKey(autoGenerate = true) val autoId:Int,
    val id: Int,
    val title: String,
    val imagesUrl: String,
    val author: String,
    val publishDate: String,
    val isTop: Int,
    @Embedded(prefix = "marker_") val infoClass: InformationMarker?
) {
    /**
     * Uses Any's identity check instead of the data-class field comparison.
     */
    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }
    /**
     * Combines id and title, for example id 2 gives 62 plus the title's hash.
     */
    override fun hashCode(): Int {
        return id * 31 + title.hashCode()
    }
}
