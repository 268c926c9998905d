/*
 * Drives MainActivity through AppHost as a user would. It checks the home tab's banners, its site
 * header for each role and stage, the service tiles, the weather card and the first news, then the
 * news tab's rows and TestActivity's list. Most tests begin with home(), which also dismisses the
 * version offer, and use opens() to tap a target, capture the intent of the screen it opened and
 * come back. Logins go through the shared helper or the real login screen, followed by settle so
 * the header redraws. DeviceGeocoder is shadowed, and its static city is set by one test and reset
 * afterwards.
 */
package com.qt300061.village

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.factory.UserViewModel
import app.station.adapter.InformationAdapter
import app.station.adapter.RetryLoadStateAdapter
import app.station.data.WebUrls
import app.text.CenteredImageSpan
import com.facebook.drawee.view.SimpleDraweeView
import com.qt300061.village.bean.User
import com.qt300061.village.ui.MainActivity
import com.qt300061.village.ui.TestActivity
import com.qt300061.village.ui.common.BrowserActivity
import com.qt300061.village.ui.home.HomeFragment
import com.qt300061.village.ui.station.StationListActivity
import com.qt300061.village.ui.user.LoginActivity
import com.qt300061.village.ui.village.InformationListFragment
import com.qt300061.village.widget.AppSwipeRefreshLayout
import com.synnapps.carouselview.CarouselView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate

/**
 * The home tab (banners, site header, service tiles, weather, first news), the news tab and
 * TestActivity, run as a user through MainActivity against the backend replacement.
 */
@Config(shadows = [DeviceGeocoder::class])
class HomeTest : AppTestBase() {

    /**
     * The first news titles in the order the backend serves them: index 0 is the top item with the
     * badge, index 2 the one opened from the news tab.
     */
    private val titles = listOf("2024年惠农补贴政策解读", "村级服务站服务规范（试行）发布", "春季水稻育秧技术要点")

    /** MainActivity on its home tab, the version offer dismissed; [allow]: the answer to the location permission. */
    private fun home(allow: Boolean = false): AppHost = AppHost().apply {
        // Set before start so the answer is already in place when the activity asks for the
        // location permission.
        allowPermissions = allow
        start(MainActivity::class.java)
        // Tapping 以后再说 closes the version offer so that later taps reach the home tab.
        click("以后再说")
    }

    /** Taps and returns the intent of the screen that opened (then goes back), or null. */
    private fun AppHost.opens(key: String): Intent? {
        // Compared by identity: a tap that opens no screen leaves the same activity object, and
        // the helper returns null, as for 更多 below.
        val before = activity
        click(key)
        if (activity === before) return null
        val intent = activity.intent
        // Going back keeps the host on the same screen for the next tap in the test.
        back()
        return intent
    }

    /**
     * Class name, url and title are compared as one list so a single assertion reports all three;
     * missing extras give null.
     */
    private fun Intent.page() = listOf(component?.className, getStringExtra("url"), getStringExtra("title"))

    private fun browser(url: String, title: String?) = listOf(BrowserActivity::class.java.name, url, title)

    /**
     * The home list sits in a child fragment of HomeFragment, so it is reached through
     * HomeFragment's childFragmentManager.
     */
    private fun homeList(host: AppHost) = ((host.activity as FragmentActivity).supportFragmentManager.fragments
        .first { it is HomeFragment }.childFragmentManager.findFragmentById(R.id.information_list_home) as InformationListFragment)
        .getPagingAdapter() as InformationAdapter

    /** The news adapter behind the list's load-state header and footer. */
    private fun news(recycler: RecyclerView) = (recycler.adapter as ConcatAdapter).adapters.filterIsInstance<InformationAdapter>().single()

