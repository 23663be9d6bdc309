/*
 * Is itself a TextRes for its label id and also carries public auto and manual references.
 */
package app.ui.text

import app.res.ResourceIds as Ids

class AutoManualText2(
    val auto: TextRes = TextRes(Ids.autoManualText2Auto),
    val manual: TextRes = TextRes(Ids.autoManualText2Manual),
) : TextRes(Ids.autoManualText2Label)
