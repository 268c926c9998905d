/*
 * Turns a Retrofit Call into LiveData that starts the request when it first gains an active
 * observer, then posts one ApiResponse built from either the response or the failure.
 */
package com.qt300061.village.api

import androidx.lifecycle.LiveData
import app.data.network.ApiResponse
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData的Retrofit Adapter。用于Retrofit注册为将返回数据作为LiveData处理的方式
 */
class LiveDataCallAdapter<R>(val responseType: Type) : CallAdapter<R, LiveData<ApiResponse<R>>> {

    override fun responseType(): Type = responseType

    override fun adapt(call: Call<R>): LiveData<ApiResponse<R>> {
        return object : LiveData<ApiResponse<R>>() {
            // 限制只发送一次
            val started = AtomicBoolean(false)

            override fun onActive() {
                super.onActive()
                // compareAndSet lets only the first activation enqueue; later observers and
                // reactivations get the last posted value, and the call is not sent again.
                if (started.compareAndSet(false, true)) {
                    call.enqueue(object : Callback<R> {
                        override fun onFailure(call: Call<R>, throwable: Throwable) {
                            // postValue is used because it works from whatever thread the callback
                            // runs on.
                            postValue(ApiResponse.fromError(throwable))
                        }

                        override fun onResponse(call: Call<R>, response: Response<R>) {
                            postValue(ApiResponse.fromResponse(response))
                        }
                    })
                }
            }
        }
    }
}
