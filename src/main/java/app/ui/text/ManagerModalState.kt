/*
 * Wraps a private ShowProfileHolder built with its own defaults.
 */
package app.ui.text

class ManagerModalState(
    private val managerModal: ShowProfileHolder = ShowProfileHolder()
)
