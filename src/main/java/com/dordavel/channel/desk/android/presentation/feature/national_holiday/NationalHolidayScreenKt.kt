/*
 * Shows one country's national holidays and turns the view model's one-shot effects into
 * navigation. NationalHolidayScreen passes the given holidays, edit flag and country name to the
 * view model, then collects its effects. A finishing effect either stores the selection as the
 * hosting activity's result and finishes the activity, or calls onBackPress. LoadingBox draws the
 * load state, and its retry repeats the same setup call. NationalHolidayScreenContent holds no
 * state: it draws from NationalHolidayUiState and sends every click back as a
 * NationalHolidayEvent, including those from the delete confirmation sheet.
 */
package com.dordavel.channel.desk.android.presentation.feature.national_holiday

import android.content.Intent
import app.icons.getTrashIcon
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.bezier.component.Button2
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import app.bezier.component.SectionGroup
import app.bezier.component.addListItemPadding
import com.dordavel.channel.desk.android.model.loading.LoadState
import app.component.LoadingBox
import app.component.VerticalSpacer
import app.extensions.findActivity
import io.channel.desk.android.domain.model.ChannelHoliday
import io.channel.desk.android.domain.serialization.core.channelJson
import kotlinx.serialization.builtins.ListSerializer
import app.tag.IconActionListItem
import app.button.GlobalNavigation
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.ui.text.translate as stringResource
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme

@Composable
fun NationalHolidayScreen(
    holidays: List<ChannelHoliday.National>,
    isEditMode: Boolean,
    countryName: String,
    onBackPress: () -> Unit,
    viewModel: NationalHolidayViewModel = viewModel(),
) {
    // collectAsState recomposes the screen on each new LoadState, and LoadingBox below chooses
    // between the loading view, the retry view and the content.
    val loadState: LoadState<NationalHolidayUiState> by viewModel.uiState.collectAsState()
    val context = LocalContext.current

    // Keyed on Unit, so the setup call and effect collection start once when the screen enters
    // composition and do not restart when the parameters change. collect suspends for as long as
    // effects arrive, so updateHolidays must run before it.
    LaunchedEffect(Unit) {
        viewModel.updateHolidays(holidays, isEditMode, countryName)
        viewModel.effects.collect { effect ->
            when (effect) {
                is NationalHolidayEffect.FinishWithResult -> {
                    // If no activity can be found from the context, this effect is dropped and
                    // collection goes on with the next one.
                    val activity = context.findActivity() ?: return@collect
                    // A null selection, or an encoding failure caught by runCatching, leaves
                    // resultJson null. The extra is then written as null and the screen still
                    // finishes.
                    val resultJson = effect.holidays?.let { selected ->
                        runCatching {
                            channelJson.encodeToString(
                                ListSerializer(ChannelHoliday.National.serializer()),
                                selected
                            )
                        }.getOrNull()
                    }
                    // The country comes from the last holiday first passed in, not from
                    // countryName. An empty list gives an empty string.
                    val country = holidays.lastOrNull()?.country.orEmpty()
                    activity.setResult(
                        77,
                        Intent().apply {
                            // Whatever reads this activity's result must use these same two extra
                            // keys.
                            putExtra("EXTRA_NATIONAL_HOLIDAYS", resultJson)
                            putExtra("EXTRA_NATIONAL_HOLIDAY_COUNTRY", country)
                        }
                    )
                    // finish is called after setResult, so the result is already set when the
                    // activity closes.
                    activity.finish()
                }
                is NationalHolidayEffect.FinishWithoutResult -> onBackPress()
            }
        }
    }

    // Retry repeats the same setup call as the launched effect above.
    LoadingBox(
        state = loadState,
        modifier = Modifier.background(BezierTheme.colorsV3.background),
        onRetry = { viewModel.updateHolidays(holidays, isEditMode, countryName) },
    ) { uiState ->
        NationalHolidayScreenContent(uiState, viewModel::onEvent)
    }
}

@Composable
internal fun NationalHolidayScreenContent(
    uiState: NationalHolidayUiState,
    onEvent: (NationalHolidayEvent) -> Unit,
) {
    // The context is needed only to resolve the navigation button label as a plain string.
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxSize()) {
        GlobalNavigation(
            onBackClick = { onEvent(NationalHolidayEvent.Close) },
            title = {
                Text(text = stringResource(Defaults.nationalHoliday.screen.navigation.title.template).format(uiState.countryName))
            },
        ) {
            // The label reads done in edit mode and add otherwise. Either way the button sends
            // Submit.
            val navTextRes = if (uiState.isEditMode) Defaults.navigationButton.done else Defaults.navigationButton.add
            val navText = resolveString(navTextRes, context)
            button(text = { navText }, onClick = { onEvent(NationalHolidayEvent.Submit) })
        }

        // Scrollable body below the navigation bar
        Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            VerticalSpacer(16.dp)
            SectionGroup(modifier = Modifier.fillMaxWidth(), header = {}) {
                // Only visibleHolidays are listed, so the view model decides which entries appear.
                uiState.visibleHolidays.forEach { holiday ->
                    NationalHolidayListItem(
                        holiday = holiday,
                        onEditClick = { onEvent(NationalHolidayEvent.ClickHoliday(holiday)) },
                    )
                }
                // The toggle appears only when hasOverflow is set. Its label switches with
                // isExpanded, and every click sends ClickExpand.
                if (uiState.hasOverflow) {
                    Button2(
                        text = if (uiState.isExpanded) {
                            stringResource(Defaults.expandableList.button.collapse)
                        } else {
                            stringResource(Defaults.expandableList.button.expand)
                        },
                        size = ButtonSize.S,
                        type = ButtonType2.Secondary,
                        color = ButtonColor2.MonochromeLight,
                        onClick = { onEvent(NationalHolidayEvent.ClickExpand) },
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                    )
                    VerticalSpacer(5.dp)
                }
            }
            // The delete row exists only in edit mode. Clicking it sends ClickDelete and deletes
            // nothing directly; confirmation goes through the bottom sheet below.
            if (uiState.isEditMode) {
                VerticalSpacer(20.dp)
                SectionGroup {
                    IconActionListItem(
                        modifier = Modifier
                            .clickable { onEvent(NationalHolidayEvent.ClickDelete) }
                            .addListItemPadding(),
                        icon = rememberVectorPainter(BezierIcons.getTrashIcon().imageVector),
                        iconTint = BezierTheme.colorsV3.icon,
                        title = stringResource(Defaults.holidaySettings.national.detail.delete.label),
                        titleColor = BezierTheme.colorsV3.text,
                        selected = false,
                    )
                }
            }
        }
    }

    // BottomSheet Actions
    when (val action = uiState.bottomSheetState) {
        // None draws nothing, so no sheet is shown.
        NationalHolidayUiState.BottomSheetState.None -> Unit
        is NationalHolidayUiState.BottomSheetState.DeleteConfirm -> {
            // Confirm sends the holiday carried by the DeleteConfirm state, so the deletion
            // targets that holiday and not one read from the list. Dismissing sends
            // DismissBottomSheet.
            NationalHolidayDeleteBottomSheet(
                onDelete = { onEvent(NationalHolidayEvent.ConfirmDelete(action.holiday)) },
                onDismiss = { onEvent(NationalHolidayEvent.DismissBottomSheet) },
            )
        }
    }
}
