/*
 * Shows a live CameraX preview in Compose by wrapping a PreviewView in AndroidView. The factory
 * creates the view and starts a coroutine that waits for the process camera provider, stores it in
 * state, then binds the remembered Preview use case to the lifecycle owner and chosen camera. The
 * update block repeats the same bind on recomposition.
 */
package feature.ring.component

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

@Composable
fun CameraPreviewRenderer(modifier: Modifier = Modifier, scaleType: PreviewView.ScaleType = PreviewView.ScaleType.FILL_CENTER, cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()

    // Remembered so the same Preview use case survives recompositions and is the one rebound every
    // time.
    val preview = remember { Preview.Builder().build() }
    // Null until the provider future completes; the update lambda reads it, so writing it from the
    // coroutine reruns update.
    var cameraProvider by remember { mutableStateOf<ProcessCameraProvider?>(null) }

    // Releases the camera when the preview leaves composition.
    DisposableEffect(Unit) {
        onDispose { cameraProvider?.unbind(preview) }
    }

    AndroidView(
        factory = { context ->
            PreviewView(context).apply {
                this.scaleType = scaleType
                scope.launch {
                    val cameraProviderFuture = context.awaitCameraProvider()
                    cameraProvider = cameraProviderFuture
                    bindPreview(lifecycleOwner, preview, cameraProvider, this@apply, cameraSelector)
                }
            }
        },
        modifier = modifier,
        update = { previewView -> bindPreview(lifecycleOwner, preview, cameraProvider, previewView, cameraSelector) },
    )
}

private fun bindPreview(
    lifecycleOwner: LifecycleOwner,
    preview: Preview,
    cameraProvider: ProcessCameraProvider?,
    previewView: PreviewView,
    cameraSelector: CameraSelector,
) {
    // Clearing all bindings first keeps repeated calls from stacking binds; while the provider is
    // null both calls are skipped, yet the surface provider is still attached.
    cameraProvider?.unbindAll()
    cameraProvider?.bindToLifecycle(lifecycleOwner, cameraSelector, preview)
    preview.setSurfaceProvider(previewView.surfaceProvider)
}

/**
 * Turns the listenable future from getInstance into a suspend call, resuming on the main executor
 * with the provider once it completes.
 */
private suspend fun Context.awaitCameraProvider(): ProcessCameraProvider = suspendCoroutine { continuation ->
    val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
    cameraProviderFuture.addListener({ continuation.resume(cameraProviderFuture.get()) }, ContextCompat.getMainExecutor(this))
}
