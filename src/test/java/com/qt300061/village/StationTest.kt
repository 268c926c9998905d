/*
 * Drives the station list and the camera screen as a user would, through AppHost. Each test starts
 * an activity with the extras the app passes, waits until the list or the channel rows reach an
 * expected state, then taps views and reads back texts, text colours, backgrounds and drawable
 * resources. The list helpers read stations through the StationAdapter inside the RecyclerView's
 * ConcatAdapter, while row scrolls a station into view before its view is used. Playing a channel
 * needs the video SDK's access token, which authorised waits for; the last test clears that token
 * to check what happens when playing is refused.
 */
package com.qt300061.village

import android.content.Intent
import android.content.pm.ActivityInfo
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.station.adapter.MonitorChannelAdapter
import app.station.adapter.StationAdapter
import app.factory.StationViewModel
import app.station.data.WebUrls
import com.hikvision.cloud.sdk.CloudOpenSDK
import com.qt300061.village.bean.H5CallBean
import com.qt300061.village.bean.User
import com.qt300061.village.ui.common.BrowserActivity
import com.qt300061.village.ui.station.MonitorActivity
import com.qt300061.village.ui.station.NewStationActivity
import com.qt300061.village.ui.station.StationListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Station management (StationListActivity with StationStatFragment and StationAdapter) and the
 * camera screen (MonitorActivity), driven as a user against the backend replacement.
 */
class StationTest : AppTestBase() {

    /**
     * Logs in before starting the list, so the list has a user from the start; readOnly is passed
     * as the disallow_operate extra.
     */
    private fun openList(phone: String, readOnly: Boolean = false): Pair<AppHost, User> {
        val user = login(phone)
        val host = AppHost()
        host.start(StationListActivity::class.java,
            Intent(app(), StationListActivity::class.java).putExtra("disallow_operate", readOnly))
        return host to user
    }

    /** The names of the stations in the list (scrolling shows them all). */
    private fun names(host: AppHost): List<String> = (host.activity.findViewById<RecyclerView>(R.id.recycler_view).adapter as ConcatAdapter)
        .adapters.filterIsInstance<StationAdapter>().single().snapshot().mapNotNull { it?.stationName }

    /** The row of a station, scrolled into view. */
    private fun row(host: AppHost, name: String): View {
        // Scrolls to the station's position in the adapter snapshot; the settle afterwards lets
        // the row be laid out and bound.
        host.activity.findViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(names(host).indexOf(name))
        host.settle(50)
        // Only rows holding a station_tv count, which skips any other rows the ConcatAdapter adds;
        // a row's first visible text is its station name.
        return children(host, R.id.recycler_view).first { it.findViewById<View>(R.id.station_tv) != null && visibleTexts(it).first() == name }
    }

    /**
     * Returns only the direct children of the view group, in layout order.
     */
    private fun children(host: AppHost, id: Int): List<View> =
        host.activity.findViewById<ViewGroup>(id).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    /**
     * containsAll lets other stations be listed too; choose below is the exact check.
     */
    private fun listed(host: AppHost, vararg stations: String) = waitUntil { names(host).containsAll(stations.toList()) }

    /** Chooses a status button; the list then holds exactly these stations. */
    private fun choose(host: AppHost, button: String, vararg stations: String) {
        // Waits for the exact set of stations, then asserts it again with the button as the
        // message, so a timeout names the status that failed.
        host.click(button)
        waitUntil { names(host).toSet() == stations.toSet() }
        assertEquals(button, stations.toSet(), names(host).toSet())
    }

    private fun text(host: AppHost, id: Int) = host.activity.findViewById<TextView>(id).text.toString()

    /**
     * Pairs the text colour with the resource the background was inflated from, matching the pair
     * built by the overload below.
     */
    private fun style(v: TextView) = v.currentTextColor to shadowOf(v.background).createdFromResId

    private fun style(color: Int, background: Int) = ContextCompat.getColor(app(), color) to background

    /**
     * The resource id that the ImageView's drawable was created from.
     */
    private fun icon(v: View) = shadowOf((v as ImageView).drawable).createdFromResId

    /** Taps a station's detail button; returns the page that opened (url, title) and goes back to the list. */
    private fun page(host: AppHost, station: String): Pair<String?, String?> {
        // The tap must open a BrowserActivity, or the cast below fails.
        row(host, station).findViewById<View>(R.id.station_tv).performClick()
        host.settle()
        val intent = (host.activity as BrowserActivity).intent
        // Goes back before returning, so the caller can keep working in the list.
        host.back()
        return intent.getStringExtra("url") to intent.getStringExtra("title")
    }

