/*
 * Pairs an integer operation code with optional JSON data; companion codes are built as a category
 * times OPT_RANGE plus an index.
 */
package com.qt300061.village.bean

import org.json.JSONObject

data class H5CallBean(
    val opt: Int,
    val data: JSONObject?
) {
    companion object {
        val OPT_RANGE = 1000

        val FINISH_TO_NATIVE = 1
        val FINISH_AND_OPERATE = 2

        /**
         * Example: 2 * 1000 + 1 = 2001, and 2001 / 1000 gives back category 2 while the index
         * stays below 1000.
         */
        val STATION_FINISHED = FINISH_AND_OPERATE * OPT_RANGE + 1
        val STANDARD_TASK_FINISHED = FINISH_TO_NATIVE * OPT_RANGE + 2
        val FEEDBACK_FINISHED = FINISH_AND_OPERATE * OPT_RANGE + 3
        val STATION_JOIN_FINISHED = FINISH_AND_OPERATE * OPT_RANGE + 4
        val STATION_FIRST_VERIFIED = FINISH_AND_OPERATE * OPT_RANGE + 5
        val SIGNED_FINISHED = FINISH_TO_NATIVE * OPT_RANGE + 6
        val PREVIOUS_PAGE = FINISH_TO_NATIVE * OPT_RANGE + 7
    }
}
