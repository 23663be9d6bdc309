/*
 * Wraps one public trial value, a DescriptionText25 built with its defaults.
 */
package app.ui.text

class TrialText(
    val trial: DescriptionText25 = DescriptionText25(),
)