    /**
     * A marketer's counts, rows and styles for each status, then the same list opened read-only.
     */
    @Test
    fun marketerSeesCountsAndEachStatusListsItsStyledStations() {
        val (host, _) = openList("13800000001")
        // Counts: the number (large) above the label.
        assertTrue(waitUntil { text(host, R.id.join_rb) == "2\n加盟中" })
        val join = host.activity.findViewById<TextView>(R.id.join_rb).text as Spanned
        // Exactly one size span, covering characters 0 to 1, which is the one-digit count "2"; the
        // label keeps its normal size.
        assertEquals(listOf(0 to 1), join.getSpans(0, join.length, AbsoluteSizeSpan::class.java).map { join.getSpanStart(it) to join.getSpanEnd(it) })
        assertEquals("1\n签约未通过", text(host, R.id.sign_fail_rb))
        // Neither the pending-review entry nor the statistics entry is shown to a marketer; both
        // show for the auditor in the next test.
        assertFalse(host.activity.findViewById<View>(R.id.pending_verify_tv).isShown || host.activity.findViewById<View>(R.id.statistics_fl).isShown)

        // First status (inspection) at start; level N shows no badge, a station without cameras no camera entry.
        assertTrue(listed(host, "葛巷服务站", "吴山前服务站"))
        assertEquals(listOf("葛巷服务站", "拟建站点", "浙江省杭州市余杭区仓前街道葛巷村", "站点详情"), visibleTexts(row(host, "葛巷服务站")))

        // Every button loads its own status, in both rows; the "---" range is hidden.
        choose(host, "join_rb", "太炎服务站", "荆山服务站")
        val taiyan = row(host, "太炎服务站")
        assertEquals(listOf("太炎服务站", "筹建试营业", "普通站点", "浙江省杭州市余杭区仓前街道太炎社区", "站点详情"), visibleTexts(taiyan))
        assertEquals(style(R.color.color_station_common_text, R.drawable.bg_round_corner_common), style(taiyan.findViewById(R.id.status_tv)))
        choose(host, "joined_rb", "港南服务站")
        choose(host, "signed_rb", "石马服务站")
        val shima = row(host, "石马服务站")
        // Unlike the row above, a signed station of this kind adds a grade, A档, and a camera
        // entry, so it shows seven texts instead of five.
        assertEquals(listOf("石马服务站", "有效站点", "优秀站点", "浙江省杭州市余杭区闲林街道石马村", "A档", "查看监控", "站点详情"), visibleTexts(shima))
        assertEquals(style(R.color.color_station_excellent_text, R.drawable.bg_round_corner_excellent), style(shima.findViewById(R.id.status_tv)))
        // The tag of a good station gets the primary colour and the first stroke, while the issue
        // row below gets gray and the second stroke.
        assertEquals(style(R.color.colorPrimary, R.drawable.bg_round_corner_stroke_1), style(shima.findViewById(R.id.station_tag_tv)))
        assertEquals(R.drawable.ic_monitor, icon(shima.findViewById(R.id.monitor_iv)))
        choose(host, "join_fail_rb", "东塘服务站")
        val dongtang = row(host, "东塘服务站")
        assertEquals(style(R.color.color_station_issue_text, R.drawable.bg_round_corner_issue), style(dongtang.findViewById(R.id.status_tv)))
        assertEquals(style(R.color.gray, R.drawable.bg_round_corner_stroke_2), style(dongtang.findViewById(R.id.station_tag_tv)))
        choose(host, "sign_fail_rb", "翁梅服务站")
        // Going back to inspection must reload the first status's stations.
        host.click("inspection_rb")
        assertTrue(listed(host, "葛巷服务站", "吴山前服务站"))

        host.activity.findViewById<View>(R.id.new_station_btn).performClick()
        // The new-station screen is started for a result, not with a plain start.
        assertEquals(NewStationActivity::class.java.name, shadowOf(host.activity).nextStartedActivityForResult.intent.component?.className)

        // Read-only, as the mine tab opens it: own title, no new station button, no actions on rows.
        val (mine, _) = openList("13800000001", readOnly = true)
        assertTrue(listed(mine, "葛巷服务站"))
        assertTrue("我的站点" in mine.texts())
        assertFalse(mine.activity.findViewById<View>(R.id.new_station_btn).isShown)
        // The same row as in the editable list, only without the 站点详情 button.
        assertEquals(listOf("葛巷服务站", "拟建站点", "浙江省杭州市余杭区仓前街道葛巷村"), visibleTexts(row(mine, "葛巷服务站")))
    }

