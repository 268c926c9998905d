package com.qt300061.village

import android.Manifest
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import app.factory.UserViewModel
import app.station.data.WebUrls
import com.qt300061.village.bean.H5CallBean
import com.qt300061.village.ui.MainActivity
import com.qt300061.village.ui.common.BrowserActivity
import com.qt300061.village.ui.station.StationListActivity
import com.qt300061.village.ui.user.AccountManageActivity
import com.qt300061.village.ui.user.LoginActivity
import com.qt300061.village.ui.user.SettingsActivity
import com.qt300061.village.widget.AppWebView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/**
 * Login, the mine tab, settings, account and the in-app browser, driven as a user drives them.
 */
class UserScreensTest : AppTestBase() {

    private fun storedUser() = value(models()[UserViewModel::class.java].currentUser)

    /** The mine tab of the main screen, the version offer dismissed. */
    private fun mineTab(): AppHost = AppHost().apply {
        start(MainActivity::class.java)
        click("以后再说")
        click("我的")
    }

    @Test
    fun loginChecksItsFieldsSendsTheCodeAndLogsIn() {
        val host = AppHost()
        host.start(LoginActivity::class.java)
        host.type("mobile_et", "")
        host.click("login_btn")
        assertEquals("手机号不能为空", host.toast())
        host.type("mobile_et", "1380000")
        host.click("send_code_btn")
        assertEquals("手机号格式不正确", host.toast())
        assertNull(server.smsCodeFor("1380000"))

        host.type("mobile_et", "13800000012")
        host.click("send_code_btn")
        assertTrue(host.texts().contains("60s"))
        val code = server.smsCodeFor("13800000012")!!
        host.type("sms_code_et", if (code == "123456") "654321" else "123456")
        host.click("login_btn")
        assertTrue(host.activity is LoginActivity)
        assertNull(storedUser())

        host.type("sms_code_et", code)
        host.click("login_btn")
        assertTrue(host.activity is MainActivity)
        assertEquals("U1002", storedUser()!!.uniqueNo)
        // The number is offered again next time.
        assertTrue(AppHost().apply { start(LoginActivity::class.java) }.texts().contains("13800000012"))
    }

    @Test
    fun protocolLinksOpenTheirPagesAndUpCloses() {
        val host = AppHost()
        val login = host.start(LoginActivity::class.java)
        val tip = login.findViewById<TextView>(R.id.protocol_tv).text as Spanned
        val spans = tip.getSpans(0, tip.length, ClickableSpan::class.java).sortedBy { tip.getSpanStart(it) }
        assertEquals(listOf("《用户注册协议》", "《隐私政策》"), spans.map { tip.substring(tip.getSpanStart(it), tip.getSpanEnd(it)) })
        spans[1].onClick(login.findViewById(R.id.protocol_tv))
        host.settle()
        assertEquals(WebUrls.privacyPolicyUrl, host.activity.intent.getStringExtra("url"))
        assertEquals("隐私政策", host.activity.intent.getStringExtra("title"))
        host.back()
        // Up with nobody logged in just closes the screen.
        login.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        host.settle()
        assertTrue(login.isFinishing)
    }

    @Test
    fun aScreenThatNeedsAUserLogsInFirstAndContinues() {
        val host = AppHost()
        host.start(SettingsActivity::class.java)
        assertFalse(host.texts().contains("退出登录"))
        host.click("account_tv")
        assertTrue(host.activity.intent.getBooleanExtra("from_auth", false))
        host.type("mobile_et", "13800000003")
        host.click("send_code_btn")
        host.type("sms_code_et", server.smsCodeFor("13800000003")!!)
        host.click("login_btn")
        host.settle(1000)
        assertTrue(host.activity is AccountManageActivity)
        assertTrue(host.texts().contains("13800000003"))
    }

    @Test
    fun mineEntriesFollowTheUsersRole() {
        login("13800000001")
        val host = mineTab()
        assertTrue(host.texts().containsAll(listOf("站点总数", "已签约站点", "我的机构")))
        assertFalse(host.texts().contains("我的银行卡"))
        host.click("站点管理")
        assertTrue(host.activity is StationListActivity)
        assertTrue(host.activity.intent.getBooleanExtra("disallow_operate", false))
        host.back()
        val user = storedUser()!!
        host.click("我的机构")
        assertEquals(WebUrls.buildOrganizationUrl(user.token, user.uniqueNo), host.activity.intent.getStringExtra("url"))
        assertEquals("我的机构", host.activity.intent.getStringExtra("title"))
        host.back()
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE)
        host.click("客服电话：4000000000")
        assertEquals(Intent.ACTION_CALL, host.external.last().action)
        assertEquals("tel:4000000000", host.external.last().dataString)
        host.click("设置")
        assertTrue(host.activity is SettingsActivity)

        val master = login("13800000012")
        val masterHost = mineTab()
        assertTrue(masterHost.texts().containsAll(listOf("我的银行卡", "服务协议", "当前指数")))
        masterHost.click("站点管理")
        assertEquals(WebUrls.buildBriefInfoUrl(master.token, master.stationNo), masterHost.activity.intent.getStringExtra("url"))

        login("13800000021")
        val ordinary = mineTab()
        assertFalse(ordinary.texts().any { it in listOf("站点管理", "我的机构", "站点总数") })
    }

    @Test
    fun settingsShowTheAboutPageAndLogOut() {
        login("13800000001")
        val host = AppHost()
        host.start(SettingsActivity::class.java)
        host.click("about_tv")
        assertEquals(WebUrls.buildRelateUrl("V" + BuildConfig.VERSION_NAME), host.activity.intent.getStringExtra("url"))
        host.back()
        host.click("退出登录")
        host.click("确定")
        assertTrue(host.activity is LoginActivity)
        assertNull(storedUser())
    }

    @Test
    fun browserShowsThePageAndPostsItsCallbacks() {
        val posted = ArrayList<H5CallBean>()
        val subscriber = object {
            @Subscribe
            fun onPage(bean: H5CallBean) { posted.add(bean) }
        }
        EventBus.getDefault().register(subscriber)
        val host = AppHost()
        val browser = host.start(BrowserActivity::class.java, Intent(app(), BrowserActivity::class.java)
            .putExtra("url", "https://h5.station-portal.example/x").putExtra("title", "页面").putExtra("refresh_enable", false))
        assertTrue(host.texts().contains("页面"))
        assertEquals("https://h5.station-portal.example/x", shadowOf(browser.findViewById<AppWebView>(R.id.web_view)).lastLoadedUrl)
        assertFalse(browser.findViewById<android.view.View>(R.id.refresh_layout).isEnabled)

        browser.PageBridge().callback(H5CallBean.STATION_FINISHED, "{\"stationNo\":\"ST1\"}")
        host.settle()
        EventBus.getDefault().unregister(subscriber)
        assertEquals("ST1", posted.single().data!!.getString("stationNo"))
        assertTrue(browser.isFinishing)
    }
}
