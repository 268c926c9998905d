/*
 * Builds the addresses of web pages the app opens, each from one base address, a page path and
 * query parameters. Most builders append jumpFrom=android and a token, then page-specific values
 * in a fixed order. Three page constants already contain jumpFrom=android, so their builders
 * continue the query with an ampersand. Values are inserted as given except where Uri.encode is
 * applied, so callers must pass text that is valid in a query. Two pages are exposed as properties
 * that take no parameters.
 */
package app.station.data

import android.net.Uri

// H5 页面地址，build 方法拼接页面所需的参数
object WebUrls {

    private val BASE_URL = "https://h5.station-portal.example"

    /**
     * This address already starts its query, so buildNewsDetailUrl adds newsId with an ampersand.
     */
    private var NEWS_DETAIL_URL = "$BASE_URL/News/newsDeatail?jumpFrom=android"

    private var WAITING_SIGN_URL = "$BASE_URL/sign/waitingSign?jumpFrom=android"

    private var SITE_DETAIL_URL = "$BASE_URL/site/sitedetail?jumpFrom=android"

    private var REGISTER_PROTOCOL_URL = "$BASE_URL/agreement/registerProtocol"

    private var PRIVACY_POLICY_URL = "$BASE_URL/agreement/privacyPolicy"

    private var MY_TASK_URL = "$BASE_URL/task/myTask"

    private var MINE_AGREEMENT_URL = "$BASE_URL/mine/agreement"

    private var RELATE_URL = "$BASE_URL/main/relate"

    private var ORGANIZATION_URL = "$BASE_URL/mine/organization"

    private var CARD_URL = "$BASE_URL/mine/card"

    private var FEEDBACK_URL = "$BASE_URL/feedbackInput"

    private var MY_SITE_URL = "$BASE_URL/stationagent/mysiteZZ"

    private var WAIT_SIGN_URL = "$BASE_URL/stationagent/waitSign"

    private var ID_CARD_PROVING_URL = "$BASE_URL/stationagent/idcardProving"

    private var CARD_INFO_URL = "$BASE_URL/stationagent/cardInfo"

    private var BL_URL = "$BASE_URL/stationagent/bl"

    private var CHECK_PENDING_URL = "$BASE_URL/site/checkpending"

    private var AUDIT_URL = "$BASE_URL/audit/audit"

    private var BRIEF_INFO_URL = "$BASE_URL/site/siteBriefInfo"

    private var VILLAGE_SCORE_URL = "$BASE_URL/site/villagescore"

    private var PS_INFO_URL = "$BASE_URL/ps/psInfo"

    /**
     * The uniqueNo builders share one pattern: page path, then jumpFrom=android, token and
     * uniqueNo.
     */
    fun buildMineAgreementUrl(token: String, uniqueNo: String): String {
        return "$MINE_AGREEMENT_URL?jumpFrom=android&token=$token&uniqueNo=$uniqueNo"
    }

    fun buildCardUrl(token: String, uniqueNo: String): String {
        return "$CARD_URL?jumpFrom=android&token=$token&uniqueNo=$uniqueNo"
    }

    fun buildBlUrl(token: String, uniqueNo: String): String {
        return "$BL_URL?jumpFrom=android&token=$token&uniqueNo=$uniqueNo"
    }

    fun buildCardInfoUrl(token: String, uniqueNo: String): String {
        return "$CARD_INFO_URL?jumpFrom=android&token=$token&uniqueNo=$uniqueNo"
    }

    /**
     * path is appended straight after the base, so it must begin with a slash: path "/x" with
     * token "t" gives the base followed by "/x?jumpFrom=android&token=t".
     */
    fun buildPathUrl(token: String, path: String): String {
        return "$BASE_URL${path}?jumpFrom=android&token=$token"
    }

    fun buildFeedbackUrl(token: String, uniqueNo: String): String {
        return "$FEEDBACK_URL?jumpFrom=android&token=$token&uniqueNo=$uniqueNo"
    }

    /**
     * For newsId 7 the result ends in "?jumpFrom=android&newsId=7"; no token is sent.
     */
    fun buildNewsDetailUrl(newsId: Int): String {
        return "$NEWS_DETAIL_URL&newsId=$newsId"
    }

