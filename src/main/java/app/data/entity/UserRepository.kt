/*
 * Exposes the cached user row as LiveData and refreshes it from two user endpoints through
 * NetworkBoundResource. Both fetch methods read the row for uniqueNo, call the network on every
 * load, and, when the response carries a user, update fields of that row inside a transaction:
 * fetchMineInfo writes the mine-screen statistics and fetchUserInfo writes progress fields. The
 * result each caller observes is the LiveData built by the base class's asLiveData.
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
import com.qt300061.village.bean.User
import com.qt300061.village.data.AppDatabase

class UserRepository(
    private val appExecutors: AppExecutors,
    private val database: AppDatabase,
    private val userApi: UserApi
) {

    /**
     * Takes no uniqueNo, unlike the fetch methods, which read through getUserById.
     */
    fun observeLocalUser(): LiveData<User> = database.userDao().getUser()

    fun fetchMineInfo(token: String, uniqueNo: String) =
        object : NetworkBoundResource<User, HttpResponse<BusinessBody<User>>>(appExecutors) {
            // Observers see the cached row first; getUserById keys on uniqueNo, which saveCallResult
            // stamps onto the user.
            override fun loadFromDb(): LiveData<User> {
                return database.userDao().getUserById(uniqueNo)
            }

            // Returning true sends a request on every load, even when a cached row is present.
            override fun shouldFetch(data: User?): Boolean = true

            override fun createCall(): LiveData<ApiResponse<HttpResponse<BusinessBody<User>>>> {
                // Token and uniqueNo travel as plain request parameters through buildParams, not
                // through RequestUtil.addAuth as in the station and stat calls.
                val params = hashMapOf("token" to token, "uniqueNo" to uniqueNo)
                return userApi.getMineInfo(RequestUtil.buildParams(params))
            }

            override fun saveCallResult(item: HttpResponse<BusinessBody<User>>) {
                val user = item.data.data
                // A response without a user skips the write and leaves the stored row unchanged.
                if (user != null) {
                    database.runInTransaction {
                        // Only the listed fields reach the table through updateUserStats; setting
                        // uniqueNo and token on the object affects nothing else stored here.
                        user.uniqueNo = uniqueNo;
                        user.token = token;
                        // Writes the mine-screen fields; the user-info fields are written
                        // separately by updateUserProgress, so both calls update one row per uniqueNo.
                        database.userDao().updateUserStats(
                            uniqueNo, user.stationCount, user.signCount, user.phoneNo,
                            user.cardNum, user.currBalance, user.name
                        )
                    }
                }
            }
        }.asLiveData()

    fun fetchUserInfo(token: String, uniqueNo: String) =
        object : NetworkBoundResource<User, HttpResponse<BusinessBody<User>>>(appExecutors) {

            override fun loadFromDb(): LiveData<User> {
                return database.userDao().getUserById(uniqueNo)
            }

            // Like fetchMineInfo, this always fetches.
            override fun shouldFetch(data: User?): Boolean = true

            override fun createCall(): LiveData<ApiResponse<HttpResponse<BusinessBody<User>>>> {
                val params = hashMapOf("token" to token, "uniqueNo" to uniqueNo)
                // Same parameters as fetchMineInfo, sent to the user-info endpoint instead.
                return userApi.getUserInfo(RequestUtil.buildParams(params))
            }

            override fun saveCallResult(item: HttpResponse<BusinessBody<User>>) {
                val user = item.data.data
                if (user != null) {
                    database.runInTransaction {
                        // uniqueNo is stamped before use because updateUserProgress reads
                        // user.uniqueNo rather than the parameter.
                        user.uniqueNo = uniqueNo;
                        user.token = token;
                        // stationCount is also written by updateUserStats, so whichever of the two
                        // fetches saves last decides the stored value.
                        database.userDao().updateUserProgress(
                            user.uniqueNo,
                            user.unfinishedTaskCount,
                            user.stationCount,
                            user.stationStep,
                            user.stepStr,
                            user.authStep,
                            user.currentBalance
                        )
                    }
                }
            }
        }.asLiveData()

    /**
     * deleteAll runs on the caller's thread; nothing here moves it onto appExecutors.
     */
    fun clearUsers(){
        database.userDao().deleteAll()
    }
}
