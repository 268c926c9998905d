/*
 * Network-only loading: starts as loading, then sets one success or error from the call's first
 * response.
 */
package app.data.network

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.data.model.Resource

/**
 * 只请求网络、不经过数据库的数据
 */
abstract class NetworkResource<T> @MainThread constructor() {

    private val result = MediatorLiveData<Resource<T>>()

    init {
        result.value = Resource.loading(null)
        val apiResponse = createCall()
        result.addSource(apiResponse) { response ->
            result.removeSource(apiResponse)
            // An empty response becomes success with null data, so success doesn't imply data.
            result.value = when (response) {
                is ApiSuccessResponse -> Resource.success(response.body)
                is ApiEmptyResponse -> Resource.success(null)
                is ApiErrorResponse -> Resource.error(response.errorMessage, null)
            }
        }
    }

    fun asLiveData(): LiveData<Resource<T>> = result

    @MainThread
    protected abstract fun createCall(): LiveData<ApiResponse<T>>
}
