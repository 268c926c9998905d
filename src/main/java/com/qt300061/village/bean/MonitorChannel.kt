/*
 * Describes one monitoring channel of a physical device. Status and usability are kept as the
 * string codes defined in the companion object, and isPlaying is marked transient so its field is
 * left out of JVM serialization.
 */
package com.qt300061.village.bean

import kotlin.jvm.Transient

data class MonitorChannel(
    val channelId: String,
    val channelNo: Int, //通道号
    val channelStatus: String, //通道状态
    val deviceSerial: String, //物理设备编号，
    val channelName: String,
    val channelPicUrl: String?,
    val isUse: String?,
    @Transient
    var isPlaying: Boolean
) {
    companion object {
        /** 通道状态，不在线 */
        const val CHANNEL_STATUS_OFFLINE = "0"
        /** 通道状态，在线 */
        const val CHANNEL_STATUS_ONLINE = "1"
        /** 通道可用，否 */
        const val CHANNEL_USE_STATUS_INVALID = "0"
        /** 通道可用，是 */
        const val CHANNEL_USE_STATUS_VALID = "1"
    }

    /**
     * Only channelId is compared, so copies that differ in status or isPlaying are still equal;
     * the javaClass check rejects null and subclasses.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return  false

        other as MonitorChannel

        return channelId == other.channelId
    }

    /**
     * Hashes channelId alone to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return channelId.hashCode()
    }
}
