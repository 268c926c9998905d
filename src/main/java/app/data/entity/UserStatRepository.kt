/*
 * Loads a user's station statistics for one pageType through NetworkBoundResource. Observers first
 * get the cached UserStatInfo for uniqueNo; a request then always goes out, carrying pageType plus
 * the fields RequestUtil.addAuth adds. A response with stats replaces whatever the table held.
 */
package app.data.entity

import androidx.lifecycle.LiveData
import app.data.model.AppExecutors
import app.data.network.ApiResponse
import app.data.network.NetworkBoundResource
import app.util2.RequestUtil
import com.qt300061.village.api.BusinessBody
import com.qt300061.village.api.HttpResponse
import com.qt300061.village.api.UserApi
import com.qt300061.village.bean.UserStatInfo
import com.qt300061.village.data.AppDatabase

class UserStatRepository(
    private val appExecutors: AppExecutors,
    val database: AppDatabase,
    val userApi: UserApi
) {

    fun fetchStationStats(token: String, uniqueNo: String, pageType: String) =
        object :
            NetworkBoundResource<UserStatInfo, HttpResponse<BusinessBody<UserStatInfo>>>(appExecutors) {

            override fun loadFromDb(): LiveData<UserStatInfo> {
                // pageType is not part of this lookup, so stats saved for one pageType are what a
                // call with another pageType shows until its own response is saved.
                return database.userStatInfoDao().getUserStat(uniqueNo)
            }

            override fun shouldFetch(data: UserStatInfo?): Boolean = true

            override fun createCall(): LiveData<ApiResponse<HttpResponse<BusinessBody<UserStatInfo>>>> {
                // Only pageType is set here; addAuth adds the token and uniqueNo.
                val params = hashMapOf("pageType" to pageType)
                return userApi.getStationStatInfo(
                    RequestUtil.addAuth(
                        token, uniqueNo, params
                    )
                )
            }

            override fun saveCallResult(item: HttpResponse<BusinessBody<UserStatInfo>>) {
                val stat = item.data.data
                if (stat != null) {
                    database.runInTransaction {
                        // Deleting before inserting, in one transaction, keeps only the latest
                        // stats in the table, belonging to whichever uniqueNo fetched last; a
                        // response without stats leaves the old row in place.
                        database.userStatInfoDao().deleteAll();
                        // The returned stats are tagged with uniqueNo so getUserStat can match
                        // them.
                        stat.uniqueNo = uniqueNo;
                        database.userStatInfoDao().insert(stat)
                    }
                }
            }
        }.asLiveData()
}
