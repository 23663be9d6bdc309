/*
 * Is itself the frontAlf TextRes and also holds the frontAlfTask text.
 */
package app.ui.text

import app.res.ResourceIds

public class FrontAlfTaskOption(
    private val frontAlfTask: TextRes = TextRes(ResourceIds.frontAlfTask)
) : TextRes(ResourceIds.frontAlf)
