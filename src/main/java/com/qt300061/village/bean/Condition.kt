/*
 * Carries five non-null string fields together as one immutable value.
 */
package com.qt300061.village.bean

data class Condition(
    val temp: String,
    val windLevel: String,
    val windDir: String,
    val condition: String,
    val sunSet: String
)
