/*
 * ReadState holds one ErrorSuccessText under read, built fresh for each instance unless one is
 * passed.
 */
package app.ui.text

class ReadState(val read: ErrorSuccessText = app.ui.text.ErrorSuccessText())
