package com.qt300061.village.bean

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 天气更新bean
 *
 * 注意：这个没有Id
 */
@Entity(tableName = "weather")
data class Weather constructor(
    @PrimaryKey
    var cityName:String="",
    val backUrl: String?,//背景壁纸图片地址
    val iconUrl: String?,//天气图标图片地址
    @Embedded(prefix = "city_")
    val city: City?,
    @Embedded(prefix = "condition_")
    val condition: Condition?)//天气信息
