/*
 * Room queries over the information table: a paging source over every row, a paging source over
 * only the first count rows, and a delete of all rows.
 */
package app.data.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query
import app.base.BaseDao
import com.qt300061.village.bean.Information

@Dao
interface InformationDao : BaseDao<Information> {
    @Query("SELECT * from information")
    fun getAllInformation(): PagingSource<Int, Information>

    @Query("DELETE FROM information")
    suspend fun deleteAllInformation()

    @Query("SELECT * from information LIMIT 0,:count")
    fun getInformationPage(count: Int): PagingSource<Int, Information>
}
