/*
 * Fetches station pages from the API and writes them into the local database, from which the
 * pager's paging source reads. load maps the load type to a page number: a refresh starts at page
 * 1, a prepend ends at once, and an append reads the next page from the one remote-key row stored
 * under TYPE_STATION. Every returned station gets this mediator's uniqueNo, and the stations and a
 * rewritten remote key are saved in one transaction. IOException and HttpException become
 * MediatorResult.Error; other exceptions are not caught here.
 */
package app.data.entity

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import app.util2.RequestUtil
import com.qt300061.village.api.StationApi
import com.qt300061.village.bean.InformationRemoteKey
import com.qt300061.village.bean.Station
import com.qt300061.village.data.AppDatabase
import retrofit2.HttpException
import java.io.IOException

@OptIn(ExperimentalPagingApi::class)
class StationRemoteMediator(
    private val database: AppDatabase,
    private val api: StationApi,
    private val token: String,
    private val uniqueNo: String,
    private val stationStatus: String?,
    private val pageType: String
) : RemoteMediator<Int, Station>() {

    private val stationDao = database.stationDao()

    private val remoteKeyDao = database.informationRemoteKeyDao()

    override suspend fun load(
        loadType: LoadType, state: PagingState<Int, Station>
    ): MediatorResult {
        return try {
            // 1. 根据加载类型确定页码
            val page = when (loadType) {
                LoadType.REFRESH -> 1
                // Answering PREPEND with end-of-pagination means nothing is ever fetched ahead of
                // page 1.
                LoadType.PREPEND -> return MediatorResult.Success(true)
                LoadType.APPEND -> {
                    // 从数据库获取下一页的页码
                    val remoteKey = database.withTransaction {
                        remoteKeyDao.getRemoteKey(InformationRemoteKey.TYPE_STATION)
                    }
                    // A missing key row and hasNextPage false both end pagination; a key holding
                    // hasNextPage=true and nextPage=3 makes this append request page 3.
                    if (remoteKey?.hasNextPage == true) {
                        remoteKey.nextPage
                    } else {
                        return MediatorResult.Success(true) // 所有页面已加载
                    }
                }
            }

            // 2. 确定 pageSize
            // A refresh asks for pageSize rows too, so the page numbers of later appends line up
            // with the rows already loaded.
            val pageSize = state.config.pageSize

            // 3. 调用 API
            val params = hashMapOf(
                "pageIndex" to page,
                "pageSize" to pageSize,
                "stationStatus" to stationStatus,
                "pageType" to pageType
            )

            val responseBody = api.getStationList(RequestUtil.addAuth(token, uniqueNo, params))
            // 4. 获取业务数据
            val list = responseBody.data.data?.list ?: return MediatorResult.Success(
                true
            )

            list.forEach {
                // The repository's paging source filters on uniqueNo, so the rows must carry it to
                // be shown.
                it.uniqueNo=uniqueNo
            }

            // 5. 持久化到数据库
            database.withTransaction {
                // The clear and the first page's insert run in one transaction, so both are
                // committed together.
                if (loadType == LoadType.REFRESH) {
                    stationDao.deleteAll()
                }
                // The key is rewritten on each load that returns a list, so the next APPEND uses
                // this response's hasNextPage and nextPage.
                remoteKeyDao.deleteRemoteKey(InformationRemoteKey.TYPE_STATION)
                remoteKeyDao.insert(InformationRemoteKey(InformationRemoteKey.TYPE_STATION, responseBody.data.data.hasNextPage, responseBody.data.data.nextPage))
                stationDao.insertAll(list)
            }

            // 6. 返回结果
            MediatorResult.Success(endOfPaginationReached = list.isEmpty())
        } catch (e: IOException) {
            MediatorResult.Error(e)
        } catch (e: HttpException) {
            MediatorResult.Error(e)
        }
    }
}
