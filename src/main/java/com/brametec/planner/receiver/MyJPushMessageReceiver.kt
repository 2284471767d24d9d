/*
 * Receives JPush callbacks and turns a tapped notification into app navigation. When a
 * notification is opened, its extras JSON is parsed into a MessageBean. If no login token is held,
 * the bean goes to LoginActivity; otherwise jumpTo maps the bean's type to a screen. Depending on
 * what App reports as open, jumpTo starts a new activity, posts an EventBus MessageEvent, or
 * brings an existing activity forward with wakeUpApp. Alias results are forwarded to
 * JPushCallbackHelper, while mobile-number and tag-check results only reach the base receiver.
 */
package com.brametec.planner.receiver

import android.content.Context
import android.content.Intent
import android.util.Log
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.hyphenate.easeui.model.MessageEvent
import com.brametec.planner.app.App
import com.brametec.planner.ui.MainActivity
import com.brametec.planner.ui.client.activity.ClientDetailActivity
import com.brametec.planner.ui.client.activity.WaitFollowClientActivity
import com.brametec.planner.ui.entry.activity.LoginActivity
import com.brametec.planner.ui.entry.bean.MessageBean
import com.brametec.planner.ui.home.activity.AiRobotsActivity
import com.brametec.planner.ui.home.activity.ArticleDetailActivity
import com.brametec.planner.ui.home.activity.HtmlActivity
import com.brametec.planner.ui.house.activity.HouseDetailActivity
import com.brametec.planner.ui.mine.activity.ChannelMemberActivity
import com.brametec.planner.ui.mine.activity.MyTeamActivity
import com.brametec.planner.ui.mine.activity.TeamMemberActivity
import com.brametec.planner.ui.mine.activity.VisitorRecordActivity
import com.orhanobut.logger.Logger
import kotlin.reflect.KClass
import lib.planner.core.push.JPushCallbackHelper
import app.util.AssetJsonUtils
import org.greenrobot.eventbus.EventBus

class MyJPushMessageReceiver : JPushMessageReceiver() {

    private val TAG = "MyJPushMessageReceiver"

    override fun onAliasOperatorResult(context: Context, jPushMessage: JPushMessage) {
        // The helper handles the alias result before the base receiver's own handling runs.
        JPushCallbackHelper.getInstance().handleAliasResult(context, jPushMessage)
        super.onAliasOperatorResult(context, jPushMessage)
    }

