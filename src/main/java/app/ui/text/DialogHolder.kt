/*
 * DialogHolder holds one MiddleChildrenTitle under dialog, default-constructed unless one is
 * passed.
 */
package app.ui.text

class DialogHolder(val dialog: MiddleChildrenTitle = app.ui.text.MiddleChildrenTitle())
