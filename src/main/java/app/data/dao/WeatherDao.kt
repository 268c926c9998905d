/*
 * Stores weather rows, observes the row for a given city name as LiveData, and can delete all of
 * them.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import app.base.BaseDao
import com.qt300061.village.bean.Weather

@Dao
interface WeatherDao : BaseDao<Weather> {
    @Query("SELECT * from weather WHERE cityName=:cityName")
    fun getWeatherByCity(cityName: String): LiveData<Weather>

    @Query("DELETE FROM weather")
    fun deleteAll()
}
