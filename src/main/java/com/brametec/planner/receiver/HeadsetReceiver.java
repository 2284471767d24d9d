/*
 * Logs headset plug broadcasts, treating a non-zero "state" extra as plugged in and a non-zero
 * "microphone" extra as having a microphone, and writes both flags to the EMLog debug log.
 */
package com.brametec.planner.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hyphenate.util.EMLog;

/**
 * 插拔耳机的广播接收者
 */
public class HeadsetReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        //state 不为 0,说明耳机插入
        boolean isHeadsetPlugged = intent.getIntExtra("state", 0) != 0;
        String name = intent.getStringExtra("name");
        boolean hasMicrophone = intent.getIntExtra("microphone", 0) != 0;
        EMLog.d("HeadsetReceiver",String.format("耳机插入: %b, 有麦克风: %b",isHeadsetPlugged,hasMicrophone));
    }
}
