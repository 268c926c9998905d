/*
 * Holds helpers for the UI: place-name suffix handling, Chinese date labels, colour and length
 * checks, a three-level region tree built from JSON dictionaries, and rewriting of server file
 * paths.
 */
package app.util2

import com.google.gson.JsonObject
import com.qt300061.village.bean.Dict
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import org.json.JSONArray

object ValueUtils {


    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday comes first.
     */
    val WEEK_NAMES = arrayOf(

            "周日", "周一", "周二", "周三", "周四", "周五", "周六")
    /**
     * Indexed by the zero-based Calendar.MONTH.
     */
    val MONTH_NAMES = arrayOf(

            "一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "十一月", "十二月")
    /**
     * stripTownSuffix checks these in this order, so 服务站 is removed in preference to 村 when both
     * appear after the start.
     */
    val TOWN_SUFFIXES = arrayOf(

            "服务站", "居委会", "村")


    /**
     * 去掉第一个找到的'服务站'、'居委会'或'村'（不在开头时），再追加'服务站'
     */
    fun stripTownSuffix(town : String): String {
        var town = town
        // Example: 东风村 has no 服务站 or 居委会, finds 村 at index 2, and becomes 东风服务站.
        for (suffix in TOWN_SUFFIXES) {
            val index = town.indexOf(suffix)
            if (index > 0) {
                town = town.replaceRange(index, index + suffix.length, "")
                break
            }
        }
        return town + "服务站"
    }


    fun formatDateTime(dateString : String): String {
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        val calendar = GregorianCalendar()
        // SimpleDateFormat.parse throws ParseException on text whose start does not match the
        // pattern.
        calendar.time = formatter.parse(dateString) ?: return ""
        // Day 5, Calendar.MONTH 2 and DAY_OF_WEEK 1 give "05 三月 周日".
        return padTwoDigits(calendar.get(Calendar.DAY_OF_MONTH)) + " " + monthName(calendar.get(Calendar.MONTH)) + " " + weekdayName(calendar.get(Calendar.DAY_OF_WEEK))
    }

    fun padTwoDigits(d : Int): String {
        // 7 gives "07", 10 gives "10".
        return if (d < 10) "0$d" else d.toString()
    }

    fun monthName(month : Int): String {
        // Throws ArrayIndexOutOfBoundsException outside 0..11.
        return MONTH_NAMES[month]
    }

    fun weekdayName(week : Int): String {
        return WEEK_NAMES[week - 1]
    }


    fun isHexColor(colorStr : String): Boolean {
        // Accepts # plus exactly three or six hex digits, such as #fa0 or #FFAA00; forms with four
        // or eight digits fail.
        return Regex("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})\$").matches(colorStr)
    }

    fun isUuid(token : String): Boolean {
        if (token.length == 36) {
            return true
        }
        return false
    }


    // 组装省市区
    fun buildRegionTree(
        provinceJson : JsonObject,
        cityJson : JsonObject,
        countyJson : JsonObject
    ): Triple<List<Dict>?, List<ArrayList<Dict>>?, List<ArrayList<ArrayList<Dict>>>?> {
        // Walks the three key lists in one pass and relies on the JsonObjects keeping keys in code
        // order, with cities grouped under their province and counties under their city.
        // options2Items[i] holds the cities of province i, and options3Items[i][j] holds the
        // counties of city j in it.
        val options1Items = ArrayList<Dict>()
        val options2Items = ArrayList<ArrayList<Dict>>()
        val options3Items = ArrayList<ArrayList<ArrayList<Dict>>>()
        val provinceKeys = ArrayList(provinceJson.keySet()).listIterator()
        val cityKeys = ArrayList(cityJson.keySet()).listIterator()
        val countyKeys = ArrayList(countyJson.keySet()).listIterator()
        while (provinceKeys.hasNext()) {
            val provinceKey = provinceKeys.next()
            val provinceName = provinceJson.get(provinceKey).asString
            options1Items.add(Dict(provinceKey, provinceName))
            val cityList = ArrayList<Dict>()
            options2Items.add(cityList)
            val countyLists = ArrayList<ArrayList<Dict>>()
            options3Items.add(countyLists)
            while (cityKeys.hasNext()) {
                val cityKey = cityKeys.next()
                // A city belongs to the province when the first two characters match; for example,
                // 110000 takes 110100 but stops at 120100. previous() steps back so the next
                // province pass reads that key again. Keys shorter than two characters make
                // substring throw.
                if (provinceKey.substring(0, 2) != cityKey.substring(0, 2)) {
                    cityKeys.previous()
                    break
                }
                val cityName = cityJson.get(cityKey).asString
                cityList.add(Dict(cityKey, cityName))
                val countyList = ArrayList<Dict>()
                countyLists.add(countyList)
                while (countyKeys.hasNext()) {
                    val countyKey = countyKeys.next()
                    // The same step-back works with four characters: city 110100 takes county
                    // 110101 and stops at 110201.
                    if (cityKey.substring(0, 4) != countyKey.substring(0, 4)) {
                        countyKeys.previous()
                        break
                    }
                    val countyName = countyJson.get(countyKey).asString
                    countyList.add(Dict(countyKey, countyName))
                }
            }
        }
        return Triple(options1Items, options2Items, options3Items)
    }

    // 调整服务器图片地址
    fun parseFilePaths(s : String?): List<String>? {
        s ?: return null
        // JSONArray throws JSONException when s is not JSON array text.
        val jsonArray = JSONArray(s)
        val paths = ArrayList<String>(jsonArray.length())
        for (i in 0 until jsonArray.length()) {
            // Every occurrence of the fileTransferPath placeholder is replaced with the server's
            // file base address.
            val item = jsonArray.getString(i).replace("fileTransferPath", "https://portal.hamlet-service.example/file")
            paths.add(item)
        }
        return paths
    }

}
