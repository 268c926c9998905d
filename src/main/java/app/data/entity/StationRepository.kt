/*
 * Builds the paged station stream: a Pager whose remote mediator fills the database from the API,
 * and whose paging source reads stations back filtered by uniqueNo and by a label that JoinStatus
 * derives from stationStatus.
 */
package app.data.entity

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.data.model.AppExecutors
import app.station.data.JoinStatus
import com.qt300061.village.api.StationApi
import com.qt300061.village.bean.Station
import com.qt300061.village.data.AppDatabase
import kotlinx.coroutines.flow.Flow

class StationRepository(
    appExecutors: AppExecutors,
    val database: AppDatabase,
    private val stationApi: StationApi
) {

    @OptIn(ExperimentalPagingApi::class)
    fun pagingStations(
        token: String, uniqueNo: String, stationStatus: String?, pageType: String, pageSize: Int
    ): Flow<PagingData<Station>> {
        // Each call creates a new Pager and mediator, so the token and filters stay fixed for that
        // flow, and pageSize is also the page size the mediator sends to the API.
        return Pager(
            config = PagingConfig(pageSize = pageSize), remoteMediator = StationRemoteMediator(
                database, stationApi, token, uniqueNo, stationStatus, pageType
            ), pagingSourceFactory = {
                database.stationDao().getStationsByStatus(uniqueNo, JoinStatus.findLabel(stationStatus))
            }).flow
    }
}
