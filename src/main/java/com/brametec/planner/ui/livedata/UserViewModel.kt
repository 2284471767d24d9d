/*
 * Holds the latest login result as LiveData for the screen to observe, filling it from
 * UserRepository inside viewModelScope.
 */
package com.brametec.planner.ui.livedata

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brametec.planner.ui.entry.bean.LoginBean
import kotlinx.coroutines.launch

//MVVM模式中，用于连接View（界面）跟Model（数据）
class UserViewModel : ViewModel() {

    val loginResult = MutableLiveData<LoginBean?>()
    private val repository = UserRepository()

    fun login(mobile: String, password: String) {
        // This main-thread scope lets value be set directly and cancels the call when the
        // ViewModel is cleared.
        viewModelScope.launch {
            loginResult.value = repository.login(mobile, password)
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

}
