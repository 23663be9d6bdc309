/*
 * Hosts the marketing settings screen in Compose. The public entry point hands its back callback
 * and view model to a private composable, which observes the view model's load state and its two
 * one-off event streams. Toast events are shown to the user, and a refresh signal finishes the
 * hosting activity. The current state and the three setter references are passed to a content
 * overload that has no view model of its own.
 */
package com.dordavel.channel.desk.android.feature.marketing_settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dordavel.channel.desk.android.enumerate.showToast
import app.extensions.findActivity
import kotlinx.coroutines.launch
import app.button.GlobalNavigation
import app.ui.theme.BezierTheme

@Composable
fun FenneToScreen(onBack: () -> Unit, viewModel: FenneToViewModel = viewModel()) {
    FenneToActivityScreen(
        onBack = onBack,
        viewModel = viewModel
    )
}

@Composable
private fun FenneToActivityScreen(onBack: () -> Unit, viewModel: FenneToViewModel = viewModel()) {
    // collectAsState recomposes this screen whenever loadState emits, so the content below always
    // draws the latest state.
    val state by viewModel.loadState.collectAsState()
    val context = LocalContext.current

    // Shows toasts and closes the activity on events from the view model
    LaunchedEffect(viewModel) {
        // Each collector runs in its own child coroutine because collect suspends for as long as
        // its flow stays open; without separate launches the refresh collector would not start
        // until the toast flow completed.
        launch {
            viewModel.toast.collect {
                it.showToast(context)
            }
        }
        launch {
            viewModel.refreshWebsiteApps.collect {
                // If no activity is found from the context, the signal is ignored and nothing
                // closes.
                context.findActivity()?.finish()
            }
        }
    }

    Column(
        modifier = Modifier
            .background(color = BezierTheme.colors.background)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        GlobalNavigation(onBackClick = onBack, title = {
            Text(text = CommonString.marketings.asString())
        })

        Spacer(modifier = Modifier.height(16.dp))

        // The named loadState and setter parameters select the other overload; passing method
        // references keeps that content from depending on the view model.
        FenneToScreen(
            uiState = state,
            onChangedSmsMarketingAllowed = viewModel::setSmsMarketingAllowed,
            onChangedAppPushMarketingAllowed = viewModel::setAppPushMarketingAllowed,
            onChangedEmailMarketingAllowed = viewModel::setEmailMarketingAllowed
        )
    }
}
