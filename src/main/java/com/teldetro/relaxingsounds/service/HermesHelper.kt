/*
 * Fetches two things in the background, the Firebase instance-ID token and the first
 * DeepLinkResponse published on AresBus, and then initializes Hermes with them. init starts both
 * lookups as concurrent async jobs on the helper's own Default-dispatcher scope. A single launched
 * coroutine then awaits the token and passes the deep-link service response to Hermes.initialize.
 * If that fails, it falls back to the overload without the response. Only after that do the token
 * callback and postInit run, on the same coroutine. The first deep-link response is cached in a
 * field, so later lookups return it without subscribing again.
 */
package com.teldetro.relaxingsounds.service

import android.content.Context
import com.google.firebase.iid.FirebaseInstanceId
import com.teldetro.ares.network.DeepLinkResponse
import com.teldetro.aresbus.AresBus
import com.teldetro.hermes.Hermes
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class HermesHelper : CoroutineScope by CoroutineScope(Dispatchers.Default) {

  private suspend fun firebaseId(): String = suspendCancellableCoroutine { cont ->

    // Guards against resuming the continuation more than once
    val resumed = AtomicBoolean(false)
    FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener {
      if (resumed.compareAndSet(false, true)) {
        // A failed task or a null token resumes with an empty string rather than an exception.
        cont.resume(if (it.isSuccessful) it.result?.token ?: "" else "")
      }
    }

  }

  // The attribution is published once per process; later calls reuse the one received.
  private var deepLinkResponse: DeepLinkResponse? = null

  private suspend fun deeplinkResponse(): DeepLinkResponse = deepLinkResponse ?: suspendCancellableCoroutine { cont ->

    val resumed = AtomicBoolean(false)
    // Only the first DeepLinkResponse or error on the bus resumes the coroutine; the subscription
    // ends with it, or when the coroutine is cancelled.
    val subscription = AresBus.publisher.ofType(DeepLinkResponse::class.java).take(1).subscribe({
      if (resumed.compareAndSet(false, true)) {
        deepLinkResponse = it
        cont.resume(it)
      }
    }, {
      if (resumed.compareAndSet(false, true)) {
        cont.resumeWithException(it)
      }
    })
    // Disposing on cancellation removes the bus subscription if the coroutine is cancelled before
    // any response arrives.
    cont.invokeOnCancellation { subscription.dispose() }
  }


  fun init(context: Context, langCode: String, saveFcmToken: (fcmToken: String?) -> Unit, postInit: () -> Unit) {

    val firebaseIdPromise = async { firebaseId() }
    val deepLinkResponsePromise = async { deeplinkResponse() }
    launch {
      val firebaseId = firebaseIdPromise.await()
      try {
        Hermes.initialize(context, firebaseId, langCode, deepLinkResponsePromise.await().serviceResponse)
      } catch (t: Throwable) {
        Hermes.initialize(context, firebaseId, langCode)
      }
      // When the token lookup failed, this receives the empty string.
      saveFcmToken(firebaseId)
      postInit.invoke()
    }
  }
}