    @Test
    fun homeTabShowsBannersFirstNewsAndPullRefreshesItsList() {
        val host = home()
        assertEquals(3, host.activity.findViewById<CarouselView>(R.id.scroll_banner_view).pageCount)
        // Location refused: no weather.
        assertTrue(host.view("暂无天气信息").isShown)
        val list = homeList(host)
        // Three items on the home tab, matching the three titles.
        assertEquals(3, list.itemCount)
        assertEquals(titles.take(3), list.snapshot().items.map { it.title })

        // Pulling the page down refreshes the news list, and the spinner stops when it is done.
        val states = ArrayList<LoadState>()
        // Each refresh state is recorded so the wait below can see that a Loading was followed by
        // NotLoading.
        list.addLoadStateListener { states.add(it.refresh) }
        val refresh = host.activity.findViewById<AppSwipeRefreshLayout>(R.id.refresh_layout)
        // What the layout calls once the pull's animation has run.
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // onRefresh is read by reflection from the private mListener field and called directly,
        // skipping the pull gesture; the spinner must be on at once.
        assertTrue(refresh.isRefreshing)
        // Passes only once some Loading was seen, the last state is NotLoading and the spinner is
        // off, so a refresh that never started would time out.
        assertTrue(waitUntil { states.any { it is LoadState.Loading } && states.last() is LoadState.NotLoading && !refresh.isRefreshing })
        assertEquals(3, list.itemCount)
    }

    @Test
    fun siteHeaderLogsInThenLeadsAMarketerToStationsAndTasks() {
        val host = home()
        // Logged out, the header opens LoginActivity with from_auth set.
        host.click("登录后查看站点信息")
        assertEquals(LoginActivity::class.java, host.activity.javaClass)
        assertTrue(host.activity.intent.getBooleanExtra("from_auth", false))
        host.type("mobile_et", "13800000001")
        host.click("send_code_btn")
        // The code comes from the backend replacement, which issued it when send_code_btn was
        // tapped.
        host.type("sms_code_et", server.smsCodeFor("13800000001")!!)
        host.click("login_btn")
        // The login returns to the header, which goes on to the station list.
        assertEquals(StationListActivity::class.java, host.activity.javaClass)
        // After login the app goes on to the station list instead of home; back returns to the
        // home tab.
        host.back()

        // The current user is read through a fresh UserViewModel from the app's factory to build
        // the expected header text.
        val user = value(models()[UserViewModel::class.java].currentUser)!!
        assertTrue(host.texts().containsAll(listOf("站点${user.stationCount}个", "待办：3项")))
        assertEquals(StationListActivity::class.java.name, host.opens("station_value_tv")!!.component!!.className)
        // The task page URL is built from this user's token and uniqueNo U0001, with the title
        // 我的任务.
        assertEquals(browser(WebUrls.buildMyTaskUrl(user.token, "U0001"), "我的任务"), host.opens("task_value_tv")!!.page())
    }

    @Test
    fun siteHeaderOfMastersByStageAndStepAndNoneForVillagers() {
        val host = home()
        // Resolved from resources so the comparisons use the same ARGB ints the header sets.
        val alert = ContextCompat.getColor(host.activity, R.color.color_alert)
        val fail = ContextCompat.getColor(host.activity, R.color.color_fail)
        // phone to (header text, its colour or null, page url or null)
        val cases: List<Triple<String, Pair<String, Int?>, (User) -> String?>> = listOf(
            Triple("13800000011", "站点考察中" to alert, { u -> WebUrls.buildIdCardProvingUrl(u.token, "U1001") }),
            Triple("13800000012", "加盟试运营中" to alert, { u -> WebUrls.buildCardInfoUrl(u.token, "U1002") }),
            Triple("13800000013", "试运营未通过" to fail, { u -> WebUrls.buildBlUrl(u.token, "U1003") }),
            Triple("13800000014", "待银行签约" to alert, { u -> WebUrls.buildWaitSignUrl(u.token, "0", "U1004", "U1004") }),
            Triple("13800000015", "待客服回访" to alert, { u -> WebUrls.buildWaitSignUrl(u.token, "1", "U1005", "U1005", 1) }),
            // A failed visit goes back to the ID card step.
            Triple("13800000016", "回访未通过" to fail, { u -> WebUrls.buildIdCardProvingUrl(u.token, "U1006") }),
            Triple("13800000017", "指数86.5 分" to null, { u -> WebUrls.buildMySiteUrl(u.token, "ST0007") }),
            Triple("13800000018", "加盟评议中" to alert, { null }),
        )
        // Each case logs a different phone in on the same host; the phone is the assertion
        // message, so a failure names its case.
        for ((phone, text, page) in cases) {
            val user = login(phone)
            // settle lets the home tab take in the newly logged-in user and redraw the header.
            host.settle(1000)
            val balance = host.view("balance_tv") as TextView
            assertEquals(phone, text.first, balance.text.toString())
            // A null colour, as in the index case, skips the colour check.
            text.second?.let { assertEquals(phone, it, balance.currentTextColor) }
            // For the case with no page, page(user) gives null and opens returns null, so both
            // sides are null.
            assertEquals(phone, page(user)?.let { browser(it, "站点管理") }, host.opens("balance_tv")?.page())
        }
        // A villager (role 2) gets no site header.
        login("13800000021")
        host.settle(1000)
        // For role 2 the header container is hidden, not just emptied.
        assertFalse(host.activity.findViewById<View>(R.id.header_site_fcv).isShown)
    }

