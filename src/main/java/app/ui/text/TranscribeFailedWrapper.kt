/*
 * Exposes the transcribeFailedEmptyView text group, built by the TitleText19 default constructor.
 */
package app.ui.text

class TranscribeFailedWrapper(
    val transcribeFailedEmptyView: TitleText19 = TitleText19()
)
