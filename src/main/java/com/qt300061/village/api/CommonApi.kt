/*
 * Declares Retrofit endpoints whose bodies are typed as HttpResponse wrapping a BusinessBody,
 * which keeps the business status and payload apart from the outer code and message. Most methods
 * return LiveData<ApiResponse<…>>, which needs LiveDataCallAdapterFactory registered on the
 * Retrofit instance; such a request is sent once the LiveData gains an active observer.
 * getHikAuthToken instead returns a raw Call that the caller must execute or enqueue itself.
 * Methods taking @Url receive a full address that replaces the base URL for that call.
 */
package com.qt300061.village.api

import androidx.lifecycle.LiveData
import app.data.network.ApiResponse
import com.qt300061.village.bean.HikAuthToken
import com.qt300061.village.bean.HomeDataInfo
import com.qt300061.village.bean.StationConfig
import com.qt300061.village.bean.ThirdServiceReqInfo
import com.qt300061.village.bean.Town
import com.qt300061.village.bean.User
import com.qt300061.village.bean.VersionInfo
import com.qt300061.village.bean.Village
import com.qt300061.village.bean.Weather
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * 公共API接口
 */
interface CommonApi {

    /**
     * 获取验证码
     */
    @POST("product/business/login/getSmsMessage")
    fun getSmsCode(@Body map: HashMap<String, Any>): LiveData<ApiResponse<HttpResponse<BusinessBody<Any>>>>

    /**
     * 校验 checkSmsMessage
     */
    @POST("product/business/login/checkSmsMessage")
    fun checkSmsCode(@Body map: HashMap<String, Any>): LiveData<ApiResponse<HttpResponse<BusinessBody<User>>>>

    /**
     * 获取区县下的乡镇列表
     */
    @GET("product/business/area/getAreaInfoCountyDict")
    fun getTownList(@Query("countyNo") countyNo: String): LiveData<ApiResponse<HttpResponse<BusinessBody<BusinessListData<Town>>>>>

    /**
     * 获取区县默认村
     */
    @GET("product/business/area/getVillageInfoByAreaCode")
    fun getVillageInfo(@Query("areaCode") areaCode: String): LiveData<ApiResponse<HttpResponse<BusinessBody<Village>>>>

    /**
     * 获取版本信息
     */
    @POST("product/adminH5/version/getVersionInfo")
    fun getVersion(@Body map: HashMap<String, Any>): LiveData<ApiResponse<HttpResponse<BusinessBody<VersionInfo>>>>

    /**
     * 获取天气信息
     */
    @POST("product/datainner/weather/getCondition")
    fun getWeather(@Body map: HashMap<String, Any>): LiveData<ApiResponse<HttpResponse<BusinessBody<Weather>>>>

    /**
     * 首页数据信息
     */
    @POST("product/business/home/getHomeInfo")
    fun getHomeDataInfo(@Body map: HashMap<String, Any>): LiveData<ApiResponse<HttpResponse<BusinessBody<HomeDataInfo>>>>

    /**
     * 海康平台授权码
     */
    @POST
    fun getHikAuthToken(
        @Url url: String,
        @Body map: HashMap<String, Any>
    ): Call<HttpResponse<BusinessBody<HikAuthToken>>>

    /**
     * 系统的配置信息
     */
    @GET("product/business/dict/getDictByPage/stationPage")
    fun getStationConfig(
        @Query("token") token: String
    ): LiveData<ApiResponse<HttpResponse<BusinessBody<StationConfig>>>>

    /**
     * 获取第三方服务接口
     */
    @POST
    fun getThirdServiceEntrance(
        @Url url: String,
        @Body map: HashMap<String, Any>
    ): LiveData<ApiResponse<HttpResponse<BusinessBody<ThirdServiceReqInfo>>>>

    companion object {
        /**
         * 获取token的临时URL地址
         */
        const val URL_HIK_GET_AUTH_TOKEN = "https://h5.service.example/product/datainner/hik/oauth/info"

        /**
         * 刷新token的临时URL地址
         */
        const val URL_HIK_REFRESH_AUTH_TOKEN = "https://h5.service.example/product/datainner/hik/oauth/refresh"

    }
}
