package manager.attributionagent

import com.teldetro.aresbus.AresBus
import io.reactivex.disposables.Disposable
import manager.attributionagent.model.DeepLinkResponse
import com.teldetro.ares.network.DeepLinkResponse as AresDeepLinkResponse

/**
 * Keeps the install attribution that ares publishes and publishes it again as this package's
 * DeepLinkResponse.
 */
object AttributionAgent {

    @Volatile
    private var latest: DeepLinkResponse? = null

    private var subscription: Disposable? = null

    /**
     * The last attribution received, or null before the first one.
     */
    fun getDeepLinkResponse(): DeepLinkResponse? = latest

    /**
     * Starts listening on the ares bus; later calls do nothing.
     */
    @Synchronized
    fun listen() {
        if (subscription != null) return
        subscription = AresBus.publisher.ofType(AresDeepLinkResponse::class.java).subscribe {
            val response = DeepLinkResponse(it.type.name, it.serviceResponse)
            latest = response
            AresBus.publish(response)
        }
    }
}
