/*
 * Broadcast receiver that tracks its own registration state, so unregistering is tied to a
 * matching register call.
 */
package receiver

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicBoolean

abstract class ScopedReceiver : BroadcastReceiver() {
    private val isReceiverRegistered = AtomicBoolean(false)

    @SuppressLint("WrongConstant", "UnspecifiedRegisterReceiverFlag")
    fun register(context: Context, filter: IntentFilter): Intent? {
        val f = ContextCompat.RECEIVER_NOT_EXPORTED
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this, filter, f)
        } else {
            context.registerReceiver(this, filter, f)
        }.also { isReceiverRegistered.set(true) }
    }

    fun unregister(context: Context) {
        // compareAndSet lets only the first call after a registration unregister. Repeated calls,
        // or calls made before register, do nothing instead of asking the context to unregister an
        // unknown receiver.
        if (isReceiverRegistered.compareAndSet(true, false))
            context.unregisterReceiver(this)
    }

    companion object
}
