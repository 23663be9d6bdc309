/*
 * Wraps an UninitializedPropertyAccessException from activity setup in a Throwable whose message
 * records how the activity was launched: the keys and value types of the intent extras and saved
 * state, the intent's flags, action, data, categories and component, the task-root status and the
 * calling activity. The message is built in the companion because it must exist before the
 * superclass constructor runs. Each helper catches its own exceptions, so a failing Bundle or
 * Intent read gives a placeholder string and the original cause is not hidden.
 */
package com.dordavel.channel.desk.android.model.error

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle

public class ActivityInitializationError(
    cause: UninitializedPropertyAccessException,
    intent: Intent?,
    savedInstanceState: Bundle?,
    isTaskRoot: Boolean,
    callingActivity: ComponentName?,
) : Throwable(
    buildMessage(
        cause,
        intent,
        savedInstanceState,
        isTaskRoot,
        callingActivity,
    ),
    cause,
) {
    companion object {
        private fun buildMessage(
            cause: UninitializedPropertyAccessException,
            intent: Intent?,
            savedInstanceState: Bundle?,
            isTaskRoot: Boolean,
            callingActivity: ComponentName?,
        ): String {
            // Both bundles go through the same helper, so a missing source prints "null" instead
            // of failing.
            val extrasInfo = safeBundleToString(intent?.extras)
            val savedStateInfo = safeBundleToString(savedInstanceState)

            val intentInfo = buildIntentDiagnostics(intent)

            return """
                UninitializedPropertyAccessException: ${cause.message}
                Intent extras: [$extrasInfo]
                SavedInstanceState: [$savedStateInfo]
                $intentInfo
                isTaskRoot: $isTaskRoot
                callingActivity: ${callingActivity?.flattenToShortString()}
            """.trimIndent()
        }

        // Lists only the keys and value types, never the values themselves.
        private fun safeBundleToString(bundle: Bundle?): String {
            if (bundle == null) return "null"

            return try {
                // The inner try is per key, so one unreadable value becomes an error tag and the
                // other keys are still listed. The outer try covers keySet itself failing.
                bundle.keySet().joinToString(", ") { key ->
                    val valueInfo = try {
                        when (val v = bundle.get(key)) {
                            null -> "null"
                            else -> v::class.java.simpleName
                        }
                    } catch (e: Exception) {
                        "<error: ${e::class.java.simpleName}>"
                    }
                    "$key: $valueInfo"
                }
            } catch (e: Exception) {
                "<unparsable_bundle: ${e.message}>"
            }
        }

        private fun buildIntentDiagnostics(intent: Intent?): String {
            if (intent == null) return "Intent: null"

            return try {
                // Flags are printed in hex, so 268435456 prints as 0x10000000.
                val flags = "0x${Integer.toHexString(intent.flags)}"
                val action = intent.action
                // The query and fragment are cleared, so only scheme, authority and path reach the
                // message.
                val data = intent.data?.buildUpon()?.query(null)?.fragment(null)?.build()?.toString()
                val categories = intent.categories?.joinToString(", ")
                val component = intent.component?.flattenToShortString()

                """
                    Intent flags: $flags
                    Intent action: $action
                    Intent data: $data
                    Intent categories: [$categories]
                    Intent component: $component
                """.trimIndent()
            } catch (e: Exception) {
                "Intent diagnostics failed: ${e.message}"
            }
        }
    }
}
