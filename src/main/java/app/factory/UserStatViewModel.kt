/*
 * Loads station statistics for a token, uniqueNo and pageType triple: requestStat stores the
 * triple, statResult switches to the repository fetch for it, and retry repeats the last one.
 */
package app.factory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.data.entity.UserStatRepository
import app.data.model.Resource
import com.qt300061.village.bean.UserStatInfo

class UserStatViewModel(
    repository: UserStatRepository
) : ViewModel() {

    private val paramData = MutableLiveData<Triple<String, String, String>>()

    fun requestStat(token: String, uniqueNo: String, pageType: String) {
        // An identical triple is ignored so repeated calls do not refetch; retry is the way to
        // force a reload of the same request.
        if (paramData.value != null && paramData.value?.first == token &&
            paramData.value?.second == uniqueNo && paramData.value?.third == pageType
        ) {
            return
        }
        paramData.value = Triple(token, uniqueNo, pageType)
    }

    val statResult: LiveData<Resource<UserStatInfo>> = paramData.switchMap { request ->
        repository.fetchStationStats(request.first, request.second, request.third)
    }


    fun retry() {
        val req = paramData.value
        if (req != null) {
            paramData.value = req
        }
    }
}
