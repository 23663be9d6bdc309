/*
 * Shows the detail settings of one channel operation and routes each setting to its own editor.
 * ChannelOperationDetailScreen ties the view model to navigation: it starts loading, pops the back
 * stack on a Close event, and shows the remove confirmation dialog when the state asks for it. The
 * screen's data is drawn by ChannelOperationDetailScreenContents, which reads only its arguments,
 * so it can be rendered apart from the view model. Each setting row is drawn by
 * OperationSettingListItem.
 */
package app.channeloperation2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.dordavel.channel.desk.android.R
import app.dormelor.DormeLorIntents
import app.button.GlobalNavigation
import app.component.LoadingBox as loadingBox
import app.icons.ChevronSmallRight
import dialog.LocalDialogController
import app.icons.getInfoIcon
import app.icons.Plus
import app.icons.getTrashIcon
import allarex.AllaRexSettingsIntentFactory
import app.operationremove.ActionType2
import app.fenreren.FenreRenNavigator
import com.dordavel.channel.desk.android.feature.operation_upsert.model.FenreRenMode
import app.responsedelay.ResponseDelayIntentFactory
import app.tag.IconActionListItem
import app.bezier.component.ListItemContainer
import app.ui.section.ListItemContainerRowLayout
import app.bezier.component.SectionGroup
import app.bezier.component.description as SectionGroupDescription
import app.bezier.component.SectionLabel
import app.bezier.component.TabSurfaceStyle
import app.bezier.component.TextBanner
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.text.translateFormatted
import app.ui.theme.AppIcons
import app.ui.theme.BezierTheme
import io.channel.desk.android.domain.enumerate.DormeLorTimeType
import io.channel.desk.android.domain.enumerate.ExpectedResponseDelay
import io.channel.desk.android.domain.model.ChannelOperation
import kotlinx.coroutines.launch

/**
 * Entry composable that reads the view model's state and wires callbacks to it. The channel,
 * manager and operation ids arrive as plain strings and are reused unchanged for loading, removal
 * and every launcher.
 */
@Composable
fun ChannelOperationDetailScreen(
    channelId: String,
    managerId: String,
    channelOperationId: String,
    navController: NavController,
    viewModel: ChannelOperationDetailViewModel = hiltViewModel(),
) {
    // Context and dialog controller are read here, in the composable scope, because the click
    // lambdas below run outside composition and cannot read composition locals themselves.
    val context = LocalContext.current
    val dialogController = LocalDialogController.current
    // Every new uiState value recomposes the screen, so the dialog flag and the operation shown
    // always come from the latest state.
    val uiState by viewModel.uiState.collectAsState()

    // A constant key runs this effect once while the screen stays in composition, and its
    // coroutines are cancelled when the screen leaves. Recomposition does not restart it.
    LaunchedEffect(true) {
        // Loading runs in its own child coroutine, so the event collector below starts without
        // waiting for initialize to finish.
        launch {
            viewModel.initialize(
                channelId,
                managerId,
                channelOperationId
            )
        }

        launch {
            // The removed event is the only way the view model can make this screen leave the back
            // stack.
            viewModel.events.collect {
                when (it) {
                    ChannelOperationDetailEvent.ChannelOperationRemoved -> {
                        navController.popBackStack()
                    }
                }
            }
        }
    }

    // loadingBox handles the loading and error states and retries through resetBinding. The trailing
    // lambda gets its own uiState, which hides the outer one, and that value is what the dialog
    // and contents read.
    loadingBox(
        state = uiState,
        modifier = Modifier
            .fillMaxSize()
            .background(BezierTheme.colors.background),
        onRetry = viewModel::resetBinding
    ) { uiState ->

        dialogController.showDialog(
            visible = uiState.isRemoveDialogShowing,
            onDismiss = viewModel::dismissRemoveDialog,
            content = {
                ActionType2(
                    onDismiss = it,
                    onConfirm = {
                        viewModel.removeChannelOperation(
                            channelId,
                            channelOperationId
                        )
                    }
                )
            }
        )

        // The launchers open the operation this screen was started for, and the plus a new one.
        ChannelOperationDetailScreenContents(
            channelOperation = uiState.channelOperation,
            isMultiOperation = uiState.isMultiOperation,
            onBackPress = {
                navController.popBackStack()
            },
            onOperationButtonClick = {
                AllaRexSettingsIntentFactory.createLauncher(
                    context = context,
                    channelId = channelId,
                    managerId = managerId,
                ).start(
                    channelOperationId = channelOperationId
                )
            },
            onResponseDelayButtonClick = {
                ResponseDelayIntentFactory.createLauncher(
                    context = context,
                    channelId = channelId,
                    managerId = managerId,
                ).start(
                    channelOperationId = channelOperationId
                )
            },
            onBlockReplyingButtonClick = {
                DormeLorIntents.createStarter(
                    context = context,
                    channelId = channelId,
                    managerId = managerId,
                ).start(
                    channelOperationId = channelOperationId
                )
            },
            onSettingsClick = {
                FenreRenNavigator.createLauncher(
                    context = context,
                    channelId = channelId,
                    managerId = managerId
                ).start(
                    fenreRenMode = FenreRenMode.Create
                )
            },
            onOperationRowClick = {
                FenreRenNavigator.createLauncher(
                    context = context,
                    channelId = channelId,
                    managerId = managerId
                ).start(
                    fenreRenMode = FenreRenMode.Edit(
                        operationId = channelOperationId,
                    )
                )
            },
            onRemoveClick = {
                viewModel.showRemoveDialog()
            }
        )
    }
}

