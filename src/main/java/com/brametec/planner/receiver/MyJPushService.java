/*
 * Subclasses the JPush JCommonService without adding or overriding anything.
 */
package com.brametec.planner.receiver;

import cn.jpush.android.service.JCommonService;

public class MyJPushService extends JCommonService {
}
