package com.valmedor.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.valmedor.AppController
import com.valmedor.fragments.Dashboard
import com.valmedor.fragments.FavouriteFragment
import com.valmedor.fragments.LiveAstrologersFrag
import com.valmedor.fragments.MySessionFrag
import com.valmedor.fragments.PsychicFragment
import com.valmedor.model.enums.ExpertFeatureEnum
import com.valmedor.model.enums.ExpertFeatureType
import com.valmedor.remedies.RemediesFrag
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.ParamsThruIPFileService
import com.valmedor.util.AppPref
import com.valmedor.util.FilterInterface
import com.valmedor.util.SIDNavigationUtil
import com.valmedor.valmedor.astrology.AstrologyFragment
import com.valmedor.valmedor.freereadings.FreeReadingFragment
import com.valmedor.valmedor.testimonials.NewTestimonialActivity
import com.valmedor.valmedor.tarotutil.Constant
import com.valmedor.valmedor.tarotutil.TarotUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * The main screen: the toolbar of BaseActivity over one fragment container, and a bottom
 * navigation whose tabs swap the fragment in it (home, chat, call, live sessions, free readings),
 * and the drawer (nav_view) that the toolbar's menu icon opens, with the screens no tab holds
 * (the remedies shop among them); the toolbar's cart opens the shop's cart.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    lateinit var bottomNavigation: BottomNavigationView

    /** Set by screens that changed data the current tab shows; the tab reloads on resume. */
    var pendingRefresh = false

    /** The feature (ExpertFeatureType value) of the expert list on screen. */
    var expertFeatureType = ExpertFeatureType.CHAT.value

    /** Shows the dot on the toolbar's filter icon while an expert filter is applied. */
    var isFilterDotVisible = false
        @JvmName("setFilterDotVisibleValue")
        set(value) {
            field = value
            findViewById<ImageView>(R.id.img_filter_dot)?.visibility = if (value) View.VISIBLE else View.GONE
        }

    val thisActivity: MainActivity
        get() = this

    private var selectedTabId = 0

    companion object {
        private const val TAG = "MainActivity"

        /** The main screen while it exists, else null. */
        @JvmField
        var instance: MainActivity? = null

        /**
         * Ends the session: the stored account and tokens are dropped, the sign-in providers
         * signed out, and the login screen opens on a new task. [reason] is the user id or the
         * code that caused it; it is only logged.
         */
        @JvmStatic
        fun logOut(reason: Int?, context: Context) {
            AppController.getInstance()?.logger?.writeLog(TAG, "logOut: $reason")
            AppPref.removePref(context, "login_info")
            AppPref.putBooleanPref(context, "is_logged_in", false)
            context.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).edit()
                .putBoolean("is_logged_in", false)
                .remove("user_id")
                .apply()
            try {
                FirebaseAuth.getInstance().signOut()
                AppController.googleSignInClient?.signOut()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            AppController.getInstance()?.let {
                it.accessToken = null
                it.refreshToken = null
            }
            val intent = TarotUtils.getLoginIntent(context)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        isBackShow(false)
        instance = this
        bottomNavigation = findViewById(R.id.bottom_navigation)
        // The toolbar's wallet amount opens the wallet, as on the account settings screen.
        findViewById<View>(R.id.ll_wallet_amount)?.apply { visibility = View.VISIBLE; setOnClickListener { openWallet() } }
        findViewById<View>(R.id.rl_filter)?.setOnClickListener { openFilter() }
        // The toolbar's cart (BaseActivity.rlCart) opens the remedies shop's cart.
        rlCart.visibility = View.VISIBLE
        rlCart.setOnClickListener { startActivity(Intent(this, com.valmedor.gemsservice.ShoppingCartActivity::class.java)) }
        findViewById<View>(R.id.filter)?.setOnClickListener { openFilter() }
        // The toolbar's search opens the expert search (RecentSearchActivity) for the list's feature; the other
        // screens that include the toolbar leave it, the filter and the drawer's menu hidden.
        findViewById<View>(R.id.search)?.visibility = View.VISIBLE
        findViewById<View>(R.id.search)?.setOnClickListener {
            startActivity(Intent(this, RecentSearchActivity::class.java).putExtra("extra_expert_feature_type", expertFeatureType))
        }
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        findViewById<View>(R.id.menu)?.apply { visibility = View.VISIBLE; setOnClickListener { drawer.openDrawer(GravityCompat.START) } }
        findViewById<NavigationView>(R.id.nav_view).setNavigationItemSelectedListener { item ->
            drawer.closeDrawers()
            openDrawerItem(item.itemId)
            true
        }
        bottomNavigation.inflateMenu(R.menu.bottom_nav_main)
        bottomNavigation.setOnItemSelectedListener { item ->
            openTab(item.itemId)
            true
        }
        if (savedInstanceState == null) bottomNavigation.selectedItemId = R.id.nav_bottom
        else selectedTabId = savedInstanceState.getInt("selected_tab", R.id.nav_bottom)
        if (savedInstanceState == null) openSessionHistoryFrom(intent)
        // The expert list of the feature other screens ask for (NOTIFICATION_ACTION 1/6 with from_navigation_extra_expert_feature_type).
        if (savedInstanceState == null) when (intent.getIntExtra("from_navigation_extra_expert_feature_type", 0)) {
            ExpertFeatureType.CHAT.value -> bottomNavigation.selectedItemId = R.id.nav_bottom_chat
            ExpertFeatureType.CALL.value -> bottomNavigation.selectedItemId = R.id.nav_bottom_call
            // The video experts (a push's action 4), whose cards' button places a video call; no tab names them, so the
            // toolbar takes the list's title.
            ExpertFeatureEnum.VIDEO.value -> {
                replaceFragment(expertList(ExpertFeatureEnum.VIDEO.value, getString(R.string.str_video)))
                setTitle(getString(R.string.str_video))
            }
        }
        // The push for a logged-out user opens this screen with readipfile: the campaign params come from the per-IP file.
        if (intent.getBooleanExtra("readipfile", false)) startService(Intent(this, ParamsThruIPFileService::class.java))
    }

    /**
     * The history buttons of the free consultation and guru screens (from_free_consultation,
     * fromPriveRa) and the call notification (set_tab_selected) start this screen on the session
     * history; the extras are MySessionFrag's arguments.
     */
    private fun openSessionHistoryFrom(intent: Intent?) {
        val extras = intent?.extras ?: return
        if (extras.containsKey("set_tab_selected") || extras.getBoolean(getString(R.string.from_free_consultation))
            || extras.getBoolean(getString(R.string.fromPriveRa))) {
            openMySessions(extras)
        }
    }

    /** The session history (chat and call tabs) in the container; [bundle] may pick the tab. */
    fun openMySessions(bundle: Bundle) {
        OpenFragment(MySessionFrag::class.java.name, bundle, R.layout.fragment_my_session)
    }

    /** The sort and filter sheet over the expert list on screen, which applies the choice. */
    fun openFilter() {
        val list = supportFragmentManager.findFragmentById(R.id.frame_container) as? FilterInterface ?: return
        FilterBottomSheet(list).show(supportFragmentManager, "FilterBottomSheet")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("selected_tab", selectedTabId)
    }

    override fun onResume() {
        super.onResume()
        // The toolbar shows the stored balance (refreshed when the wallet or a payment stores it).
        ActivityTask(this, 2).run()
        if (pendingRefresh && selectedTabId != 0) {
            pendingRefresh = false
            openTab(selectedTabId)
        }
    }

    override fun onDestroy() {
        if (instance === this) instance = null
        super.onDestroy()
    }

    /** The fragment of a tab; chat and call show the expert list for that feature. */
    private fun openTab(itemId: Int) {
        selectedTabId = itemId
        val fragment: Fragment = when (itemId) {
            R.id.nav_bottom_chat -> expertList(ExpertFeatureType.CHAT.value, getString(R.string.chat))
            R.id.nav_bottom_call -> expertList(ExpertFeatureType.CALL.value, getString(R.string.call))
            R.id.nav_bottom_live -> LiveAstrologersFrag()
            R.id.nav_bottom_free_readings -> FreeReadingFragment()
            else -> Dashboard()
        }
        replaceFragment(fragment)
        findViewById<View>(R.id.rl_filter)?.visibility = if (fragment is FilterInterface) View.VISIBLE else View.GONE
        updateToolbarForFragment()
    }

    /**
     * A drawer entry: the astrology section, the favourites list or the remedies shop in the container, under the
     * entry's title (no expert filter over them), else the entry's screen.
     */
    private fun openDrawerItem(itemId: Int) {
        val screen = when (itemId) {
            R.id.nav_drawer_astrology -> return openAstrologySection().also { showDrawerEntryTitle(itemId) }
            R.id.nav_drawer_favourites -> return OpenFragment(FavouriteFragment::class.java.name, Bundle(), 0).also { showDrawerEntryTitle(itemId) }
            R.id.nav_drawer_remedies -> return OpenFragment(RemediesFrag::class.java.name, Bundle(), 0).also { showDrawerEntryTitle(itemId) }
            R.id.nav_drawer_profile -> com.valmedor.activities.newdesign.AccountSettingsNew::class.java
            R.id.nav_drawer_testimonials -> NewTestimonialActivity::class.java
            R.id.nav_drawer_blogs -> BlogListActivity::class.java
            R.id.nav_drawer_email_preferences -> EmailPreferencesActivity::class.java
            else -> SettingsActivityNewUI::class.java
        }
        startActivity(Intent(this, screen))
    }

    private fun showDrawerEntryTitle(itemId: Int) {
        setTitle(findViewById<NavigationView>(R.id.nav_view).menu.findItem(itemId).title.toString())
        findViewById<View>(R.id.rl_filter)?.visibility = View.GONE
    }

    /** The wallet screen with its recharge plans (a manual purchase, marker 3). */
    fun openWallet() {
        try {
            com.valmedor.tracking.SharedPrefUtil(this).saveGenericInt(3, "purchase_manual")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        startActivity(
            Intent(this, WalletActivityNewUI::class.java)
                .putExtra("from_navigation", com.valmedor.model.enums.FromNavigation.ToAddMoneyInWallet.value.toInt())
        )
    }

    /** Selects the free readings tab. */
    fun openFreeReadings() {
        bottomNavigation.selectedItemId = R.id.nav_bottom_free_readings
    }

    private fun expertList(featureType: Int, title: String): Fragment {
        expertFeatureType = featureType
        return PsychicFragment().apply {
            arguments = Bundle().apply {
                putInt("extra_expert_feature_type", featureType)
                putString("title", title)
                // The category a push (NOTIFICATION_ACTION 6) asks for, handed to the first list only.
                if (intent.hasExtra("category_id")) putString("cat_id", intent.getIntExtra("category_id", 0).toString())
                intent.removeExtra("category_id")
            }
        }
    }

    private fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame_container, fragment)
            .commitAllowingStateLoss()
    }

    /**
     * Opens a fragment by class name in the container, with [bundle] as its arguments; a name
     * that is no fragment class leaves the screen as it is.
     */
    fun OpenFragment(fragmentName: String?, bundle: Bundle, layout: Int) {
        if (fragmentName.isNullOrEmpty()) return
        try {
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, fragmentName)
            fragment.arguments = bundle
            replaceFragment(fragment)
        } catch (e: Exception) {
            AppController.getInstance().logger.writeLog(TAG, "OpenFragment $fragmentName: $e")
        }
    }

    /**
     * Shows the astrology section (reports) in the container; its first and second sections, which the grid's
     * Horoscope and Daily predictions ask for (Constant.openFirstSection / openSecondSection), open as the app's
     * navigation opens them (horoscope, 13; daily predictions, 37 with 5).
     */
    fun openAstrologySection() {
        if (Constant.openFirstSection || Constant.openSecondSection) {
            val first = Constant.openFirstSection
            Constant.openFirstSection = false
            Constant.openSecondSection = false
            startActivity(SIDNavigationUtil(this).buildIntentWithLoginState(if (first) 13 else 37, if (first) null else "5",
                null, null, null, null, null, null, null, null, null, null, null))
            return
        }
        replaceFragment(AstrologyFragment())
        updateToolbarForFragment()
    }

    /** The ask-a-question screen (started by name: it is declared in its own part). */
    fun openAskQuestion() {
        startActivity(Intent().setClassName(this, "com.valmedor.activities.AskQuestionOptimizedActivity"))
    }

    /** The puja list, for users with no puja booked yet (started by name, like openAskQuestion). */
    fun redirectToPuja() {
        startActivity(Intent().setClassName(this, "com.valmedor.puja.PujaSearchActivtiy"))
    }

    /** Opens the puja list on its group pujas, as the remedies tab's adapter rows do. */
    fun gotoGroupPujaActivity(pujaId: String) {
        startActivity(Intent().setClassName(this, "com.valmedor.puja.AstroRemedyFrag")
            .putExtra("puja_action", com.valmedor.model.enums.PujaTypeEnum.Group.value))
    }

    /** Opens the puja list on its VIP pujas. */
    fun gotoVIPPujaActivity(pujaId: String) {
        startActivity(Intent().setClassName(this, "com.valmedor.puja.AstroRemedyFrag")
            .putExtra("puja_action", com.valmedor.model.enums.PujaTypeEnum.VIP.value))
    }

    fun setFilterDotVisible(visible: Boolean) {
        isFilterDotVisible = visible
    }

    /** The toolbar's expert filter shows only over an expert list (a FilterInterface). */
    fun hideFilter() {
        val onList = supportFragmentManager.findFragmentById(R.id.frame_container) is FilterInterface
        findViewById<View>(R.id.rl_filter)?.visibility = if (onList) View.VISIBLE else View.GONE
    }

    /** Hides the toolbar's puja category filter, which only the puja list uses. */
    fun hideCategoryList() {
        findViewById<View>(R.id.rl_filter_puja)?.visibility = View.GONE
    }

    /** The title of the tab on screen. */
    fun updateToolbar() {
        val item = bottomNavigation.menu.findItem(selectedTabId)
        setTitle(item?.title?.toString() ?: getString(R.string.app_name))
    }

    fun updateToolbarForFragment() {
        updateToolbar()
        showBottomBar()
    }

    fun showBottomBar() {
        bottomNavigation.visibility = View.VISIBLE
    }

    /** Lets the fragment container take the window insets again (after a fragment changed them). */
    fun adjustInsets() {
        findViewById<View>(R.id.frame_container)?.requestApplyInsets()
    }

    fun showToast(message: String, view: View?) {
        if (view != null) {
            Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }
}
