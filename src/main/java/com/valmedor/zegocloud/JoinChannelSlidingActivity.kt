/*
 * Hosts a vertically swipeable set of live sessions, one ZegoLiveSessionFragment page per
 * LiveAstroScheduledItems received in the launching intent. currentPosition holds the shown page
 * and is kept up to date by the ViewPager2 page callback. Queue, room, puja and call events
 * arriving at the activity are forwarded to the fragment at currentPosition. onCallAccept and
 * onCallDecline may first move currentPosition to the page whose expert id matches. On pause,
 * details of the viewer's connected session are written to tinyDB, and on first launch a one-time
 * swipe-up hint animation plays.
 */
package com.valmedor.zegocloud

import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.annotation.AnimRes
import androidx.viewpager2.widget.ViewPager2

import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.agora.helper.PsychicObjectForListeners
import com.valmedor.agora.model.LiveAstroScheduledItems
import com.valmedor.agora.model.RoomUserDetailModel
import com.valmedor.agora.model.WaitingQueueListModel
import com.valmedor.databinding.ActivityJoinChannelSlidingBinding
import com.valmedor.model.response.PujaSankalpFirebaseModel
import com.valmedor.puja.PujaFirebaseInterface
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.AppPref
import com.valmedor.util.Constants

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Acts as the PujaFirebaseInterface listener for the live pages, so every callback must resolve
 * its target fragment through liveSessionViewPagerAdapter, which exists only after onCreate has
 * run.
 */
@AndroidEntryPoint
class JoinChannelSlidingActivity :  Hilt_JoinChannelSlidingActivity(), PujaFirebaseInterface {

    val TAG = JoinChannelSlidingActivity::class.simpleName
    lateinit var binding: ActivityJoinChannelSlidingBinding

    /**
     * Index of the page that events are routed to; set from the intent, from page callbacks, or by
     * an expert-id lookup in the call handlers.
     */
    var currentPosition = 0
    private lateinit var liveSessionViewPagerAdapter: LiveSessionVpZegoAdapter
    /**
     * Sessions from the intent in page order; index i here matches adapter page i, which the call
     * handlers rely on when they read channelList?.get(currentPosition).
     */
    private var channelList: ArrayList<LiveAstroScheduledItems>? = null

    /**
     * True only while ViewPager2 reports SCROLL_STATE_DRAGGING, so the edge toasts fire on a user
     * drag and not on settling or programmatic scrolls.
     */
    private var isDragging = false
    /**
     * Set to true on any page change and never reset here.
     */
    var hideScheduleDateTimeLabel: Boolean = false
    var blRecreateLiveSession = false


    /**
     * Reads the starting page index (default 0) and the serialized session list; the list stays
     * null when the extra is absent.
     */
    private fun getIntents() {
        if (intent != null) {

            currentPosition = intent.getIntExtra(Constants.liveSessionPositionKey, 0)
            channelList = intent.getSerializableExtra(Constants.liveSessionListKey)
                    as java.util.ArrayList<LiveAstroScheduledItems>?
        }
    }

    /**
     * Stops the user from swiping between pages; programmatic page changes such as the one in
     * onCallAccept still work.
     */
    fun disableViewPagerSwipe() {
        binding.vpFrag.isUserInputEnabled = false
    }

    fun enableViewPagerSwipe() {
        binding.vpFrag.isUserInputEnabled = true
    }

    /**
     * Yields 0 when there is no userInfo, no user, or no userId.
     */
    private fun getLoggedInUserId(): Int {
        return if (userInfo != null)
            userInfo?.user?.userId ?: return 0
        else
            0
    }

