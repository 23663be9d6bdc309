/*
 * Wraps an accessory state under the public name xms, with a default.
 */
package app.ui.text

class XmsText(
    val xms: AccessoryState = AccessoryState()
)
