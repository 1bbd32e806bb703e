/*
 * Runs the rate-us dialog. Star picks and flags update a LiveData of RateUsState. rate and dismiss
 * start coroutines on viewModelScope that call the repository, log Firebase events and then post
 * one-shot Event flags for the UI. When giveGift is set, rate first awaits makePremium, which
 * publishes the backend subscription result on AresBus and stores premium status in both
 * CacheManager and Utils. Ratings below rateThreshold send the comment as feedback and dismiss
 * with result 2; higher ratings save the rate and ask the UI to open the store page.
 */
package com.teldetro.ares.landing.rate

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.firebase.analytics.FirebaseAnalytics
import com.teldetro.ares.data.model.AresModelWrapper
import com.teldetro.ares.data.model.BackendSubscriptionResult
import com.teldetro.ares.helper.CacheManager
import com.teldetro.ares.landing.Event
import com.teldetro.ares.network.Utils
import com.teldetro.aresbus.AresBus

import kotlinx.coroutines.launch

class GiftRateUsViewModel(
    private val repository: GiftRateUsRepository,
    private val cacheManager: CacheManager,
    private val networkUtils: Utils,
    private val firebaseAnalytics: FirebaseAnalytics,
) : ViewModel() {

    private val _state = MutableLiveData(RateUsState())
    val state: LiveData<RateUsState> get() = _state
    /**
     * When there is no state, the rating falls back to 0, which is below any positive threshold
     * and so takes the feedback branch.
     */
    private val rating get() = state.value?.rating ?: 0
    var giveGift = false
    /**
     * Example: with the default 5, a rating of 4 sends feedback, while 5 saves the rate and opens
     * the store.
     */
    var rateThreshold = 5
    var userSentToStore = false
        private set

    // 1 until the dialog is closed after rating, then 2
    var result = 1
        private set

    fun selectStar(star: Int) {
        _state.postValue(_state.value?.copy(rating = star))
    }

    fun dismiss() {
        // loading is set at once, before the coroutine runs, and is cleared only in the same post
        // that raises dismissRateUs.
        _state.postValue(_state.value?.copy(loading = true))
        viewModelScope.launch {
            if (giveGift) {
                repository.hidePremiumGift()
            }
            _state.postValue(_state.value?.copy(dismissRateUs = Event(true), loading = false))
        }
    }

    fun rate(comment: String) {

        _state.postValue(_state.value?.copy(loading = true))
        viewModelScope.launch {
            // The premium update finishes before feedback or saveRate runs, because it is a
            // suspend call in the same coroutine.
            makePremium()
            if (rating < rateThreshold) {
                repository.feedback(comment, rating)
                if (giveGift) {
                    firebaseAnalytics.logEvent(
                        "gift_rate_us_feedback", bundleOf(
                            "rate" to rating
                        )
                    )
                } else {
                    firebaseAnalytics.logEvent(
                        "rate_us_feedback", bundleOf(
                            "rate" to rating
                        )
                    )
                }
                ratedDismiss()
            } else {
                repository.saveRate(rating)
                // This branch does not clear loading or change result; closeRateUs leads to the
                // same dismissal as the feedback branch.
                _state.postValue(_state.value?.copy(openStorePage = Event(true)))
                if (giveGift) {
                    firebaseAnalytics.logEvent(
                        "gift_rate_us_saverate", bundleOf(
                            "rate" to rating
                        )
                    )
                } else {
                    firebaseAnalytics.logEvent(
                        "rate_us_saverate", bundleOf(
                            "rate" to rating
                        )
                    )
                }
            }
        }
    }

    private fun ratedDismiss() {
        viewModelScope.launch {
            result = 2
            _state.postValue(_state.value?.copy(dismissRateUs = Event(true), loading = false))
        }
    }

    suspend fun makePremium() {
        if (!giveGift) return
        // A null reply skips all three updates; a null success is stored as not premium, which is
        // 0.
        repository.makePremium()?.let { result ->
            AresBus.publish(AresModelWrapper(BackendSubscriptionResult::class.java.simpleName, result))
            cacheManager.setUserPremium(result.success == true)
            networkUtils.storeIsPremium(if (result.success == true) 1 else 0)
        }
    }

    fun userSentToStore() {
        userSentToStore = true
    }

    fun clearStoreFlag() {
        userSentToStore = false
    }

    fun closeRateUs() {
        ratedDismiss()
    }
}
