/*
 * Declares station and channel endpoints in three calling styles: getChannels returns a raw Call,
 * saveStationVillage returns LiveData and needs LiveDataCallAdapterFactory, and getStationList
 * suspends and returns the decoded body directly.
 */
package com.qt300061.village.api

import androidx.lifecycle.LiveData
import app.data.network.ApiResponse
import com.google.gson.JsonElement
import com.qt300061.village.bean.MonitorChannel
import com.qt300061.village.bean.Station
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface StationApi {
    @POST("product/business/channel/getDeviceChannels")
    fun getChannels(
        @Body map: HashMap<String, Any>
    ): Call<HttpResponse<BusinessBody<BusinessListData<MonitorChannel>>>>

    /**
     * JsonElement leaves the saved result unmapped for the caller to read.
     */
    @POST("product/business/station/saveStationInfo")
    fun saveStationVillage(
        @Body map: HashMap<String, Any>
    ): LiveData<ApiResponse<HttpResponse<BusinessBody<JsonElement>>>>

    @POST("product/business/mySite/getMySitePage")
    suspend fun getStationList(
        @Body map: HashMap<String, Any>
    ): HttpResponse<BusinessBody<BusinessListData<Station>>>
}
