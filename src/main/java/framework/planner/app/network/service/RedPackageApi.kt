/*
 * Declares the login call that RedPackageApiBuilder turns into a Retrofit implementation, sent as
 * a form POST.
 */
package framework.planner.app.network.service

import com.brametec.planner.api.ResultEntity
import com.brametec.planner.ui.entry.bean.LoginBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The API's calls as suspend functions, for coroutine callers.
 */
interface RedPackageApi {

    @FormUrlEncoded
    @POST("api/v1/auth/login")
    suspend fun login(
        @Field("mobile") mobile: String, @Field("type") type: Int, @Field("user_type") userType: Int,
        @Field("sms_code") smsCode: String?, @Field("password") password: String, @Field("area_id") areaId: String?
    ): ResultEntity<LoginBean>
}
