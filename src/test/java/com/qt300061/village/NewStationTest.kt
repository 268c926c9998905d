/*
 * Covers the new-station form end to end and field by field. One test logs in, fakes a GPS fix,
 * and fills every picker, input and radio on NewStationActivity. It then checks the merged form
 * values and sees the saved station raise the 考察中 count in StationListActivity. Another test shows
 * that changing the region clears the village and blocks submission, and the rest exercise
 * SheetChooseView, RadioChooseView and ValueUtils.buildRegionTree on their own. choose() works the
 * wheel dialog the pickers open, and all() and tree() flatten a view hierarchy for lookups.
 */
package com.qt300061.village

import android.Manifest
import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.RadioGroup
import app.base.binding.form.FormField
import app.util2.ValueUtils
import com.google.gson.JsonParser
import com.qt300061.village.bean.Dict
import com.qt300061.village.ui.station.NewStationActivity
import com.qt300061.village.ui.station.StationListActivity
import com.qt300061.village.widget.choose.RadioChooseView
import com.qt300061.village.widget.choose.SheetChooseView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/**
 * The new-station form (NewStationActivity) opened from the station list, against the backend
 * replacement, and the rules of its fields.
 */
@Config(shadows = [DeviceGeocoder::class])
class NewStationTest : AppTestBase() {

    @Test
    fun aMarketerFillsTheFormAndTheSavedStationShowsInTheList() {
        login("13800000001")
        // Granted on the application so the form can read the location without a permission
        // dialog.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app().getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.37; longitude = 120.06; time = System.currentTimeMillis() })
        val host = AppHost()
        host.start(StationListActivity::class.java)
        // The count in the status header of 考察中, the first status.
        fun inspections() = host.texts().firstOrNull { it.endsWith("\n考察中") }?.substringBefore('\n')?.toInt()
        // A status header reads as count, newline, status, so "5\n考察中" yields 5; the wait ends
        // once the list has shown that header.
        assertTrue(waitUntil { inspections() != null })
        val before = inspections()!!
        host.click("新建站点")
        val form = host.activity as NewStationActivity
        val gps = form.findViewById<SheetChooseView>(R.id.gps_cv)
        // The GPS text is longitude before latitude, matching 120.06 and 30.37 from the simulated
        // fix.
        assertTrue(waitUntil { Regex("120\\.\\d+,30\\.\\d+").matches(gps.text) })

        host.click("所属地区"); choose("浙江省", "杭州市", "余杭区")
        host.click("行政村"); choose("良渚街道", "港南村")
        // Choosing the village brings in a description that begins with the village name and its
        // population.
        assertTrue(waitUntil { host.texts().any { it.startsWith("港南村：户籍人口约2100人") } })
        host.click("推荐来源"); choose("自主申请")
        // Each remaining picker is opened and closed with no labels, so choose() only taps 完成 and
        // keeps whatever value each wheel already shows.
        listOf("场所性质", "外出务工比例", "户均可支配收入", "汽车保有比例", "居住密集度", "区域影响力", "距最近金融网点",
            "主要收入来源", "种植业").forEach { host.click(it); choose() }
        mapOf(R.id.population_cv to "2100", R.id.home_cv to "650", R.id.land_cv to "2800.5").forEach { (id, text) ->
            form.findViewById<View>(id).findViewById<EditText>(R.id.content_tv).setText(text)
        }
        // The radios alternate between their first and second option by index, so both "1" and "0"
        // appear in the sent values.
        form.window.decorView.all<RadioChooseView>().forEachIndexed { i, radio ->
            radio.findViewById<RadioGroup>(R.id.content_rg).getChildAt(i % 2).performClick()
        }
        // Each FormField gives a map or null; reduce merges them, with later keys winning, and
        // would throw if no field gave a map.
        val sent = form.window.decorView.all<FormField>().mapNotNull { it.getFormValues() }.reduce { a, b -> a + b }
        // countyNo and villageNo are the deepest keys chosen, and stationName "港南服务站" was filled
        // in by the form itself, since no text was typed for it.
        assertEquals(listOf("330110", "330110002002", "港南服务站", "self", "own", "2100", "1", "0", null),
            listOf("countyNo", "villageNo", "stationName", "recommendSource", "placeNature", "population", "featureFlag",
                "modelVillageFlag", "demonstrationLevel").map { sent[it] })
        assertEquals(gps.text.toString(), sent["gps"])

        host.click("提交")
        assertTrue(host.activity is StationListActivity)
        // The count under 考察中 rises by exactly one, and the new row shows the village text and the
        // derived name.
        assertTrue(waitUntil { inspections() == before + 1 && "良渚街道港南村" in host.texts() && "港南服务站" in host.texts() })
    }

