/*
 * Wraps a ConfirmationDialogText2 under the default field, creating one when none is passed.
 */
package app.ui.text

public class DefaultOptionState(
    public val default: ConfirmationDialogText2 = ConfirmationDialogText2(),
)
