/*
 * Keeps a private SheetContent as mobile, created anew when omitted.
 */
package app.ui.text

class MobileHolder(private val mobile: SheetContent = SheetContent())
