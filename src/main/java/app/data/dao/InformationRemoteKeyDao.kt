package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import app.base.BaseDao
import com.qt300061.village.bean.InformationRemoteKey

@Dao
interface InformationRemoteKeyDao : BaseDao<InformationRemoteKey> {
    /**
     * Remote keys are stored one row per dataType: "information" and "station", one per mediator.
     */
    @Query("SELECT * from information_remote_key WHERE dataType=:dataType")
    suspend fun getRemoteKey(dataType: String): InformationRemoteKey?

    @Query("DELETE FROM information_remote_key WHERE dataType=:dataType")
    suspend fun deleteRemoteKey(dataType: String)
}
