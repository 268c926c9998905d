/*
 * Pairs a key and value with two optional extras; pickers show only the value text.
 */
package com.qt300061.village.bean

import com.contrarywind.interfaces.IPickerViewData

data class Dict(
    val dictKey: String,
    val dictValue: String,
    val param1: Any? = null,
    val param2: Any? = null
) : IPickerViewData {
    override fun getPickerViewText(): String {
        return dictValue
    }

}
