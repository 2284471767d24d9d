/*
 * Picker entry keyed by id; getPickerViewText supplies title as shown text.
 */
package com.brametec.planner.ui.mine.bean

import com.contrarywind.interfaces.IPickerViewData

data class ParamBean(val id: String, val title: String): IPickerViewData {
    override fun getPickerViewText(): String? {
        return title
    }
}
