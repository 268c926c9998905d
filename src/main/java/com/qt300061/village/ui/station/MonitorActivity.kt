/*
 * Shows live video from a station's camera channels. onCreate reads a token and store id from the
 * intent and, only when both are present, wires the views. On the first surfaceCreated the channel
 * list is fetched and filtered to channels in use, shown in a two-column grid, and the first
 * online channel is started at the VIDEO_LEVEL_FLUNET level. startPlay swaps in a new player for
 * each start, and switchVideoLevel applies a level off the main thread and then restarts the
 * stream. The fields player, playProcessing, currentChannel and currentLevel are shared by these
 * paths and by the click and lifecycle handlers.
 */
package com.qt300061.village.ui.station

import android.content.res.Configuration
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.model.LogHelper
import app.station.adapter.MonitorChannelAdapter
import app.station.adapter.OnItemClickListener
import app.util2.SensorOrientationController
import app.util2.RequestUtil
import app.util2.RxSchedulers
import com.hikvision.cloud.sdk.CloudOpenSDK
import com.hikvision.cloud.sdk.core.CloudOpenSDKListener
import com.hikvision.cloud.sdk.core.CloudVideoPlayer
import com.qt300061.village.R
import com.qt300061.village.api.BusinessBody
import com.qt300061.village.api.BusinessListData
import com.qt300061.village.api.HttpResponse
import com.qt300061.village.api.StationApi
import com.qt300061.village.bean.MonitorChannel
import com.qt300061.village.ui.base.AppBaseActivity
import com.videogo.openapi.EZConstants
import com.videogo.widget.CheckTextButton
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import javax.inject.Inject

/**
 * Implements OnItemClickListener so that the grid adapter reports channel taps back through
 * onItemClick.
 */
class MonitorActivity : AppBaseActivity(), OnItemClickListener<MonitorChannel> {
    private var token: String? = null
    private var storeId: String? = null
    private var player: CloudVideoPlayer? = null
    private var disposable: Disposable? = null
    /**
     * Set by startPlay and cleared by the success, failure or matching stop callback. While it is
     * true, further starts are ignored and taps on the video do not toggle the controls.
     */
    private var playProcessing: Boolean = false//播放中
    /**
     * Lets only the first surfaceCreated fetch channels, so a surface that is created again does
     * not fetch and autoplay a second time.
     */
    private var pendingStart: Boolean = true

    private var fullscreenHelper: SensorOrientationController? = null

    private var channelAdapter: MonitorChannelAdapter? = null
    private var currentChannel: MonitorChannel? = null

    @Inject
    lateinit var mStationApi: StationApi

    /**
     * Starts at -1, which matches neither menu level, so the first switchVideoLevel call always
     * goes ahead.
     */
    private var currentLevel = -1
    /**
     * Creates an SDK player for the channel's device serial and channel number and draws it on the
     * shared surface. Every caller in this class passes verify as false.
     */
    private fun createPlayer(channel: MonitorChannel, verify: Boolean): CloudVideoPlayer {
        val newPlayer = CloudOpenSDK.getInstance().createPlayer(
            channel.deviceSerial, channel.channelNo
        )
        val v = findViewById<SurfaceView>(R.id.surface_view)
        newPlayer.setSurfaceHolder(v.holder)
        if (verify) {
            newPlayer.setPlayVerifyCode("YOUR_VERIFY_CODE")
        }
        return newPlayer
    }


    /**
     * Maps the two levels the menu offers to their labels; any other level gives an empty label.
     */
    private fun getLevelLabel(level: Int): String {
        return when (level) {
            EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET.videoLevel -> {
                getString(R.string.definition_level1)
            }

            EZConstants.EZVideoLevel.VIDEO_LEVEL_HD.videoLevel -> {
                getString(R.string.definition_level2)
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Playback depends on the surface, so the channel fetch waits for its creation and any stream
     * is stopped when it is destroyed.
     */
    private fun initSurfaceCallback() {
        val v = findViewById<SurfaceView>(R.id.surface_view)
        v.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                if (pendingStart) {
                    pendingStart = false
                    // storeId was checked non-empty in onCreate before initViews registered this
                    // callback.
                    fetchChannels(storeId!!)
                }
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                stopRealPlay()
            }
        })
    }

