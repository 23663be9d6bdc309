/*
 * Two composable helpers. lifecycleEventObserver registers the caller's callback on a lifecycle
 * for as long as the effect lives, and LifecycleEffectHandle removes it again on disposal.
 * rememberPermissionState returns a fake, always granted state in inspection mode (previews), and
 * otherwise delegates to the accompanist library.
 */
package app.ui.text

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState as rememberLibraryPermissionState

/**
 * Observe the lifecycle changes of [lifecycleOwner].
 *
 * @param lifecycleOwner The observed owner; defaults to [LocalLifecycleOwner].
 * @param onEvent Called for every lifecycle event.
 */
@SuppressLint("ComposableNaming")
@Composable
fun lifecycleEventObserver(
  lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
  onEvent: (source: LifecycleOwner, event: Lifecycle.Event) -> Unit,
) {
  // The effect is keyed only on the owner, so a new owner disposes the old registration and
  // registers again. The observer keeps the onEvent it captured when the effect started.
  DisposableEffect(key1 = lifecycleOwner) {
      val lifecycleEventObserver = LifecycleEventObserver { source: LifecycleOwner, event ->
          onEvent.invoke(
              source,
              event,
          )
      }
      // Adding an observer makes the lifecycle replay events up to its current state. For an
      // already resumed owner, onEvent fires at once with ON_CREATE, ON_START and ON_RESUME.
      lifecycleOwner.lifecycle.addObserver(lifecycleEventObserver)
      // This is returned as the effect result. Compose calls its dispose when the key changes or
      // the composable leaves, removing this same observer instance.
      LifecycleEffectHandle(
          lifecycleOwner,
          lifecycleEventObserver,
      )
  }
}

// In inspection mode (previews) a permission state that is always granted is returned.
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun rememberPermissionState(
  permission: String,
  onPermissionResult: (Boolean) -> Unit = {},
) = if (LocalInspectionMode.current) {
  object : PermissionState {
    override val permission: String
      get() = permission
    override val status: PermissionStatus
      get() = PermissionStatus.Granted

    /**
     * No-op, so in previews onPermissionResult is never invoked.
     */
    override fun launchPermissionRequest() {}
  }
} else {
  // Outside inspection mode the library state is remembered, and onPermissionResult receives the
  // user's answer.
  rememberLibraryPermissionState(
    permission,
    onPermissionResult,
  )
}
