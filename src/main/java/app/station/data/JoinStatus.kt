/*
 * Lists the join states of a station, each pairing a server code with a display label.
 */
package app.station.data

enum class JoinStatus(val code: String, val label: String) {

    Inspection("INSPECTION_", "考察中"),

    Join("JOIN_", "加盟中"),

    Joined("JOINED", "已加盟"),

    Signed("SIGNED", "已签约"),

    JoinFail("JOIN_FAIL", "加盟未通过"),

    SignFail("SIGN_FAIL", "签约未通过");

    companion object Lookup {
        /**
         * Scans all constants for an exact code match; a null or unknown code returns an empty
         * string.
         */
        fun findLabel(code: String?): String {
            JoinStatus.values().forEach { status ->
                if (status.code == code) {
                    return status.label
                }
            }
            return ""
        }
    }

}