    private fun initChannelList() {
        val recyclerView = findViewById<RecyclerView>(R.id.channels_rv)
        recyclerView.layoutManager = GridLayoutManager(this, 2)
    }

    private fun initViews() {
        initSurfaceCallback()
        initChannelList()
        // Each tap flips the control bar, and the play button takes the bar's new visibility, so
        // both show or hide together.
        findViewById<SurfaceView>(R.id.surface_view).setOnClickListener {
            if (!playProcessing) {
                val v =
                    if (findViewById<View>(R.id.play_control_bar).visibility == View.VISIBLE) View.GONE else View.VISIBLE
                findViewById<View>(R.id.play_control_bar).visibility = v
                findViewById<RelativeLayout>(R.id.player_play_btn).visibility = if (findViewById<View>(R.id.play_control_bar).visibility == View.VISIBLE) View.VISIBLE else View.GONE
            }
        }

        // Toggles the last channel that was attempted by its isPlaying flag. Nothing happens
        // before any start has set currentChannel.
        findViewById<RelativeLayout>(R.id.player_play_btn).setOnClickListener {
            it.visibility = View.GONE
            currentChannel?.let { channel ->
                if (!channel.isPlaying) {
                    startPlay(channel, false)
                } else {
                    stopRealPlay()
                }
            }
        }

        findViewById<TextView>(R.id.definition_tv).setOnClickListener {
            showLevelMenu(it)
        }

        // Created only in initViews, so the calls on it in onStart, onStop and onBackPressed are
        // skipped when onCreate returned early.
        fullscreenHelper = SensorOrientationController(
            this, findViewById<CheckTextButton>(R.id.fullscreen_button)
        )
    }

    /**
     * Stops the current stream first; if a start is still in progress, startPlay returns without
     * starting the tapped channel.
     */
    override fun onItemClick(item: MonitorChannel, view: View) {
        stopRealPlay()
        startPlay(item, false)
    }

    private fun fetchChannels(storeId: String) {
        // token was checked non-empty in onCreate before this can run.
        val params = RequestUtil.buildParams(mapOf("token" to token!!, "stationNo" to storeId))
        mStationApi.getChannels(params)
            .enqueue(object : Callback<HttpResponse<BusinessBody<BusinessListData<MonitorChannel>>>> {
                override fun onFailure(call: Call<HttpResponse<BusinessBody<BusinessListData<MonitorChannel>>>>, t: Throwable) {
                    // A transport failure only reaches handleHttpError, and the grid stays without
                    // an adapter.
                    handleHttpError(t.message.toString())
                }

                override fun onResponse(call: Call<HttpResponse<BusinessBody<BusinessListData<MonitorChannel>>>>,
                    response: Response<HttpResponse<BusinessBody<BusinessListData<MonitorChannel>>>>) {
                    // The chain is null if the body or any nested level is missing. A null or
                    // empty list leaves the grid empty and plays nothing.
                    val channels = response.body()?.data?.data?.list
                    LogHelper.logger.log(activityName, channels.toString())
                    if (!channels.isNullOrEmpty()) {
                        val useChannels = ArrayList<MonitorChannel>()
                        for (channel in channels) {
                            // Only channels whose isUse equals the valid constant are kept. For
                            // example, with three channels returned and one not in use, the grid
                            // shows two.
                            if (MonitorChannel.CHANNEL_USE_STATUS_VALID == channel.isUse) {
                                useChannels.add(channel)
                            }
                        }
                        // Autoplay is started before the adapter is attached, so setPlayingChannel
                        // has an adapter to use by the time success is reported.
                        findAndPlayOnline(useChannels)

                        val adapter = MonitorChannelAdapter(this@MonitorActivity, this@MonitorActivity, useChannels)
                        val recyclerView = findViewById<RecyclerView>(R.id.channels_rv)
                        recyclerView.adapter = adapter
                        channelAdapter = adapter
                    }
                }
            })
    }

