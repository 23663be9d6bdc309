/*
 * Keeps a private TitleText21 named none, built fresh when omitted.
 */
package app.ui.text

class NoneHolder3(
    private val none: TitleText21 = TitleText21(),
)
