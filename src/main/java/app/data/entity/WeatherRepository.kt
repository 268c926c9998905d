/*
 * Fetches weather for a city and keeps only the latest report in the local table. fetchWeather
 * reads the cached row by city, calls the API every time with the city as a request parameter, and
 * saves a response only when its city has a name, storing it under that name and replacing any
 * earlier row.
 */
package app.data.entity

import androidx.lifecycle.LiveData
import app.data.model.AppExecutors
import app.data.model.LogHelper
import app.data.model.Resource
import app.data.network.ApiResponse
import app.data.network.NetworkBoundResource
import app.util2.RequestUtil
import com.qt300061.village.api.BusinessBody
import com.qt300061.village.api.CommonApi
import com.qt300061.village.api.HttpResponse
import com.qt300061.village.bean.Weather
import com.qt300061.village.data.AppDatabase

class WeatherRepository(
    private val appExecutors: AppExecutors,
    private val database: AppDatabase,
    private val commonApi: CommonApi
) {

    private fun buildCityParams(city: String): Map<String, Any> = hashMapOf("city" to city)

    /**
     * Delete and insert share a transaction, so they are committed together and the table ends
     * with exactly this one row.
     */
    private fun replaceWeather(weather: Weather) {
        database.runInTransaction {
            database.weatherDao().deleteAll()
            database.weatherDao().insert(weather)
        }
    }

    fun fetchWeather(city: String): LiveData<Resource<Weather>> =
        object : NetworkBoundResource<Weather, HttpResponse<BusinessBody<Weather>>>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<HttpResponse<BusinessBody<Weather>>>> =
                commonApi.getWeather(RequestUtil.buildParams(buildCityParams(city)))

            // This matches cityName, which saveCallResult fills from the response's city name
            // rather than from the requested city string.
            override fun loadFromDb(): LiveData<Weather> = database.weatherDao().getWeatherByCity(city)

            override fun shouldFetch(data: Weather?): Boolean = true

            override fun saveCallResult(item: HttpResponse<BusinessBody<Weather>>) {
                val weather = item.data.data
                if (weather != null) {
                    LogHelper.log("WeatherRepository", weather.toString())
                    // If the response has no city or the city has no name, nothing is saved and
                    // the cached row stays.
                    weather.city?.name?.let {
                        weather.cityName = it
                        replaceWeather(weather)
                    }
                }
            }
        }.asLiveData()
}
