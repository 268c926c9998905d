/*
 * Stores per-user statistics that Gson parses from JSON, mapping the upper-case keys through
 * @SerializedName, and that Room saves in user_stat_info. Each row points at a User through
 * uniqueNo, so that User must already exist when a row is inserted. Deleting the User also deletes
 * its rows through CASCADE.
 */
package com.qt300061.village.bean

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * json 中的字段需要单独映射.
 */
@Entity(tableName = "user_stat_info",
        foreignKeys = [ForeignKey(entity = User::class, onDelete = ForeignKey.CASCADE,
                parentColumns = ["uniqueNo"], childColumns = ["uniqueNo"])],
        indices = [(Index(value = ["uniqueNo"]))])
data class UserStatInfo(
        @PrimaryKey(autoGenerate = true)
        val id: Int,
        var uniqueNo: String,

        @SerializedName("SIGN_FAILCOUNT")
        val signFailCount: Int,

        @SerializedName("JOINEDCOUNT")
        val joinedCount: Int,

        @SerializedName("SIGNEDCOUNT")
        val signedCount: Int,

        @SerializedName("JOIN_COUNT")
        val joinCount: Int,

        @SerializedName(value = "INSPECTION_COUNT")
        val inspectionCount: Int,

        @SerializedName("JOIN_FAILCOUNT")
        val joinFailCount: Int,

        /**
         * 提交申请 & 签到申请：待审核数量
         */
        @SerializedName("PENDING_COUNT")
        val checkingCount: Int = 0
)
