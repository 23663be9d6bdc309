/*
 * Exposes one text that defaults to the no_delay string resource.
 */
package app.ui.text

import com.dordavel.channel.desk.android.R

class NoDelayData(
    public val noDelay: TextRes = TextRes(R.string.no_delay)
)
