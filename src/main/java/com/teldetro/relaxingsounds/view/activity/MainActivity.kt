/*
 * Hosts the tab screens and relays app-wide events between them. onCreate binds MainViewModel,
 * wires navigation through KeepStateNavigator and the bottom bar, and then registers on EventBus.
 * Events arrive as sticky Strings, as DeepLink objects and, through the inherited listener, as
 * landing results. A language change fetches static keys through the view model, and any change on
 * its observable refreshes the tab titles. Fragments such as OfflineFragment cast their activity
 * to this class to drive the toolbar, back button, snackbars, ads, rating and premium flows.
 */
package com.teldetro.relaxingsounds.view.activity

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.Observable
import androidx.databinding.OnRebindCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.teldetro.ares.base.AresActivity
import com.teldetro.ares.data.model.AresModelWrapper
import com.teldetro.ares.helper.mobileCountryCode
import com.teldetro.ares.landing.AresLanding
import com.teldetro.ares.landing.LANDINGSTATUS
import com.teldetro.ares.landing.LandingResult
import com.teldetro.ares.landing.LandingType
import com.teldetro.debug.hermes.model.HermesInfo
import com.teldetro.hermes.Hermes
import com.teldetro.relaxingsounds.R
import com.teldetro.relaxingsounds.RelaxingSounds
import com.teldetro.relaxingsounds.databinding.ActivityMainBinding
import com.teldetro.relaxingsounds.helper.AdCountDownTimer
import com.teldetro.relaxingsounds.helper.DialogHelper
import com.teldetro.relaxingsounds.helper.InterstitialAdFactory
import com.teldetro.relaxingsounds.helper.LanguageLiveData
import com.teldetro.relaxingsounds.helper.MyObserverWrapper
import com.teldetro.relaxingsounds.helper.RateFlow
import com.teldetro.relaxingsounds.helper.Utils
import com.teldetro.relaxingsounds.model.DeepLink
import com.teldetro.relaxingsounds.view.fragment.CategoriesFragment
import com.teldetro.relaxingsounds.view.fragment.MixFragment
import com.teldetro.relaxingsounds.view.fragment.RateDialogFragment
import com.teldetro.relaxingsounds.view.fragment.RateFeedbackFragment
import com.teldetro.relaxingsounds.view.fragment.RateFragment
import com.teldetro.relaxingsounds.view.navigation.KeepStateNavigator
import com.teldetro.relaxingsounds.viewmodel.MainViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject

/**
 * The main screen: the bottom tabs kept by KeepStateNavigator, the toolbar the fragments title, and
 * the app-wide events (loading, snackbars, ads, landing results).
 */
class MainActivity : AresActivity<ActivityMainBinding>() {

    override val layoutResId: Int
        get() = R.layout.activity_main

