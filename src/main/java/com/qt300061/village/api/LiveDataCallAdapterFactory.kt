/*
 * Serves return types of the form LiveData<ApiResponse<T>>, handing T to LiveDataCallAdapter as
 * the body type.
 */
package com.qt300061.village.api

import androidx.lifecycle.LiveData
import app.data.network.ApiResponse
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class LiveDataCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try its other adapters for return types that are not
        // LiveData.
        if (getRawType(returnType) != LiveData::class.java) {
            return null
        }

        val type = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(type) != ApiResponse::class.java) {
            // A LiveData of anything other than ApiResponse fails when Retrofit builds the
            // method's adapter.
            throw IllegalArgumentException("type must be a resource")
        }

        if (type !is ParameterizedType) {
            throw IllegalArgumentException("resource must be parameterized")
        }
        val bodyType = getParameterUpperBound(0, type)
        return LiveDataCallAdapter<Any>(bodyType)
    }
}
