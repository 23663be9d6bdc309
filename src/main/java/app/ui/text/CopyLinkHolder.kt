/*
 * Keeps a private CopyLinkTexts group, default-constructed unless a caller passes one in.
 */
package app.ui.text

class CopyLinkHolder(private val copylink: CopyLinkTexts = CopyLinkTexts())
