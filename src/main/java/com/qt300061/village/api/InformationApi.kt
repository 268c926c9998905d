package com.qt300061.village.api

import com.qt300061.village.bean.Information
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 资讯Api接口
 */
interface InformationApi {
    /**
     * 获取资讯首页的轮播视频信息
     */
    @GET("/product/business/common/getPageElement")
    suspend fun getInformationHeadline(
        @Query("page") page: String
    ): HttpResponse<BusinessBody<BusinessListData<Information>>>

    /**
     * 获取大集体刊等相关信息
     */
    @POST("/product/adminH5/information/getInformationListForH5")
    suspend fun getInformationList(
        @Body map: HashMap<String, Any>
    ): HttpResponse<BusinessBody<BusinessListData<Information>>>
}
