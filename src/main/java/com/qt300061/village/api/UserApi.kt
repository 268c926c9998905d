package com.qt300061.village.api

import androidx.lifecycle.LiveData

import com.qt300061.village.bean.User
import com.qt300061.village.bean.UserStatInfo

import java.util.HashMap

import app.data.network.ApiResponse

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Each call posts a JSON body map, empty by default, and returns the response wrapped in ApiResponse as
 * LiveData, so callers observe rather than block.
 */
interface UserApi {
    @POST("product/business/home/getUserInfo")
    fun getUserInfo(
        @Body dataMap: HashMap<String, Any> = hashMapOf()
    ): LiveData<ApiResponse<HttpResponse<BusinessBody<User>>>>

    @POST("product/business/mine/getMineInfo")
    fun getMineInfo(
        @Body dataMap: HashMap<String, Any> = hashMapOf()
    ): LiveData<ApiResponse<HttpResponse<BusinessBody<User>>>>

    @POST("product/business/mySite/marketerMySite")
    fun getStationStatInfo(
        @Body dataMap: HashMap<String, Any> = hashMapOf()
    ): LiveData<ApiResponse<HttpResponse<BusinessBody<UserStatInfo>>>>
}
