/*
 * Sends a GET to a caller-supplied full URL with the coords, from, to and ak query parameters,
 * returning the raw JSON as LiveData.
 */
package com.qt300061.village.api

import androidx.lifecycle.LiveData
import app.data.network.ApiResponse
import com.google.gson.JsonElement
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * 第三方服务接口
 */
interface ThirdBridgeApi {
    @GET
    fun transformGdToBd(
        @Url url: String,
        @Query("coords") coords: String,
        @Query("from") fromId: Int,
        @Query("to") toId: Int,
        @Query("ak") token: String
    ): LiveData<ApiResponse<JsonElement>>
}