    @Test
    fun serviceTilesNeedLoginAndOpenTheirPageByType() {
        val host = home()
        val tiles = host.activity.findViewById<LinearLayout>(R.id.service_ly)
        // Five services: three tiles and "more".
        assertEquals(listOf("我的任务", "话费充值", "政策解读", "更多"),
            (0 until tiles.childCount).map { tiles.getChildAt(it).findViewById<TextView>(R.id.title_tv).text.toString() })

        host.click("话费充值")
        // Before login, a tile leads to the login screen instead of its page.
        assertEquals(LoginActivity::class.java, host.activity.javaClass)
        host.back()
        // Back lands on MainActivity again, not past it.
        assertEquals(MainActivity::class.java, host.activity.javaClass)

        val user = login("13800000001")
        host.settle(1000)
        // Tile pages open the browser with no title extra.
        assertEquals(browser(WebUrls.buildPathUrl(user.token, "/task/myTask"), null), host.opens("我的任务")!!.page())
        assertEquals(browser("https://h5.station-portal.example/main/relate?jumpFrom=android", null), host.opens("政策解读")!!.page())
        val recharge = host.opens("话费充值")!!.page()
        // Only the start of the recharge URL is fixed, up to the user's uniqueNo U0001; what
        // follows is not checked.
        assertTrue(recharge[1]!!.startsWith("https://ofpay.service.example/entrance?service=mobileRecharge&uniqueNo=U0001&"))
        assertEquals("话费充值", recharge[2])
        // 更多 opens no new activity, so opens returns null.
        assertNull(host.opens("更多"))
    }

    @Test
    fun weatherCardShowsTheWeatherOfTheDeviceCity() {
        // Set before home() so a fix is already available once the permission is granted.
        shadowOf(app().getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.27; longitude = 120.15; time = System.currentTimeMillis() })
        // Location allowed when asked.
        val host = home(allow = true)
        host.settle(1000)
        val texts = host.texts()
        // The whole text list is the message, so a failure shows what was on screen.
        assertTrue(texts.toString(), texts.containsAll(listOf("24°", "杭州市", "多云")))
        assertFalse("暂无天气信息" in texts)
        val date = host.activity.findViewById<TextView>(R.id.date_tv).text.toString()
        // Day of month zero-padded to two digits, then the month in Chinese numerals, then 周 and
        // the weekday; on the 5th, for example, the text starts with "05 ".
        assertTrue(date, date.matches(Regex("%02d [一二三四五六七八九十]+月 周[日一二三四五六]".format(LocalDate.now().dayOfMonth))))

