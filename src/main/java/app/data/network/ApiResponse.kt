/*
 * Sorts a Retrofit result into the three cases the resource classes branch on.
 */
package app.data.network

import retrofit2.Response
import java.net.HttpURLConnection

/**
 * 网络请求的结果：成功（有无内容）或失败
 */
sealed class ApiResponse<T> {
    companion object {
        fun <T> fromError(error: Throwable): ApiErrorResponse<T> =
            ApiErrorResponse(error.message ?: "unknown error")

        fun <T> fromResponse(response: Response<T>): ApiResponse<T> {
            return if (response.isSuccessful) {
                val body = response.body()
                // A 2xx with a null body, or a 204, is empty, so fromResponse creates success only
                // with a non-null body.
                if (body == null || response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                    ApiEmptyResponse()
                } else {
                    ApiSuccessResponse(body)
                }
            } else {
                val msg = response.errorBody()?.string()
                // An absent or empty error body falls back to the HTTP status message.
                ApiErrorResponse(if (msg.isNullOrEmpty()) response.message() else msg)
            }
        }
    }
}

class ApiEmptyResponse<T> : ApiResponse<T>()

data class ApiSuccessResponse<T>(val body: T) : ApiResponse<T>()

data class ApiErrorResponse<T>(val errorMessage: String) : ApiResponse<T>()
