package com.brametec.planner.ui.home.bean

import f.f.b.a

/**
 * Nesting stops at three levels because ChildX carries no child list.
 */
data class QccAreaBean(
    val area_id: String,
    val child: List<Child>,
    val title: String
):a {
    /**
     * Each level's picker text is its title only, never its area_id.
     */
    override fun getPickerViewText(): String {
        return title
    }

    data class Child(
        val area_id: String,
        val child: List<ChildX>,
        val title: String
    ):a {
        override fun getPickerViewText(): String {
            return title
        }

        data class ChildX(
            val area_id: String,
            val title: String
        ):a {
            override fun getPickerViewText(): String {
                return title
            }
        }
    }
}
