/*
 * Loads village-related data from CommonApi: station config keyed by token, towns keyed by county
 * number, village info keyed by village number, and the app version with no key. Each setter
 * stores its key only when it differs from the current one, and the matching load method switches
 * on that key, starting a fresh request for every new value. Nothing reaches loadStationConfig,
 * loadTowns or loadVillageInfo until the matching setter has been called at least once.
 */
package app.factory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.data.model.AppExecutors
import app.data.model.Resource
import app.data.network.ApiResponse
import app.data.network.NetworkResource
import app.util2.RequestUtil
import com.qt300061.village.api.BusinessBody
import com.qt300061.village.api.BusinessListData
import com.qt300061.village.api.CommonApi
import com.qt300061.village.api.HttpResponse
import com.qt300061.village.bean.StationConfig
import com.qt300061.village.bean.Town
import com.qt300061.village.bean.VersionInfo
import com.qt300061.village.bean.Village
import com.qt300061.village.data.AppDatabase

class VillageInfoViewModel(
    appExecutors: AppExecutors,
    db: AppDatabase,
    private val api: CommonApi
) : ViewModel() {

    private val tokenData = MutableLiveData<String>()
    private val countyNoData = MutableLiveData<String>()
    private val villageNoData = MutableLiveData<String>()

    fun setToken(token: String) {
        // Skipping an equal value keeps a repeated setToken from triggering another config
        // request; the county and village setters follow the same rule.
        if (token != tokenData.value) {
            tokenData.value = token
        }
    }

    fun setCountyNo(countyNo: String) {
        if (countyNo != countyNoData.value) {
            countyNoData.value = countyNo
        }
    }

    fun setVillageNo(villageNo: String) {
        if (villageNo != villageNoData.value) {
            villageNoData.value = villageNo
        }
    }

    /**
     * Each call builds a new switchMap chain, so calling it twice gives two LiveData objects that
     * each fetch for every new token while observed.
     */
    fun loadStationConfig(): LiveData<Resource<HttpResponse<BusinessBody<StationConfig>>>> {
        return Transformations.switchMap(tokenData) { token ->
            object : NetworkResource<HttpResponse<BusinessBody<StationConfig>>>() {
                override fun createCall(): LiveData<ApiResponse<HttpResponse<BusinessBody<StationConfig>>>> =
                    api.getStationConfig(token)
            }.asLiveData()
        }
    }

    fun loadTowns(): LiveData<Resource<HttpResponse<BusinessBody<BusinessListData<Town>>>>> {
        return Transformations.switchMap(countyNoData) { countyNo ->
            object : NetworkResource<HttpResponse<BusinessBody<BusinessListData<Town>>>>() {
                override fun createCall(): LiveData<ApiResponse<HttpResponse<BusinessBody<BusinessListData<Town>>>>> =
                    api.getTownList(countyNo)
            }.asLiveData()
        }
    }

    fun loadVersion(): LiveData<Resource<HttpResponse<BusinessBody<VersionInfo>>>> {
        // Not tied to any key: each call returns a new resource, and its request carries only the
        // platform parameter through buildParams.
        return object : NetworkResource<HttpResponse<BusinessBody<VersionInfo>>>() {
            override fun createCall(): LiveData<ApiResponse<HttpResponse<BusinessBody<VersionInfo>>>> {
                val params = hashMapOf<String, Any>("platform" to "android")
                return api.getVersion(RequestUtil.buildParams(params))
            }
        }.asLiveData()
    }

    fun loadVillageInfo(): LiveData<Resource<HttpResponse<BusinessBody<Village>>>> {
        // The village number reaches getVillageInfo unchanged as the areaNo argument.
        return Transformations.switchMap(villageNoData) { areaNo ->
            object : NetworkResource<HttpResponse<BusinessBody<Village>>>() {
                override fun createCall(): LiveData<ApiResponse<HttpResponse<BusinessBody<Village>>>> =
                    api.getVillageInfo(areaNo)
            }.asLiveData()
        }
    }
}
