/*
 * Keeps one private name TextRes, defaulted from its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds as Ids

class NameText4(
    private val name: TextRes = TextRes(Ids.nameText4Name),
)
