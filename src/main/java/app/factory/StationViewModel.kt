package app.factory

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.data.model.Resource
import app.data.network.ApiResponse
import app.data.network.NetworkResource
import app.json.model.JsonResult
import app.util2.RequestUtil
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
    ): LiveData<Resource<HttpResponse<BusinessBody<JsonResult>>>> {
        return object : NetworkResource<HttpResponse<BusinessBody<JsonResult>>>() {
            override fun createCall(): LiveData<ApiResponse<HttpResponse<BusinessBody<JsonResult>>>> {
                // Token, uniqueNo and the caller's fields are signed together, so dataParams must
                // be complete before this call.
                val reqData = RequestUtil.addAuth(token, uniqueNo, dataParams)
                return stationApi.saveStationVillage(reqData)
            }
        }.asLiveData()
    }
}
