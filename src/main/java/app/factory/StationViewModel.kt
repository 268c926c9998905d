/*
 * Saves a station's data through StationApi, wrapping the single request in a NetworkResource
 * whose LiveData reports its outcome.
 */
package app.factory

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.data.model.Resource
import app.data.network.ApiResponse
import app.data.network.NetworkResource
import app.util2.RequestUtil
import com.google.gson.JsonElement
import com.qt300061.village.api.BusinessBody
import com.qt300061.village.api.HttpResponse
import com.qt300061.village.api.StationApi

class StationViewModel(
    private val stationApi: StationApi
) : ViewModel() {

    fun saveStation(
        token: String,
        uniqueNo: String,
        dataParams: HashMap<String, Any>
    ): LiveData<Resource<HttpResponse<BusinessBody<JsonElement>>>> {
        return object : NetworkResource<HttpResponse<BusinessBody<JsonElement>>>() {
            override fun createCall(): LiveData<ApiResponse<HttpResponse<BusinessBody<JsonElement>>>> {
                // The authenticated request is built only when createCall runs, not when
                // saveStation is called, so it reflects dataParams as they are at that moment.
                val reqData = RequestUtil.addAuth(token, uniqueNo, dataParams)
                return stationApi.saveStationVillage(reqData)
            }
        }.asLiveData()
    }
}
