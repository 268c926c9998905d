/*
 * Application startup: sets up preferences and the injection graph, configures Fresco to run
 * without native code, starts the push SDK, then asynchronously fetches a camera-platform token
 * and gives it to the video SDK. commonApi and dispatchingAndroidInjector are lateinit, so they
 * must be assigned before they are read; authorizeCamera reads commonApi at the end of onCreate.
 */
package com.qt300061.village

import android.app.Activity
import android.app.Application
import app.inject.AppInitializer
import app.util.PreferenceStore
import app.util2.RequestUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.ImageTranscoderType
import com.facebook.imagepipeline.core.MemoryChunkType
import com.hikvision.cloud.sdk.CloudOpenSDK
import com.igexin.sdk.PushManager
import com.qt300061.village.api.BusinessBody
import com.qt300061.village.api.CommonApi
import com.qt300061.village.api.HttpResponse
import com.qt300061.village.bean.HikAuthToken
import com.qt300061.village.push.AppGetuiCallbackService
import com.qt300061.village.push.AppGetuiPushService
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LocalApplication : Application(), HasActivityInjector {

    /**
     * Returned by activityInjector; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Activity>

    lateinit var commonApi: CommonApi

    override fun onCreate() {
        super.onCreate()
        PreferenceStore.init(this)
        // Placed before authorizeCamera, which needs commonApi assigned by then.
        AppInitializer.init(this)
        // Java memory chunks and the Java transcoder, so images decode without Fresco's native code
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .experiment().setNativeCodeDisabled(true)
                .build())
        // The push SDK is initialized with its service class before the intent service class is
        // registered.
        PushManager.getInstance().initialize(this, AppGetuiPushService::class.java)
        PushManager.getInstance().registerPushIntentService(this, AppGetuiCallbackService::class.java)
        authorizeCamera()
    }

    /**
     * 获取海康平台授权码并交给视频SDK
     */
    private fun authorizeCamera() {
        // enqueue returns at once; the token is applied later in the callback, with an empty
        // parameter map built by RequestUtil.
        commonApi.getHikAuthToken(CommonApi.URL_HIK_GET_AUTH_TOKEN, RequestUtil.buildParams(emptyMap()))
                .enqueue(object : Callback<HttpResponse<BusinessBody<HikAuthToken>>> {
                    override fun onResponse(call: Call<HttpResponse<BusinessBody<HikAuthToken>>>,
                                            response: Response<HttpResponse<BusinessBody<HikAuthToken>>>) {
                        // A null anywhere from body to token, including an unsuccessful response
                        // with no body, sets nothing.
                        response.body()?.data?.data?.token?.let { CloudOpenSDK.getInstance().setAccessToken(it) }
                    }

                    // Failures are dropped, leaving the video SDK without a token.
                    override fun onFailure(call: Call<HttpResponse<BusinessBody<HikAuthToken>>>, t: Throwable) {
                    }
                })
    }

    override fun activityInjector(): DispatchingAndroidInjector<Activity> = dispatchingAndroidInjector
}
