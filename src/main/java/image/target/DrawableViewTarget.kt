/*
 * Connects image-load callbacks and a host lifecycle to a view's drawable. Subclasses provide the
 * get and set pair, and every load callback goes through updateDrawable. The lifecycle events flip
 * the started flag, so an animated drawable runs only between the owner's onStart and onStop.
 */
package image.target

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import image.drawable.DrawableHolder

/**
 * A [ViewTarget] whose view shows a drawable.
 * The [ImageTargetCallback] callbacks set the drawable through [setDrawable], and an animated
 * drawable is started or stopped with the lifecycle.
 */
abstract class DrawableViewTarget<T : View> : ViewTarget<T>, DrawableHolder, DefaultLifecycleObserver {

  /**
   * Starts as false, so any drawable set before the first lifecycle onStart stays stopped until
   * then.
   */
  private var started = false

  abstract override fun getDrawable(): Drawable?

  abstract fun setDrawable(drawable: Drawable?)

  override fun onStart(placeholder: Drawable) {
    updateDrawable(placeholder)
  }

  override fun onSuccess(result: Drawable) {
    updateDrawable(result)
  }

  override fun onError(error: Drawable) {
    updateDrawable(error)
  }

  /**
   * These overloads come from DefaultLifecycleObserver, not from the load callbacks above. They
   * fire only once the target is added as an observer of a lifecycle.
   */
  override fun onStart(owner: LifecycleOwner) {
    started = true
    updateAnimation()
  }

  override fun onStop(owner: LifecycleOwner) {
    started = false
    updateAnimation()
  }

  /**
   * Start or stop the current animated drawable based on whether the lifecycle is started.
   */
  protected fun updateAnimation() {
    val animatable = getDrawable() as? Animatable ?: return
    if (started) animatable.start() else animatable.stop()
  }

  /**
   * If the current drawable is animated, stop its animation before setting the new drawable.
   * Then update the animation of the new drawable.
   */
  protected fun updateDrawable(newDrawable: Drawable?) {
    (getDrawable() as? Animatable)?.stop()
    // The outgoing drawable was stopped just above so it does not keep animating after it is
    // replaced. The new one then starts only if started is true.
    setDrawable(newDrawable)
    updateAnimation()
  }
}
