/*
 * Drives user loading from one token and uniqueNo pair: requestLogin stores the pair, and both
 * loginResult and mineInfo switch on it, so one request feeds two repository fetches once each is
 * observed. currentUser and clearUsers pass straight through to the repository and do not depend
 * on the pair.
 */
package app.factory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.data.entity.UserRepository
import app.data.model.Resource
import app.util.AbsentLiveData
import com.qt300061.village.bean.User

class UserViewModel(
    val repository: UserRepository
) : ViewModel() {

    private val loginParams = MutableLiveData<Pair<String, String>>()

    fun requestLogin(token: String, uniqueNo: String) {
        // A repeated identical pair is dropped, which spares both fetches; retry re-sets the
        // current pair to run them again.
        if (loginParams.value != null && loginParams.value?.first == token &&
            loginParams.value?.second == uniqueNo
        ) {
            return
        }
        loginParams.value = Pair(token, uniqueNo)
    }

    val loginResult: LiveData<Resource<User>> = loginParams.switchMap { request ->
        if (request == null) {
            AbsentLiveData.create()
        } else {
            repository.fetchUserInfo(request.first, request.second)
        }
    }

    val mineInfo: LiveData<Resource<User>> = loginParams.switchMap { request ->
        if (request == null) {
            AbsentLiveData.create()
        } else {
            repository.fetchMineInfo(request.first, request.second)
        }
    }

    val currentUser = repository.observeLocalUser()

    fun clearUsers() {
        repository.clearUsers()
    }

    fun retry() {
        val req = loginParams.value
        if (req != null) {
            loginParams.value = req
        }
    }
}
