/*
 * Exposes the workflow text group, built by the TryConnectLabels default constructor.
 */
package app.ui.text

class WorkflowWrapper(
    val workflow: TryConnectLabels = TryConnectLabels()
)
