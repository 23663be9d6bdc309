/*
 * Is itself a TextRes for auto_manual and nests separate auto and manual texts.
 */
package app.ui.text

import com.dordavel.channel.desk.android.R

class AutoManualText(
    public val auto: TextRes = TextRes(R.string.auto),
    public val manual: TextRes = TextRes(R.string.manual)
) : TextRes(R.string.auto_manual)
