/*
 * Returns the preferences repository's review-prompted flag unchanged, with no caching or
 * transformation.
 */
package app.preferences

import repository.AppPreferences

class FlagStateChecker(
    private val preferenceRepository: AppPreferences
) {
    fun isFlagSet(): Boolean {
        return preferenceRepository.isReviewPrompted()
    }
}
