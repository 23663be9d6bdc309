/*
 * Registers a PredictiveBackHandler with one dispatcher, preferring NavigationEventDispatcher over
 * OnBackPressedDispatcher when both exist. Unregistering follows the same preference, so it
 * removes the callback that register actually added.
 */
package app.back

import androidx.activity.OnBackPressedDispatcher
import androidx.navigationevent.NavigationEventDispatcher

class BackHandlerRegistrar(
    private  val navigationDispatcher: NavigationEventDispatcher?,
    private  val onBackPressedDispatcher: OnBackPressedDispatcher?
) {
    init {
        // This fails construction with IllegalArgumentException when both are null, which is why
        // the error branches below cannot be reached.
        require(navigationDispatcher != null || onBackPressedDispatcher != null) {
            "At least one dispatcher (NavigationEventDispatcher or OnBackPressedDispatcher) must be non-null."
        }
    }
    fun register(handler: PredictiveBackHandler){
        if(navigationDispatcher!=null){
            navigationDispatcher.register(handler.compatCallback)
        }else if(onBackPressedDispatcher!=null){
            onBackPressedDispatcher.addCallback(handler. backCallback)
        }else{
            error("Unreachable")
        }
    }


    /**
     * Removal goes through the callback itself, not the dispatcher.
     */
    fun unregister(handler: PredictiveBackHandler){
        if(navigationDispatcher != null) {
            handler.compatCallback.unregister()
        }else if(onBackPressedDispatcher != null) {
            handler.backCallback.remove()
        }else{
            error("Unreachable")
        }
    }

}
