/*
 * Reads and clears user_Stat_info; the lookup joins on user, so a stat row is emitted only while a
 * user with the same uniqueNo also exists.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import app.base.BaseDao
import com.qt300061.village.bean.UserStatInfo

@Dao
interface UserStatDao : BaseDao<UserStatInfo> {
    @Query("SELECT t1.* from user_Stat_info t1,user t2 WHERE t1.uniqueNo=t2.uniqueNo AND t1.uniqueNo=:uniqueNo ")
    fun getUserStat(uniqueNo: String): LiveData<UserStatInfo>

    @Query("DELETE FROM user_Stat_info")
    fun deleteAll()
}
