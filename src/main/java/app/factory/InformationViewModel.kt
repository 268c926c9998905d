package app.factory

import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import app.data.entity.InformationRepository
import com.qt300061.village.bean.Information
import kotlinx.coroutines.flow.Flow

class InformationViewModel(repository: InformationRepository) : ViewModel() {
    /**
     * Both pagers use a page size of 30; this one passes no count, so it shows every stored item.
     */
    val informationFlow: Flow<PagingData<Information>> = repository.createInformationPager(30)
    /**
     * Same page size as above, showing only the first 3 stored items.
     */
    val homeInformationFlow: Flow<PagingData<Information>> = repository.createInformationPager(30, count = 3)
}