        // Location already allowed, in a city the weather service does not know.
        try {
            // city is static state on the shadow, so finally resets it to 杭州市 for the tests that
            // follow.
            DeviceGeocoder.city = "无名市"
            val unknown = home()
            unknown.settle(1000)
            // For a city the weather service does not know, the card falls back to the no-weather
            // text.
            assertTrue(unknown.view("暂无天气信息").isShown)
        } finally {
            DeviceGeocoder.city = "杭州市"
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    fun newsTabListsAllNewsByImageCountWithBadgeAndMarker() {
        // The 2000dp-tall screen from Config lets the recycler lay out enough rows that every id
        // used below is an attached child.
        val host = home()
        host.click("资讯")
        val recycler = (host.activity as FragmentActivity).supportFragmentManager.findFragmentByTag("main:tab1")!!
            .requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val rows = HashMap<Int, View>()
        // Only attached children are walked; the cast skips the load-state header and footer
        // holders.
        for (i in 0 until recycler.childCount) {
            val holder = recycler.getChildViewHolder(recycler.getChildAt(i))
            val adapter = holder.bindingAdapter as? InformationAdapter ?: continue
            // peek reads the item without triggering a page load.
            rows[adapter.peek(holder.bindingAdapterPosition)!!.id] = holder.itemView
        }
        assertEquals(12, news(recycler).itemCount)
        // One image or none: listitem_information_1 (no image_ly); several: listitem_information_2, a view per image.
        assertEquals(listOf(null, 3, null, 2), listOf(101, 102, 104, 107).map { rows[it]!!.findViewById<ViewGroup>(R.id.image_ly)?.childCount })

        // Item 101's title starts with "% ", whose first character carries a CenteredImageSpan
        // badge.
        val top = rows[101]!!.findViewById<TextView>(R.id.name_tv).text as Spanned
        assertEquals("% " + titles[0], top.toString())
        assertEquals(1, top.getSpans(0, 1, CenteredImageSpan::class.java).size)
        assertEquals(titles[2], rows[103]!!.findViewById<TextView>(R.id.name_tv).text.toString())
        val marker = rows[101]!!.findViewById<TextView>(R.id.status_tv)
        assertEquals(listOf("政策", Color.parseColor("#FF6A00")), listOf(marker.text.toString(), marker.currentTextColor))
        // Item 104 has no marker shown.
        assertFalse(rows[104]!!.findViewById<View>(R.id.status_tv).isShown)

        // Tapping item 103's title opens its detail page with the title 村头热点.
        assertEquals(browser(WebUrls.buildNewsDetailUrl(103), "村头热点"), host.opens(titles[2])!!.page())

        // A row reused for an item without images drops the picture of the item before.
        val adapter = news(recycler)
        // Finds an item's adapter position by scanning peek over all items.
        val at = { id: Int -> (0 until adapter.itemCount).first { adapter.peek(it)!!.id == id } }
        // Binding one holder first to 101 and then to 104 mimics a recycled row.
        val reused = adapter.onCreateViewHolder(recycler, 1)
        val picture = { reused.itemView.findViewById<SimpleDraweeView>(R.id.image_iv).controller.toString() }
        adapter.onBindViewHolder(reused, at(101))
        // A controller whose text contains "uri=" has an image request set.
        assertTrue("uri=" in picture())
        adapter.onBindViewHolder(reused, at(104))
        // After rebinding to 104, no uri remains, so the previous picture was cleared.
        assertFalse("uri=" in picture())
    }

    @Test
    fun testActivityListsTheFirstNews() {
        val host = AppHost()
        host.start(TestActivity::class.java)
        host.settle(1000)
        val recycler = host.activity.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(titles.take(3), news(recycler).snapshot().items.map { it.title })
        // The spinner is off once the first page has loaded.
        assertFalse(host.activity.findViewById<AppSwipeRefreshLayout>(R.id.refresh_layout).isRefreshing)
        // The footer shows progress while a page loads.
        val footer = (recycler.adapter as ConcatAdapter).adapters.filterIsInstance<RetryLoadStateAdapter<*>>().last()
        // The footer is the last RetryLoadStateAdapter in the concat adapter; it is created and
        // bound by hand with a Loading state.
        val loading = footer.onCreateViewHolder(recycler, LoadState.Loading).apply { footer.onBindViewHolder(this, LoadState.Loading) }
        assertTrue(loading.progressBar.visibility == View.VISIBLE)
    }
}
