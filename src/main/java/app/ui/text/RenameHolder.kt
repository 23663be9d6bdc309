/*
 * Wraps a single HeaderLabel2 named rename, built fresh when omitted.
 */
package app.ui.text

class RenameHolder(
    val rename: HeaderLabel2 = HeaderLabel2(),
)
