/*
 * Shows a loading box while a Google sign-in token is accepted, and routes what the view model
 * reports. On first composition, two effects start. One collects the view model's event flow into
 * AcceptEventCollector, which does the navigation, and the other submits the id token, access
 * token and email. The loading box's retry action resubmits the same values. When an activity
 * started through acceptLauncher returns, onAcceptResult either resubmits without the id token or
 * closes the screen.
 */
package cb0

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.component.LoadingBox as loadingBox
import app.extensions.findActivity
import com.dordavel.channel.desk.android.feature.oauth.google.accept.GoogleOAuthAcceptViewModel

@Composable
fun GoogleOAuthAcceptScreen(
    googleIdToken: String?,
    accessToken: String?,
    email: String,
    viewModel: GoogleOAuthAcceptViewModel = viewModel()
) {
    val loadState by viewModel.loadingStateFlow.collectAsState()
    val context = LocalContext.current
    // The launcher is remembered across recompositions and is handed to the event collector, which
    // starts the sign-up form through it.
    val acceptLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onAcceptResult(viewModel, accessToken, email, context, result)
    }

    // key1 = true is constant, so each effect launches once when the screen enters composition and
    // does not restart on recomposition.
    LaunchedEffect(key1 = true) {
        viewModel.eventFlow.collect(AcceptEventCollector(context, acceptLauncher))
    }

    LaunchedEffect(key1 = true) {
        viewModel.acceptGoogleToken(googleIdToken, accessToken, email)
    }

    loadingBox(loadState, Modifier.fillMaxSize(), {
        submitAccept(viewModel, googleIdToken, accessToken, email)
    }) { _ -> }
}

private fun onAcceptResult(
    viewModel: GoogleOAuthAcceptViewModel,
    accessToken: String?,
    email: String,
    context: Context,
    result: ActivityResult
) {
    // Result code 98 resubmits with a null id token but keeps the same access token and email. Any
    // other code, a cancel included, finishes the hosting activity if one is found.
    if (result.resultCode == 98) viewModel.acceptGoogleToken(
        null,
        accessToken,
        email
    )
    else context.findActivity()?.finish()
}

private fun submitAccept(
    viewModel: GoogleOAuthAcceptViewModel,
    googleIdToken: String?,
    accessToken: String?,
    email: String
) = viewModel.acceptGoogleToken(googleIdToken, accessToken, email)
