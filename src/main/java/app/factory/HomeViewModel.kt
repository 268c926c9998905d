/*
 * Turns a token and id pair into home screen data: each setParams call pushes a new Param into
 * paramData, and homeData switches to the repository fetch for that pair.
 */
package app.factory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.data.entity.HomeRepository
import app.data.model.Resource
import com.qt300061.village.bean.HomeDataInfo

class HomeViewModel(repository: HomeRepository) : ViewModel() {

    private val paramData = MutableLiveData<Param>()

    /**
     * No duplicate check here, so calling again with the same values still starts a new fetch.
     */
    fun setParams(token: String?, id: String?) {
        paramData.value = Param(token, id)
    }

    val homeData: LiveData<Resource<HomeDataInfo?>> = Transformations.switchMap(paramData) { input ->
        repository.fetchHomeData(input.token, input.id)
    }

    data class Param(var token: String? = "", var id: String? = "")

}