    @Test
    fun anotherRegionEmptiesTheVillageAndTheEmptyVillageStopsTheSave() {
        login("13800000001")
        val host = AppHost()
        val form = host.start(NewStationActivity::class.java)
        host.click("所属地区"); choose("浙江省", "杭州市", "余杭区")
        host.click("行政村"); choose("仓前街道", "葛巷村")
        host.click("所属地区"); choose("北京市", "北京市", "昌平区")
        // Changing the region empties the village field's text.
        assertEquals("", form.findViewById<SheetChooseView>(R.id.village_cv).text.toString())
        host.click("提交")
        // The toast is the village picker's required message, the same one the field test sees.
        assertEquals("请选择行政村", host.toast())
        assertTrue(host.activity == form && !form.isFinishing)
        // No OkHttp log line mentions saveStationInfo, so the invalid form never reached the
        // network.
        assertTrue(ShadowLog.getLogsForTag("OkHttp").none { it.msg.contains("saveStationInfo") })
    }

    @Test
    fun fieldsValidateAndGiveTheirFormValues() {
        // A bare Activity hosts the inflated layouts, so the fields are tested without
        // NewStationActivity's wiring.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val basic = LayoutInflater.from(activity).inflate(R.layout.include_new_station_content1, null)
        val industry = LayoutInflater.from(activity).inflate(R.layout.include_new_station_content3, null)
        val (village, name, gps) = listOf(R.id.village_cv, R.id.station_cv, R.id.gps_cv).map { basic.findViewById<SheetChooseView>(it) }
        // A required empty field: a picker names its label, an input or display field shows its hint.
        assertEquals(listOf("请选择行政村", "请输入站点名称", "暂未获取到位置信息"),
            listOf(village, name, gps).map { assertFalse(it.validate()); ShadowToast.getTextOfLatestToast() })
        name.text = "港"
        assertFalse(name.validate())
        // One character is below the 2 to 30 range.
        assertEquals("站点名称应输入2~30个字", ShadowToast.getTextOfLatestToast())
        name.text = "港南"
        assertTrue(name.validate())
        assertEquals(mapOf("stationName" to "港南"), name.getFormValues())

        // A picker gives the deepest chosen key; a choice ends where the next level is empty.
        village.setOptions(listOf(Dict("330110001", "仓前街道"), Dict("330110003", "闲林街道")),
            listOf(arrayListOf(Dict("330110001001", "葛巷村")), arrayListOf()))
        // Of the two streets, only the first has villages, so picking both levels sends the
        // village's own key.
        village.performClick(); choose("仓前街道", "葛巷村")
        assertEquals("仓前街道葛巷村", village.text.toString())
        assertEquals(mapOf("villageNo" to "330110001001"), village.getFormValues())
        // 闲林街道 has an empty village list, so the choice stops at the street and its key 330110003
        // is sent.
        village.performClick(); choose("闲林街道")
        assertEquals("闲林街道", village.text.toString())
        assertEquals(mapOf("villageNo" to "330110003"), village.getFormValues())
        val region = basic.findViewById<SheetChooseView>(R.id.city_cv)
        // 东莞市 has an empty third level, so the choice ends at the city and the text reads 广东省东莞市.
        region.setOptions(listOf(Dict("440000", "广东省")), listOf(arrayListOf(Dict("441900", "东莞市"))), listOf(arrayListOf(arrayListOf())))
        region.performClick(); choose("广东省", "东莞市")
        assertEquals("广东省东莞市", region.text.toString())
        // Index 2 counts SheetChooseViews in tree order within content3.
        val breed = industry.all<SheetChooseView>()[2] // optional (养殖业类型)
        assertTrue(breed.validate())
        // An optional empty picker still sends its key, with a null value.
        assertEquals(mapOf("breedIndustryType" to null), breed.getFormValues())

        // Radios: a required one needs a choice; the first option gives "1", any other or none "0".
        val (animal, network) = listOf(R.id.animal_industry_rc, R.id.network_rc).map { industry.findViewById<RadioChooseView>(it) }
        assertFalse(animal.validate())
        assertEquals("请选择是否有养殖业", ShadowToast.getTextOfLatestToast())
        assertTrue(network.validate())
        // An optional radio with nothing chosen gives "0".
        assertEquals(mapOf("network" to "0"), network.getFormValues())
        val options = animal.findViewById<RadioGroup>(R.id.content_rg)
        // Clicking option 0 and then option 1 gives "1" and then "0".
        assertEquals(listOf("1", "0"), (0..1).map { options.getChildAt(it).performClick(); animal.getFormValues()!!["animalIndustry"] })
        assertTrue(animal.validate())
    }

