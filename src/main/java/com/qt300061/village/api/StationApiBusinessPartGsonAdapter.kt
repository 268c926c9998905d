/*
 * Renames a top-level "pageModel" member to "data" in the passed JSON itself, then maps it with a
 * fresh Gson. For example, {businessCode:200, pageModel:{..}} yields data from the page; without
 * pageModel the input is mapped unchanged.
 */
package com.qt300061.village.api

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class StationApiBusinessPartGsonAdapter<T> : JsonDeserializer<BusinessBody<T>> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext?
    ): BusinessBody<T> {
        val pageModel = json.asJsonObject.get("pageModel")
        if (pageModel != null) {
            json.asJsonObject.add(HttpResponse.FIELD_DATA, pageModel)
            json.asJsonObject.remove("pageModel")
        }
        return GsonBuilder().create().fromJson(json, typeOfT)
    }
}
