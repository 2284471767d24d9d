/*
 * Touch listener that handles nothing and returns false, leaving normal touch handling unchanged.
 */
package com.brametec.planner.ui.home.fragment

import android.view.MotionEvent
import android.view.View

object NoOpTouchListener : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // 不对触摸事件做任何操作，直接返回 false
        return false
    }
}