    @Test
    fun regionTreeGroupsCitiesAndCountiesByCodePrefix() {
        fun json(text: String) = JsonParser.parseString(text).asJsonObject
        val (provinces, cities, counties) = ValueUtils.buildRegionTree(json("""{"330000":"浙江省","110000":"北京市"}"""),
            json("""{"330100":"杭州市","330200":"宁波市","110100":"北京市"}"""),
            json("""{"330106":"西湖区","330110":"余杭区","110105":"朝阳区"}"""))
        // Provinces keep their input order, 330000 before 110000.
        assertEquals(listOf("330000", "110000"), provinces!!.map { it.dictKey })
        assertEquals(listOf(listOf("330100", "330200"), listOf("110100")), cities!!.map { l -> l.map { it.dictKey } })
        // Cities fall under a province by their first two digits and counties under a city by
        // their first four; 330200 has no county starting 3302, so its list is empty rather than
        // missing.
        assertEquals(listOf(listOf(listOf("330106", "330110"), listOf()), listOf(listOf("110105"))),
            counties!!.map { c -> c.map { l -> l.map { it.dictKey } } })
    }

    /** Chooses the labels on the wheels of the open picker, as a user scrolls them, and taps 完成. */
    private fun choose(vararg labels: String) {
        // The picker sheet is taken to be the most recent dialog.
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        val wheels = sheet.all<NumberPicker>()
        // For each label, waits until wheel i lists it, since its values may arrive only after the
        // wheel before it is set. Hidden setValueInternal is then called with notify true, so the
        // change listener runs as after a real scroll.
        labels.forEachIndexed { i, label ->
            assertTrue(waitUntil { wheels[i].displayedValues?.contains(label) == true })
            // Where a scroll ends: the value is set and the wheel's listener told.
            NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
                .apply { isAccessible = true }.invoke(wheels[i], wheels[i].displayedValues.indexOf(label), true)
        }
        sheet.all<Button>().first { it.text == "完成" }.performClick()
        // runFor gives the dialog and the field time to apply the choice and load any following
        // data.
        runFor(300)
    }

    /**
     * Collects this view and every descendant of type T, in the order tree gives.
     */
    private inline fun <reified T> View.all(): List<T> = tree().filterIsInstance<T>()

    /**
     * Lists the view itself first and then each child's subtree in child order; a view that is not
     * a ViewGroup yields only itself.
     */
    private fun View.tree(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).tree() } } ?: emptyList())
}
