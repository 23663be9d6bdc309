/*
 * Builds a Theme for the given context from a builder left at its defaults.
 */
package app.bootstrap

import android.content.Context

fun createHolder(context: Context): Theme {
    return Theme.Builder(context).build()
}
