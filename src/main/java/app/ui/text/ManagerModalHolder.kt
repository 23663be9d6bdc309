/*
 * Wraps a RemoveShowPair as managerModal, default-constructed unless one is passed in.
 */
package app.ui.text

class ManagerModalHolder(private val managerModal: RemoveShowPair = RemoveShowPair())
