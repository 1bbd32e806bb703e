/*
 * Decides whether to show a rating screen, with or without a gift, and launches it. Both public
 * entry points go to showRateUs, which checks the cached referral channel against the gift flag,
 * shows a shared progress dialog and asks the repository on a background coroutine whether the
 * screen is due. Each step is logged as a Firebase Analytics event. When the screen is due, the
 * wrapped screen and the gift flag are placed in companion fields and an activity is started for
 * result; otherwise the caller's callback gets 1 on the main thread.
 */
package com.teldetro.ares.landing.rate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleRegistry
import com.google.firebase.analytics.FirebaseAnalytics
import com.teldetro.ares.helper.CacheManager
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.KoinComponent

class GiftRateUs: KoinComponent {
    /**
     * Resolved from Koin on first access, so Koin must hold a binding for this type by then.
     */
    private val repository: GiftRateUsRepository by lazy {
        getKoin().get(GiftRateUsRepository::class, null, null)
    }

    private val cacheManager: CacheManager by lazy {
        getKoin().get(CacheManager::class, null, null)
    }

    /**
     * Read from the cache again on every access, falling back to "DEFAULT" when nothing is stored;
     * one showRateUs call can read it up to three times.
     */
    private val channel: String
        get() {
            return cacheManager.read("referrals_channel", "DEFAULT")
        }

    /**
     * The gift path goes on only when the cached channel is not "DEFAULT".
     */
    fun showGiftRateUsForMarketingUser(
        activity: Activity,
        rateUsScreen: RateUsScreen,
        fullscreen: Boolean = true,
        onFinish: (Int) -> Unit = {}
    ) {
        showRateUs(
            activity = activity,
            screen = rateUsScreen,
            fullscreen = fullscreen,
            giveGift = true,
            onFinish
        )
    }

    /**
     * The organic path goes on only when the cached channel is "DEFAULT".
     */
    fun showRateUsForOrganicUser(
        activity: Activity,
        rateUsScreen: RateUsScreen,
        fullscreen: Boolean = true,
        onFinish: (Int) -> Unit = {}
    ) {
        showRateUs(
            activity = activity,
            screen = rateUsScreen,
            fullscreen = fullscreen,
            giveGift = false,
            onFinish
        )
    }

    private fun showRateUs(
        activity: Activity,
        screen: RateUsScreen,
        fullscreen: Boolean = true,
        giveGift: Boolean = false,
        finish: (Int) -> Unit = {}
    ) {
        val firebase = FirebaseAnalytics.getInstance(activity)
        if (giveGift) {
            firebase.logEvent("gift_rate_us_func_call", null)
        } else {
            firebase.logEvent("rate_us_func_call", null)
        }
        // For example, giveGift true with channel "DEFAULT", or giveGift false with any other
        // channel, logs a wrong-channel event carrying that channel and stops here.
        if ((!giveGift && channel != "DEFAULT") || (giveGift && channel == "DEFAULT")) {
            if (giveGift) {
                val bundle = Bundle()
                bundle.putString("channel", channel)
                firebase.logEvent("gift_rate_us_wrong_channel", bundle)
            } else {
                val bundle = Bundle()
                bundle.putString("channel", channel)
                firebase.logEvent("rate_us_wrong_channel", bundle)
            }

            // The caller gets 1 here, the same result it gets when the screen is not due or the
            // activity is gone.
            finish.invoke(1)
            return
        }
        // Held weakly so the coroutine does not keep the activity alive while the repository
        // decides; it is checked again on the main thread before use.
        val weakActivity = WeakReference(activity)
        showProgressDialog(weakActivity)
        // GlobalScope is not tied to the activity lifecycle, and without a dispatcher this block
        // runs on Dispatchers.Default until it switches to Main.
        GlobalScope.launch {
            val show = if (!giveGift) {
                repository.shouldShowRateUs()
            } else {
                repository.shouldShowGiftRateUs()
            }
            if (giveGift) {
                firebase.logEvent("gift_rate_us_should_show", bundleOf(
                    "show" to show
                ))
            } else {
                firebase.logEvent("rate_us_should_show", bundleOf(
                    "show" to show
                ))
            }
            // The wrapper is built on both branches, so every onFinish call reaches the caller's
            // finish lambda.
            val giftScreen = setUpListener(screen, finish)
            if (show) {
                withContext(Dispatchers.Main) {
                    // Without the activity, the caller is finished as when the screen is not due.
                    val safeActivity = weakActivity.get() ?: run {
                        giftScreen.onFinish(1)
                        dismissProgressDialog()
                        return@withContext
                    }
                    val intent = Intent(
                        safeActivity,
                        if (fullscreen) GiftRateUsActivity::class.java else GiftRateUsDialog::class.java
                    )
                    // These values go through companion fields rather than the intent, so a later
                    // call overwrites what an earlier call stored.
                    GiftRateUs.screen = giftScreen

                    GiftRateUs.giveGift = giveGift

                    // Request code 9900 identifies this launch in the activity's result callback.
                    safeActivity.startActivityForResult(intent, 9900)
                    // Recorded only after the start request has been made.
                    repository.isRateUsShown(true)
                }
            } else {
                // When the screen is not due, the caller still gets a result of 1 on the main thread
                // and the progress dialog is closed.
                withContext(Dispatchers.Main) {
                    giftScreen.onFinish(1)
                    dismissProgressDialog()
                }
            }
        }
    }

