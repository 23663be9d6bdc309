/*
 * Contract for turning an elapsed duration into display text, using a Context to resolve string
 * resources.
 */
package app.menu.operatorstatus

import android.content.Context

interface ElapsedTextFormatter {

    fun format(duration: Long, context: Context): String
}
