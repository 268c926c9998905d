/*
 * Holds three non-null city name strings as one immutable value.
 */
package com.qt300061.village.bean

data class City(val counname: String, val secondaryname: String, val name: String)
