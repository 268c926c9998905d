/*
 * Bundles two nullable lists of ScrollBannerInfo and ThirdServiceInfo entries.
 */
package com.qt300061.village.bean

data class HomeDataInfo(
    val homeBannerList: List<ScrollBannerInfo>?,
    val topList: List<ThirdServiceInfo>?
)
