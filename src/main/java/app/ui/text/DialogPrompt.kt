/*
 * Keeps a private DescriptionTitle7 as its dialog texts, default-constructed unless one is passed.
 */
package app.ui.text

class DialogPrompt(private val dialog: DescriptionTitle7 = DescriptionTitle7())