    /**
     * inject() is lazy, so Koin resolves the landing on first use.
     */
    private val aresLanding: AresLanding by inject()
    private lateinit var navController: NavController
    private lateinit var navHost: NavHostFragment
    private lateinit var mainViewModel: MainViewModel
    /**
     * Null until the first SHOW_LOADING, and replaced by a new Dialog each time one is shown.
     */
    private var loadingDialog: Dialog? = null
    /**
     * Filled in by setHermesInfo. pushToken is set only after the Firebase instance-id task
     * succeeds.
     */
    val hermesInfo = HermesInfo()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ViewModelProviders returns the same MainViewModel across configuration changes of this
        // activity.
        mainViewModel = ViewModelProviders.of(this).get(MainViewModel::class.java)
        binding.mainViewModel = mainViewModel
        // The bound title is set now, before the first tab titles the toolbar itself; from then on
        // the screens own it, so a language change does not bind it again.
        binding.executePendingBindings()
        binding.addOnRebindCallback(object : OnRebindCallback<ActivityMainBinding>() {
            // Returning false cancels every later binding pass, not only the title's. Any other
            // binding expression in activity_main stops updating too.
            override fun onPreBind(binding: ActivityMainBinding?) = false
        })
        mainViewModel.mainObservable.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Any property change on mainObservable rereads all four tab titles from the
                // static texts.
                setTabTitles()
            }
        })
        LanguageLiveData.getLanguageCode().observe(this, MyObserverWrapper(Observer<String> {
            // Each language code the wrapper lets through loads that language's static keys. The
            // wrapper is built with the version the LiveData holds at registration.
            mainViewModel.getStaticKeys(it, null)
        }, LanguageLiveData.getLanguageCode().version))

        navHost = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        navController = navHost.navController
        // Registered before setGraph, so the graph can be inflated with destinations that use this
        // navigator.
        navController.navigatorProvider.addNavigator(KeepStateNavigator(this, navHost.childFragmentManager, R.id.navHostFragment))
        navController.setGraph(R.xml.main_navigation)
        binding.bottomNavigation.setOnNavigationItemSelectedListener { item ->
            if (item.itemId != R.id.mixFragment) hideDeleteMixButton()
            // Returning NavigationUI's result marks the item as selected only when the navigation
            // succeeded.
            NavigationUI.onNavDestinationSelected(item, navController)
        }
        // Sets the titles from the texts cached now. The callback above updates them when the view
        // model changes.
        setTabTitles()

        binding.backButton.setOnClickListener { onBackPressed() }
        binding.deleteMixButton.setOnClickListener { clearMix() }

        // Because both subscribers are sticky, registering also delivers the last String and
        // DeepLink posted before this activity existed.
        EventBus.getDefault().register(this)
        InterstitialAdFactory.getInstance().startLoading()
        AdCountDownTimer.getInstance().startCountDown()

        // A gift the landing passed on through the intro.
        val giftDay = intent.getIntExtra("giftDay", 0)
        val deeplinkParameter = intent.getStringExtra("deeplinkParameter")
        // Runs on a fresh start only. After recreation the rate screen added the first time is
        // restored from the back stack, so adding it again would duplicate it.
        if (savedInstanceState == null && giftDay > 0 && deeplinkParameter != null) {
            // Builds {"message": {deeplink, premium_gift_days}}, which Gson maps onto DeepLink and
            // its Message, the type showGiftRating takes.
            val message = JsonObject().apply {
                addProperty("deeplink", deeplinkParameter)
                addProperty("premium_gift_days", giftDay)
            }
            val deepLink = Gson().fromJson(JsonObject().apply { add("message", message) }, DeepLink::class.java)
            showGiftRating(deepLink.message)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        loadingDialog?.dismiss()
        super.onDestroy()
    }

    override fun listener(event: Any) {
        // The base listener runs first. Only a BOUGHT LandingResult goes on to the premium steps
        // below.
        super.listener(event)
        // A purchase on a landing opened from here unlocks the app at once.
        if (event is AresModelWrapper && event.name == LandingResult::class.java.simpleName &&
            (event.model as LandingResult).status == LANDINGSTATUS.BOUGHT) {
            // runOnUiThread runs the block at once when already on the main thread, and otherwise
            // posts it there.
            runOnUiThread {
                // Premium is recorded both in the saved Data and in the Ares cache, so both the
                // app and the landing library see it.
                Utils.setPremium(true)
                cacheManager.userPremium = true
                RelaxingSounds.instance.clientPreferences!!.isOfflineModeEnabled = true
                aresLanding.closeLanding()
                // Setting the language code again runs the language observers, which reload the
                // static texts.
                LanguageLiveData.setLanguageCode("")
            }
        }
    }

    /**
     * Only SHOW_AD_RESPECTING_TIMER is removed from the sticky store. Any other last String, for
     * example SHOW_LOADING, is delivered again when a recreated activity registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: String) {
        when (event) {
            SHOW_LOADING -> showLoading()
            HIDE_LOADING -> hideLoading()
            OFFLINE_SOUND_WARNING -> showSnackBar("ALERT_INTERNET_CONNECT_CHECK_WARN\u0130NG")
            OPEN_CATEGORIES -> binding.bottomNavigation.selectedItemId = R.id.categoriesFragment
            SHOW_AD_RESPECTING_TIMER -> {
                // Removed before showing, so a recreated activity does not replay the ad request.
                EventBus.getDefault().removeStickyEvent(event)
                showAd()
            }
        }
    }

    /**
     * The deep link answer of the attribution: "category/<id>" opens that category, and a gift in
     * it is offered for a rating.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onDeepLink(deepLink: DeepLink) {
        // Removed first, so a later registration does not process the same deep link a second
        // time.
        EventBus.getDefault().removeStickyEvent(deepLink)
        // Stores only the text after the prefix as the category id. For example, "category/12"
        // gives "12".
        deepLink.message?.deeplink?.takeIf { it.startsWith("category/") }?.let { CategoriesFragment.categoryId = it.substringAfter("category/") }
        // A gift is offered only when it is for at least one day.
        deepLink.message?.takeIf { it.premium_gift_days > 0 }?.let { showGiftRating(it) }
    }

    override fun onBackPressed() {
        val current = navHost.childFragmentManager.primaryNavigationFragment
        // primaryNavigationFragment is the current tab. The categories tab handles back itself
        // only while nothing, such as the gift rating screen, sits on the activity's back stack.
        // Otherwise that entry is popped first.
        if (current is CategoriesFragment && supportFragmentManager.backStackEntryCount == 0) current.onBackPressed() else super.onBackPressed()
    }

    fun setToolbarTitle(title: String?, animate: Boolean) {
        binding.toolbarTitle.text = title
        if (animate) {
            // When animate is true, the new title starts transparent and fades to full opacity
            // with the default animation duration.
            binding.toolbarTitle.alpha = 0f
            binding.toolbarTitle.animate().alpha(1f).start()
        }
    }

    fun backButtonVisibility(visibility: Int) {
        binding.backButton.visibility = visibility
    }

    fun showSnackBar(staticKey: String) {
        // Takes a static key, not text, and looks up the text for it.
        Snackbar.make(findViewById(android.R.id.content), Utils.getStaticString(staticKey), Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Shows a loaded interstitial once the ad timer allows one, then starts the timer again.
     */
    fun showAd() {
        // Returns at once while the timer does not allow an ad. The timer restarts only after an
        // ad from either network was shown, so an ad that has not loaded leaves the next call free
        // to try again.
        if (!AdCountDownTimer.getInstance().showAd) return
        when (val ad = InterstitialAdFactory.getInstance().interstitialAd) {
            is com.google.android.gms.ads.InterstitialAd -> ad.show()
            is com.facebook.ads.InterstitialAd -> ad.show()
            else -> return
        }
        AdCountDownTimer.getInstance().startCountDown()
    }

    fun showRatingDialog() {
        // rateFlow is declared below but is read only when this runs, after construction.
        RateDialogFragment(this, rateFlow).show()
    }

    private val rateFlow = object : RateFlow() {
        override fun onLowRate(dialogFragment: RateDialogFragment) {
            dialogFragment.dismiss()
            // A low rating replaces the dialog with the feedback screen and passes on the dialog's
            // position.
            RateFeedbackFragment(this@MainActivity, dialogFragment.position).show()
        }
    }

    /**
     * The rate-for-gift screen over the tabs; back or a decline closes it.
     */
    fun showGiftRating(message: DeepLink.Message) {
        val rateFragment = RateFragment.newInstance(message.deeplink)
        // The !! relies on newInstance having set a Bundle. The message is added before the
        // transaction, so the fragment already has it when it is created.
        rateFragment.arguments!!.putSerializable("message", message)
        // Added over android.R.id.content and put on the activity's back stack. Back pops it, and
        // this back stack is the one onBackPressed checks.
        supportFragmentManager.beginTransaction().add(android.R.id.content, rateFragment)
            .addToBackStack(null).commit()
    }

    fun startPremiumActivity(source: String, landingType: LandingType) {
        // The trailing lambda does nothing. A BOUGHT result is handled in listener.
        aresLanding.showLanding(source, landingType, this, REQUEST_LANDING) { }
    }

    fun showGoPremiumDialog() {
        // Cancel only dismisses the dialog. The positive button opens the landing with source
        // MixPremiumSound.
        AlertDialog.Builder(this)
            .setTitle(Utils.getStaticString("PREMIUM_SCREEN_TITLE_LABEL"))
            .setMessage(Utils.getStaticString("PREMIUM_SCREEN_DESCRIPTION_LABEL"))
            .setPositiveButton(Utils.getStaticString("PREMIUM_SCREEN_BUTTON_TITLE")) { _, _ ->
                startPremiumActivity("MixPremiumSound", LandingType.OTHER)
            }
            .setNegativeButton(Utils.getStaticString("ALERT_CANCEL"), null)
            .show()
    }

    fun hideDeleteMixButton() {
        binding.deleteMixButton.visibility = View.GONE
    }

    fun showDeleteMixButton() {
        binding.deleteMixButton.visibility = View.VISIBLE
    }

    /**
     * Landing texts follow the language the user picked.
     */
    fun updateLandingLanguage(languageCode: String) {
        // The language is always stored in the Ares cache, but the landing is reconfigured only
        // once an ad id is known.
        cacheManager.language = languageCode
        RelaxingSounds.instance.clientPreferences?.adId?.let {
            aresLanding.configure(this, languageCode, mobileCountryCode(this), it)
        }
    }

    /**
     * Registers the device with Hermes again in the current language.
     */
    fun setHermesInfo() {
        // Throws if clientPreferences is still null.
        val preferences = RelaxingSounds.instance.clientPreferences!!
        hermesInfo.adId = preferences.adId
        hermesInfo.advertiseAttribution = preferences.advertiseAttribution
        // Hermes is initialized only when the token fetch succeeds. If the fetch fails, nothing is
        // registered.
        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener {
            hermesInfo.pushToken = it.token
            Hermes.initialize(this, it.token, preferences.meta?.user_language?.code, hermesInfo.advertiseAttribution)
        }
    }

    private fun clearMix() {
        // Does nothing unless the mix tab is the current fragment. Otherwise it clears the saved
        // mix, refreshes the list and then calls the fragment's own clearMix.
        val mixFragment = navHost.childFragmentManager.primaryNavigationFragment as? MixFragment ?: return
        RelaxingSounds.instance.clientPreferences!!.userMix = ArrayList()
        mixFragment.refreshAdapter(true, false)
        mixFragment.clearMix()
    }

    private fun setTabTitles() {
        val menu = binding.bottomNavigation.menu
        // findItem returns null for an id missing from the menu, and setting a title on it would
        // then throw.
        menu.findItem(R.id.categoriesFragment).title = Utils.getStaticString("CATEGORIES_SCREEN_NAVIGATION_TITLE")
        menu.findItem(R.id.newSoundsFragment).title = Utils.getStaticString("NEWEST_RELAXING_SOUNDS_OF_WEEK_NAVIGATION_TITLE")
        menu.findItem(R.id.mixFragment).title = Utils.getStaticString("MIX_SCREEN_NAVIGATION_TITLE")
        menu.findItem(R.id.othersFragment).title = Utils.getStaticString("OTHERS_SCREEN_NAVIGATION_TITLE")
    }

    private fun showLoading() {
        // A second SHOW_LOADING while one dialog is showing is ignored, so a single HIDE_LOADING
        // closes it.
        if (loadingDialog?.isShowing == true) return
        loadingDialog = Dialog(this).also { DialogHelper.loadingDialog(it, this) }
    }

    private fun hideLoading() {
        // The reference is kept after dismissal. The next showLoading builds a new dialog.
        loadingDialog?.dismiss()
    }

    /**
     * Event strings posted on EventBus. They are plain vals rather than const, so Java code such
     * as BaseCallback reads them through Companion getters like getHIDE_LOADING.
     */
    companion object {
        val SHOW_LOADING = "SHOW_LOADING"
        val HIDE_LOADING = "HIDE_LOADING"
        val OFFLINE_SOUND_WARNING = "OFFLINE_SOUND_WARNING"
        val OPEN_CATEGORIES = "OPEN_CATEGORIES"
        val SHOW_AD_RESPECTING_TIMER = "SHOW_AD_RESPECTING_TIMER"
        /**
         * Request code passed to the landing in startPremiumActivity.
         */
        private const val REQUEST_LANDING = 76
    }
}
