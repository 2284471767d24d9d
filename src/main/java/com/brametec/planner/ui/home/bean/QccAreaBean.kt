/*
 * Models a three-level area tree in which each level returns its title as picker text, so the
 * nested lists can be given directly to a picker.
 */
package com.brametec.planner.ui.home.bean

import com.contrarywind.interfaces.IPickerViewData

data class QccAreaBean(
    val area_id: String,
    val child: List<Child>,
    val title: String
):IPickerViewData {
    override fun getPickerViewText(): String {
        return title
    }

    data class Child(
        val area_id: String,
        val child: List<ChildX>,
        val title: String
    ):IPickerViewData {
        override fun getPickerViewText(): String {
            return title
        }

        /**
         * This is the leaf level: it has no child list, so the nesting ends at three levels.
         */
        data class ChildX(
            val area_id: String,
            val title: String
        ):IPickerViewData {
            override fun getPickerViewText(): String {
                return title
            }
        }
    }
}