    /**
     * An auditor gets the pending-review and statistics pages, different pages per station, and
     * the camera screen.
     */
    @Test
    fun auditorOpensAuditDetailOrSigningPagesAndTheCameras() {
        val (host, user) = openList("13800000002")
        assertTrue(listed(host, "葛巷服务站", "上苑服务站"))
        // The pending count must be at least 3: one digit from 3 to 9, or two or more digits. For
        // example, 待审核站点(12) matches and 待审核站点(2) does not.
        assertTrue(waitUntil { Regex("待审核站点\\(([3-9]|\\d\\d+)\\)").matches(text(host, R.id.pending_verify_tv)) })
        host.click("pending_verify_tv")
        // After the tap, the front activity carries the URL it was opened with.
        assertEquals(WebUrls.buildCheckPendingUrl(user.token), host.activity.intent.getStringExtra("url"))
        host.back()
        host.click("statistics_fl")
        assertEquals(WebUrls.buildPsInfoUrl(user.token), host.activity.intent.getStringExtra("url"))
        host.back()

        // Inspection: another marketer's station opens the audit, the auditor's own the detail.
        assertEquals(WebUrls.buildAuditUrl(user.token, "ST0001") to "葛巷服务站", page(host, "葛巷服务站"))
        assertEquals(WebUrls.buildSiteDetailUrl(user.token, "U0002", "wangjl", 0, "ST0011") to "上苑服务站", page(host, "上苑服务站"))

        // Any other status opens the signing page; cameras all offline show the disabled icon.
        choose(host, "signed_rb", "兴寿服务站")
        // The camera icon is the disabled one here.
        assertEquals(R.drawable.ic_monitor_disable, icon(row(host, "兴寿服务站").findViewById(R.id.monitor_iv)))
        assertEquals(WebUrls.buildWaitingSignUrl(user.token, "U0002", "ST0007", 0) to "兴寿服务站", page(host, "兴寿服务站"))

        row(host, "兴寿服务站").findViewById<View>(R.id.monitor_tv).performClick()
        host.settle()
        val extras = (host.activity as MonitorActivity).intent
        // The camera screen gets the token, the station number and the station name as extras.
        assertEquals(listOf(user.token, "ST0007", "兴寿服务站"), listOf("token", "store_id", "store_name").map { extras.getStringExtra(it) })
        host.back()

        // A status without stations shows the empty view.
        host.click("join_rb")
        // The empty view's text shows and the adapter holds no stations.
        assertTrue(waitUntil { "暂无数据" in host.texts() })
        assertTrue(names(host).isEmpty())
    }

