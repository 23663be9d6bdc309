/*
 * Renders a channel's operations screen. It starts the view model with the channel and manager ids
 * and wraps the view model's state in a loading box. Once the state is loaded, it hosts a
 * two-route navigation graph. The list route shows either the operations list or, when there is at
 * most one operation, that operation's detail contents directly. The detail route shows one
 * operation chosen by id. User actions become navigation, a toast, search-text updates sent to the
 * view model, or launchers built from the channel and manager ids.
 */
package com.dordavel.channel.desk.android.feature.channel_operations

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.dormelor.DormeLorIntents
import app.component.ChannelNavHost
import app.component.LoadingBox
import app.extensions.findActivity
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.channeloperation2.ChannelOperationDetailScreen
import app.channeloperation2.ChannelOperationDetailScreenContents
import allarex.AllaRexSettingsIntentFactory
import app.resources.ResourceIdsB
import app.responsedelay.ResponseDelayIntentFactory
import uistate.ChannelOperationsUiState
import com.dordavel.channel.desk.android.feature.operation_upsert.model.FenreRenMode
import app.fenreren.FenreRenNavigator
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import io.channel.desk.android.domain.model.ChannelOperation

@Composable
fun ChannelOperationsScreen(
    channelId: String,
    managerId: String,
    viewModel: ChannelOperationsViewModel = viewModel()
) {
    // The context is shared by the toast, the string lookup and every launcher built below.
    val context = LocalContext.current
    // The activity may be null, so the back handler finishes it only when one was found.
    val activity = context.findActivity()
    // This controller is remembered across recompositions and is shared by both routes and passed
    // on to the detail screen.
    val navHostController = rememberNavController()

    val uiState by viewModel.uiState.collectAsState()

    // A constant key runs this effect once when the screen enters composition, not again on
    // recomposition.
    LaunchedEffect(true) {
        viewModel.initialize(channelId, managerId)
    }

    // Retry calls bindChannelOperations again, and the content lambda runs only with the loaded
    // state.
    LoadingBox(
        state = uiState,
        modifier = Modifier.fillMaxSize(),
        onRetry = viewModel::bindChannelOperations
    ) { state ->
        ChannelNavHost(
            navController = navHostController,
            startDestination = "channelOperations",
            builder = {
                composable("channelOperations") {
                    ChannelOperationsHost(
                        state = state,
                        onBack = {
                            if (!navHostController.popBackStack() && activity != null) {
                                activity.finish()
                            }
                        },
                        onAddOperationClick = {
                            if (state.operations.size >= 50) {
                                // Creation is capped at 50. With 50 operations already present,
                                // this toast appears, its message formatted with 50, instead of
                                // the create flow opening.
                                Toast.show(
                                    context,
                                    Defaults.i18n().operations().maxCountReached().resolveString(context).format(50),
                                    Toast.ResourceIcon(ResourceIdsB.block_lower_g1)
                                )
                            } else {
                                FenreRenMode.Create.let {
                                    // The launcher is built from the ids on each click and started
                                    // in create mode.
                                    FenreRenNavigator.createLauncher(context, channelId, managerId).start(
                                        it
                                    )
                                }
                            }
                        },
                        onOperationClick = { navigateToOperationDetail(navHostController, it.id) },
                        onSearchQueryChange = { viewModel.updateQuery(it) },
                        onOpenSupportLink = { url ->
                            AllaRexSettingsIntentFactory.createLauncher(context, channelId, managerId).start(
                                url
                            )
                        },
                        onOpenWebLink = { webUrl ->
                            ResponseDelayIntentFactory.createLauncher(context, channelId, managerId).start(
                                webUrl
                            )
                        },
                        onOpenExternalLink = { link ->
                            DormeLorIntents.createStarter(context, channelId, managerId).start(link)
                        }
                    )
                }
                composable(
                    route = "channelOperationDetail?channelOperationId={channelOperationId}",
                    arguments = listOf(
                        navArgument("channelOperationId") {
                            type = NavType.StringType
                            // The empty default lets the route match even when the query parameter
                            // is left out.
                            defaultValue = ""
                        }
                    )
                ) { backStackEntry ->
                    val channelOperationId = backStackEntry.arguments?.getString("channelOperationId") ?: ""
                    // A missing argument bundle also falls back to an empty id.
                    ChannelOperationDetailScreen(
                        channelId = channelId,
                        managerId = managerId,
                        channelOperationId = channelOperationId,
                        navController = navHostController,
                    )
                }
            },
        )
    }
}

/**
 * Chooses the list or a single detail view from the operation count and forwards each callback
 * unchanged to whichever contents it shows.
 */
@Composable
private fun ChannelOperationsHost(
    state: ChannelOperationsUiState,
    onBack: () -> Unit,
    onAddOperationClick: () -> Unit,
    onOperationClick: (ChannelOperation) -> Unit,
    onSearchQueryChange: (String) -> Unit,
    onOpenSupportLink: (String) -> Unit,
    onOpenWebLink: (String) -> Unit,
    onOpenExternalLink: (String) -> Unit
) {
    // The list appears only for two or more operations; with exactly one, its detail is shown at
    // the top level without navigating.
    if (state.operations.size > 1) {
        ChannelOperationsScreenContents(
            uiState = state,
            onBackPress = onBack,
            onChannelOperationAddButtonClick = onAddOperationClick,
            onChannelOperationClick = onOperationClick,
            onQueryChange = onSearchQueryChange
        )
    } else {
        // first() throws on an empty list, so this branch needs the state to hold at least one
        // operation.
        val operation = state.operations.first()
        // The add request reuses onAddOperationClick, so the 50-operation cap applies here as
        // well.
        ChannelOperationDetailScreenContents(
            channelOperation = operation,
            isMultiOperation = state.operations.size > 1,
            onBackPress = onBack,
            onOperationButtonClick = onOpenSupportLink,
            onResponseDelayButtonClick = onOpenWebLink,
            onBlockReplyingButtonClick = onOpenExternalLink,
            onSettingsClick = onAddOperationClick,
        )
    }
}

private fun navigateToOperationDetail(navHostController: NavController, channelOperationId: String?) {
    // The id is placed in the query to match the detail route's pattern; for example, id "abc"
    // gives "channelOperationDetail?channelOperationId=abc".
    navHostController.navigate("channelOperationDetail?channelOperationId=${channelOperationId}")
}
