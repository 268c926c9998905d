/*
 * Wraps request parameters in a signed envelope. buildParams serializes the caller's map to JSON
 * as data, adds timestamp, requestId, platform, version and encryptedStatus, and signs them with
 * sign. The same timestamp, requestId and data go into both the signature and the map, so the
 * fields can recompute it. addAuth is buildParams with token and uniqueNo merged into data.
 */
package app.util2

import app.data.model.LogHelper
import app.util.TimeProvider
import app.util.crypto.toMD5
import kotlin.random.Random
import org.json.JSONObject

class RequestUtil {

    companion object {

        fun generateRequestId(timestamp : Long): String {
            // Appends a random number in 1000..9998, because nextInt excludes 9999; timestamp 1000
            // with draw 4321 gives "10004321".
            return timestamp.toString() + Random.nextInt(1000, 9999)
        }


        fun sign(timestamp : Long, requestId : String?, data : String?): String {
            // Field order is fixed; a null requestId or data becomes the text "null" through the
            // string template.
            val text =
            "version=0" +
                    "&timestamp=${timestamp}" +
                    "&secretKey=YOUR_SECRET_KEY" +
                    "&requestId=${requestId}" +
                    "&platform=Android" +
                    "&encryptedStatus=0" +
                    "&data=${data}"

            return text.toMD5()
        }


        fun toJson(map : Map<String, Any>?): String {
            return JSONObject(map).toString()
        }


        fun buildParams(params: Map<String, Any?>): HashMap<String, Any> {
            val paramsMap = HashMap<String, Any>()
            paramsMap["encryptedStatus"] = 0
            paramsMap["platform"] = "Android"
            val timestamp = TimeProvider.getCurrentTimeMillis()
            paramsMap["timestamp"] = timestamp
            val requestId = generateRequestId(timestamp)
            paramsMap["requestId"] = requestId
            val data = JSONObject(params).toString()
            paramsMap["sign"] = sign(timestamp, requestId, data)
            paramsMap["version"] = 0
            paramsMap["data"] = data
            // data中可能含有token，日志中不输出data与sign
            LogHelper.log("RequestUtil", toJson(paramsMap - "data" - "sign"))
            return paramsMap
        }


        fun addAuth(token : String, uniqueNo : String, params : Map<String, Any?>): HashMap<String, Any> {
            // On key clashes, the token and uniqueNo given here replace the ones in params.
            return buildParams(params + mapOf("token" to token, "uniqueNo" to uniqueNo))
        }
    }


}
