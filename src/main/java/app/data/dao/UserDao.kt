/*
 * Reads, partly updates and clears rows of the user table; the two update queries each overwrite a
 * different set of columns on the row keyed by uniqueNo.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import app.base.BaseDao
import com.qt300061.village.bean.User

@Dao
interface UserDao : BaseDao<User> {
    @Query("SELECT * from user WHERE uniqueNo=:uniqueNo")
    fun getUserById(uniqueNo: String): LiveData<User>

    /**
     * There is no WHERE clause, so when several users are stored only one row is emitted; an empty
     * table emits null.
     */
    @Query("SELECT * from user")
    fun getUser(): LiveData<User>

    @Query(
        "UPDATE user SET unfinishedTaskCount=:unfinishedTaskCount, stationCount=:stationCount, stationStep=:stationStep, stepStr=:stepStr,authStep=:authStep,currentBalance=:currentBalance WHERE uniqueNo=:uniqueNo"
    )
    fun updateUserProgress(
        uniqueNo: String,
        unfinishedTaskCount: Int,
        stationCount: Int,
        stationStep: String?,
        stepStr: String?,
        authStep: String?,
        currentBalance: String?
    )

    @Query(
        "UPDATE user SET stationCount=:stationCount ,signCount=:signCount,phoneNo=:phoneNo,cardNum=:cardNum,currBalance=:currBalance,name=:name WHERE uniqueNo=:uniqueNo"
    )
    /**
     * Unlike updateUserProgress, this writes currBalance, not currentBalance; a uniqueNo with no
     * matching row updates nothing.
     */
    fun updateUserStats(
        uniqueNo: String,
        stationCount: Int,
        signCount: Int,
        phoneNo: String?,
        cardNum: Int?,
        currBalance: String?,
        name: String?
    )

    @Query("DELETE FROM User")
    fun deleteAll()
}
