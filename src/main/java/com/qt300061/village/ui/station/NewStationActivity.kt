/*
 * Collects a new station's details in three form sections and sends them with the signed-in user's
 * token. Setup wires section tabs to scroll positions, a three-level region picker read from asset
 * JSON and a town and village picker fed by the view model. It also takes one location fix,
 * converted through convertGdToBd, into the GPS field. Saving walks the view tree for every
 * FormField and stops at the first one that fails validation. Otherwise it merges their values
 * with the checked finance options and, once the server accepts them, posts STATION_FINISHED and
 * closes.
 */
package com.qt300061.village.ui.station

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.base.binding.form.FormField
import app.data.model.Status
import app.databinding.NewStationBinding
import app.factory.MapConvertViewModel
import app.factory.StationViewModel
import app.factory.VillageInfoViewModel
import app.util.AssetUtils
import app.util.UiHelper
import app.util2.ValueUtils
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.qt300061.village.R
import com.qt300061.village.bean.Dict
import com.qt300061.village.bean.H5CallBean
import com.qt300061.village.bean.User
import com.qt300061.village.ui.base.AppAuthBaseActivity
import com.qt300061.village.widget.choose.SheetChooseView
import org.greenrobot.eventbus.EventBus

/**
 * 新建站点：基本信息、村经济、村产业三部分表单，校验后保存
 */
class NewStationActivity : AppAuthBaseActivity() {

    private lateinit var binding: NewStationBinding

    private val villageInfoViewModel: VillageInfoViewModel by viewModels { viewModelFactory }
    private val mapConvertViewModel: MapConvertViewModel by viewModels { viewModelFactory }
    private val stationViewModel: StationViewModel by viewModels { viewModelFactory }

    /**
     * Set only when processWithLogin hands over a non-null user; save sends nothing while it is
     * null.
     */
    private var user: User? = null
    /**
     * Created only once location permission is held, and released in onDestroy.
     */
    private var locationClient: AMapLocationClient? = null

    override fun getTitleText(): String = getString(R.string.new_station)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NewStationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initSectionTabs()
        initRegion()
        initVillage()
        binding.nextButton.setOnClickListener { save() }

