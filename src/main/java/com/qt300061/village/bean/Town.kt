/*
 * Describes a place by area code, name and string coordinates, nesting further Town entries in
 * county, which may be null.
 */
package com.qt300061.village.bean

data class Town(
    val areaCode: String,
    val lng: String,
    val lat: String,
    val name: String,
    val county: List<Town>?
)
