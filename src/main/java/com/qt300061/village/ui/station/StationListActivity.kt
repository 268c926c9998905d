/*
 * Shows a paged list of stations filtered by a join status and sends taps on list items to web
 * pages or a monitor screen. On creation it reads the disallow flag from the intent, waits once
 * for the current user, then schedules the first load. Status changes from the child status
 * fragment are debounced by 500 ms through a handler before stations are loaded from the view
 * model into the adapter. EventBus callbacks refresh the list, and the subscription and any
 * pending handler work are dropped in onDestroy.
 */
package com.qt300061.village.ui.station

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.qt300061.village.R
import com.qt300061.village.bean.H5CallBean
import com.qt300061.village.bean.Station
import com.qt300061.village.bean.User
import com.qt300061.village.ui.base.AppBaseListActivity
import com.qt300061.village.ui.common.Refreshable
import app.factory.StationListViewModel
import app.factory.UserViewModel
import app.station.adapter.BasePagingAdapter
import app.station.adapter.OnItemClickListener
import app.station.adapter.StationAdapter
import app.station.data.JoinStatus
import app.station.data.WebUrls
import app.util2.Navigator
import app.util2.RequestUtil
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StationListActivity : AppBaseListActivity(), StationStatFragment.OnStationStatusChangedListener, OnItemClickListener<Station> {

    private val mUserInfoViewModel: UserViewModel by viewModels(
        factoryProducer = { viewModelFactory }
    )

    private val mStationListViewModel: StationListViewModel by viewModels(
        factoryProducer = { viewModelFactory }
    )

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var mDisallowOperate = false // 为true时不允许新建站点

    private lateinit var mAdapter: StationAdapter
    private var user: User? = null
    private var stationStatus = JoinStatus.Inspection.code

    /**
     * Bound to the looper of the thread that builds the activity and used only to debounce status
     * loads.
     */
    private val statusLoadHandler = Handler()

    override fun onListRefreshed() {
        super.onListRefreshed()

        // After each list refresh, every attached fragment that implements Refreshable gets this
        // activity as its refresh callback.
        supportFragmentManager.fragments.let { fragments ->
            for (fragment in fragments) {
                if (fragment is Refreshable) {
                    fragment.setRefreshCallback(this)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        EventBus.getDefault().register(this)

        setContentView(R.layout.activity_station_list)

        intent?.let {
            mDisallowOperate = it.getBooleanExtra("disallow_operate", false)
        }

        setupUi()
    }

    private fun setupUi() {
        // The observer acts only on the first non-null user and then removes itself, so the button
        // setup and the first load happen once and later user changes are ignored.
        mUserInfoViewModel.currentUser.observe(this) {
            it?.let {
                if (mDisallowOperate) {
                    findViewById<View>(R.id.new_station_btn).visibility = View.GONE
                } else {
                    findViewById<View>(R.id.new_station_btn).visibility = View.VISIBLE
                    findViewById<View>(R.id.new_station_btn).setOnClickListener {
                        Navigator.startActivity(this, Intent(this, NewStationActivity::class.java))
                    }
                }
                user = it
                // Replays the stored status, which is the Inspection code unless the fragment
                // reported another before the user arrived, so the first page load is scheduled.
                onStatusChanged(stationStatus)

                mUserInfoViewModel.currentUser.removeObservers(this)
            }
        }

        // mAdapter must exist before loadByStatus submits data; the 500 ms delay in
        // onStatusChanged keeps the first load after this assignment.
        mAdapter = StationAdapter(this, mDisallowOperate)

        // The status fragment gets the same flag, and its picks arrive through onStatusChanged,
        // which this activity implements as the fragment's listener.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frm_station_stat, StationStatFragment.newInstance(mDisallowOperate))
            .commit()
    }

    /**
     * With the flag set, the title is my_site; otherwise it is station_manage.
     */
    override fun getTitleText(): String {
        return getString(
                if (mDisallowOperate)
                    R.string.my_site
                else
                    R.string.station_manage
        )
    }

    override fun getPagingAdapter(): BasePagingAdapter<*, *> {
        return mAdapter
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)

        // Clears any pending debounced load so it cannot run after the activity is gone.
        statusLoadHandler.removeCallbacksAndMessages(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onH5Callback(h5CallBean: H5CallBean) {
        Log.d(activityName, "onH5Callback $h5CallBean mStationStatus=$stationStatus")

        refreshList()
    }

    /**
     * Stations whose status equals the Inspection label open the audit page when the user is an
     * auditor other than the station's marketer, and the site detail page otherwise. Any other
     * status opens the waiting-sign page. Nothing opens before the user is known.
     */
    private fun openStation(station: Station) {
        user?.let { user ->
            if (station.stationStatus == JoinStatus.Inspection.label) {
                if (user.isAudit == User.AUDIT && user.uniqueNo != station.marketerNo) {
                    Navigator.openWebPage(this, WebUrls.buildAuditUrl(user.token, station.stationNo), station.stationName)
                } else {
                    Navigator.openWebPage(this,
                        WebUrls.buildSiteDetailUrl(
                            user.token, user.uniqueNo, user.userName, user.userRole, station.stationNo
                        ), station.stationName)
                }
            } else {
                Navigator.openWebPage(this, WebUrls.buildWaitingSignUrl(
                        user.token, user.uniqueNo, station.stationNo, user.userRole
                ), station.stationName)
            }
        }
    }

    /**
     * Ignored until the user is loaded. station_tv opens the station page, monitor_tv starts
     * MonitorActivity with the token, store id and name, and any other view id does nothing.
     */
    override fun onItemClick(item: Station, view: View) {
        user?.let {
            RequestUtil.buildParams(
                    mapOf("token" to it.token, "stationNo" to item.stationNo)
            )
            when (view.id) {
                R.id.station_tv -> openStation(item)
                R.id.monitor_tv -> {
                    val intent = Intent(this, MonitorActivity::class.java)
                            .putExtra("token", it.token)
                            .putExtra("store_id", item.stationNo)
                            .putExtra("store_name", item.stationName)
                    Navigator.startActivity(this, intent)
                }
            }
        }
    }

    /**
     * A pick at 0 ms followed by one at 300 ms cancels the first, so only the second loads, at 800
     * ms.
     */
    override fun onStatusChanged(status: String) {
        statusLoadHandler.removeCallbacksAndMessages(null)
        // The status is stored at once, so a load dropped before the user is known runs when the
        // user arrives.
        stationStatus = status
        statusLoadHandler.postDelayed({
            user?.let {
                loadByStatus(it.token, it.uniqueNo, status)
            }
        }, 500)
    }

    private fun loadByStatus(token: String, uniqueNo: String, status: String) {
        user ?: return

        // The collection runs in lifecycleScope and ends with the activity. collectLatest drops
        // work on an older PagingData as soon as a newer one is emitted.
        lifecycleScope.launch {
            mStationListViewModel.loadStations(token, uniqueNo, status, "home")
                    .collectLatest {
                        mAdapter.submitData(it)
                    }
        }
    }
}
