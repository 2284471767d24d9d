/*
 * Handles a tap on a push notification. onCreate shows an empty TextView and then calls
 * handleNotificationIntent. That method reads the JSON payload from the intent data or, failing
 * that, from the "JMessageExtra" extra, parses it into a ChannelMessage and reports the open to
 * JPush. It then routes by login state and finishes: with no token it opens LoginActivity carrying
 * the n_extras MessageBean, otherwise MyJPushMessageReceiver.jumpTo handles it.
 */
package com.brametec.planner.ui.entry.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import cn.jpush.android.api.JPushInterface

import app.util.AssetJsonUtils
import com.brametec.planner.app.App
import com.brametec.planner.receiver.MyJPushMessageReceiver
import com.brametec.planner.ui.entry.bean.ChannelMessage

/**
 * desc : 推送 - 通知的点击Activity
 */
class OpenClickActivity : AppCompatActivity() {

    val TAG = "OpenClickActivity"

    fun handleNotificationIntent() {
        Log.d(TAG, "用户点击打开了通知")
        var jsonData = intent.data?.toString()
        // 没有 data 时从 extras 中读取
        if (TextUtils.isEmpty(jsonData)) {
            if (intent.extras != null) {
                jsonData = intent.extras?.getString("JMessageExtra")
            }
        }

        Log.d(TAG, "JMessageExtra : $jsonData")
        // A missing or empty payload ends the activity at once, with nothing reported or opened.
        if (TextUtils.isEmpty(jsonData)) {
            Log.d(TAG, "jsonData is null or empty")
            finish()
            return
        }

        // 解析json
        val channelMessage = AssetJsonUtils.fromJson(jsonData, ChannelMessage::class.java) as ChannelMessage
        Log.d(TAG, "解析数据：$channelMessage")
        JPushInterface.reportNotificationOpened(
            this,
            channelMessage.msg_id,
            channelMessage.rom_type.toByte(),
            jsonData
        )

        //根据用户是否登录分别处理
        if (App.getInstance().token.isNullOrEmpty()) {
            // The MessageBean travels as a Parcelable extra under "message_bean", while
            // "not_login" and "enter_type" 1 mark this entry path for LoginActivity.
            startActivity(
                Intent(this@OpenClickActivity, LoginActivity::class.java).putExtra(
                    "not_login",
                    true
                ).putExtra("enter_type", 1)
                    .putExtra("message_bean", channelMessage.n_extras)
            )
        } else {
            MyJPushMessageReceiver.jumpTo(this@OpenClickActivity, channelMessage.n_extras)
        }
        // Both branches reach this finish, so this activity does not stay on the back stack.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(TextView(this))
        //处理消息。
        handleNotificationIntent()
    }
}
