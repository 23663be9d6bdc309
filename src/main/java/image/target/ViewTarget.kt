/*
 * Image-load callback that also exposes the view it draws into.
 */
package image.target

import android.view.View

interface ViewTarget<T : View> : ImageTargetCallback {

  val view: T

}
