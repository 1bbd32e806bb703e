/*
 * Draws a banner entirely in code: a bold 26sp title above a 15sp description, both white and
 * centred. They sit in a vertical LinearLayout with 24dp padding, and that column is centred
 * inside this FrameLayout. setTexts is the only way to fill the two TextViews.
 */
package com.teldetro.ares.landing.templates.sakarya

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The Sakarya template's banner: a title and a description on the view's background.
 */
class SakaryaBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val title = TextView(context)
    private val description = TextView(context)

    /**
     * Runs after title and description exist, because Kotlin initialises properties and init
     * blocks in the order they are declared.
     */
    init {
        // resources can be used here because the FrameLayout constructor has already run. At a
        // density of 2.0, dp(24) gives 48px.
        val padding = dp(24)
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26f)
        title.setTypeface(title.typeface, Typeface.BOLD)
        description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        for (text in listOf(title, description)) {
            // 0xFFFFFFFF is a Long literal in Kotlin; toInt turns it into the Int -1, which is
            // opaque white.
            text.setTextColor(0xFFFFFFFF.toInt())
            text.gravity = Gravity.CENTER
        }
        val texts = LinearLayout(context)
        texts.orientation = LinearLayout.VERTICAL
        texts.setPadding(padding, padding, padding, padding)
        texts.addView(title, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        texts.addView(description, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // FrameLayout params with CENTER gravity centre the column vertically when the banner is
        // taller than its text.
        addView(texts, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setTexts(title: String, description: String) {
        this.title.text = title
        this.description.text = description
    }

    /**
     * toInt truncates, so 1.5dp at a density of 1.0 gives 1px.
     */
    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
}
