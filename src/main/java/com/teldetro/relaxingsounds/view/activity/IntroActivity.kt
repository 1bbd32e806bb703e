/*
 * Shows a three-page intro pager whose text comes from cached static keys, and leads the user on
 * to MainActivity. The skip button steps through the pages; on the last page it either just
 * finishes or marks the tutorial as seen and opens MainActivity. Landing events arrive through the
 * base class's listener: every landing result ends in MainActivity, and a purchase first stores
 * premium state. A result for request code 75 is also forwarded to MainActivity, and finish always
 * cancels any tracked progress dialog.
 */
package com.teldetro.relaxingsounds.view.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.teldetro.ares.base.AresActivity
import com.teldetro.ares.data.model.AresModelWrapper
import com.teldetro.ares.landing.AresLanding
import com.teldetro.ares.landing.LANDINGSTATUS
import com.teldetro.ares.landing.LandingResult
import com.teldetro.relaxingsounds.R
import com.teldetro.relaxingsounds.RelaxingSounds
import com.teldetro.relaxingsounds.databinding.ActivityIntroBinding
import com.teldetro.relaxingsounds.helper.DialogHelper
import com.teldetro.relaxingsounds.helper.LanguageLiveData
import com.teldetro.relaxingsounds.helper.Utils
import com.teldetro.relaxingsounds.model.PagerFeedItem
import com.teldetro.relaxingsounds.view.adapter.MyPagerAdapter
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.getKoin

class IntroActivity : AresActivity<ActivityIntroBinding>() {

    override val layoutResId: Int
        get() = R.layout.activity_intro

    /**
     * Resolved lazily from the Koin root scope, so it is created only when the BOUGHT branch first
     * uses it.
     */
    private val aresLanding: AresLanding by lazy {
        getKoin().rootScope.get<AresLanding>()
    }
    /**
     * Set from the launching intent's extra in onCreate, and false when that extra is absent.
     */
    private var shouldUserSeeIntro:Boolean = false

    /**
     * A buy-button click is tracked with Adjust separately from the landing-result check, so one
     * event can match both checks.
     */
    override fun listener(event: Any) {
        super.listener(event)
        if (event is AresModelWrapper) {

            if (event.name == "ARES_CLICKED_BUY_BUTTON"){
                Adjust.trackEvent(AdjustEvent("YOUR_ADJUST_EVENT_TOKEN"))
            }

            // Events are matched by the simple class name string, so the cast assumes that any
            // wrapper with this name carries a LandingResult.
            if (event.name == LandingResult::class.java.simpleName) {
                val status: LANDINGSTATUS = (event.model as LandingResult).status
                // CANCELED, DO_NOT_OPEN and CLOSED all just open MainActivity; only BOUGHT changes
                // state first.
                when (status) {
                    LANDINGSTATUS.CANCELED -> {
                        goToMainActivity()
                    }
                    LANDINGSTATUS.DO_NOT_OPEN -> {
                        goToMainActivity()
                    }
                    LANDINGSTATUS.CLOSED -> {
                        goToMainActivity()
                    }
                    LANDINGSTATUS.BOUGHT -> {
                        // Premium is written to Utils, the client preferences and cacheManager
                        // before navigating, so MainActivity starts in the premium state; the !!
                        // throws if clientPreferences is null.
                        aresLanding.closeLanding()
                        Utils.setPremium(true)
                        LanguageLiveData.setLanguageCode("")
                        RelaxingSounds.instance.clientPreferences!!.isOfflineModeEnabled=true
                        cacheManager.userPremium = true
                        goToMainActivity()


                    }
                }
            }
        }
    }

    /**
     * Finishing after the start takes the intro off the back stack, and the overridden finish also
     * cancels the progress dialog.
     */
    fun goToMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /**
     * Time of the last accepted skip tap, in elapsedRealtime milliseconds.
     */
    private var mLastOpenTime: Long = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Becomes null when clientPreferences has not been set.
        binding.staticKeys = RelaxingSounds.instance.clientPreferences?.staticKeys
        val pagerItemList = getItems()
        binding.pager.adapter = MyPagerAdapter(pagerItemList)

