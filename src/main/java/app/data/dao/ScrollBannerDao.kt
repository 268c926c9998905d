/*
 * Exposes every scroll_banner_info row as LiveData, which Room re-emits whenever that table
 * changes.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import app.base.BaseDao
import com.qt300061.village.bean.ScrollBannerInfo

@Dao
interface ScrollBannerDao : BaseDao<ScrollBannerInfo> {
    @Query("SELECT * from scroll_banner_info")
    fun getAllScrollBanners(): LiveData<List<ScrollBannerInfo>>
}
