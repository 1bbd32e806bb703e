/*
 * Same shape as PaywallClosedInfo: one nullable pageId, compared by value.
 */
package kairos.core.models

data class PaywallOpenedInfo(val pageId: String?)