        shouldUserSeeIntro = intent.getBooleanExtra("shouldUserSeeIntro",false)

        binding.skipButton.setOnClickListener {
            // ignore taps within 500 ms of the previous one
            if (SystemClock.elapsedRealtime() - mLastOpenTime < 500) {

            } else {
                mLastOpenTime = SystemClock.elapsedRealtime()

                // With the three items from getItems, taps on pages 0 and 1 advance the pager, and
                // a tap on page 2 (size - 1) ends the intro.
                if (binding.pager.currentItem == pagerItemList.size - 1) {
                    // A user who has already seen the tutorial just leaves the intro; otherwise
                    // the flag is saved before MainActivity opens.
                    if (RelaxingSounds.instance.clientPreferences!= null &&
                        RelaxingSounds.instance.clientPreferences!!.hasUserSeenTutorial()){
                        finish()
                    }else{
                        RelaxingSounds.instance.clientPreferences?.setHasUserSeenTutorial(true)
                        goToMainActivity()
                        // A sticky post is kept by EventBus, so MainActivity still receives it if
                        // it subscribes after this call.
                        EventBus.getDefault().postSticky(MainActivity.SHOW_AD_RESPECTING_TIMER)
                    }

                } else {
                    binding.pager.currentItem = binding.pager.currentItem + 1
                }
            }
        }
    }

    /**
     * The list order sets the pager order, and its size sets which page counts as the last one in
     * the skip handler.
     */
    private fun getItems(): List<PagerFeedItem> {
        val pagerFeedItemArray = ArrayList<PagerFeedItem>()
        pagerFeedItemArray.add(
            PagerFeedItem(
                R.drawable.info_back1,
                R.drawable.info_round1,
                cacheManager.getStaticKey("INTRO_1_SCREEN _TITLE_LABEL"),
                cacheManager.getStaticKey("INTRO_1_SCREEN_DESCRİPTION_LABEL")
            )
        )
        pagerFeedItemArray.add(
            PagerFeedItem(
                R.drawable.info_back2,
                R.drawable.info_round2,
                cacheManager.getStaticKey("INTRO_ 2 _SCREEN _TITLE_ LABEL"),
                cacheManager.getStaticKey("INTRO_2_SCREEN_DESCRIPTION_LABEL")
            )
        )
        pagerFeedItemArray.add(
            PagerFeedItem(
                R.drawable.intro_back3,
                R.drawable.info_round3,
                cacheManager.getStaticKey("INTRO_3_SCREEN_TITLE_LABEL"),
                cacheManager.getStaticKey("INTRO_3_SCREEN_DESCRIPTION_LABEL")
            )
        )
        return pagerFeedItemArray
    }

    /**
     * This post is not sticky, so only subscribers registered at this moment receive it.
     */
    override fun onBackPressed() {
        EventBus.getDefault().post(MainActivity.SHOW_AD_RESPECTING_TIMER)
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The new MainActivity intent always carries shouldUserSeeIntro as true.
        if (requestCode == 75) {
            val intent = Intent(this, MainActivity::class.java)
                .putExtra("shouldUserSeeIntro", true)
            if (resultCode == LANDINGSTATUS.CANCELED.resultCode) {
                // On CANCELED, the gift day falls back to 0 when data lacks that extra.
                intent.putExtra("giftDay", data?.getIntExtra("PREMIUM_GIFT_DAY", 0))
                intent.putExtra("deeplinkParameter", data?.getStringExtra("DEEPLINK_PARAMETER"))
            }
            startActivity(intent)
            finish()
        }
    }

    /**
     * Cancelling first keeps the dialog from staying attached to a finishing activity.
     */
    override fun finish() {

        hideProgressDialog()
        super.finish()
    }

    private var loadingDialog: Dialog? = null
    private fun showProgressDialog() {
        // Cancelling the earlier dialog before storing the new one means only one dialog is
        // tracked at a time.
        hideProgressDialog()
        DialogHelper.loadingDialog(Dialog(this).also { loadingDialog = it }, this)
    }

    private fun hideProgressDialog() {
        loadingDialog?.cancel()
    }
}
