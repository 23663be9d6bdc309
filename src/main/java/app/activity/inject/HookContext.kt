/*
 * What an IntentInterceptor is handed for each intent being built: the context it will be started
 * from and the intent itself, which the interceptor may change in place.
 */
package app.activity.inject

import android.content.Context
import android.content.Intent

class HookContext(
    val context: Context,
    val intent: Intent,
)
