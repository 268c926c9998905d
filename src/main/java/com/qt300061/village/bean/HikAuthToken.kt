/*
 * Holds one token string, which Gson reads from the hik_token JSON key.
 */
package com.qt300061.village.bean

import com.google.gson.annotations.SerializedName

data class HikAuthToken (
    @SerializedName("hik_token") val token: String,
)
