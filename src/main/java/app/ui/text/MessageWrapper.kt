/*
 * Wraps a single DescriptionLabel5 message, created with its defaults when omitted.
 */
package app.ui.text

public class MessageWrapper(
    private val message: DescriptionLabel5 = DescriptionLabel5(),
)