    /**
     * This override and the tag-check one below only delegate to the base receiver.
     */
    override fun onMobileNumberOperatorResult(context: Context, jPushMessage: JPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage)
    }

    override fun onCheckTagOperatorResult(context: Context, jPushMessage: JPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage)
    }

    override fun onNotifyMessageOpened(context: Context, notificationMessage: NotificationMessage) {
        Log.d(TAG, "用户点击打开了通知")
        val notificationExtras: String = notificationMessage.notificationExtras
        Log.d(TAG, "接收数据：$notificationExtras")
        // The extras string is expected to be JSON matching MessageBean's fields, and the parsed
        // bean is used by both branches below.
        val messageBean = AssetJsonUtils.fromJson(notificationExtras, MessageBean::class.java) as MessageBean
        Log.d(TAG, "解析数据：$messageBean")

        // Without a login token the message is handed over to the login screen first
        val token = App.getInstance().token
        // isNullOrEmpty treats both a missing token and an empty one as logged out.
        if (token.isNullOrEmpty()) {
            // The bean travels under message_bean together with not_login and enter_type 1.
            // NEW_TASK is needed because a receiver's context is not an activity.
            context.startActivity(
                Intent(context, LoginActivity::class.java)
                    .putExtra("not_login", true)
                    .putExtra("enter_type", 1)
                    .putExtra("message_bean", messageBean)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            // Returning here keeps jumpTo from also opening the target screen behind the login
            // screen.
            return
        }

        jumpTo(context, messageBean)
    }

    companion object {

        /**
         * jumpTo sits in the companion object, so it can be called without a receiver instance. A
         * null bean falls back to bringing MainActivity forward.
         */
        fun jumpTo(context: Context, messageBean: MessageBean?) {
            if (messageBean == null) {
                Logger.e("MessageBean is null")
                wakeUpApp(context, MainActivity::class)
                return
            }

            // The id is turned into a String because the detail screens receive their ids as
            // string extras, such as house_id and client_id.
            val id = messageBean.id.toString()
            val title = messageBean.title
            val url = messageBean.url
            // intent stays null in branches that only post an event or call wakeUpApp. The launch
            // block after the when runs only if a branch set it.
            var intent: Intent? = null
            // Screens that are already open are told to refresh through an event instead of being started again
            when (messageBean.type) {
                1 -> intent = Intent(context, HouseDetailActivity::class.java)
                    .putExtra("house_id", id)
                2 -> intent = Intent(context, ArticleDetailActivity::class.java)
                    .putExtra("article_id", id)
                3 -> intent = Intent(context, HtmlActivity::class.java)
                    .putExtra("html_title", title)
                    .putExtra("html_url", url)
                // Types 4 and 5 only post an event. intent stays null, so no screen is started or
                // brought forward.
                4 -> {
                    EventBus.getDefault().post(MessageEvent(1072))
                }
                5 -> {
                    EventBus.getDefault().post(MessageEvent(1073))
                }
                6 -> {
                    intent = Intent(context, WaitFollowClientActivity::class.java)
                }
                7 -> {
                    intent = Intent(context, TeamMemberActivity::class.java)
                        .putExtra("is_leader", true)
                }
                8 -> {
                    intent = Intent(context, MyTeamActivity::class.java)
                }
                9 -> {
                    intent = Intent(context, ClientDetailActivity::class.java)
                        .putExtra("client_id", id)
                }
                // Types 10 to 14 share AiRobotsActivity. If it is not open, a new one starts with
                // select_tab_position 3 for type 11, 2 for type 12, 1 for types 13 and 14, and no
                // tab extra for type 10. Otherwise a type-specific event is posted and the
                // existing screen is brought forward.
                10 -> {
                    if (!App.getInstance().hasActivity(AiRobotsActivity::class.java)) {
                        intent = Intent(context, AiRobotsActivity::class.java)
                    } else {
                        EventBus.getDefault().post(MessageEvent(170))
                        wakeUpApp(context, AiRobotsActivity::class)
                    }
                }
                11 -> {
                    if (!App.getInstance().hasActivity(AiRobotsActivity::class.java)) {
                        intent = Intent(context, AiRobotsActivity::class.java)
                            .putExtra("select_tab_position", 3)
                    } else {
                        EventBus.getDefault().post(MessageEvent(173))
                        wakeUpApp(context, AiRobotsActivity::class)
                    }
                }
                12 -> {
                    if (!App.getInstance().hasActivity(AiRobotsActivity::class.java)) {
                        intent = Intent(context, AiRobotsActivity::class.java)
                            .putExtra("select_tab_position", 2)
                    } else {
                        EventBus.getDefault().post(MessageEvent(172))
                        wakeUpApp(context, AiRobotsActivity::class)
                    }
                }
                13, 14 -> {
                    if (!App.getInstance().hasActivity(AiRobotsActivity::class.java)) {
                        intent = Intent(context, AiRobotsActivity::class.java)
                            .putExtra("select_tab_position", 1)
                    } else {
                        EventBus.getDefault().post(MessageEvent(171))
                        wakeUpApp(context, AiRobotsActivity::class)
                    }
                }
                // When their screen is already open, types 15 and 16 post no event; they only
                // bring that screen forward.
                15 -> {
                    if (!App.getInstance().hasActivity(ChannelMemberActivity::class.java)) {
                        intent = Intent(context, ChannelMemberActivity::class.java)
                            .putExtra("select_tab_position", 1)
                    } else {
                        wakeUpApp(context, ChannelMemberActivity::class)
                    }
                }
                16 -> {
                    if (!App.getInstance().hasActivity(VisitorRecordActivity::class.java)) {
                        intent = Intent(context, VisitorRecordActivity::class.java)
                            .putExtra("select_tab_position", 1)
                    } else {
                        wakeUpApp(context, VisitorRecordActivity::class)
                    }
                }
                else -> {
                    // Any other type value falls back to MainActivity, which is either started
                    // fresh or sent an event and brought forward.
                    if (!App.getInstance().hasActivity(MainActivity::class.java)) {
                        intent = Intent(context, MainActivity::class.java)
                    } else {
                        EventBus.getDefault().post(MessageEvent(1070))
                        wakeUpApp(context, MainActivity::class)
                    }
                }
            }

            if (intent != null) {
                // back_homepage marks that no MainActivity exists behind the target. For example,
                // type 9 with no MainActivity open starts ClientDetailActivity with client_id and
                // back_homepage true; if MainActivity is open, back_homepage is not set.
                if (!App.getInstance().hasActivity(MainActivity::class.java)) {
                    intent.putExtra("back_homepage", true)
                }
                // Assigning flags replaces any flags already on the intent, leaving only NEW_TASK,
                // which a non-activity context requires.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
        }

        /**
         * Brings the running app's task to the front with a launcher-style intent for kClass:
         * the MAIN action, the LAUNCHER category, NEW_TASK and RESET_TASK_IF_NEEDED.
         */
        private fun wakeUpApp(context: Context, kClass: KClass<*>) {
            Logger.e("APP正处于运行状态！")
            val intent = Intent(context, kClass.java).apply {
                addCategory(Intent.CATEGORY_LAUNCHER)
                action = Intent.ACTION_MAIN
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            }
            // This intent carries no extras, so for an already open screen the only per-type
            // signal is the event posted before this call, and types 15 and 16 send none.
            context.startActivity(intent)
        }
    }
}
