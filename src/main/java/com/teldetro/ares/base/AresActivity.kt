package com.teldetro.ares.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.teldetro.ares.helper.CacheManager
import com.teldetro.aresbus.AresBus
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.inject

/**
 * Base activity: binds layoutResId and hands every ares bus event to listener while the activity
 * lives (from onCreate to onDestroy), on the thread that published it.
 */
abstract class AresActivity<B : ViewDataBinding> : AppCompatActivity() {

    protected abstract val layoutResId: Int

    lateinit var binding: B

    val cacheManager: CacheManager by inject()

    private var busSubscription: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutResId)
        binding.lifecycleOwner = this
        busSubscription = AresBus.publisher.subscribe { listener(it) }
    }

    open fun listener(event: Any) {}

    override fun onDestroy() {
        busSubscription?.dispose()
        super.onDestroy()
    }
}
