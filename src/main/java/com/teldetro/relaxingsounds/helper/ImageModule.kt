/*
 * Loads remote or resource images into ImageViews through a Picasso instance backed by an OkHttp
 * client with a 500 MiB disk cache and 15-second timeouts. The Picasso instance is built lazily on
 * first use. With no context it stays null, and every load or invalidate call then silently does
 * nothing. Each request key is added to requestList, and only the callback overloads remove it
 * when loading finishes.
 */
package com.teldetro.relaxingsounds.helper

import android.content.Context
import android.widget.ImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import com.teldetro.relaxingsounds.RelaxingSounds
import okhttp3.Cache
import okhttp3.OkHttpClient
import java.io.File
import java.util.concurrent.TimeUnit

class ImageModule(context: Context? = null) {
    private val picasso_cache = "picasso-cache"
    private val cacheDir = File(RelaxingSounds.instance.cacheDir, picasso_cache)
    /**
     * 1024 * 1024 * 500 = 524,288,000 bytes, computed as an Int and then widened; it fits below
     * Int.MAX_VALUE.
     */
    private val cacheSize = (1024 * 1024 * 500).toLong()

    private val cache = Cache(cacheDir, cacheSize)
    private val requestList: MutableList<String> = mutableListOf()
    private val picasso by lazy {

        val client = OkHttpClient().newBuilder();
        // Returning null from the lazy block makes picasso nullable, which is why every use below
        // goes through safe calls.
        val builder = Picasso.Builder(context ?: return@lazy null)

        client.connectTimeout(15, TimeUnit.SECONDS)
        client.readTimeout(15, TimeUnit.SECONDS)
        client.cache(cache)

        val downloader = OkHttp3Downloader(client.build());
        builder.downloader(downloader)

        builder.build()
    }

    interface Result {
        fun succeed()
        fun failure()
    }

    fun get(url: String, target: ImageView, callback: ((Boolean) -> Unit)? = null) {
        requestList.add(url)

        // The URL doubles as the request tag; fit() defers loading until the target has a measured
        // size.
        picasso?.load(url)?.tag(url)?.fit()?.centerCrop()
            ?.into(target, object : Callback {
                override fun onSuccess() {
                    requestList.remove(url)
                    callback?.invoke(true)
                }

                override fun onError(e: Exception?) {
                    requestList.remove(url)
                    callback?.invoke(false)
                }

            })

    }

    fun get(res: Int, target: ImageView, callback: ((Boolean) -> Unit)? = null) {
        requestList.add(res.toString())

        picasso?.load(res)?.tag(res)?.fit()?.centerCrop()
            ?.into(target, object : Callback {
                override fun onSuccess() {
                    requestList.remove(res.toString())
                    callback?.invoke(true)
                }

                override fun onError(e: Exception?) {
                    requestList.remove(res.toString())
                    callback?.invoke(false)
                }

            })
    }

    fun get(res: Int, target: ImageView) {
        requestList.add(res.toString())

        picasso?.load(res)?.fit()?.into(target)
    }

    fun invalidate(url: String) {
        requestList.add(url)
        picasso?.invalidate(url)
    }

    fun get(url: String, target: ImageView) {
        requestList.add(url)

        // NO_STORE skips writing the result to the memory cache, though the OkHttp disk cache
        // still applies.
        picasso?.load(url)?.fit()?.memoryPolicy(MemoryPolicy.NO_STORE)?.into(target)
    }

}