    /**
     * On each ACTION_DOWN, before normal dispatch, gives the current page a chance to close its
     * bottom sheet when the touch falls outside it; the event is always passed on afterwards.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Pass the touch event to the child fragment
        if (event.action == MotionEvent.ACTION_DOWN) {
            val zegoLiveSessionFragment = liveSessionViewPagerAdapter.getFragment(
                currentPosition
            ) as ZegoLiveSessionFragment
            zegoLiveSessionFragment.hideBottomSheetFromOutSide(event)
        }
        return super.dispatchTouchEvent(event)
    }


    private fun loadAndStartAnimation(@AnimRes animResId: Int, view: View) {
        val animation: Animation =
            AnimationUtils.loadAnimation(applicationContext, animResId)
        view.startAnimation(animation)
    }

    /**
     * Persists the connected session of the current page so it can be read back later under
     * Constants.connectedLiveSessionDetailKey.
     */
    private fun saveConnectedUserDetails() {

        val zegoLiveSessionFragment = liveSessionViewPagerAdapter.getFragment(
            currentPosition
        ) as ZegoLiveSessionFragment

        // No details are saved while the page shows the puja view.
        if (zegoLiveSessionFragment.isShowPujaView) return

        // Saves only when the room user is the logged-in user; a room user whose uid is null
        // counts as 0, so with no logged-in user (also 0) the check passes.
        if (zegoLiveSessionFragment.roomUserDetail == null || (zegoLiveSessionFragment.roomUserDetail?.uid ?: 0) != getLoggedInUserId()) {
            return
        }

        // Keys come from string resources, except for the relaunch flag and the two Constants
        // flags, which are written as fixed values.
        val scheduledLiveData = JSONObject().apply {
            put("blRelaunchToConnect", false)
            put(getString(R.string.is_on_call_accept), zegoLiveSessionFragment.isOnCallAccept)
            put(getString(R.string.is_audio_enabled), zegoLiveSessionFragment.isAudioEnabled)
            put(getString(R.string.channel_id), zegoLiveSessionFragment.channelID)
            put(getString(R.string.audience_uid_agora), zegoLiveSessionFragment.audienceUid)
            put(getString(R.string.expert_uid_agora), zegoLiveSessionFragment.expertUid)
            put(getString(R.string.expert_name_agora), zegoLiveSessionFragment.expertName)
            put(
                getString(R.string.expert_profile_pic_agora),
                zegoLiveSessionFragment.expertProfilePic
            )
            put(getString(R.string.schd_date), zegoLiveSessionFragment.getScheduledDate())
            put(
                getString(R.string.live_session_primary_key),
                zegoLiveSessionFragment.liveSessionPrefs?.getInt("co_host_session_primary_key")
            )
            put(Constants.callInviteShownKey, true)
            put(Constants.videoCallRunningKey, true)
        }

        // The JSONObject is turned into a string with Gson and stored in tinyDB, replacing any
        // earlier value under the same key.
        val liveSessionObj: String = Gson().toJson(scheduledLiveData)
        tinyDB.putString(Constants.connectedLiveSessionDetailKey, liveSessionObj)
    }

    /**
     * Slides the pager up and, when that ends, back down; the bottom swipe hint is started in
     * onAnimationStart so both move together.
     */
    private fun startSwipeUpAnimation() {
        val animation: Animation =
            AnimationUtils.loadAnimation(applicationContext, R.anim.slide_up)
        binding.vpFrag.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                swipeUpBottomView()
            }

