/*
 * Exposes a toast TextRes whose default comes from ResourceIds.toastText2Toast.
 */
package app.ui.text

import app.res.ResourceIds

class ToastText2(val toast: TextRes = TextRes(ResourceIds.toastText2Toast))
