/*
 * Fills the information table from a paged remote endpoint for Paging's RemoteMediator. Each load
 * picks a page number from the load type and the stored remote key, fetches that page, and then,
 * in one transaction, writes the rows together with a new key. The key holds the server's
 * hasNextPage and nextPage, which the next APPEND reads back.
 */
package app.data.entity

import android.util.Log
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import app.util2.RequestUtil
import com.qt300061.village.api.InformationApi
import com.qt300061.village.bean.Information
import com.qt300061.village.bean.InformationRemoteKey
import com.qt300061.village.data.AppDatabase
import retrofit2.HttpException
import java.io.IOException

@OptIn(ExperimentalPagingApi::class)
class InformationRemoteMediator(
    private val database: AppDatabase, private val api: InformationApi
) : RemoteMediator<Int, Information>() {
    /**
     * Key rows are keyed by dataType, so a refresh deletes only the information key.
     */
    private val infoDao = database.informationDao()
    private val remoteKeyDao = database.informationRemoteKeyDao()
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, Information>
    ): MediatorResult {
        Log.d("InfoRemoteMediator",loadType.toString())
        // Only IOException and HttpException become MediatorResult.Error; any other exception
        // escapes load.
        try {
            // 确定当前加载的页码
            val page = when (loadType) {
                LoadType.REFRESH -> 1 // 刷新时从第一页开始，但清除缓存
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                // Example: page 1 stored hasNextPage=true and nextPage=2, so the next append
                // requests pageIndex 2; a missing key or hasNextPage=false ends pagination.
                LoadType.APPEND -> {
                    val key = database.withTransaction {
                        remoteKeyDao.getRemoteKey(InformationRemoteKey.TYPE_INFORMATION)
                    }
                    if (key?.hasNextPage == true) {
                        key.nextPage
                    } else {
                        return MediatorResult.Success(endOfPaginationReached = true)
                    }
                }
            }
            // Every page, the first included, asks for pageSize rows, so the server's page numbers
            // line up with the rows already loaded.
            val pageSize = state.config.pageSize

            val params = HashMap<String, Any>()
            params["pageIndex"] = page
            params["pageSize"] = pageSize
            val response =
                api.getInformationList(RequestUtil.buildParams(params))
            // A null payload ends pagination without touching the database, so on refresh the old
            // rows stay.
            val dataInfo = response.data.data ?: return MediatorResult.Success(endOfPaginationReached = true)

            val informationList = dataInfo.list

            database.withTransaction {
                // Clearing and reinserting in the same transaction means readers never see the
                // table empty between the delete and the new page.
                if (loadType === LoadType.REFRESH) {
                    infoDao.deleteAllInformation()
                    remoteKeyDao.deleteRemoteKey(InformationRemoteKey.TYPE_INFORMATION)
                }

                remoteKeyDao.insert(
                    InformationRemoteKey(
                        dataType = InformationRemoteKey.TYPE_INFORMATION,
                        hasNextPage = dataInfo.hasNextPage,
                        nextPage = dataInfo.nextPage
                    )
                )
                infoDao.insertAll(informationList)
            }

            return MediatorResult.Success(endOfPaginationReached = informationList.isEmpty())
        } catch (e: IOException) {
            return MediatorResult.Error(e)
        } catch (e: HttpException) {
            return MediatorResult.Error(e)
        }
    }

}
