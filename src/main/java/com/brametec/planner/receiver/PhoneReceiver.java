/*
 * Follows an outgoing phone call and reports how it ended through EventBus. onReceive handles only
 * the new-outgoing-call broadcast: it stores the start time, marks the call as outgoing and
 * registers listener with TelephonyManager. listener posts "offHook" when an outgoing call is
 * picked up; on return to idle it posts "hangUp" for the call-centre type, or
 * "invalidCall"/"validCall" by duration for the visitor type, then unregisters itself. The
 * no-argument constructor leaves type at 0, which matches neither constant, so only "offHook" is
 * posted.
 */
package com.brametec.planner.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.hyphenate.easeui.model.MessageEvent;

import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

/**
 * 拨打电话的广播接受者
 */
public class PhoneReceiver extends BroadcastReceiver {


    //拨出电话时的毫秒数
    private long lastClickTime = 0;
    //是否是来电,当前默认为否
    private boolean incoming;
    //注册监听时使用的TelephonyManager
    private TelephonyManager telephonyManager;

    // 从那里注册(2,来源客服)(1，来源来访);
    private int type;

    /**
     * Values compared against type when the call goes idle.
     */
    public static int TYPE_CALL_CENTER = 2;
    public static int TYPE_VISITOR = 1;

    public PhoneReceiver() {
    }

    public PhoneReceiver(int type) {
        this.type = type;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        //只处理拨出电话的广播
        if (TextUtils.equals(intent.getAction(), Intent.ACTION_NEW_OUTGOING_CALL)) {
            String outnumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            Logger.d("call OUT:" + outnumber);
            //TelephonyManager是一个系统服务
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Kept so stopListening can unregister the same listener later from inside the
            // callback, where no Context is available.
            telephonyManager = tm;
            //注册监听通话状态
            tm.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
            // The start time is reset again on OFFHOOK, so once the call connects the duration
            // counts from pick-up.
            lastClickTime = System.currentTimeMillis();
            incoming = false;
        }
    }

    //电话状态发生变化时回调
    public PhoneStateListener listener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            //state 当前状态, incomingNumber 来电号码
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    Logger.e("挂断" + "\nlastClickTime = " + lastClickTime + "\nSystem.currentTimeMillis() = " + System.currentTimeMillis()
                            + "\n通话时长：" + (System.currentTimeMillis() - lastClickTime) + "ms");
                    if (!incoming) {
                        // 如果时差大于0.1秒，算作唤起拨号盘到拨出电话全过程
                        long timeBias = System.currentTimeMillis() - lastClickTime;
                        // Example: OFFHOOK at t and IDLE at t+30000 gives timeBias 30000, which is
                        // at least 100 and not below 25000, so a visitor receiver posts validCall.
                        // An IDLE within 100 ms of the last reset posts nothing and leaves the
                        // listener registered.
                        if (timeBias >= 100) {
                            stopListening();
                            if (TYPE_CALL_CENTER == type) {
                                EventBus.getDefault().post(new MessageEvent("hangUp"));
                            } else if (TYPE_VISITOR == type) {
                                // 判断通话时长是否有效
                                if(timeBias<25*1000){// 小于25秒的拨打电话
                                    EventBus.getDefault().post(new MessageEvent("invalidCall"));
                                }else{
                                    EventBus.getDefault().post(new MessageEvent("validCall"));
                                }
                            }
                        }
                    } else {
                        // For an incoming call the listener is only removed; no event is posted.
                        stopListening();
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    Logger.e("接听");
                    // An outgoing pick-up restarts the clock and posts offHook whatever the type.
                    if (!incoming) {
                        lastClickTime = System.currentTimeMillis();
                        EventBus.getDefault().post(new MessageEvent("offHook"));
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    //来电
                    Logger.e("响铃:来电号码" + incomingNumber);
                    // OFFHOOK and IDLE then stop treating the call as the tracked outgoing one;
                    // only the next outgoing broadcast clears the flag.
                    incoming = true;
                    break;
                default:
                    Logger.e("default : state = " + state);
                    break;
            }
        }
    };

    /**
     * Does nothing if onReceive never ran, since telephonyManager is only set there.
     */
    private void stopListening() {
        if (telephonyManager != null) {
            telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE);
        }
    }
}
