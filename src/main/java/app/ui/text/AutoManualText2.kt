/*
 * Is itself a TextRef for its label id and also carries public auto and manual references.
 */
package app.ui.text

import app.res.ResourceIds as Ids

class AutoManualText2(
    val auto: TextRef = TextRef(Ids.autoManualText2Auto),
    val manual: TextRef = TextRef(Ids.autoManualText2Manual),
) : TextRef(Ids.autoManualText2Label)
