/*
 * Wraps Room and the remote API into a Paging flow of information items.
 */
package app.data.entity

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.qt300061.village.api.InformationApi
import com.qt300061.village.bean.Information
import com.qt300061.village.data.AppDatabase
import kotlinx.coroutines.flow.Flow

// 资讯仓库类
class InformationRepository(val database: AppDatabase, private val api: InformationApi) {

    /**
     * Each call builds a new Pager and mediator. The lambda is the PagingSource factory, which
     * runs again whenever Room invalidates the table after a mediator write; a count of zero or
     * below reads the whole table.
     */
    @OptIn(ExperimentalPagingApi::class)
    fun createInformationPager(pageSize: Int, count: Int = 0): Flow<PagingData<Information>> {
        // 创建一个分页流，用于加载资讯数据
        return Pager(config = PagingConfig(pageSize = pageSize), remoteMediator = InformationRemoteMediator(database, api)
        ) {
            if(count>0){
                // 传入了条数时，只从数据库中取前 count 条资讯数据
                database.informationDao().getInformationPage(count)
            }
            else{
                database.informationDao().getAllInformation()
            }
        }.flow
    }
}
