/*
 * Exposes one DialogText group, default-constructed unless a caller passes another one in.
 */
package app.ui.text

class DialogHolder3(val dialog: DialogText = DialogText())
