/*
 * Database-first loading: it starts as loading, the first database value decides through
 * shouldFetch, and then either database values stream on as success or the network is called and
 * its body saved. loadFromDb runs inside the constructor, before a subclass's own properties are
 * set.
 */
package app.data.network

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.data.model.AppExecutors
import app.data.model.Resource

/**
 * 先读数据库，需要时再请求网络，结果写入数据库后从数据库重新读出
 */
abstract class NetworkBoundResource<ResultType, RequestType>
@MainThread constructor(private val appExecutors: AppExecutors) {

    private val result = MediatorLiveData<Resource<ResultType>>()

    init {
        result.value = Resource.loading(null)
        val dbSource = loadFromDb()
        result.addSource(dbSource) { data ->
            result.removeSource(dbSource)
            if (shouldFetch(data)) {
                fetchFromNetwork(dbSource)
            } else {
                result.addSource(dbSource) { newData -> setValue(Resource.success(newData)) }
            }
        }
    }

    @MainThread
    private fun setValue(newValue: Resource<ResultType>) {
        // Resource is a data class, so an equal status, data and message skips the update.
        if (result.value != newValue) {
            result.value = newValue
        }
    }

    private fun fetchFromNetwork(dbSource: LiveData<ResultType>) {
        val apiResponse = createCall()
        // While the call is pending, database changes go out as loading with the cached data.
        result.addSource(dbSource) { newData -> setValue(Resource.loading(newData)) }
        result.addSource(apiResponse) { response ->
            result.removeSource(apiResponse)
            result.removeSource(dbSource)
            // Success saves then reloads, empty only reloads, and error re-observes the old
            // database source so cached data is emitted with the message.
            when (response) {
                is ApiSuccessResponse -> appExecutors.diskIO().execute {
                    saveCallResult(response.body)
                    // addSource must run on the main thread, so the reload is posted back there
                    // after the save.
                    appExecutors.mainThread().execute {
                        result.addSource(loadFromDb()) { newData -> setValue(Resource.success(newData)) }
                    }
                }
                is ApiEmptyResponse -> appExecutors.mainThread().execute {
                    result.addSource(loadFromDb()) { newData -> setValue(Resource.success(newData)) }
                }
                is ApiErrorResponse -> result.addSource(dbSource) { newData ->
                    setValue(Resource.error(response.errorMessage, newData))
                }
            }
        }
    }

    fun asLiveData(): LiveData<Resource<ResultType>> = result

    @WorkerThread
    protected abstract fun saveCallResult(item: RequestType)

    @MainThread
    protected abstract fun shouldFetch(data: ResultType?): Boolean

    @MainThread
    protected abstract fun loadFromDb(): LiveData<ResultType>

    @MainThread
    protected abstract fun createCall(): LiveData<ApiResponse<RequestType>>
}
