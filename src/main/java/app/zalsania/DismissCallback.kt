/*
 * Confirm callback that first stops team chat recommendations in the view model, then calls
 * dismiss.
 */
package app.zalsania

internal class DismissCallback(
    private val viewModel: ZalsaNiaViewModel,
    private val dismiss: () -> Unit
) : () -> Unit {

    fun dismissAndHide() {
        viewModel.stopRecommendZalsaNia()
        dismiss()
    }

    override fun invoke() {
        dismissAndHide()
    }
}
