/*
 * Builds the networking and storage objects: a Gson with a BusinessBody adapter, an OkHttpClient
 * that can redirect requests, one Retrofit service per API interface, and the Room database. Every
 * call makes fresh instances. Each provide…Api method builds its own Retrofit and calls
 * provideOkHttpClient, so services share no client unless the caller caches them. All services use
 * one base URL, which the client's interceptor can override on each request.
 */
package app.inject

import android.app.Application
import androidx.room.Room
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.qt300061.village.api.BusinessBody
import com.qt300061.village.api.BusinessBodyAdapter
import com.qt300061.village.api.CommonApi
import com.qt300061.village.api.InformationApi
import com.qt300061.village.api.LiveDataCallAdapterFactory
import com.qt300061.village.api.StationApi
import com.qt300061.village.api.ThirdBridgeApi
import com.qt300061.village.api.UserApi
import com.qt300061.village.data.AppDatabase
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/*
 * 提供Gson、OkHttpClient、各Api接口及数据库实例
 */
class NetworkModule {

    /**
     * serializeNulls writes null fields as explicit JSON nulls instead of dropping them;
     * BusinessBody values go through BusinessBodyAdapter.
     */
    fun provideGson(): Gson {
        return GsonBuilder()
                .serializeNulls()
                .registerTypeAdapter(BusinessBody::class.java, BusinessBodyAdapter())
                .create()
    }

    fun provideOkHttpClient(): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor()
        // 请求体中含有token，不输出请求与响应的内容
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
        // Logging is added before the redirect interceptor, so the logged line shows the URL as it
        // was before any rewriting.
        val builder = OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
        // 设置了后端地址（village.backend.url，如本机的替代服务）时，所有请求改发到该地址
        builder.addInterceptor { chain ->
            val request = chain.request()
            // The property is read on every request, so setting or clearing it takes effect
            // without rebuilding the client; a value HttpUrl.parse rejects gives null and leaves
            // the request unchanged.
            val backend = System.getProperty(BACKEND_URL_PROPERTY)?.let { HttpUrl.parse(it) }
            if (backend == null) {
                chain.proceed(request)
            } else {
                // Only scheme, host and port are swapped; path, query, method and body are kept.
                // For example, with the property naming an http host on port 8080, an https
                // request keeps its path and query but goes to that host over http on 8080.
                val url = request.url().newBuilder()
                        .scheme(backend.scheme()).host(backend.host()).port(backend.port()).build()
                chain.proceed(request.newBuilder().url(url).build())
            }
        }
        return builder.build()
    }

    fun provideCommonApi(): CommonApi {
        return Retrofit.Builder()
                .baseUrl("https://portal.hamlet-service.example")
                .addConverterFactory(GsonConverterFactory.create(provideGson()))
                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                .client(provideOkHttpClient())
                .build()
                .create(CommonApi::class.java)
    }

    /**
     * fallbackToDestructiveMigration makes Room drop and recreate the tables when the schema
     * version changes without a migration, so stored rows are lost instead of the open failing.
     */
    fun provideDatabase(app : Application) : AppDatabase {
        return Room.databaseBuilder(
                /* context = */
                app,
                /* database = */
                AppDatabase::class.java,
                /* name = */
                "qt_village.db"
        ).fallbackToDestructiveMigration()
                .build()
    }

    /**
     * No LiveDataCallAdapterFactory is added here, unlike the other services, so this interface
     * cannot return LiveData through it.
     */
    fun provideInformationApi() : InformationApi{
        return Retrofit.Builder()
                .baseUrl("https://portal.hamlet-service.example")
                .addConverterFactory(GsonConverterFactory.create(provideGson()))
                .client(provideOkHttpClient())
                .build()
                .create(InformationApi::class.java)
    }

    fun provideStationApi() : StationApi{
        return Retrofit.Builder()
                .baseUrl("https://portal.hamlet-service.example")
                .addConverterFactory(GsonConverterFactory.create(provideGson()))
                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                .client(provideOkHttpClient())
                .build()
                .create(StationApi::class.java)
    }

    /**
     * Uses a default Gson from GsonConverterFactory.create(), so serializeNulls and the
     * BusinessBody adapter from provideGson do not apply to this service.
     */
    fun provideThirdBridgeApi() : ThirdBridgeApi{
        return Retrofit.Builder()
                .baseUrl("https://portal.hamlet-service.example")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                .client(provideOkHttpClient())
                .build()
                .create(ThirdBridgeApi::class.java)
    }

    fun provideUserApi() : UserApi{
        return Retrofit.Builder()
                .baseUrl("https://portal.hamlet-service.example")
                .addConverterFactory(GsonConverterFactory.create(provideGson()))
                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                .client(provideOkHttpClient())
                .build()
                .create(UserApi::class.java)
    }

    companion object {
        /**
         * JVM system property read by the redirect interceptor; when it is unset, requests go to
         * the base URL.
         */
        const val BACKEND_URL_PROPERTY = "village.backend.url"
    }
}
