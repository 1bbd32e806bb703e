package manager.attributionagent.model

import java.io.Serializable

/**
 * The install attribution as apps get it: the type name ("ADJUST" or "ORGANIC") and the
 * attribution text.
 */
data class DeepLinkResponse(val type: String, val serviceResponse: String) : Serializable