    /**
     * The list reloads when the user becomes known late, when a web page reports a saved station,
     * and on pull to refresh.
     */
    @Test
    fun listReloadsWhenAPageReportsBackAndOnPullToRefresh() {
        // The user is known only after the first status was reported: the list loads then.
        val host = AppHost().apply { start(StationListActivity::class.java, Intent(app(), StationListActivity::class.java)) }
        // Gives the list a second to report its first status while no user is logged in yet.
        runFor(1000)
        val user = login("13800000003")
        assertTrue(listed(host, "安溪服务站"))
        // The inspection count is the number before the line break in the button's text.
        val inspections = { text(host, R.id.inspection_rb).substringBefore("\n").toInt() }
        assertTrue(waitUntil { inspections() > 0 })
        val before = inspections()
        // Saves through a separate models() set, so the list learns of the station only through
        // its own reload.
        val save = { name: String ->
            settled(models()[StationViewModel::class.java].saveStation(user.token, user.uniqueNo, hashMapOf("stationName" to name)))
        }

        // A marketer's station opens its detail page; the page saves a station and reports back.
        row(host, "安溪服务站").findViewById<View>(R.id.station_tv).performClick()
        host.settle()
        val browser = host.activity as BrowserActivity
        assertEquals(WebUrls.buildSiteDetailUrl(user.token, "U0003", "zhaoyx", 0, "ST0012"), browser.intent.getStringExtra("url"))
        save("回报服务站")
        // Calls the page's bridge as the web page would, reporting a finished station; only this
        // report brings the list back to front and reloads it.
        browser.PageBridge().callback(H5CallBean.STATION_FINISHED, null)
        host.settle()
        assertTrue(host.activity is StationListActivity)
        // Both the name and the count must update, so the counts reload together with the list.
        assertTrue(waitUntil { "回报服务站" in names(host) && inspections() == before + 1 })

        save("下拉服务站")
        runFor(500)
        // Half a second after a plain save, with no report, the list still lacks the station.
        assertFalse("下拉服务站" in names(host))
        // What a finished pull calls (Robolectric does not run the spinner's view animation).
        val pulled = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (pulled.get(host.activity.findViewById(R.id.refresh_layout)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertTrue(listed(host, "下拉服务站"))
    }

    /**
     * Either extra may be null, which is what the missing-token case relies on.
     */
    private fun monitor(token: String?, store: String?): AppHost = AppHost().apply {
        start(MonitorActivity::class.java, Intent(app(), MonitorActivity::class.java)
            .putExtra("token", token).putExtra("store_id", store).putExtra("store_name", "站点"))
    }

    /** Each channel shown: playing, play (online, play icon and word shown) or offline. */
    private fun channels(host: AppHost): Map<String, String> = children(host, R.id.channels_rv).associate { row ->
        visibleTexts(row).last() to when {
            // The checks run in this order, so a playing row counts as playing whatever else it
            // shows; any state not matched gives "?", which makes the map comparisons fail.
            row.findViewById<View>(R.id.image_container_fl).isSelected -> "playing"
            row.findViewById<View>(R.id.offline_tv).isShown -> "offline"
            row.findViewById<View>(R.id.play_iv).isShown && "播放" in visibleTexts(row) -> "play"
            else -> "?"
        }
    }

    private fun tapChannel(host: AppHost, name: String) {
        // Picks the row by its last visible text, the channel name, and taps that row's play icon.
        children(host, R.id.channels_rv).first { visibleTexts(it).last() == name }.findViewById<View>(R.id.play_iv).performClick()
        host.settle()
    }

    /** Taps the picture until the controls with the play/stop button show, then taps the button. */
    private fun playOrStop(host: AppHost) {
        // Taps the picture up to twice, stopping as soon as the play button shows, since a single
        // tap may hide controls that were already up.
        repeat(2) { if (!host.activity.findViewById<View>(R.id.player_play_btn).isShown) host.click("surface_view") }
        host.click("player_play_btn")
    }

    /**
     * Waits until the video SDK holds an access token; all the monitor tests need it, and the last
     * one also clears it.
     */
    private fun authorised() = assertTrue(waitUntil { CloudOpenSDK.getInstance().accessToken != null })

    /**
     * Auto-play, channel switching, the definition menu and stop/play on the camera screen of a
     * station with mixed channels.
     */
    @Test
    fun monitorAutoPlaysFirstOnlineChannelAndSwitchesChannelDefinitionAndPlayback() {
        val user = login("13800000001")
        authorised()
        val host = monitor(user.token, "ST0005")
        // Channels not in use are left out; the first online one plays at the fluent level.
        assertTrue(waitUntil { channels(host) == mapOf("店门口" to "playing", "收银台" to "play", "仓库" to "offline") })
        // While a channel plays, the stop icon shows and the loading bar is hidden.
        assertEquals(R.drawable.selector_player_stop, icon(host.view("play_pause_iv")))
        assertFalse(host.activity.findViewById<View>(R.id.progress_bar).isShown)
        assertEquals("流畅", text(host, R.id.definition_tv))
        // A row that showed an online channel and is reused for an offline one keeps no play button.
        val list = host.activity.findViewById<RecyclerView>(R.id.channels_rv)
        val adapter = list.adapter as MonitorChannelAdapter
        // Binds one holder twice without recycling it in between, as happens when a row is reused.
        val row = adapter.onCreateViewHolder(list, 0).apply { adapter.onBindViewHolder(this, 1); adapter.onBindViewHolder(this, 2) }
        val rowPlay = row.itemView.findViewById<View>(R.id.play_iv)
        // The play button is gone and has no click listener left over from the online binding.
        assertEquals(listOf(View.GONE, false), listOf(rowPlay.visibility, rowPlay.hasOnClickListeners()))

        tapChannel(host, "收银台")
        assertTrue(waitUntil { channels(host) == mapOf("店门口" to "play", "收银台" to "playing", "仓库" to "offline") })

        host.click("definition_tv")
        host.click("高清")
        // Changing the definition keeps the same channel playing.
        assertTrue(waitUntil { text(host, R.id.definition_tv) == "高清" && channels(host)["收银台"] == "playing" })

        // Stops the channel, then plays it again; the icon turns to play while it is stopped.
        playOrStop(host)
        assertTrue(waitUntil { channels(host)["收银台"] == "play" })
        assertEquals(R.drawable.selector_player_play, icon(host.view("play_pause_iv")))
        playOrStop(host)
        assertTrue(waitUntil { channels(host)["收银台"] == "playing" })
    }

    /**
     * The full-screen button turns the camera screen to landscape, and back turns it to portrait
     * before it closes the screen.
     */
    @Test
    fun monitorGoesFullScreenInLandscapeAndBackReturnsToPortrait() {
        val user = login("13800000001")
        authorised()
        val host = monitor(user.token, "ST0004")
        assertTrue(waitUntil { channels(host) == mapOf("店内全景" to "playing") })
        val activity = host.activity as AppCompatActivity
        val area = activity.findViewById<View>(R.id.play_player_area)
        // Reads whether the window currently has the full-screen flag set.
        val fullscreen = { activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0 }

        host.click("fullscreen_button")
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        // Robolectric does not turn the screen itself, so the landscape qualifier is set and the
        // configuration change is delivered by hand.
        RuntimeEnvironment.setQualifiers("+land")
        host.controller.configurationChange()
        host.settle()
        // The same activity instance survives, so the change is handled without the activity being
        // recreated.
        assertTrue(host.activity === activity)
        assertEquals(listOf(ViewGroup.LayoutParams.MATCH_PARENT, false, true), listOf(area.layoutParams.height, activity.supportActionBar!!.isShowing, fullscreen()))

        // Back in landscape turns to portrait instead of closing.
        host.back()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)
        assertFalse(activity.isFinishing)
        RuntimeEnvironment.setQualifiers("+port")
        host.controller.configurationChange()
        host.settle()
        // Portrait restores the default video height from resources, shows the action bar and
        // clears the full-screen flag.
        assertEquals(listOf(activity.resources.getDimensionPixelOffset(R.dimen.default_monitor_video_height), true, false),
            listOf(area.layoutParams.height, activity.supportActionBar!!.isShowing, fullscreen()))
        host.back()
        // A second back in portrait finishes the activity.
        assertTrue(activity.isFinishing)
    }

    /**
     * No token, no online channel, and the video SDK not authorised.
     */
    @Test
    fun monitorWithoutTokenOnlineChannelsOrAuthorisation() {
        val auditor = login("13800000002")
        val marketer = login("13800000001")
        // The marketer logged in last; both tokens are used below.
        authorised()

        // No token: nothing is fetched.
        val bare = monitor(null, "ST0007")
        // Without a token, the channel list never gets an adapter.
        assertNull(bare.activity.findViewById<RecyclerView>(R.id.channels_rv).adapter)

        // All channels offline: nothing plays.
        val offline = monitor(auditor.token, "ST0007")
        assertTrue(waitUntil { channels(offline) == mapOf("店门口" to "offline", "店内" to "offline") })
        // The play icon shows, since nothing is playing.
        assertEquals(R.drawable.selector_player_play, icon(offline.view("play_pause_iv")))
        // With no channel played, a definition changes nothing.
        offline.click("definition_tv")
        offline.click("高清")
        assertEquals("流畅", text(offline, R.id.definition_tv))

        // The video service not yet authorised: nothing auto-plays and a tapped channel fails; once
        // authorised, the play button retries that channel.
        CloudOpenSDK.getInstance().setAccessToken(null)
        val host = monitor(marketer.token, "ST0005")
        // Online channels still show play, but none starts.
        assertTrue(waitUntil { channels(host) == mapOf("店门口" to "play", "收银台" to "play", "仓库" to "offline") })
        tapChannel(host, "收银台")
        // The tap made while unauthorised leaves no loading bar behind.
        assertFalse(host.activity.findViewById<View>(R.id.progress_bar).isShown)
        assertEquals("play", channels(host)["收银台"])
        CloudOpenSDK.getInstance().setAccessToken("granted")
        // The play button retries the channel tapped before.
        playOrStop(host)
        assertTrue(waitUntil { channels(host)["收银台"] == "playing" })
    }
}
