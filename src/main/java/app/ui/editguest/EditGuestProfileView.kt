/*
 * View contract for the edit-guest screen; it adds nothing to BaseView2.
 */
package app.ui.editguest

import base.BaseView2

interface EditGuestProfileView : BaseView2
