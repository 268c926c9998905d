/*
 * Fetches the entrance data for a third-party service at a caller-supplied URL, wrapped in a
 * NetworkResource.
 */
package app.factory

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.data.model.Resource
import app.data.network.ApiResponse
import app.data.network.NetworkResource
import app.util2.RequestUtil
import com.qt300061.village.api.BusinessBody
import com.qt300061.village.api.CommonApi
import com.qt300061.village.api.HttpResponse
import com.qt300061.village.bean.ThirdServiceReqInfo

class ThirdServiceViewModel(private val api: CommonApi) : ViewModel() {

    fun loadThirdService(token: String, uniqueNo: String, reqUrl: String): LiveData<Resource<HttpResponse<BusinessBody<ThirdServiceReqInfo>>>> {
        return object : NetworkResource<HttpResponse<BusinessBody<ThirdServiceReqInfo>>>() {
            override fun createCall(): LiveData<ApiResponse<HttpResponse<BusinessBody<ThirdServiceReqInfo>>>> {
                // addAuth gets an empty map, so token and uniqueNo are the only inputs besides
                // reqUrl, which is passed as the first argument unchanged.
                return api.getThirdServiceEntrance(reqUrl, RequestUtil.addAuth(token, uniqueNo, hashMapOf<String, Any>()))
            }
        }.asLiveData()
    }
}
