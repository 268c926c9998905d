/*
 * Holds four strings that Information embeds as marker_-prefixed columns.
 */
package com.qt300061.village.bean

data class InformationMarker(
    val classCode: String,
    val classTitle: String,
    val classTitleColor: String,
    val backgroundColor: String
)