    /**
     * Every member is delegated to screen except onFinish, which passes its result to finish.
     */
    private fun setUpListener (screen: RateUsScreen, finish: (Int) -> Unit = {}) : RateUsScreen {
       return object : RateUsScreen {

           override fun getLayoutId(): Int = screen.getLayoutId()

           override fun onDrawStar(view: ImageView, index: Int, isFilled: Boolean) = screen.onDrawStar(view, index, isFilled)

           override fun onViewCreated(view: View) = screen.onViewCreated(view)

           override fun onViewCreated(view: View, giveGift: Boolean) = screen.onViewCreated(view, giveGift)

           override fun onRatingChanged(rating: Int) = screen.onRatingChanged(rating)

           override fun onRatingChanged(view: View, rating: Int) = screen.onRatingChanged(view, rating)

           override fun onRatingChanged(view: View, rating: Int, giveGift: Boolean) = screen.onRatingChanged(view, rating, giveGift)

           override fun getStar1(view: View): ImageView = screen.getStar1(view)

           override fun getStar2(view: View): ImageView = screen.getStar2(view)

           override fun getStar3(view: View): ImageView = screen.getStar3(view)

           override fun getStar4(view: View): ImageView = screen.getStar4(view)

           override fun getStar5(view: View): ImageView = screen.getStar5(view)

           override fun getCloseButton(view: View): ImageView = screen.getCloseButton(view)

           override fun getRateButton(view: View): View = screen.getRateButton(view)

           override fun getDismissButton(view: View): View = screen.getDismissButton(view)

           override fun getCommentArea(view: View): EditText = screen.getCommentArea(view)

           override fun rateThresholdToOpenStore(): Int = screen.rateThresholdToOpenStore()

           override fun onFinish(result: Int) {
               finish.invoke(result)
           }

           override fun getTheme(): Int? = screen.getTheme()

        }
    }

    companion object {
        /**
         * lateinit, so reading it before showRateUs has assigned it throws
         * UninitializedPropertyAccessException.
         */
        internal lateinit var screen: RateUsScreen
        internal var giveGift: Boolean = false
        private var progressDialogActive = AtomicBoolean(false)
    
        internal fun showProgressDialog(activity: WeakReference<Activity>) {
            try {
                // Only the first caller opens the dialog; later calls skip it until
                // dismissProgressDialog clears the flag. If the activity has already been
                // collected, the flag is still set but no dialog is shown.
                if (progressDialogActive.compareAndSet(false, true)) {
                    (activity.get() as? AppCompatActivity)?.lifecycle.let {
                        (it as? LifecycleRegistry)?.let { registry ->
                            rateUsProgressDialog.setLifeCycleRegistry(registry)
                        }
                    }
                    // The dialog gets a weak reference of its own to the activity.
                    activity.get()?.let {
                        rateUsProgressDialog.show(WeakReference(it))
                    }
                }
            } catch (ex: Throwable) {
                // Exceptions are printed and swallowed, so a dialog failure never stops the rating
                // flow.
                ex.printStackTrace()
            }
        }

        internal fun dismissProgressDialog() {
            try {
                // The flag is cleared before dismiss, so a throwing dismiss still lets the next
                // show go ahead.
                progressDialogActive.set(false)
                rateUsProgressDialog.dismiss()
            } catch (ex: Throwable) {
                ex.printStackTrace()
            }
        }
    }
}
