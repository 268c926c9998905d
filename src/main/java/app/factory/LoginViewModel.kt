/*
 * Runs the SMS login flow against CommonApi: requestSmsCode sends a one-off request for a code,
 * and checkSmsLogin sends that code and stores the returned user in the local database. Both build
 * a parameter map, pass it through RequestUtil.buildParams and wrap the call in a resource whose
 * asLiveData result the caller observes. Login goes through NetworkBoundResource, so the user the
 * UI sees is read back through userDao().getUser() rather than taken straight from the response.
 */
package app.factory

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.data.entity.HomeRepository
import app.data.model.AppExecutors
import app.data.model.Resource
import app.data.network.ApiResponse
import app.data.network.NetworkBoundResource
import app.data.network.NetworkResource
import app.util2.RequestUtil
import com.qt300061.village.api.BusinessBody
import com.qt300061.village.api.CommonApi
import com.qt300061.village.api.HttpResponse
import com.qt300061.village.bean.User
import com.qt300061.village.data.AppDatabase

class LoginViewModel(
    repository: HomeRepository,
    private val appExecutors: AppExecutors,
    private val database: AppDatabase,
    private val api: CommonApi
) : ViewModel() {

    fun requestSmsCode(mobile: String, msgType: String): LiveData<Resource<HttpResponse<BusinessBody<Any>>>> {
        return object : NetworkResource<HttpResponse<BusinessBody<Any>>>() {
            override fun createCall(): LiveData<ApiResponse<HttpResponse<BusinessBody<Any>>>> {
                val params = createSmsParams(mobile, msgType)
                return api.getSmsCode(RequestUtil.buildParams(params))
            }
        }.asLiveData()
    }

    fun checkSmsLogin(mobile: String, code: String, msgType: String, cid: String?): LiveData<Resource<User>> {
        return object : NetworkBoundResource<User, HttpResponse<BusinessBody<User>>>(appExecutors) {
            /**
             * Deletes every stored user before inserting, inside one transaction, so after a save
             * the table holds only the returned user, or no user if the response carried no data.
             */
            override fun saveCallResult(item: HttpResponse<BusinessBody<User>>) {
                val businessData = item.data
                val dataValue = businessData.data
                database.runInTransaction {
                    database.userDao().deleteAll()
                    if (dataValue != null) {
                        database.userDao().insert(dataValue)
                    }
                }
            }

            /**
             * Always true, so the cached user never decides whether the server is asked.
             */
            override fun shouldFetch(data: User?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<User> {
                return database.userDao().getUser()
            }

            override fun createCall(): LiveData<ApiResponse<HttpResponse<BusinessBody<User>>>> {
                return api.checkSmsCode(RequestUtil.buildParams(createLoginParams(mobile, code, msgType, cid)))
            }
        }.asLiveData()
    }

    /**
     * 短信登录（手机号登录）
     */
    private fun createLoginParams(phone: String, captcha: String, msgType: String, cid: String?): HashMap<String, Any?> {
        // cid may be null and is put into the map as a null value, which the Any? value type
        // allows.
        return hashMapOf<String, Any?>().apply {
            put("phoneNo", phone)
            put("msgType", msgType)
            put("captch", captcha)
            put("loginAgreementInfo", "1.6")
            put("cid", cid)
        }
    }

    private fun createSmsParams(phone: String, msgType: String): HashMap<String, Any> {
        return hashMapOf<String, Any>().apply {
            put("phoneNo", phone)
            put("msgType", msgType)
        }
    }

}
