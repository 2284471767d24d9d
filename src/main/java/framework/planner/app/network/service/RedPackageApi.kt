package framework.planner.app.network.service

import com.brametec.planner.api.ResultEntity
import com.brametec.planner.ui.entry.bean.LoginBean
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The API's calls as suspend functions, for coroutine callers.
 */
interface RedPackageApi {

    @POST("api/v1/auth/login")
    suspend fun login(
        @Query("mobile") mobile: String, @Query("type") type: Int, @Query("user_type") userType: Int,
        @Query("sms_code") smsCode: String?, @Query("password") password: String, @Query("area_id") areaId: String?
    ): ResultEntity<LoginBean>
}
