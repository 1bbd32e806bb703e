/*
 * Holds one nullable pageId; as a data class, equality compares it.
 */
package kairos.core.models

data class PaywallClosedInfo(val pageId: String?)
