/*
 * Calls the login endpoint of a RedPackageApi and turns the response into a LoginBean, or null on
 * failure.
 */
package com.brametec.planner.ui.livedata

import android.util.Log
import com.brametec.planner.ui.entry.bean.LoginBean
import framework.planner.app.network.service.RedPackageApi
import framework.planner.app.network.service.RedPackageApiBuilder

class UserRepository {
    private val api: RedPackageApi = RedPackageApiBuilder().build()

    /**
     * 登录
     */
    suspend fun login(mobile: String, password: String): LoginBean? {
        try {
            val entity = api.login(mobile, 2, 2, null, password, null)
            // Only code 0 yields data; other codes log msg, and thrown exceptions fall through to
            // the final null.
            return if (entity.code == 0) {
                entity.data
            } else {
                Log.e("login", entity.msg)
                null
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