        villageInfoViewModel.loadStationConfig().observe(this) { result ->
            result.data?.data?.data?.let {
                binding.setStationConfig(it)
                // Applies the config to the bound views now instead of at the next frame.
                binding.executePendingBindings()
            }
        }
        processWithLogin { u ->
            if (u != null) {
                user = u
                villageInfoViewModel.setToken(u.token)
            }
        }
        startLocation()
    }

    /**
     * One tab per form section; choosing a tab scrolls to that section.
     */
    private fun initSectionTabs() {
        // A tab's index matches the list index here, so a tab's title and its scroll target come
        // from the same section.
        val sections = listOf(binding.includeContent1.root, binding.includeContent2.root, binding.includeContent3.root)
        val titles = listOf(binding.includeContent1.basicTv, binding.includeContent2.populationText,
            binding.includeContent3.populationText)
        titles.forEach { binding.tabLayout.addTab(binding.tabLayout.newTab().setText(it.text)) }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.scrollView.smoothScrollTo(0, sections[tab.position].top)
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            // Reselecting a tab scrolls back to its section after the user has scrolled away.
            override fun onTabReselected(tab: TabLayout.Tab) = onTabSelected(tab)
        })
    }

    /**
     * Province, city and county from the region files; a county loads its towns.
     */
    private fun initRegion() {
        val (provinces, cities, counties) = ValueUtils.buildRegionTree(
            readJson("region/province.json"), readJson("region/city.json"), readJson("region/county.json"))
        binding.includeContent1.cityCv.apply {
            // A null province list becomes empty, which leaves the picker with no options.
            setOptions(provinces ?: emptyList(), cities, counties)
            setOnItemSelectedListener(object : SheetChooseView.OnItemSelectedListener {
                override fun onItemSelected(option1st: Dict?, option2nd: Dict?, option3rd: Dict?) {
                    // Only a county, the third level, is acted on; a selection without one changes
                    // nothing.
                    option3rd?.let {
                        villageInfoViewModel.setCountyNo(it.dictKey)
                        // The village chosen before belongs to the county before: choose it again.
                        binding.includeContent1.villageCv.text = ""
                    }
                }
            })
        }
    }

    /**
     * Towns and their villages of the chosen county; a village loads its info and names the
     * station after it.
     */
    private fun initVillage() {
        val content = binding.includeContent1
        content.villageCv.setPreClick {
            // Returns whether the region field has text. When it is empty, a toast asks for that
            // field, using the field's own label.
            val ready = content.cityCv.text.isNotEmpty()
            if (!ready) {
                val label = content.cityCv.findViewById<TextView>(R.id.label_tv).text
                UiHelper.showToast(this, getString(R.string.please_choose) + label)
            }
            ready
        }
        villageInfoViewModel.loadTowns().observe(this) { result ->
            val towns = result.data?.data?.data?.list ?: return@observe
            // The picker has two levels: towns, and for each town its villages from town.county.
            // The second list's index matches the town's index in the first.
            content.villageCv.setOptions(
                towns.map { Dict(it.areaCode, it.name) },
                towns.map { town -> ArrayList(town.county.orEmpty().map { Dict(it.areaCode, it.name) }) })
        }
        content.villageCv.setOnItemSelectedListener(object : SheetChooseView.OnItemSelectedListener {
            override fun onItemSelected(option1st: Dict?, option2nd: Dict?, option3rd: Dict?) {
                // Acts on the second level, the village. Its name, with the suffix stripped,
                // becomes the station name.
                option2nd?.let {
                    villageInfoViewModel.setVillageNo(it.dictKey)
                    content.stationCv.text = ValueUtils.stripTownSuffix(it.dictValue)
                }
            }
        })
        villageInfoViewModel.loadVillageInfo().observe(this) { result ->
            result.data?.data?.data?.let { content.villageInfoTv.text = it.villageInfo }
        }
    }

    private fun readJson(path: String): JsonObject =
        JsonParser.parseString(AssetUtils.readAssetFile(this, path)).asJsonObject

    /**
     * The GPS field gets the device location converted to the map service's coordinates.
     */
    private fun startLocation() {
        // On M and above without the permission, this asks for it and returns.
        // onRequestPermissionsResult calls back into this method once the permission is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_LOCATION)
            return
        }
        locationClient = AMapLocationClient(applicationContext).apply {
            setLocationOption(AMapLocationClientOption().apply { isOnceLocation = true })
            setLocationListener { location ->
                if (location != null && location.errorCode == AMapLocation.LOCATION_SUCCESS) {
                    convertLocation(location.longitude, location.latitude)
                }
            }
            // Inside apply, this call resolves to the client's own startLocation, not to this
            // method, so it starts the fix rather than recursing.
            startLocation()
        }
    }

    private fun convertLocation(longitude: Double, latitude: Double) {
        mapConvertViewModel.convertGdToBd(longitude, latitude, COORD_GCJ02, COORD_BD09, MAP_AK)
            .observe(this) { result ->
                val point = result.data?.takeIf { it.isJsonObject }?.asJsonObject
                    ?.getAsJsonArray("result")?.firstOrNull()?.asJsonObject ?: return@observe
                // For example, x 120.1 and y 30.2 show as "120.1,30.2".
                binding.includeContent1.gpsCv.text = "${point["x"].asString},${point["y"].asString}"
            }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result counts. After a denial, location stays off until the screen
        // is created again.
        if (REQUEST_LOCATION == requestCode && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            startLocation()
        }
    }

    /**
     * Every field is checked in order and the first failure stops the save.
     */
    private fun save() {
        val fields = ArrayList<FormField>()
        // The walk is depth-first in layout order, so validation runs from top to bottom through
        // the form.
        collectFormFields(binding.root, fields)
        for (field in fields) {
            if (!field.validate()) return
        }
        val params = HashMap<String, Any>()
        // Null values are skipped. When two fields give the same key, the later field's value is
        // kept.
        fields.forEach { field -> field.getFormValues()?.forEach { (k, v) -> if (v != null) params[k] = v } }
        val economy = binding.includeContent2
        // This overwrites any field value under the same key. Checked boxes are joined by their
        // text in this fixed order; for example, credit and post checked give their two labels
        // joined by a comma, and none checked gives an empty string.
        params[KEY_FINANCE] = listOf(economy.creditCheck, economy.bankCheck, economy.cbbCheck, economy.postCheck,
            economy.otherCheck).filter(CheckBox::isChecked).joinToString(",") { it.text }
        // This check comes after validation, so with no user the form is validated but nothing is
        // sent.
        val u = user ?: return

        showLoadingDialog()
        stationViewModel.saveStation(u.token, u.uniqueNo, params).observe(this) { result ->
            if (Status.LOADING == result.status) return@observe
            dismissLoadingDialog()
            val body = result.data?.data
            // A failed request, an empty body or any business code other than BUSINESS_OK shows
            // the server's message, or a generic error when the message is empty.
            if (Status.SUCCESS != result.status || body == null || BUSINESS_OK != body.businessCode) {
                UiHelper.showToast(this, body?.businessMessage?.takeIf { it.isNotEmpty() } ?: getString(R.string.system_error))
                return@observe
            }
            // The station list reloads on this event.
            EventBus.getDefault().post(H5CallBean(H5CallBean.STATION_FINISHED, null))
            finish()
        }
    }

    private fun collectFormFields(view: View, out: MutableList<FormField>) {
        // A FormField that is also a ViewGroup is taken whole, and its children are not searched.
        if (view is FormField) {
            out.add(view)
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) collectFormFields(view.getChildAt(i), out)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Null when permission was never held, in which case nothing is released.
        locationClient?.onDestroy()
    }

    companion object {
        private const val REQUEST_LOCATION = 49154
        private const val KEY_FINANCE = "financeService"
        private const val COORD_GCJ02 = 3
        private const val COORD_BD09 = 5
        private const val MAP_AK = ""
        /**
         * The only businessCode that counts as a successful save.
         */
        private const val BUSINESS_OK = 200
    }
}
