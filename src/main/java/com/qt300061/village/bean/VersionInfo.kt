package com.qt300061.village.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 版本实体
 */
@Parcelize
data class VersionInfo(
        val id: Int,
        val version: String,
        val content: String,
        val url: String,
        val force: Int,
        val platform: String) : Parcelable
