/*
 * A province holding its cities and their area names; the picker shows only the province name.
 */
package com.qt300061.village.bean

import com.contrarywind.interfaces.IPickerViewData

data class Province(
    val name: String,
    val city: ArrayList<City>
) : IPickerViewData {

    data class City(
        val name: String,
        val area: ArrayList<String>
    )

    override fun getPickerViewText(): String = name

}