    /**
     * Takes the first online channel in list order. If none is online, nothing is played.
     */
    private fun findAndPlayOnline(channels: List<MonitorChannel>) {
        for (channel in channels) {
            if (MonitorChannel.CHANNEL_STATUS_ONLINE == channel.channelStatus) {
                switchVideoLevel(channel, EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET.videoLevel)
                break
            }
        }
    }

    /**
     * The level is set on an io thread and its result is handled on the main thread. If there is
     * no player yet, as on autoplay, one is created for the channel; startPlay later replaces and
     * releases it.
     */
    private fun switchVideoLevel(channel: MonitorChannel, level: Int) {
        if (currentLevel == level) return
        val observable = Observable.create(ObservableOnSubscribe<Boolean> { emitter ->
            if (player == null) {
                player = createPlayer(channel, false)
            }
            val p = player ?: return@ObservableOnSubscribe
            val result = p.setVideoLevel(level)
            emitter.onNext(result)
            emitter.onComplete()
        }).compose(RxSchedulers.ioMain())
        val observer = object : DisposableObserver<Boolean>() {
            override fun onNext(levelApplied: Boolean) {
                // The new level only takes effect after a restart, so a true result records it,
                // stops the stream and starts this channel again. A refused level is not recorded,
                // and a channel that is not playing yet, as on autoplay, starts all the same.
                if (levelApplied) {
                    findViewById<TextView>(R.id.definition_tv).text = getLevelLabel(level)
                    currentLevel = level
                    stopRealPlay()
                    startPlay(channel, false)
                } else if (!channel.isPlaying) {
                    startPlay(channel, false)
                }
            }

            override fun onError(e: Throwable) {
                disposable?.let {
                    if (!it.isDisposed) it.dispose()
                }
            }

            // After an error or a refusal the label and currentLevel keep the old level, so picking
            // the same level again is retried rather than skipped.
            override fun onComplete() {
                disposable?.let {
                    if (!it.isDisposed) it.dispose()
                }
            }
        }
        observable.subscribe(observer)
        // Kept so that onDestroy can dispose a switch that is still pending; the observer's own
        // callbacks also dispose it once they finish.
        disposable = observer
    }

