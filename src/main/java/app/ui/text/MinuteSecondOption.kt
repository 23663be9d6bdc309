/*
 * Holds the text for minute, minute-and-second and second duration formats, each taken from its
 * ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

public class MinuteSecondOption(
    public val m: TextRes = TextRes(ResourceIds.minute),
    public val mS: TextRes = TextRes(ResourceIds.minuteSecond),
    public val s: TextRes = TextRes(ResourceIds.second),
)
