/*
 * Hosts a single ClientFragment in R.id.container. On first creation it hands the fragment the
 * intent's channel_id, and it keeps the same instance across recreation through the saved state.
 */
package com.brametec.planner.ui.mine.activity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.brametec.planner.R
import com.brametec.planner.ui.client.ClientFragment
import com.orhanobut.logger.Logger

class ChannelClientActivity : FragmentActivity() {

    lateinit var mClientFragment: ClientFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_channel_client)

        // After recreation the fragment is looked up under the key stored in onSaveInstanceState
        // rather than built again, so its arguments persist.
        if (savedInstanceState != null) {
            mClientFragment = supportFragmentManager.getFragment(savedInstanceState, "ClientFragment") as ClientFragment
        } else {
            mClientFragment = ClientFragment()
            val bundle = Bundle()
            val channelId = intent.getStringExtra("channel_id")
            bundle.putString("channel_id", channelId)
            mClientFragment.arguments = bundle
            Logger.d("创建了fragment channelId = ${bundle.getString("channel_id")}")
        }
        // Runs on both paths, putting the fragment into the container.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, mClientFragment)
            .commitAllowingStateLoss()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the lookup in onCreate.
        supportFragmentManager.putFragment(outState, "ClientFragment", mClientFragment)
    }

}