    /**
     * Each menu item asks for one of the two levels for the current channel.
     */
    private fun showLevelMenu(anchor: View) {
        val popupMenu = PopupMenu(this, anchor)
        popupMenu.menuInflater.inflate(R.menu.monitor_definition_menu, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener {
            when (it.itemId) {
                // Nothing happens until a play attempt has set currentChannel.
                R.id.level1 -> currentChannel?.let { channel -> switchVideoLevel(channel, EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET.videoLevel) }

                R.id.level2 -> currentChannel?.let { channel -> switchVideoLevel(channel, EZConstants.EZVideoLevel.VIDEO_LEVEL_HD.videoLevel) }
            }
            true
        }
        popupMenu.show()
    }

    private fun startPlay(channel: MonitorChannel, verify: Boolean) {
        // The play button is hidden even when the start is then ignored.
        findViewById<RelativeLayout>(R.id.player_play_btn).visibility = View.GONE
        if (playProcessing) {
            LogHelper.logger.log(activityName,"startplay: play processing.")
            return
        }
        playProcessing = true

        LogHelper.logger.log(activityName,"startPlay ${channel.deviceSerial} ${channel.channelNo}")
        // Each start builds a fresh player bound to the surface, and only afterwards replaces the
        // player field and releases the previous player.
        val newPlayer = createPlayer(channel, verify)
        newPlayer.startRealPlay()
        // The progress bar stays visible until the success or failure callback hides it.
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
        newPlayer.setOnRealPlayListener(object : CloudOpenSDKListener.OnRealPlayListener {
            override fun onRealPlaySuccess() {
                playProcessing = false
                channel.isPlaying = true
                // currentChannel is set on both success and failure, so the play button can retry
                // a channel that failed.
                currentChannel = channel

                fullscreenHelper?.start()

                findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
                findViewById<ImageView>(R.id.play_pause_iv).setImageResource(R.drawable.selector_player_stop)

                channelAdapter?.setPlayingChannel(channel)
            }

            override fun onRealPlayFailed(errNo: Int, errMsg: String?, detailMsg: String?, ky: String?) {
                playProcessing = false
                // isPlaying is left unchanged here, so the play button treats this channel as
                // stopped and starts it again.
                currentChannel = channel
                LogHelper.logger.log(activityName, "onRealPlayFailed $errNo $errMsg $detailMsg $ky")

                findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
            }

            override fun onStopRealPlaySuccess() {
                // A stop reported by a player that a newer start has replaced changes nothing.
                if (player !== newPlayer) return
                playProcessing = false
                // The flag is cleared on currentChannel, while the adapter is told about the
                // channel this player was started for.
                currentChannel?.isPlaying = false
                findViewById<ImageView>(R.id.play_pause_iv).setImageResource(R.drawable.selector_player_play)

                channelAdapter?.stopPlaying(channel)
            }

            override fun onVideoSizeChanged(width: Int, height: Int) {}
        })

        // The previous player is released only after the new one has started, and its later
        // callbacks are then ignored by the identity check.
        player?.release()
        player = newPlayer
    }

    private fun stopRealPlay() {
        // The stop is reported later through onStopRealPlaySuccess on the player's listener. With
        // no player, nothing happens.
        player?.stopRealPlay()
    }

    override fun onBackPressed() {
        // In landscape, Back first returns to portrait through the controller instead of leaving
        // the screen.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && fullscreenHelper != null) {
            fullscreenHelper!!.lockPortrait()
        } else {
            super.onBackPressed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig.orientation
        // Landscape sets fullscreen, lets the player area fill the window and hides the action
        // bar. Portrait undoes these and restores the fixed video height. Any other orientation
        // changes nothing.
        if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)

            findViewById<RelativeLayout>(R.id.play_player_area).apply {
                layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT
                layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT
            }

            supportActionBar?.hide()
        } else if (Configuration.ORIENTATION_PORTRAIT == orientation) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            findViewById<RelativeLayout>(R.id.play_player_area).apply {
                layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT
                layoutParams.height = this@MonitorActivity.resources.getDimensionPixelOffset(R.dimen.default_monitor_video_height)
            }

            supportActionBar?.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_monitor)

        // The title is set from the store_name extra.
        intent?.let { intent ->
            token = intent.getStringExtra("token")
            storeId = intent.getStringExtra("store_id")
            setTitleText(intent.getStringExtra("store_name"))
        }

        // Without both values, initViews is skipped, so no surface callback is registered and no
        // channels are fetched.
        if (token.isNullOrEmpty() || storeId.isNullOrEmpty()) {
            LogHelper.logger.log(activityName,"Invalid storeid or device serial(token=$token, storeId=$storeId")
            return
        }
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Disposing a pending level switch keeps its main-thread callbacks from touching the views
        // after destroy.
        disposable?.dispose()

        player?.release()
    }

    override fun onStart() {
        super.onStart()
        // The controller resumes, and the button's checked state is synced with the current
        // orientation, which may have changed while the screen was stopped.
        fullscreenHelper?.resume()
        fullscreenHelper?.setButtonsChecked(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onStop() {
        super.onStop()
        // Pausing the controller here is paired with the resume in onStart.
        fullscreenHelper?.pause()
    }
}
