/*
 * Pairs an integer code with a display label; both stay mutable.
 */
package com.brametec.planner.ui.mine.bean

class WalletOptionBean(var code: Int, var label: String)
