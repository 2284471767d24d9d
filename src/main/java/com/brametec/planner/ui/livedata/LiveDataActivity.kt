/*
 * Sends the mobile number typed in etContent through UserViewModel's login and writes the returned
 * token and user name into tvScore. A second MutableLiveData writes the name of each lifecycle
 * callback into the same view. Both observers share tvScore, so whichever fires last decides what
 * it shows.
 */
package com.brametec.planner.ui.livedata

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.brametec.planner.databinding.ActivityLiveDataBinding

class LiveDataActivity : AppCompatActivity() {

    private val logTag = "LiveDataActivity"
    private lateinit var binding: ActivityLiveDataBinding

    /**
     * Created in onCreate, and the lifecycle callbacks below assign to it, so it must exist before
     * they run.
     */
    lateinit var mLiveData: MutableLiveData<String>

    private lateinit var userViewModel: UserViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLiveDataBinding.inflate(layoutInflater)
        setContentView(binding.root)

        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        userViewModel.loginResult.observe(this) {
            Log.i(logTag, it.toString())
            // A null result from a failed login leaves tvScore unchanged.
            if (it != null) {
                binding.tvScore.text = "${it.token}\n${it.user_name}"
            }
        }
        binding.btnSend.setOnClickListener {
            val mobile = binding.etContent.text.toString()
            userViewModel.login(mobile, "PASSWORD_PLACEHOLDER")
        }

        mLiveData = MutableLiveData<String>()
        // This observer only receives values while the activity is started or resumed, and then
        // only the latest one, so a later assignment can replace "onCreate" before it is shown.
        mLiveData.observe(this) {
            Log.i(logTag, "onChanged: $it")
            binding.tvScore.text = it.toString()
        }
        mLiveData.value = "onCreate"
    }

    override fun onStart() {
        super.onStart()
        mLiveData.value = "onStart"
    }

    override fun onResume() {
        super.onResume()
        mLiveData.value = "onResume"
    }

    override fun onPause() {
        super.onPause()
        mLiveData.value = "onPause"
    }

    override fun onStop() {
        super.onStop()
        mLiveData.value = "onStop"
    }
}