            override fun onAnimationEnd(animation: Animation) {
                loadAndStartAnimation(R.anim.slide_down, binding.vpFrag)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * Slides the hint layout up while fading in swipeLyt, then slides the hint back down when the
     * slide-up ends.
     */
    private fun swipeUpBottomView() {
        val animation: Animation =
            AnimationUtils.loadAnimation(applicationContext, R.anim.slide_up)
        binding.lytSwipeUp.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                loadAndStartAnimation(R.anim.fade_in, binding.swipeLyt)
            }

            override fun onAnimationEnd(animation: Animation) {
                loadAndStartAnimation(R.anim.slide_down, binding.lytSwipeUp)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }


    /**
     * Back presses are handed entirely to the current page; the activity does not call super here.
     */
    override fun onBackPressed() {
        val zegoLiveSessionFragment =
            liveSessionViewPagerAdapter.getFragment(currentPosition) as ZegoLiveSessionFragment
        zegoLiveSessionFragment.onBackPressed()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityJoinChannelSlidingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Keeps the screen on for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        supportActionBar?.hide()

        // Must run before the page list is built, because the page list and the starting index
        // both come from the intent.
        getIntents()

        val list: ArrayList<ZegoLiveSessionFragment> = ArrayList()

        // Pages are built only when the intent carried at least one session; with null or an
        // empty list, the adapter starts with no pages.
        if (channelList != null && channelList!!.size > 0) {
            val liveSchArrCompletedList = channelList!!
            for (i in liveSchArrCompletedList.indices) {
                val data: LiveAstroScheduledItems? = liveSchArrCompletedList[i]
                list.add(ZegoLiveSessionFragment(data))
            }
        }

        //Initialize Adapter
        liveSessionViewPagerAdapter = LiveSessionVpZegoAdapter(this, list)
        binding.vpFrag.adapter = liveSessionViewPagerAdapter
        // Keeps one page on each side alive, so the fragments next to the visible one stay
        // created.
        binding.vpFrag.offscreenPageLimit = 1

        // Jumps straight to the requested page without a scroll animation, so the edge toasts are
        // not triggered on launch.
        binding.vpFrag.setCurrentItem(currentPosition, false)



        // Keeps currentPosition in step with the visible page; both onPageScrolled and
        // onPageSelected update it, so whichever fires first wins.
        binding.vpFrag.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                isDragging = state == ViewPager2.SCROLL_STATE_DRAGGING
            }
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // A position change marks the session for recreation; otherwise, a fully settled
                // offset during a drag means the user is pushing past an edge, e.g. dragging down
                // on page 0 shows the top toast, and dragging up on the last of 5 pages (position
                // 4) shows the bottom one.
                if (currentPosition != position) {
                    currentPosition = position
                    blRecreateLiveSession = true
                    hideScheduleDateTimeLabel = true
                    AppController.instance.logger.writeLog(TAG, "onPageScrolled position:$currentPosition")
                } else if (positionOffset == 0f && positionOffsetPixels == 0 && isDragging) {

                    // Handle the case where the page reaches the top or bottom.
                    if (position == 0) {
                        Toast.makeText(this@JoinChannelSlidingActivity, "You have reached at the top", Toast.LENGTH_SHORT).show()
                    } else if (position == liveSessionViewPagerAdapter.itemCount - 1) {
                        Toast.makeText(this@JoinChannelSlidingActivity, "You have reached at the bottom", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            // Selecting a page sets the same flags as a scroll, so routing follows the newly
            // selected page.
            override fun onPageSelected(position: Int) {
                currentPosition = position
                blRecreateLiveSession = true
                hideScheduleDateTimeLabel = true
                AppController.instance.logger.writeLog(TAG, "onPageSelected position:$currentPosition")
            }
        })

        // Plays the swipe hint once: after it is scheduled, the seen flag is saved through AppPref
        // so later launches skip it.
        val sharedPref = this.getSharedPreferences("Dashaspeaks", MODE_PRIVATE)
        if (!sharedPref.getBoolean("is_live_session_seen", false)) {

            // Waits 3000 ms so the first page is shown before the hint starts.
            Handler().postDelayed({
                startSwipeUpAnimation()
            }, 3000)
            AppPref.putBooleanPref(this, "is_live_session_seen", true)
        }
    }


    /**
     * Each of these callbacks logs the event and then forwards it unchanged to the fragment at
     * currentPosition.
     */
    override fun onFetchQueueData() {
        AppController.instance.logger.writeLog(TAG, "onFetchQueueData")
        val zegoLiveSessionFragment =
            liveSessionViewPagerAdapter.getFragment(currentPosition) as ZegoLiveSessionFragment
        zegoLiveSessionFragment.onFetchQueueData()
    }

    override fun onChildAddedInQueueList(lstObj: WaitingQueueListModel) {
        AppController.instance.logger.writeLog(
            TAG, "onChildAddedInQueueList eid=" + lstObj?.uid + " name=" + lstObj?.nm
        )

        val zegoLiveSessionFragment =
            liveSessionViewPagerAdapter.getFragment(currentPosition) as ZegoLiveSessionFragment
        zegoLiveSessionFragment.onChildAddedInQueueList(lstObj)
    }


    override fun onChildRemovedFromQueueList(uid: String) {
        AppController.instance.logger.writeLog(
            TAG, "onChildRemovedFromQueueList uid=$uid"
        )

        val zegoLiveSessionFragment =
            liveSessionViewPagerAdapter.getFragment(currentPosition) as ZegoLiveSessionFragment
        zegoLiveSessionFragment.onChildRemovedFromQueueList(uid)
    }


    override fun onRoomChildAdded(roomUserDetailModel: RoomUserDetailModel) {
        AppController.instance.logger.writeLog(
            TAG, "onRoomChildAdded eid=" + roomUserDetailModel.uid + " name=" + roomUserDetailModel.nm
        )

        val zegoLiveSessionFragment =
            liveSessionViewPagerAdapter.getFragment(currentPosition) as ZegoLiveSessionFragment
        zegoLiveSessionFragment.onRoomChildAdded(roomUserDetailModel)
    }

    fun onExpertRoomNodeRemoved(roomUserDetailModel: RoomUserDetailModel) {
        AppController.instance.logger.writeLog(
            TAG, "onExpertRoomNodeRemoved: eid=" + roomUserDetailModel.uid + " name=" + roomUserDetailModel.nm
        )

        val zegoLiveSessionFragment =
            liveSessionViewPagerAdapter.getFragment(currentPosition) as ZegoLiveSessionFragment
        zegoLiveSessionFragment.onExpertRoomNodeRemoved(roomUserDetailModel)
    }

    /**
     * When there is more than one session, first points currentPosition at the session whose expid
     * equals eid; with one session, or with no match, the current page is kept.
     */
    fun onCallAccept(psychicObject: PsychicObjectForListeners, eid: Int) {
        AppController.instance.logger.writeLog(
            TAG, "onCallAccept: eid=" + eid + " expertName=" + psychicObject.expertName
        )
        // Example: sessions with expid [7, 12, 9] and eid 12 set currentPosition to 1; the first
        // match wins.
        if (channelList != null && channelList!!.size > 1) {
            val liveSchArrCompletedList = channelList!!
            for (i in liveSchArrCompletedList.indices) {
                val data: LiveAstroScheduledItems = liveSchArrCompletedList[i]
                if (data.expid != null && data.expid == eid) {
                    currentPosition = i
                    AppController.instance.logger.writeLog(TAG, "channel found at position:$currentPosition")
                    break
                }
            }
        }

        val zegoLiveSessionFragment =
            liveSessionViewPagerAdapter.getFragment(currentPosition) as ZegoLiveSessionFragment

        // Hands the matched session and the psychic details to the fragment before any accept or
        // reconnect logic runs.
        zegoLiveSessionFragment.channelData = channelList?.get(currentPosition)
        zegoLiveSessionFragment.psychicObject(psychicObject)

        // If the match is on another page, the pager moves there and the fragment reconnects after
        // a delay; if it is already visible, the accept is handled directly.
        if (binding.vpFrag.currentItem != currentPosition) {
            binding.vpFrag.currentItem = currentPosition
            // Waits 1000 ms on a background dispatcher after the page switch and then calls
            // reConnect on the fragment captured above.
            CoroutineScope(Dispatchers.Default).launch {
                delay(1000)
                zegoLiveSessionFragment.reConnect()
                AppController.instance.logger.writeLog(
                    TAG, "onCallAccept: reconnect position:$currentPosition")
            }
        } else {
            // On the same page no page change is needed, so the fragment handles the accept for
            // this expert id directly.
            zegoLiveSessionFragment.onExpertCallAccept(eid)
            AppController.instance.logger.writeLog(
                TAG, "onCallAccept: on same page position:$currentPosition")
        }
    }

    /**
     * Uses the same expid lookup as onCallAccept, but never changes the visible page; it only
     * updates channelData and passes on the decline.
     */
    fun onCallDecline(eid: Int) {
        AppController.instance.logger.writeLog(TAG, "onCallDecline: eid=$eid")

        if (channelList != null && channelList!!.size > 1) {
            val liveSchArrCompletedList = channelList!!
            for (i in liveSchArrCompletedList.indices) {
                val data: LiveAstroScheduledItems = liveSchArrCompletedList[i]
                if (data.expid != null && data.expid == eid) {
                    currentPosition = i
                    break
                }
            }
        }

        val zegoLiveSessionFragment =
            liveSessionViewPagerAdapter.getFragment(currentPosition) as ZegoLiveSessionFragment

        // Gives the fragment the session at the looked-up index before passing on the decline.
        zegoLiveSessionFragment.channelData = channelList?.get(currentPosition)

        zegoLiveSessionFragment.onExpertCallDecline(eid)
    }

    fun showUIViewsForAudience() {
        AppController.instance.logger.writeLog(
            TAG,
            "showUIViewsForAudience"
        )

        val zegoLiveSessionFragment =
            liveSessionViewPagerAdapter.getFragment(currentPosition) as ZegoLiveSessionFragment
        zegoLiveSessionFragment.showUIViewsForAudience(false)
    }

    fun updateAndShowViewerCount(viewerCount: Int) {
        val zegoLiveSessionFragment =
            liveSessionViewPagerAdapter.getFragment(currentPosition) as ZegoLiveSessionFragment
        zegoLiveSessionFragment.updateAndShowViewerCount(viewerCount)
    }

    /**
     * Saves the connected session before the superclass pause, while the current fragment is still
     * reachable through the adapter.
     */
    override fun onPause() {
        saveConnectedUserDetails()
        super.onPause()
    }

    /**
     * Forwards a puja list change for the given user, whose value may be null, to the current
     * page.
     */
    override fun pujaListItemChanged(userId: Int, value: PujaSankalpFirebaseModel?) {
        val zegoLiveSessionFragment =
            liveSessionViewPagerAdapter.getFragment(currentPosition) as ZegoLiveSessionFragment
        zegoLiveSessionFragment.pujaListItemChanged(userId, value)
    }


}
