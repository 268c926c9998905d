/*
 * Hands station list filters to the repository and returns its paged flow with a fixed page size
 * of 30; the view model keeps no state of its own.
 */
package app.factory

import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import app.data.entity.StationRepository
import com.qt300061.village.bean.Station
import kotlinx.coroutines.flow.Flow

class StationListViewModel(private val repository: StationRepository) : ViewModel() {
    fun loadStations(
        token: String,
        uniqueNo: String,
        status: String,
        pageType: String
    ): Flow<PagingData<Station>> {
        return repository.pagingStations(token, uniqueNo, status, pageType, 30)
    }
}
