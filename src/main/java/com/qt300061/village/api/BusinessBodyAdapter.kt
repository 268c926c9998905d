/*
 * Reshapes a successful business response so its payload sits under "data", with a paged list
 * under "data.list", before plain Gson maps it onto BusinessBody. deserialize works on a deep copy
 * and fills in missing business fields. It leaves the JSON unreshaped when businessCode isn't 200,
 * and re-parses a "data" value that is neither an object nor an array. It then either packs every
 * non-public field under "data", or first tries renaming a lone object field to "data" and a lone
 * array inside it to "list". The helpers edit the JsonObject in place, so each format check reads
 * the result of the earlier renames.
 */
package com.qt300061.village.api

import app.data.model.LogHelper
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.lang.reflect.Type

/**
 * 将不同格式的业务返回数据统一整理为BusinessBody结构
 */
class BusinessBodyAdapter : JsonDeserializer<BusinessBody<*>> {
    companion object {
        /**
         * Keys that packageToData leaves at the top level; every other key is moved into the new
         * data object.
         */
        val BUSINESS_PUBLIC_FIELDS = listOf("businessCode", "businessMessage", "showMsg")
        var mJsonParser = JsonParser()
        const val TAG = "BusinessBodyAdapter"
    }

    /**
     * Renames the only object-valued top-level field to "data", so {businessCode:200, user:{..}}
     * becomes {businessCode:200, data:{..}}. With no object field, two or more, or a lone one
     * already named "data", nothing changes and false is returned. add replaces any existing
     * "data" member, such as an array.
     */
    private fun formatDataJson(json: JsonElement): Boolean {
        val jsonObj = json.asJsonObject
        var count = 0
        var mKey: String? = null
        for (key in jsonObj.keySet()) {
            val value = jsonObj.get(key) ?: break
            if (value.isJsonObject) {
                count++
                mKey = key
            }
        }
        if (count == 1) {
            if (mKey != null && HttpResponse.FIELD_DATA != mKey) {
                val value = jsonObj.get(mKey)!!
                if (value.isJsonObject) {
                    jsonObj.add(HttpResponse.FIELD_DATA, value)
                    jsonObj.remove(mKey)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Same rule one level down: exactly one array inside "data" is renamed to "list". Returns
     * false when "data" is absent or not an object.
     */
    private fun formatDataListJson(json: JsonElement): Boolean {
        val jsonObj = json.asJsonObject ?: return false
        val dataObj = jsonObj.get(HttpResponse.FIELD_DATA) as? JsonObject ?: return false
        var count = 0
        var mKey: String? = null
        for (key in dataObj.keySet()) {
            val value = dataObj.get(key) ?: break
            if (value.isJsonArray) {
                count++
                mKey = key
            }
        }
        if (count == 1) {
            if (mKey != null && HttpResponse.FIELD_LIST != mKey) {
                val value = dataObj.get(mKey)!!
                if (value.isJsonArray) {
                    dataObj.add(HttpResponse.FIELD_LIST, value)
                    dataObj.remove(mKey)
                    return true
                }
            }
        }
        return false
    }

    /**
     * True only when businessCode is present and "data" holds an object; deserialize always sets
     * businessCode first, so in practice this tests the data member.
     */
    private fun isDataJsonFormat(json: JsonElement): Boolean {
        val jsonObj = json.asJsonObject
        return if (jsonObj.has("businessCode") && jsonObj.has(HttpResponse.FIELD_DATA)) {
            val obj = jsonObj.get(HttpResponse.FIELD_DATA)
            obj.isJsonObject
        } else {
            false
        }
    }

    /**
     * Besides the data-object check, requires an array at data.list and a pageSize key at the top
     * level, not inside data.
     */
    private fun isDataListJsonFormat(json: JsonElement): Boolean {
        return if (isDataJsonFormat(json)) {
            var result = json.asJsonObject
            result = result.get(HttpResponse.FIELD_DATA)?.asJsonObject
            result?.run {
                return this.get(HttpResponse.FIELD_LIST) != null && json.asJsonObject.has("pageSize") && get(HttpResponse.FIELD_LIST).isJsonArray
            }
            false
        } else {
            false
        }
    }

    /**
     * Moves every non-public key, "data" included, into a fresh object stored as "data". For
     * example, {businessCode:200, pageSize:10, rows:[..]} becomes {businessCode:200,
     * data:{pageSize:10, list:[..]}}: pageSize now sits inside data, so the list check fails and
     * formatDataListJson renames the lone array rows to list.
     */
    private fun packageToData(json: JsonElement?) {
        json ?: return
        val jsonObj = json.asJsonObject
        val removeFields = mutableListOf<String>()
        val dataJsonObj = JsonObject()
        for (key in jsonObj.keySet()) {
            if (!BUSINESS_PUBLIC_FIELDS.contains(key)) {
                dataJsonObj.add(key, jsonObj.get(key))
                removeFields.add(key)
            }
        }
        for (key in removeFields) {
            jsonObj.remove(key)
        }
        // Added after the removals, since an earlier "data" key is among them.
        jsonObj.add(HttpResponse.FIELD_DATA, dataJsonObj)
        // 是否已经是有效数据
        if (!isDataJsonFormat(json)) {
            formatDataJson(json)
        }
        if (!isDataListJsonFormat(json)) {
            formatDataListJson(json)
        }
        LogHelper.Logger.log(TAG, jsonObj.toString())
    }

    /**
     * A response carrying SIGN_FAILCOUNT is packed whole into data, without the rename attempts.
     */
    private fun shouldDirectPackageToData(json: JsonElement?): Boolean {
        json ?: return true
        val jsonObj = json.asJsonObject
        if (jsonObj.has("SIGN_FAILCOUNT")) {
            return true
        }
        return false
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        jsonDeserializationContext: JsonDeserializationContext?
    ): BusinessBody<*> {
        // Working on a copy keeps the caller's JsonElement untouched by the in-place edits below.
        val dataJson = json.deepCopy()
        // 5 初始没有businessCode字段，兜底给200
        if (dataJson.asJsonObject.get("businessCode") == null) {
            dataJson.asJsonObject.addProperty("businessCode", 200)
            dataJson.asJsonObject.addProperty("businessMessage", "")
            dataJson.asJsonObject.addProperty("showMsg", false)
        }
        val businessCode = dataJson.asJsonObject.get("businessCode")
        // 1、如果业务code不等于200，不走兼容逻辑
        if (200 != businessCode.asInt) {
            // A new Gson has no adapter registered for BusinessBody, so this mapping does not
            // re-enter this deserializer.
            return GsonBuilder().create().fromJson(dataJson, typeOfT)
        }
        // 3 data 存在但是不是对象，解析其字符串内容后重新放回data， data 不存在，不做处理
        val data = dataJson.asJsonObject?.get(HttpResponse.FIELD_DATA)
        if (data != null && !data.isJsonObject && !data.isJsonArray) {
            // A non-object "data" is read as a string and parsed again. An array stays as it is and
            // is packed below, where it becomes data.list.
            val text = dataJson.asJsonObject?.get(HttpResponse.FIELD_DATA)?.asString
            val temp = mJsonParser.parse(text)
            dataJson.asJsonObject.remove(HttpResponse.FIELD_DATA)
            dataJson.asJsonObject.add(HttpResponse.FIELD_DATA, temp)
        }

        // 4 SIGN_FAILCOUNT 需要直接包装
        if (shouldDirectPackageToData(dataJson)) {
            packageToData(dataJson)
        } else {
            // 是否需要包装data data里面 不止一个对象字段，需要包装为data，data只有一个对象字段，包装为标准格式
            if (!isDataJsonFormat(dataJson)) {
                formatDataJson(dataJson)
            }
            if (!isDataListJsonFormat(dataJson)) {
                formatDataListJson(dataJson)
            }
            // isDataListJsonFormat implies isDataJsonFormat, so packing happens whenever data is
            // still not an object, e.g. {businessCode:200, a:{..}, b:{..}} ends as data:{a:{..},
            // b:{..}}.
            if (!isDataJsonFormat(dataJson) && !isDataListJsonFormat(dataJson)) {
                packageToData(dataJson)
            }
        }
        LogHelper.Logger.log(TAG, dataJson.toString())
        return GsonBuilder().create().fromJson(dataJson, typeOfT)
    }
}
