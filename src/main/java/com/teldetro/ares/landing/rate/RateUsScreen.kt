/*
 * Defines one rate-us dialog design. The implementation gives the layout, an optional theme, the
 * five star views, the buttons and the comment field found in the inflated View, plus the store
 * threshold. It also receives callbacks for drawing stars, rating changes and finishing. It
 * extends Serializable, so an instance can be stored in a Bundle.
 */
package com.teldetro.ares.landing.rate

import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.annotation.StyleRes

import java.io.Serializable

interface RateUsScreen : Serializable {

    fun getLayoutId(): Int

    @StyleRes
    fun getTheme(): Int? = null

    fun getStar1(layout: View): ImageView

    fun getStar2(layout: View): ImageView

    fun getStar3(layout: View): ImageView

    fun getStar4(layout: View): ImageView

    fun getStar5(layout: View): ImageView

    fun getRateButton(layout: View): View

    fun getDismissButton(layout: View): View

    fun getCommentArea(layout: View): EditText

    /**
     * The default of null stands for a layout without a close button.
     */
    fun getCloseButton(layout: View): ImageView? = null

    fun rateThresholdToOpenStore(): Int

    fun onViewCreated(layout: View) {}

    fun onViewCreated(layout: View, gift: Boolean) {}

    fun onRatingChanged(layout: View, rating: Int, gift: Boolean) {}

    fun onRatingChanged(layout: View, rating: Int) {}

    fun onRatingChanged(rating: Int)

    fun onDrawStar(imageView: ImageView, starNumber: Int, selected: Boolean)

    fun onFinish(result: Int) {}
}
