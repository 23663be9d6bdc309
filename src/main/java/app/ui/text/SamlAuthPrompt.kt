/*
 * Pairs a title TextRes with a nested HeadingText2 for the trySamlAuthenticateButton text.
 */
package app.ui.text

import app.res.ResourceIds

class SamlAuthPrompt(
    val title: TextRes = TextRes(ResourceIds.samlAuthPromptTitle),
    val trySamlAuthenticateButton: HeadingText2 = HeadingText2()
)
