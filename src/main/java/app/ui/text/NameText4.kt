/*
 * Keeps one private name TextRef, defaulted from its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds as Ids

class NameText4(
    private val name: TextRef = TextRef(Ids.nameText4Name),
)
