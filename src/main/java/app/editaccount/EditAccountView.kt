/*
 * Marks the view type the account editor drives.
 */
package app.editaccount

import base.BaseView2

interface EditAccountView : BaseView2 {
}
