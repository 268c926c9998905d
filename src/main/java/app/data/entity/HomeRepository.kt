/*
 * Builds the home screen state from two cached tables, banners and third-party services, and fills
 * them from the network when needed. fetchHomeData gives NetworkBoundResource a database source
 * from createHomeLiveData, a rule for when to fetch, a request builder and a saver. Saved lists
 * land in the same tables that createHomeLiveData observes, so the combined value is rebuilt from
 * the database rather than taken from the response.
 */
package app.data.entity

import androidx.lifecycle.LiveData
import app.data.network.ApiResponse
import app.data.network.NetworkBoundResource
import app.data.model.AppExecutors
import app.data.model.CombinedLiveData
import app.data.model.Resource
import app.util2.RequestUtil
import com.qt300061.village.api.BusinessBody
import com.qt300061.village.api.CommonApi
import com.qt300061.village.api.HttpResponse
import com.qt300061.village.bean.HomeDataInfo
import com.qt300061.village.bean.ScrollBannerInfo
import com.qt300061.village.bean.ThirdServiceInfo
import com.qt300061.village.data.AppDatabase

class HomeRepository(private val appExecutors: AppExecutors, private val database: AppDatabase, private val api: CommonApi) {
    fun fetchHomeData(
        token: String?,
        uniqueNo: String?
    ): LiveData<Resource<HomeDataInfo?>> {
        return object :
            NetworkBoundResource<HomeDataInfo?, HttpResponse<BusinessBody<HomeDataInfo>>>(
                appExecutors
            ) {
            override fun saveCallResult(item: HttpResponse<BusinessBody<HomeDataInfo>>) {
                saveHomeData(item.data.data)
            }

            /**
             * Fetches only when the combined value is null, which happens whenever either table is
             * empty.
             */
            override fun shouldFetch(data: HomeDataInfo?): Boolean {
                return null == data
            }

            override fun createCall(): LiveData<ApiResponse<HttpResponse<BusinessBody<HomeDataInfo>>>> {
                // Headers are sent only when both token and uniqueNo are present; a blank token or
                // an empty uniqueNo sends an empty map instead.
                val headers = if (token.isNullOrBlank() || uniqueNo.isNullOrEmpty()) {
                    HashMap()
                } else {
                    hashMapOf("token" to token, "uniqueNo" to uniqueNo)
                }
                return api.getHomeDataInfo(
                    RequestUtil.buildParams(headers)
                )
            }

            override fun loadFromDb(): LiveData<HomeDataInfo?> {
                return createHomeLiveData()
            }
        }.asLiveData()
    }

    fun saveHomeData(info: HomeDataInfo?) {
        if (info == null) {
            return
        }
        // Both lists are written in one transaction; a null list is skipped, so its table keeps
        // its earlier rows.
        database.runInTransaction {
            info.homeBannerList?.let { database.scrollBannerInfoDao().insertAll(it) }
            info.topList?.let { database.thirdServiceInfoDao().insertAll(it) }
        }
    }

    fun createHomeLiveData(): LiveData<HomeDataInfo?> {
        // 横幅和第三方服务都有数据时才组合成首页数据
        return CombinedLiveData(
            database.scrollBannerInfoDao().getAllScrollBanners(),
            database.thirdServiceInfoDao().getAllThirdServices()
        ) { banners: List<ScrollBannerInfo>?, thirdServices: List<ThirdServiceInfo>? ->
            if (!banners.isNullOrEmpty() && !thirdServices.isNullOrEmpty()) {
                HomeDataInfo(banners, thirdServices)
            } else {
                null
            }
        }
    }
}
