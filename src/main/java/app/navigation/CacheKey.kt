package app.navigation

import android.os.Parcelable

/**
 * Identifier used for per-screen cache retention.
 *
 * Keys with the same [id] are treated as the same retained entry.
 */
interface CacheKey : Parcelable {
    /** Cache identifier; when null, the key's string form is used instead. */
    val id: String?
}
