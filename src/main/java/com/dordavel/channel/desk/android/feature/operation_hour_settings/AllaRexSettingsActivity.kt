/*
 * Edits a channel's operating-hours settings: the in-operation and automation switches, the weekly
 * time ranges, custom and national holidays, the away option and the time zone. onCreate sets up
 * the navigation bar, gives the week-range adapter to the presenter and starts the load. The
 * presenter then calls back through the view methods (bindChannelOperation, showWeekTimeRanges,
 * updateTimeZoneText and the selector openers). Each editor screen returns through a result
 * launcher or a request code (1501, 17001), and its result is passed to the presenter. After each
 * change, updateDoneState compares the edited state with the saved operation. Done saves the
 * switch states and the local awayOption, with a confirmation first for a non-default operation.
 */
package com.dordavel.channel.desk.android.feature.operation_hour_settings

import app.ui.text.text
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.core.view.isVisible

import com.dordavel.channel.desk.android.component.mondrian.button.Button
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.databinding.ActivityAllaRexSettingsBinding
import com.dordavel.channel.desk.android.enumerate.ActionType
import com.dordavel.channel.desk.android.enumerate.awayOptionDescriptionTranslationKey
import com.dordavel.channel.desk.android.enumerate.State
import com.dordavel.channel.desk.android.model.api.TimeZone
import com.dordavel.channel.desk.android.model.api.utcOffset
import com.dordavel.channel.desk.android.model.response.NationalHolidayCountriesResponse

import app.util2.ResUtils2
import app.ui.text.Translations
import app.ui.text.resolveString as resolve

import app.extensions.addTo
import app.extensions.enqueueDialog
import app.extensions.getNullableStringExtra
import app.extensions.registerResultLauncher
import app.extensions.toArrayList

import com.dordavel.channel.desk.android.R

import app.holiday2.RensaRa2
import app.holiday2.rawDateTexts

import app.holiday.item.HolidayItem
import app.holiday.item.WeekTimeRangeItem
import app.holiday.ui.HolidayTypeSheet
import app.holiday.ui.NationalHolidayCountriesSheet
import app.holiday.NationalHolidayIntentBuilder

import app.ui.dialog.MondrianDialog
import app.timezone.TimeZoneSelectorDialog
import app.valratra.subscribeFlowable

import selnevik.HolidayAdapter
import selnevik.WeekTimeRangeAdapter
import rensara.RensaRaSelectNavigator
import timerange.selector.TimeRangesSelectorBuilder
import awayoption.AwayOptionSelectorBuilder

import allarex.AllaRexSettingsContract
import allarex.AllaRexSettingsView

import io.channel.desk.android.domain.enumerate.AwayOption
import io.channel.desk.android.domain.enumerate.DayOfWeek
import io.channel.desk.android.domain.model.ChannelHoliday
import io.channel.desk.android.domain.model.ChannelOperation
import io.channel.desk.android.domain.model.isDefault
import io.channel.desk.android.domain.serialization.core.channelJson

import io.reactivex.rxjava3.core.Flowable

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.SetSerializer

import org.joda.time.DateTimeZone

