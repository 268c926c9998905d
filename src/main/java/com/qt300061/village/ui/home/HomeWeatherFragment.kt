/*
 * Shows the weather for the device's current city, found by a one-shot location fix. onAttach
 * builds the location client and starts locating at once if fine location is granted, or else asks
 * for it. onRequestPermissionsResult starts the fix after a grant. A successful fix passes the
 * city to the weather view model, and the result observed in onCreateView either fills the bound
 * layout or shows the empty text. The client is released in onDestroy.
 */
package com.qt300061.village.ui.home

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.qt300061.village.ui.base.AppBaseFragment
import app.data.model.LogHelper
import app.databinding.HomeWeatherBinding
import app.factory.WeatherViewModel
import app.inject.Injectable
import app.util2.ValueUtils
import javax.inject.Inject

/**
 * A simple [AppBaseFragment] subclass.
 */
class HomeWeatherFragment : AppBaseFragment(), Injectable {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private val mWeatherViewModel: WeatherViewModel by viewModels { viewModelFactory }

    companion object {
    }

    /**
     * This is set in onAttach, and startLocation dereferences it with !!, so startLocation must
     * only run after onAttach.
     */
    private var locationClient: AMapLocationClient? = null

    /**
     * A null location or a non-success error code is only logged, and no city is set on the view
     * model.
     */
    private var locationListener = AMapLocationListener { amapLocation ->
        if (amapLocation != null) {
            if (amapLocation.errorCode == AMapLocation.LOCATION_SUCCESS) {
                Log.d(title, amapLocation.city)
                mWeatherViewModel.setCity(amapLocation.city)
            } else {
                Log.d(
                    title,
                    "location Error, ErrCode:" + amapLocation.errorCode + ", errInfo:" + amapLocation.errorInfo
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application context keeps the client from holding the fragment's host.
        locationClient = AMapLocationClient(context.applicationContext)
        locationClient!!.setLocationListener(locationListener)
        // Once-location mode delivers a single fix rather than continuous updates.
        val locationOption = AMapLocationClientOption()
        //设置定位参数
        locationOption.isOnceLocation = true
        locationClient!!.setLocationOption(locationOption)

        val fineLocationPermission = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        if (fineLocationPermission != PackageManager.PERMISSION_GRANTED) {
            // The runtime request is made only on API 23 and up. Below that, nothing is requested
            // and location is not started here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // onRequestPermissionsResult matches on this same request code.
                requestPermissions(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    49153
                )
            }
        } else {
            startLocation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val binding = HomeWeatherBinding.inflate(inflater, container, false)
        mWeatherViewModel.weatherResult.observe(viewLifecycleOwner, Observer { result ->
            LogHelper.info(title, "${result.data}")
            // Null data switches to the empty text. Otherwise the content is shown, the weather is
            // bound, and the date text is filled from the condition's sunSet when a condition
            // exists.
            if (result.data != null) {
                binding.contentLayout.visibility = View.VISIBLE
                binding.emptyContentText.visibility = View.GONE
                binding.setWeather(result.data)
                result.data?.condition?.also {
                    binding.dateText.text = ValueUtils.formatDateTime(it.sunSet)
                }
                // Forces the binding to apply now rather than on the next frame.
                binding.executePendingBindings()
            } else {
                binding.contentLayout.visibility = View.GONE
                binding.emptyContentText.visibility = View.VISIBLE
            }
        })
        return binding.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the first grant result is checked, since one permission is requested. Other request
        // codes go straight to the base class.
        if (49153 == requestCode) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLocation()
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
    override fun onDestroy() {
        super.onDestroy()
        locationClient?.onDestroy()
    }

    private fun startLocation() {
        locationClient!!.startLocation()
    }
}
