/*
 * Moves a top-level "channels" member to "data" so Gson can map it onto BusinessBody. It edits the
 * passed JsonElement in place, then maps it with a fresh Gson, which does not call this adapter
 * again.
 */
package com.qt300061.village.api

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class StationApiBusinessBodyGsonAdapter<T> : JsonDeserializer<BusinessBody<T>> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext?
    ): BusinessBody<T> {
        val keys = listOf("channels")
        for (key in keys) {
            val target = json.asJsonObject.get(key)
            if (target != null) {
                json.asJsonObject.add(HttpResponse.FIELD_DATA, target)
                json.asJsonObject.remove(key)
            }
        }

        return GsonBuilder().create().fromJson(json, typeOfT)
    }
}
