/*
 * Pairs a private DescriptionSection and HeaderPlaceholderState, each built by default.
 */
package app.ui.text

class ManagerConfig(private val manager: DescriptionSection = DescriptionSection(), private val managerNameSection: HeaderPlaceholderState = HeaderPlaceholderState()) {

}
