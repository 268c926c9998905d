/*
 * Holds the signed-in user's profile, role, token and counters as a Room row in table "user" keyed
 * by uniqueNo. It is also Parcelable, so the same object can go into an Intent or Bundle. Role and
 * audit flags are raw Ints that callers compare with the companion constants.
 */
package com.qt300061.village.bean

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.android.parcel.Parcelize

@Parcelize
@Entity(tableName = "user")
data class User(
        @PrimaryKey
        var uniqueNo: String,
        /**
         * 是否审批
         * 1-通过，0-未通过
         */
        var isAudit: Int,
        /**
         * 营销人员🐂
         * 1-经理；0-营销⛽️/2-普通员工
         */
        var userRole: Int,
        var userName: String?,
        var name: String?,
        var token: String,
        var cardNum: Int = 0,
        var phoneNo: String?,
        var stationNo: String?,
        val stationCount: Int = 0,
        val signCount: Int = 0,
        val unfinishedTaskCount: Int = 0,
        /*
        当前指数
         */
        val currentBalance: String?,
        /**
         * 本月考核指数
         */
        val currBalance: String?,
        val stationStep: String?,
        val stepStr: String?,
        /**
         * 1-已认证；其他-待认证
         */
        val authStep: String?,
        /**
         * 总站是否签到；1-已签到；其他未签到
         */
        val signZZ: String?) : Parcelable {

    /**
     * Role values match userRole and AUDIT matches isAudit, so a userRole outside 0..2 matches
     * none of them.
     */
    companion object {

        const val ROLE_MARKETER = 0
        const val ROLE_MASTER = 1
        const val ROLE_ORDINARY = 2
        const val AUDIT = 1
    }
}
