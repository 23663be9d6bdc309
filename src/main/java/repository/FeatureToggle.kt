package repository

/**
 * Exposes a single read-only flag that says whether something is enabled.
 */
interface FeatureToggle {
    val isEnabled: Boolean
}
