/*
 * Room row for a service station tied to its owning user. Station number, marketer, owner and
 * location are required, while the other descriptive fields are nullable strings.
 */
package com.qt300061.village.bean

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Each row's uniqueNo must match an existing User.uniqueNo, and deleting that user cascades to
 * delete their stations. The index on uniqueNo keeps lookups on that column from scanning the
 * whole table.
 */
@Entity(
    tableName = "station",
    foreignKeys = [
        ForeignKey(
            entity = User::class,
            parentColumns = ["uniqueNo"],
            childColumns = ["uniqueNo"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index("uniqueNo")
    ]
)
/**
 * Room assigns autoId when a row is inserted with 0. uniqueNo is the only mutable field, so the
 * owner can be set after construction.
 */
data class Station(
    @PrimaryKey(autoGenerate = true)
    val autoId: Int,

    val stationNo: String,                                  // 服务站编号

    val marketerNo: String,                                 // 服务站所属销售商用户标识

    var uniqueNo: String,                                      // 服务站所属用户标识

    val areaNo: String?,                                    // 服务站所属地区编号

    val stationLocate: String,                              // 服务站位置

    val stationStatus: String?,                             // 服务站状态

    val stationDept: String?,                               // 负责人所属部门

    @Suppress("SpellCheckingInspection")
    val stationName: String?,                               // 服务站名称

    val stationTag: String?,                                // 标记名称

    val performanceRange: String?,                          // 服务站绩效范围

    val hasMonitor: String?,                                // 是否有监控

    val monitorStatus: String?,                             // 服务站监控状态

    val stationTypeCode: String?,                           // 服务站类型编码

    val stationType: String?                                // 服务站类型名称

)
