package com.qt300061.village.bean

import l.d.b.a

data class Province(
    val name: String,
    val city: ArrayList<City>
) : a {

    data class City(
        val name: String,
        val area: ArrayList<String>
    )

    /**
     * The picker shows the province by its name.
     */
    override fun getPickerViewText(): String = name

}
