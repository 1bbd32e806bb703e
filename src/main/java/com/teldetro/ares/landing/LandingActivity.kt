/*
 * Builds the landing screen from one of two data-binding templates, with texts from CacheManager's
 * static keys and the price from LandingViewModel's observable price. onCreate records the
 * instance in the companion's weak openLanding reference so close() can finish it from elsewhere.
 * It then creates the view model with finishLanding as its end callback, inflates a template and
 * asks for the product. onDestroy clears openLanding and the view model's ploutus callback.
 */
package com.teldetro.ares.landing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.Observable
import com.teldetro.ares.data.model.AresModelWrapper
import com.teldetro.ares.helper.CacheManager
import com.teldetro.ares.landing.databinding.LandingTemplateErzurumBinding
import com.teldetro.ares.landing.databinding.LandingTemplateSakaryaBinding
import com.teldetro.aresbus.AresBus
import java.lang.ref.WeakReference
import org.koin.android.ext.android.inject

/**
 * The landing (paywall) screen in the template the init meta names ("erzurum" unless it says
 * "sakarya"), with the static-key texts and the price of the product it sells, if any. Its end is
 * published as a LandingResult and set as the activity result.
 */
class LandingActivity : AppCompatActivity() {

    /**
     * Injected lazily through Koin, so it is first resolved when onCreate builds the view model.
     */
    private val cacheManager: CacheManager by inject()

    private lateinit var viewModel: LandingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set first thing, so close() can reach this instance while it is still building; a newer
        // landing replaces an older one here.
        openLanding = WeakReference(this)
        // A missing screen name becomes ""; a missing product code stays null, which leaves
        // loadProduct and the buy action without a product.
        viewModel = LandingViewModel(this, cacheManager, intent.getStringExtra(EXTRA_SCREEN_NAME) ?: "",
            intent.getStringExtra(EXTRA_PRODUCT_CODE)) { finishLanding(it) }
        // Any stored value other than "sakarya", or no stored value, selects erzurum.
        if (cacheManager.read(LANDING_TEMPLATE, TEMPLATE_ERZURUM) == TEMPLATE_SAKARYA) {
            showSakarya()
        } else {
            showErzurum()
        }
        // Called after the template is shown, so showPrice has registered its callback before any
        // price can arrive.
        viewModel.loadProduct()
    }

    private fun showErzurum() {
        val binding = LandingTemplateErzurumBinding.inflate(layoutInflater)
        binding.vm = viewModel
        setContentView(binding.root)
        binding.tvTitle.text = staticKey("LANDING_PAGE_TITLE")
        binding.tvSubtitle.text = staticKey("PREMIUM_SCREEN_TITLE_LABEL")
        binding.tvNotice2.text = staticKey("PREMIUM_SCREEN_DESCRIPTION_LABEL")
        binding.tvBenefit1.text = staticKey("LANDING_PAGE_DESC_1")
        binding.tvBenefit2.text = staticKey("LANDING_PAGE_DESC_2")
        binding.tvBenefit3.text = staticKey("LANDING_PAGE_DESC_3")
        binding.tvTrial.text = staticKey("LANDING_PAGE_INTRODUCTORY")
        binding.btnAction.text = staticKey("PREMIUM_SCREEN_BUTTON_TITLE")
        binding.btnAction.setOnClickListener { viewModel.actionClicked(it) }
        binding.tvNotice.text = staticKey("PREMIUM_SCREEN_BOTTOM_TEXT")
        binding.tvPrivacy.text = staticKey("PRIVACY_POLICY")
        binding.tvTos.text = staticKey("TERMS_OF_SERVICE")
        showPrice(binding.tvPrice)
    }

    private fun showSakarya() {
        val binding = LandingTemplateSakaryaBinding.inflate(layoutInflater)
        binding.vm = viewModel
        setContentView(binding.root)
        binding.bannerView.setTexts(staticKey("LANDING_PAGE_TITLE"), staticKey("PREMIUM_SCREEN_DESCRIPTION_LABEL"))
        binding.tvBenefit1.text = staticKey("LANDING_PAGE_DESC_1")
        binding.tvBenefit2.text = staticKey("LANDING_PAGE_DESC_2")
        binding.tvBenefit3.text = staticKey("LANDING_PAGE_DESC_3")
        binding.tvFreeDays.text = staticKey("LANDING_PAGE_INTRODUCTORY")
        binding.tvActionButtonTitle.text = staticKey("PREMIUM_SCREEN_BUTTON_TITLE")
        binding.llContainer.setOnClickListener { viewModel.actionClicked(it) }
        binding.tvNotice.text = staticKey("PREMIUM_SCREEN_BOTTOM_TEXT")
        binding.tvNotice2.text = staticKey("PREMIUM_SCREEN_BUTTON_DESCRIPTION")
        binding.tvPrivacy.text = staticKey("PRIVACY_POLICY")
        binding.tvTos.text = staticKey("TERMS_OF_SERVICE")
        showPrice(binding.tvPrice)
    }

    private fun staticKey(key: String): String = cacheManager.getStaticKey(key)

    private fun showPrice(tvPrice: TextView) {
        // Shows the price that is already known (empty at first), then follows later changes.
        tvPrice.text = viewModel.price.get()
        viewModel.price.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // onProduct may set the price off the main thread, so the text is changed on the
                // UI thread.
                runOnUiThread { tvPrice.text = viewModel.price.get() }
            }
        })
    }

    /**
     * Back does not finish the activity directly; it goes through finishLanding, so the result
     * code and the bus event are still sent.
     */
    override fun onBackPressed() {
        finishLanding(LANDINGSTATUS.CANCELED)
    }

    // Purchase answers may come on a network thread; a landing ends once
    private fun finishLanding(status: LANDINGSTATUS) = runOnUiThread {
        // e.g. if restore and purchase both report BOUGHT, the first call sets RESULT_OK and
        // publishes, and the second sees isFinishing and does nothing.
        if (!isFinishing) {
            setResult(status.resultCode)
            AresBus.publish(AresModelWrapper(LandingResult::class.java.simpleName, LandingResult(status)))
            finish()
        }
    }

    override fun onDestroy() {
        // Clears the reference only if it still points here, so this landing's late onDestroy does
        // not undo a newer landing's onCreate.
        if (openLanding?.get() === this) {
            openLanding = null
        }
        // Detaches the view model from LaunchPurchase, so later ploutus answers don't reach a
        // finished landing.
        viewModel.release()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_SCREEN_NAME = "SCREEN_NAME"
        private const val EXTRA_PRODUCT_CODE = "PRODUCT_CODE"
        private const val LANDING_TEMPLATE = "landing_template"
        private const val TEMPLATE_ERZURUM = "erzurum"
        private const val TEMPLATE_SAKARYA = "sakarya"

        /**
         * Weak, so the companion never keeps a landing alive by itself.
         */
        private var openLanding: WeakReference<LandingActivity>? = null

        /**
         * The product code may be null; it is stored as a null String extra and read back as null
         * in onCreate.
         */
        internal fun intent(context: Context, screenName: String, productCode: String?): Intent =
            Intent(context, LandingActivity::class.java).putExtra(EXTRA_SCREEN_NAME, screenName)
                .putExtra(EXTRA_PRODUCT_CODE, productCode)

        /**
         * Finishes the landing that is open, if any.
         */
        internal fun close() {
            // Only finishes, on the landing's UI thread; unlike finishLanding it sets no result
            // and publishes no LandingResult, so the caller gets the default RESULT_CANCELED.
            openLanding?.get()?.let { landing -> landing.runOnUiThread { landing.finish() } }
        }
    }
}
