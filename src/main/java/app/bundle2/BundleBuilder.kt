/*
 * Holds one Android Bundle and forwards typed puts into it; callers read the bundle property
 * directly.
 */
package app.bundle2

import android.os.Bundle

class BundleBuilder {
    val bundle = Bundle()

    fun putLong(key: String, value: Long) {
        bundle.putLong(key, value)
    }
    fun putString(key: String, value: String) {
        bundle.putString(key, value)
    }
}