class AllaRexSettingsActivity :
        BaseAllaRexSettingsActivity<ActivityAllaRexSettingsBinding>(),
        AllaRexSettingsView {

  /** ----------------------------------------------------------------------------- Properties */

  override lateinit var presenter: AllaRexSettingsContract

  /**
   * Row clicks open the range editor. The presenter receives this adapter in onCreate before load,
   * so it is what fills it.
   */
  private val weekTimeRangeAdapter = WeekTimeRangeAdapter(::onWeekTimeRangeClicked)

  /**
   * Edits made inside holiday rows go straight to the presenter. showWeekTimeRanges submits this
   * adapter's list, cut to five rows unless expanded.
   */
  private val holidayAdapter =
          HolidayAdapter(
                  ::onRensaRaChanged,
                  ::onNationalItemChanged,
          )

  /**
   * Must be assigned before onCreate, because presenter.load reads it there; reading it while
   * unset throws.
   */
  lateinit var channelOperationId: String

  /**
   * Created as field initializers, so both launchers exist before the activity is created. Their
   * callbacks handle result codes 76 and 77.
   */
  private val rensaRaLauncher = registerResultLauncher(::onCustomHolidayResult)
  private val nationalHolidayLauncher = registerResultLauncher(::onNationalHolidayResult)

  /**
   * Kept only in this activity, not in the presenter. bindChannelOperation and the away selector
   * result overwrite it, and it is compared with the saved value and sent on save.
   */
  private var awayOption: AwayOption = AwayOption.Active

  /**
   * ----------------------------------------------------------------------------- Initialize
   * Methods
   */
  // Enables the Done action only when the edited settings differ from the saved operation.
  private fun updateDoneState() {
    // Inside the run block below, unqualified names refer to the saved operation. The presenter
    // getters here return the values as currently edited.
    val originalOperation = presenter.getChannelOperation()
    val originalOperationTimeRanges = presenter.getWeekTimeRanges()
    // Until a time zone is loaded, the Done state is left as it is: disabled from onCreate.
    val originalTimeZone = presenter.getTimeZone() ?: return
    // Custom ranges the user marked removed are skipped before they are turned into date texts.
    val originalHolidayIds =
            presenter.getHolidayItems().filterIsInstance<HolidayItem.CustomRangeItem>().filterNot {
              it.rensaRa.isRemoved
            }.map { it.rensaRa

            }.rawDateTexts()
    // Null when the saved operation has no holiday info. hasChangedCustom is then false, which
    // counts as a change and enables Done.
    val originalCustomDates = originalOperation?.holidayInfo?.custom?.map { it.date }

    // True when the edited custom dates match the saved ones regardless of order (e.g. saved [a,
    // b] and edited [b, a] have equal size and full containment), so the negation below marks a
    // change.
    val hasChangedCustom = originalCustomDates != null &&
            originalHolidayIds.size == originalCustomDates.size &&
            originalHolidayIds.containsAll(originalCustomDates)
    // National holidays are compared as sets of ids. A saved operation with no national list
    // counts as an empty set, so adding none keeps this true.
    val hasChangedNational =
            presenter
                    .getHolidayItems()
                    .filterIsInstance<HolidayItem.NationalItem>()
                    .flatMap { it.holidays }.map {
                      it.nationalHolidayId
                    }
                    .toSet() ==
                    originalOperation
                            ?.holidayInfo
                            ?.national
                            ?.map { it.nationalHolidayId }
                            ?.toSet()
                            .orEmpty()

    originalOperation?.run {
      // Because && binds tighter than ||, a range difference counts only when the saved ranges are
      // non-null or the edited ranges are not the default. So a saved null compared with untouched
      // default ranges keeps Done disabled.
      getNavigation().updateStateByFlag(
              ActionType.Done,
              inOperation != binding.switchView.isCheckedValue() ||
                      operationTimeScheduling != binding.switch1.isCheckedValue() ||
                      this.awayOption != this@AllaRexSettingsActivity.awayOption ||
                      !hasChangedCustom ||
                      !hasChangedNational ||
                      operationTimeRanges != originalOperationTimeRanges &&
                              (operationTimeRanges != null ||
                                      !originalOperationTimeRanges.isDefault()) ||
                      timeZone != originalTimeZone,
              State.Visible,
              State.Disabled,
      )
    }
  }

  /**
   * Example: operation on and automation off hides all three groups. Operation off shows only
   * sectionGroup. Automation on shows all three.
   */
  private fun updateSectionVisibility(inOperationChecked: Boolean, automationChecked: Boolean) {
    binding.sectionGroup.isVisible = automationChecked || !inOperationChecked
    binding.sectionGroup1.isVisible = automationChecked
    binding.sectionGroup4.isVisible = automationChecked
  }

  /** --------------------------------------------------------------------------------- Binds */
  private fun onRensaRaChanged(rensaRa: RensaRa2) {
    presenter.editRensaRa(rensaRa)
  }

  private fun onNationalItemChanged(item: HolidayItem.NationalItem) {
    presenter.editNationalHoliday(item)
  }

  private fun onWeekTimeRangeClicked(item: WeekTimeRangeItem) {
    openWeekTimeRangeEditor(item)
  }

  /**
   * Reads the switch states at the moment of the click rather than any stored copy, so the saved
   * values always match what is on screen.
   */
  private fun saveActionClicked() {
    presenter.saveChannelOperation(
            channelId,
            channelOperationId,
            binding.switchView.isCheckedValue(),
            binding.switch1.isCheckedValue(),
            awayOption,
    )
  }

  /**
   * Only result code 76 is accepted. The typed getter exists only on API 33 and later, so older
   * devices use the deprecated untyped call.
   */
  private fun onCustomHolidayResult(activityResult: ActivityResult) {
    if (activityResult.resultCode == 76) {
      val data =
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activityResult.data?.getParcelableArrayListExtra(
                        "EXTRA_HOLIDAY_RANGE",
                        RensaRa2::class.java,
                )
              } else {
                @Suppress("DEPRECATION")
                activityResult.data?.getParcelableArrayListExtra<RensaRa2>(
                        "EXTRA_HOLIDAY_RANGE",
                )
              }
      // Replaces the presenter's custom ranges with the returned list as a whole. An empty list is
      // still applied, and missing data is ignored.
      data?.toList()?.apply {
        presenter.setCustomHolidayRanges(this)
        updateDoneState()
      }
    }
  }

  /**
   * Malformed JSON becomes null through runCatching, so a bad payload is dropped rather than
   * crashing the activity.
   */
  private fun onNationalHolidayResult(activityResult: ActivityResult) {
    if (activityResult.resultCode == 77) {
      val holidays =
              activityResult.data
                      ?.getStringExtra("EXTRA_NATIONAL_HOLIDAYS")
                      ?.let {
                        runCatching {
                          channelJson.decodeFromString(
                                  ListSerializer(ChannelHoliday.National.serializer()),
                                  it,
                          )
                        }.getOrNull()
                      }
      val countryCode =
              activityResult.data?.getStringExtra(
                      "EXTRA_NATIONAL_HOLIDAY_COUNTRY"
              )
      // Both the holiday list and the country code must be present; if either is missing, the
      // result changes nothing.
      if (holidays != null && countryCode != null) {
        presenter.setNationalHolidays(countryCode, holidays)
        updateDoneState()
      }
    }
  }

  /**
   * Adding and editing share request 1501. An added or edited range comes back to onActivityResult
   * with code 63.
   */
  private fun onAddTimeRangeClicked(view: View) {
    TimeRangesSelectorBuilder(this)
            .setEdit(false)
            .startForResult(1501)
  }

  private fun onPrimaryActionClicked(view: View) {
    presenter.addHoliday()
  }

  private fun onSecondaryActionClicked(view: View) {
    presenter.toggleMoreButton()
  }

  /**
   * Does nothing before a time zone has been loaded. The chosen zone goes to the presenter through
   * onTimeZoneSelected.
   */
  private fun onTimeZoneClicked(view: View) {
    val targetTimeZone = presenter.getTimeZone() ?: return
    val utcOffsets = presenter.getTimeZones()
    TimeZoneSelectorDialog(
            context = this,
            selectedTimeZoneId = targetTimeZone,
            onTimeZoneClick = ::onTimeZoneSelected,
            timeZones = utcOffsets,
    ).enqueueDialog(
            this,
    )
  }

  private fun onTimeZoneSelected(selectedTimeZone: TimeZone) {
    presenter.selectTimeZone(selectedTimeZone)
  }

  /**
   * first is switchView (in operation) and second is switch1 (automation), following the pairing
   * built in onCreate.
   */
  private fun onModeAutomationChanged(pair: Pair<Boolean, Boolean>) {
    updateSectionVisibility(pair.first, pair.second)
    updateDoneState()
  }

  /**
   * Opens with the current local option preselected. The result comes back to onActivityResult
   * under 17001 with code 70.
   */
  private fun onAwayOptionClicked(view: View) {
    AwayOptionSelectorBuilder(this).setAwayOption(awayOption).startForResult(17001)
  }

  /**
   * The key identifies which range the result updates (code 63 in onActivityResult) or deletes
   * (code 64 in onResultReceived). Delete is offered only while more than one range exists, so the
   * last range cannot be removed.
   */
  private fun openWeekTimeRangeEditor(item: WeekTimeRangeItem) {
    TimeRangesSelectorBuilder(this)
      .setKey(item.key)
      .setDayOfWeeks(
        item.timeRange.dayOfWeeks
      )
      .setFrom(
        item.timeRange.from
      )
      .setTo(
        item.timeRange.to
      )
      .setEdit(true)
      .setDeletable(
        weekTimeRangeAdapter.itemCount > 1,
      )
      .startForResult(
        1501,
              )
  }

  /** --------------------------------------------------------------------------------- Action */
  override fun showHolidayTypeSheet() {
    // Both choices only inform the presenter; it decides which editor to open next.
    HolidayTypeSheet(
            context = this,
            onDirectAddClick = ::onCustomHolidaySelected,
            onNationalHolidaySubscribeClick = ::onNationalHolidaySelected,
    ).show()
  }

  private fun onCustomHolidaySelected() {
    presenter.addCustomHoliday()
  }

  private fun onNationalHolidaySelected() {
    presenter.addNationalHoliday()
  }

  override fun showNationalHolidayCountries(
          countries: List<NationalHolidayCountriesResponse.Country>
  ) {
    // The country code picked in the sheet goes to presenter.selectCountry.
    val sheet = NationalHolidayCountriesSheet(this, countries, ::onCountrySelected)
    sheet.show()
  }

  private fun onCountrySelected(countryCode: String) {
    presenter.selectCountry(countryCode)
  }

  override fun updateTimeZoneText(timeZone: TimeZone) {
    // Shows the zone id followed by its UTC offset in parentheses, then re-checks Done because the
    // zone may differ from the saved one.
    binding.textView.text =
            "${timeZone.id} (UTC ${timeZone.utcOffset})"
    updateDoneState()
  }

  override fun bindChannelOperation(channelOperation: ChannelOperation) {
    binding.switchView.setChecked(
            channelOperation.inOperation,
    )
    binding.switch1.setChecked(
            channelOperation.operationTimeScheduling,
    )
    // A default operation shows a notice under this section; otherwise the description is cleared
    // with null.
    binding.sectionGroup3.description = (
            if (channelOperation.defaultOperation) {
              resolve(
                      Translations.channelOperation().defaultOperation()
                              .notice()
                              .description(),
                      this,
              )
            } else {
              null
            }
    )
    binding.textView.text =
            "${channelOperation.timeZone} (UTC ${channelOperation.utcOffset})"
    // For a default operation, the time zone row is greyed out, disabled and has its imageView
    // hidden, so the zone cannot be changed.
    binding.textView.setTextColor(
            ResUtils2.getColor(
                    this,
                    if (channelOperation.defaultOperation) R.color.textDisabled
                    else R.color.textPrimary,
            ),
    )
    binding.listItemContainer.isEnabled = channelOperation.defaultOperation.not()
    binding.imageView.isVisible = channelOperation.defaultOperation.not()
    // The away option is set before updateDoneState, so the saved and local values match and Done
    // stays disabled right after binding.
    updateAwayOption(channelOperation.awayOption)
    updateDoneState()
  }

  override fun showWeekTimeRanges(items: List<HolidayItem>, isMoreButtonExpanded: Boolean) {
    // An empty list shows the listItemContainer1 view instead. The more/less row appears only with
    // more than five items.
    binding.listItemContainer1.isVisible = items.isEmpty()
    binding.linearLayout.isVisible = items.size > 5
    binding.button2.text =
      if (isMoreButtonExpanded)
        resolve(
          Translations.moreButton()
            .text()
            .showLess(),
          this,
        )
      else
        resolve(
          Translations.moreButton()
            .text()
            .showMore(),
          this,
        )

    // Example: seven items while collapsed shows the first five with the "show more" label. When
    // expanded, all seven show with "show less".
    holidayAdapter.submitList(
      if (isMoreButtonExpanded) items else items.take(5)
    )
  }

  private fun updateAwayOption(value: AwayOption) {
    this.awayOption = value
    // The description is rebuilt from the new value's translation key, so the row always shows the
    // option held in the field.
    this.binding.iconActionItem.description =
            ResUtils2.getString(awayOption.awayOptionDescriptionTranslationKey)
  }

  override fun onCreate(): Boolean {
    // Done starts disabled; only updateDoneState enables it once an edit differs from the saved
    // operation.
    showScreen(this).setIcon().setTitle(
            resolve(Translations.allaRexSettings().navigation().title(), this),
    ).addActionWithText(
            actionType = ActionType.Done,
            state = State.Disabled,
            text = resolve(Translations.common().done(), this),
    )

    // The adapter is handed over before load, so ranges from the load have an adapter to go into.
    presenter.setWeekTimeRangeAdapter(weekTimeRangeAdapter)
    presenter.load(channelId, channelOperationId)
    with(binding) {
      // Turns off item animations for this list.
      recyclerView1.itemAnimator = null
      recyclerView1.adapter = weekTimeRangeAdapter

      recyclerView.adapter = holidayAdapter

      iconActionItem.setOnClickListener(::onAwayOptionClicked)
      button1.setOnClickListener(::onAddTimeRangeClicked)
      button.setOnClickListener(::onPrimaryActionClicked)
      button2.setOnClickListener(::onSecondaryActionClicked)
      listItemContainer.setOnClickListener(::onTimeZoneClicked)

      // Merges both switches' change streams into one (mode, automation) pair. The subscription is
      // tied to this activity through addTo.
      Flowable.combineLatest(
              switchView.checkedFlowable(),
              switch1.checkedFlowable(),
      ) { mode: Boolean, automation: Boolean -> mode to automation }
              .subscribeFlowable(::onModeAutomationChanged)
              .addTo(this@AllaRexSettingsActivity)
    }

    return true
  }

  /** --------------------------------------------------------------------------------- Others */
  override fun openRensaRaSelector(
          channelTimeZone: DateTimeZone,
          updateTargetRensaRa: RensaRa2?,
          originalHolidayRanges: List<RensaRa2>
  ) {
    // updateTargetRensaRa is the range being edited, or null when adding. The result returns
    // through rensaRaLauncher to onCustomHolidayResult.
    RensaRaSelectNavigator.createLauncher(this).launch(
            rensaRaLauncher,
            channelTimeZone,
            updateTargetRensaRa,
            originalHolidayRanges.toArrayList(),
    )
  }

  override fun openNationalHolidaySelector(
          holidays: List<ChannelHoliday.National>,
          isEditMode: Boolean,
          countryName: String,
  ) {
    // If encoding fails, an empty string is passed on instead of throwing.
    val holidaysJson =
            runCatching {
              channelJson.encodeToString(ListSerializer(ChannelHoliday.National.serializer()), holidays)
            }.getOrNull() ?: ""

    NationalHolidayIntentBuilder.createLauncher(this).launch(
            nationalHolidayLauncher,
            holidaysJson,
            isEditMode,
            countryName,
    )
  }

  override fun showToastMessage(message: String) {
    Toast.show(this, message, Toast.ResourceIcon(R.drawable.icToast))
  }

  override fun onResultReceived(
          requestCode: Int,
          resultCode: Int,
          value: String?,
  ) {
    // The base handling runs first; after it, only request 1501 with result 64 is treated as a
    // delete, with value as the range key.
    super.onResultReceived(requestCode, resultCode, value)

    if (requestCode == 1501 &&
            resultCode == 64
    ) {
      value?.apply {
        presenter.deleteWeekTimeRange(this)
        updateDoneState()
      }
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    when (requestCode) {
      1501 -> {
        // A missing day-of-week extra gives null days. Missing from/to extras default to 0.
        if (resultCode == 63 && data != null) {
          presenter.updateWeekTimeRange(
                  data.getStringExtra("key"),
                  data.getNullableStringExtra("EXTRA_DAY_OF_WEEKS")
                          ?.let { channelJson.decodeFromString(
                                  SetSerializer(DayOfWeek.serializer()), it) },
                  data.getIntExtra("EXTRA_FROM", 0),
                  data.getIntExtra("EXTRA_TO", 0),
          )
          updateDoneState()
        }
      }
      17001 -> {
        if (resultCode == 70 && data != null) {
          val selectedValue: AwayOption? =
                  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getSerializableExtra("EXTRA_AWAY_OPTION", AwayOption::class.java)
                  } else {
                    @Suppress("DEPRECATION")
                    data.getSerializableExtra("EXTRA_AWAY_OPTION") as? AwayOption
                  }
          // Done is re-checked even when the option cannot be read, in which case the current
          // value stays.
          selectedValue?.apply {
            updateAwayOption(this)
          }
          updateDoneState()
        }
      }
    }
  }

  /** --------------------------------------------------------------------------------- Overrides */
  override fun onAction(actionType: ActionType) {
    super.onAction(actionType)

    when (actionType) {
      ActionType.Done -> {
        val originalOperation = presenter.getChannelOperation()
        // A loaded, non-default operation asks for confirmation, and saving happens only when the
        // dialog's Done button is pressed. A default or not-yet-loaded operation saves at once.
        if (originalOperation != null && !originalOperation.defaultOperation) {
                  MondrianDialog(this)
                          .setTitleText(
                                  resolve(
                                          Translations.channelOperation().saveConfirm()
                                                  .title(),
                                          this,
                                  ),
                          )
                          .setDescription(
                                  resolve(
                                          Translations.channelOperation().saveConfirm()
                                                  .description(),
                                          this,
                                  ),
                          )
                          .addAction(
                                  MondrianDialog.DialogAction.Cancel,
                          )
                          .addButton(
                                  resolve(Translations.common().done(), this),
                                  Button.ButtonType2.Primary,
                                  Button.ButtonColor2.Blue,
                          ) {
                            saveActionClicked()
                          }
                          .enqueueDialog(
                  this,
          )
        } else {
          saveActionClicked()
        }
      }

      else -> {}
    }
  }

  companion object
}
