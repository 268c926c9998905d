package com.qt300061.village.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Passing id 0 lets Room assign a new id on insert.
 */
@Entity(tableName = "scroll_banner_info")
data class ScrollBannerInfo(
    @PrimaryKey(autoGenerate = true)
    val id: Int,

    val name: String,

    val url: String
)