/**
 * Lays out the top bar, the three setting rows and the footer from one ChannelOperation. Default
 * and non-default operations get different headers and footers, chosen by defaultOperation. Every
 * row passes channelOperation.id to its callback.
 */
@Composable
fun ChannelOperationDetailScreenContents(
    channelOperation: ChannelOperation,
    isMultiOperation: Boolean,
    onBackPress: () -> Unit,
    onOperationButtonClick: (channelOperationId: String) -> Unit,
    onResponseDelayButtonClick: (channelOperationId: String) -> Unit,
    onBlockReplyingButtonClick: (channelOperationId: String) -> Unit,
    onSettingsClick: () -> Unit = {},
    onOperationRowClick: (channelOperationId: String) -> Unit = {},
    onRemoveClick: () -> Unit = {}
) = Column(
    modifier = Modifier
        .fillMaxSize()
        .background(BezierTheme.colors.background)
) {
    // Top bar with a back action and a fixed title string resource.
    GlobalNavigation(
        onBackClick = onBackPress,
        title = {
            Title(stringResource(R.string.op_setting2))
        },
        actions = {
            if (channelOperation.defaultOperation && !isMultiOperation) {
                // The plus action is shown only when the operation is the default one and
                // isMultiOperation is false. In every other case the actions slot is left empty.
                gradientButton(
                    AppIcons.Plus.imageVector,
                    onClick = onSettingsClick
                )
            }
        }
    )

    // Vertical gap between the top bar and the first section.
    Spacer(modifier = Modifier.height(16.dp))

    // Header and description of the main section: the operation's name above its time zone with
    // UTC offset.
    SectionGroup(
        header = {
            SectionLabel(
                text = when (channelOperation.defaultOperation) {
                    // The default operation always shows the shared translated default name, not
                    // its stored name. Other operations show their own name.
                    true -> translate(Defaults.operation.defaultName)
                    else -> channelOperation.name
                },
                modifier = Modifier.padding(horizontal = 10.dp)
            )
        },
        description = {
            SectionGroupDescription(channelOperation.timeZoneWithUtcOffset)
        },
    ) {
        // Operation hours row. Its description shows only whether the operation is in operation
        // right now, not the hours themselves.
        OperationSettingListItem(
            title = translate(Defaults.operationDetail.operationHours),
            modifier = Modifier.clickable { onOperationButtonClick(channelOperation.id) },
            description = when (channelOperation.inOperation) {
                true -> translate(Defaults.operationStatus.inOperation)

                else -> translate(Defaults.operationStatus.outOfOperation)
            },
        )
        // Response delay row, whose description is the translated label for the expected delay.
        OperationSettingListItem(
            title = translate(Defaults.operationDetail.responseDelay),
            modifier = Modifier.clickable { onResponseDelayButtonClick(channelOperation.id) },
            description = when (channelOperation.expectedResponseDelay) {
                ExpectedResponseDelay.Instant -> translate(Defaults.expectedResponseDelay.instant)
                ExpectedResponseDelay.Normal -> translate(Defaults.expectedResponseDelay.normal)
                ExpectedResponseDelay.Delayed -> translate(Defaults.expectedResponseDelay.delayed)
            },
        )
        // Block replying row. The description is either the off label or the block time, depending
        // on blockReplyingAfterClosed.
        OperationSettingListItem(
            title = translate(Defaults.operationDetail.blockReplying),
            modifier = Modifier.clickable { onBlockReplyingButtonClick(channelOperation.id) },
            description = when (channelOperation.blockReplyingAfterClosed) {
                true -> {
                    // Destructures dormeLorTime into an amount and a unit type. The amount is
                    // read only for the non-instant types.
                    val (time, type) = channelOperation.dormeLorTime
                    // Turns the unit type into its translated label. Instant gets its own
                    // block-reply label, while the other types reuse the general minutes, hours
                    // and days words.
                    val unit: String = when (type) {
                        DormeLorTimeType.Instant -> translate(Defaults.dormeLor.unit.instant)
                        DormeLorTimeType.Minutes -> translate(Defaults.minutes)
                        DormeLorTimeType.Hours -> translate(Defaults.hours)
                        DormeLorTimeType.Days -> translate(Defaults.days)
                    }

                    // Instant shows only its label with no number. For other types the amount and
                    // unit label are joined with no separator and then put into the duration
                    // format. For example, Minutes with an amount of 30 gives "30" followed
                    // directly by the minutes word.
                    when (type) {
                        DormeLorTimeType.Instant -> unit
                        else -> translateFormatted(
                            Defaults.duration.format,
                            (("$time$unit"))
                        )
                    }
                }

                else -> {
                    // When blocking after close is disabled, the stored block time is ignored and
                    // the off label is shown.
                    translate(Defaults.operationDetail.blockReplying.off)
                }
            },
        )
    }

    // Gap between the settings section and the footer.
    Spacer(modifier = Modifier.height(20.dp))

    // The default operation can be neither edited nor removed from here, so it gets an info notice
    // instead of those two actions.
    if (channelOperation.defaultOperation) {
        TextBanner(
            type = TabSurfaceStyle.Inner,
            description = translate(
                Defaults.operationDetail.defaultOperation.notice
            ),
            modifier = Modifier.padding(horizontal = 10.dp),
            icon = rememberVectorPainter(AppIcons.getInfoIcon().imageVector)
        )
    } else {
        // Edit row with no description, so it shows only the title and the chevron. It passes the
        // operation's id to onOperationRowClick.
        SectionGroup {
            OperationSettingListItem(
                title = translate(Defaults.operationDetail.edit),
                modifier = Modifier.clickable {
                    onOperationRowClick(channelOperation.id)
                }
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
        // Remove action in its own section. It uses the danger colours and has no divider because
        // it is the section's only item. A click only asks for the confirmation dialog.
        SectionGroup {
            IconActionListItem(
                title = translate(Defaults.operationDetail.remove),
                modifier = ListItemContainerRowLayout(
                    modifier = Modifier.clickable { onRemoveClick() }
                ),
                titleColor = BezierTheme.colors.dangerousText,
                icon = rememberVectorPainter(AppIcons.getTrashIcon().imageVector),
                iconTint = BezierTheme.colors.dangerous,
                showDivider = false,
            )
        }
    }
}

/**
 * Single-line setting row: a title on the left, and on the right an optional description followed
 * by a chevron. Both texts are cut to one line with an ellipsis. The caller's modifier, usually a
 * click handler, is wrapped by ListItemContainerRowLayout.
 */
@Composable
private fun OperationSettingListItem(
    title: String,
    modifier: Modifier = Modifier,
    description: String? = null,
) {
    ListItemContainer(
        content = {
            Text(
                text = title,
                color = BezierTheme.colors.textPrimary,
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        },
        modifier = ListItemContainerRowLayout(modifier = modifier),
        trailing = {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null description leaves only the chevron, and its spacer is skipped too, so no
                // empty gap appears.
                description?.let {
                    // weight with fill = false lets a long description shrink and ellipsize
                    // without taking the chevron's space, while a short one keeps its natural
                    // width.
                    Text(
                        text = it,
                        modifier = Modifier.weight(1f, fill = false),
                        color = BezierTheme.colors.textSecondary,
                        fontSize = 16.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // Fixed 10dp gap between the description and the chevron.
                    Spacer(modifier = Modifier.width(10.dp))
                }
                // The chevron is decorative, so it has a null content description. It is always
                // drawn at 24dp.
                Icon(
                    AppIcons.ChevronSmallRight.imageVector,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = BezierTheme.colors.text,
                )
            }
        }
    )
}
