/*
 * Sends one coordinate conversion request to a third-party map service through ThirdBridgeApi and
 * returns the raw JSON for the caller to parse.
 */
package app.factory

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.data.model.AppExecutors
import app.data.model.Resource
import app.data.network.ApiResponse
import app.data.network.NetworkResource
import com.google.gson.JsonElement
import com.qt300061.village.api.ThirdBridgeApi
import com.qt300061.village.data.AppDatabase

class MapConvertViewModel(
    appExecutors: AppExecutors,
    db: AppDatabase,
    private val thirdBridgeApi: ThirdBridgeApi
) : ViewModel() {

    // 百度地图坐标转换
    fun convertGdToBd(
        longitude: Double,
        latitude: Double,
        srcType: Int,
        dstType: Int,
        ak: String
    ): LiveData<Resource<JsonElement>> {
        return object : NetworkResource<JsonElement>() {
            override fun createCall(): LiveData<ApiResponse<JsonElement>> {
                // Coordinates go as one string with longitude first, so 116.4 and 39.9 become
                // "116.4,39.9"; srcType, dstType and ak pass through unchanged.
                return thirdBridgeApi.transformGdToBd(
                    "http://api.map.baidu.com/geoconv/v1/",
                    "$longitude,$latitude",
                    srcType,
                    dstType,
                    ak
                )
            }
        }.asLiveData()
    }
}
