package kairos.core.models

/**
 * The page's colour scheme; AUTO follows the device's night mode.
 */
enum class KairosEnvironmentStyle(val value: Int) {
    AUTO(0),
    LIGHT(1),
    DARK(2)
}
