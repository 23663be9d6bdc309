/*
 * Wraps a single private drawer text holder, which is created by default.
 */
package app.ui.text

class DrawerBlock(private val drawer: FirstMessageState = FirstMessageState())