    fun buildMyTaskUrl(token: String, uniqueNo: String): String {
        return "$MY_TASK_URL?jumpFrom=android&token=$token&uniqueNo=$uniqueNo"
    }

    fun buildOrganizationUrl(token: String, uniqueNo: String): String {
        return "$ORGANIZATION_URL?jumpFrom=android&token=$token&uniqueNo=$uniqueNo"
    }

    fun buildPsInfoUrl(token: String): String {
        return "$PS_INFO_URL?jumpFrom=android&token=$token"
    }

    /**
     * These two properties return the bare page addresses, with neither jumpFrom nor token.
     */
    val privacyPolicyUrl: String
        get() = PRIVACY_POLICY_URL

    val registerProtocolUrl: String
        get() = REGISTER_PROTOCOL_URL

    /**
     * Sends the version in place of a token.
     */
    fun buildRelateUrl(version: String): String {
        return "$RELATE_URL?jumpFrom=android&version=$version"
    }

    fun buildAuditUrl(token: String, stationNo: String): String {
        return "$AUDIT_URL?jumpFrom=android&token=$token&stationNo=$stationNo"
    }

    fun buildIdCardProvingUrl(token: String, uniqueNo: String): String {
        return "$ID_CARD_PROVING_URL?jumpFrom=android&token=$token&uniqueNo=$uniqueNo"
    }

    /**
     * The string template writes a null signZZ, uniqueNo or masterNo as the text "null";
     * isHideBottom defaults to 0.
     */
    fun buildWaitSignUrl(token: String, signZZ: String?, uniqueNo: String?, masterNo: String?,
                         isHideBottom: Int = 0): String {
        return "$WAIT_SIGN_URL?jumpFrom=android&token=$token&signZZ=$signZZ&uniqueNo=$uniqueNo&masterNo=$masterNo&isHideBottom=$isHideBottom"
    }

    /**
     * Continues the query already in SITE_DETAIL_URL; only userName is encoded, and
     * cookie=sitedetail is always appended last.
     */
    fun buildSiteDetailUrl(token: String, uniqueNo: String, userName: String?, userRole: Int, stationNo: String): String {
        return "$SITE_DETAIL_URL&token=$token&stationNo=$stationNo&uniqueNo=$uniqueNo&userName=${Uri.encode(userName)}&userRole=$userRole&cookie=sitedetail"
    }

    /**
     * As in buildMySiteUrl, a null stationNo becomes the text "null".
     */
    fun buildBriefInfoUrl(token: String, stationNo: String?): String {
        return "$BRIEF_INFO_URL?jumpFrom=android&token=$token&stationNo=$stationNo"
    }

    fun buildMySiteUrl(token: String, stationNo: String?): String {
        return "$MY_SITE_URL?jumpFrom=android&token=$token&stationNo=$stationNo"
    }

    /**
     * Continues the query already in WAITING_SIGN_URL, so no second jumpFrom is added.
     */
    fun buildWaitingSignUrl(token: String, uniqueNo: String, stationNo: String, userRole: Int): String {
        return "$WAITING_SIGN_URL&token=$token&uniqueNo=$uniqueNo&stationNo=$stationNo&userRole=$userRole"
    }

    /**
     * Only the token is passed; buildPsInfoUrl has the same shape.
     */
    fun buildCheckPendingUrl(token: String): String {
        return "$CHECK_PENDING_URL?jumpFrom=android&token=$token"
    }

    /**
     * Each score argument becomes a query parameter of the same name, in this order, after the
     * token; the texts are URL-encoded.
     */
    fun buildVillageScoreUrl(token: String, population: String?, economic: String?, reside: String?,
                             culture: String?, overrall: String?, villageScore: String?,
                             stationName: String?, stationNo: String?): String {
        // Unlike the other texts, stationNo is inserted without encoding.
        return "$VILLAGE_SCORE_URL?jumpFrom=android&token=$token" +
                "&population=${Uri.encode(population)}" +
                "&economic=${Uri.encode(economic)}" +
                "&reside=${Uri.encode(reside)}" +
                "&culture=${Uri.encode(culture)}" +
                "&overrall=${Uri.encode(overrall)}" +
                "&villageScore=${Uri.encode(villageScore)}" +
                "&stationName=${Uri.encode(stationName)}" +
                "&stationNo=$stationNo"
    }
}
