/*
 * Exposes all third_service_info rows as LiveData, which Room refreshes after each change to that
 * table.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import app.base.BaseDao
import com.qt300061.village.bean.ThirdServiceInfo

@Dao
interface ThirdServiceDao : BaseDao<ThirdServiceInfo> {
    @Query("SELECT * from third_service_info")
    fun getAllThirdServices(): LiveData<List<ThirdServiceInfo>>
}
