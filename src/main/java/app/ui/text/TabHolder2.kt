/*
 * Holds one tab entry whose text comes from a nested holder type.
 */
package app.ui.text

class TabHolder2(
    val tab: TranscribeFailedWrapper = TranscribeFailedWrapper(),
) {
}
