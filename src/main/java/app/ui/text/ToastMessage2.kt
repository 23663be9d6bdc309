/*
 * Holds the toast text, a TextRes made from its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class ToastMessage2(val toast: TextRes = TextRes(ResourceIds.toastMessage2Toast))
