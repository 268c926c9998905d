/*
 * Fetches weather for a city: setCity stores a new city only when it differs from the current one,
 * and weatherResult switches to the repository fetch for that city, so repeating a city does not
 * refetch.
 */
package app.factory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.data.entity.WeatherRepository
import app.data.model.Resource
import com.qt300061.village.bean.Weather

class WeatherViewModel(repository: WeatherRepository) : ViewModel() {

    private val cityData = MutableLiveData<String>()

    fun setCity(city: String) {
        if (city != cityData.value) {
            cityData.value = city
        }
    }

    val weatherResult: LiveData<Resource<Weather>> = Transformations.switchMap(cityData) { city ->
        repository.fetchWeather(city)
    }

}
