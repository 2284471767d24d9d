/*
 * Creates a RedPackageApi that posts to paths relative to HttpUtil.baseUrl and parses JSON replies
 * with Gson.
 */
package framework.planner.app.network.service

import com.brametec.planner.api.HttpUtil
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds RedPackageApi on the app's API server (HttpUtil.baseUrl).
 */
class RedPackageApiBuilder {
    /**
     * Each call builds a new Retrofit instance.
     */
    fun build(): RedPackageApi = Retrofit.Builder()
        .baseUrl(HttpUtil.baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(RedPackageApi::class.java)
}
