/*
 * Clears the station table and pages the stations that match both a uniqueNo and a stationStatus;
 * a row that misses either match is left out.
 */
package app.data.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import app.base.BaseDao
import com.qt300061.village.bean.Station

@Dao
interface StationDao : BaseDao<Station> {
    @Query("DELETE FROM station")
    fun deleteAll()

    @Query("SELECT * from station WHERE uniqueNo=:uniqueNo AND stationStatus=:status")
    fun getStationsByStatus(uniqueNo: String, status: String): PagingSource<Int, Station>
}
