/*
 * Shows the account settings screen and turns the view model's one-shot effects into navigation,
 * toasts and dialogs. A tap in the stateless content composable goes through onEvent to
 * viewModel.handleEvent. The view model may answer with an effect, which the LaunchedEffect
 * collector turns into an activity launch, a toast or a dialog. Two activity result launchers send
 * outcomes back, either as an event to the view model or through the onChannelChange callback. The
 * load state is collected in a lifecycle-aware way, and LoadingBox shows loading and retry. A
 * preview handler drops every event.
 */
package com.dordavel.channel.desk.android.feature.account_settings

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import accountemailedit.AccountEmailEditLauncher
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.enumerate.ValueType
import com.dordavel.channel.desk.android.feature.email_verification.VerificationPurpose as EmailVerificationPurpose
import com.dordavel.channel.desk.android.feature.logout.LogoutActivityLauncher
import com.dordavel.channel.desk.android.feature.password_setting.PasswordSettingLauncher
import com.dordavel.channel.desk.android.model.loading.LoadState
import app.component.LoadingBox
import app.component.ProgressDialog
import app.bezier.component.Switch as SwitchRow
import deleteaccount.DeleteAccountLauncher
import dialog.LocalDialogController
import app.editaccount.EditAccountBuilder
import app.emailverification.launch.EmailVerificationIntents
import app.extensions.findActivity
import app.extensions.noRippleClickable
import app.extensions.withAnimation
import app.icons.SendForward
import app.icons.Exit
import app.icons.InboxAll
import app.icons.Mobile
import app.icons.Out
import app.icons.Person
import app.icons.PersonCircleFilled
import app.icons.Profile
import app.icons.Security
import app.icons.Translate
import io.channel.bezier.component.Badge
import app.tag.IconActionListItem
import marketing.FenneToLauncher
import messagetranslation.MessageTranslationSettingsLauncher
import app.multichannel.setting.MultiChannelSettingIntents
import norberex.NorbeRexBuilder
import app.button.BackType
import app.button.GlobalNavigationProperties
import app.button.GlobalNavigation
import setpassword.SetPasswordLauncher
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.text.resolveString
import app.ui.theme.ChannelIcons
import app.ui.theme.BezierTheme as ChannelTheme
import app.bezier.component.TextBanner as Banner
import app.bezier.component.TabSurfaceStyle as BannerType
import app.bezier.component.SectionGroup
import app.bezier.component.ListItemContainer as SectionListItem
import app.bezier.component.addListItemPadding as sectionItem
import app.util2.PhoneNumberFormatter
import app.util2.IntentBuilder
import app.util2.Analytics
import com.dordavel.channel.desk.android.feature.account_settings.FaqsUiState as AccountSettingsEffect

/**
 * Route-level entry point: it owns the view model, the activity result launchers and the effect
 * collector, then hands the state and the handleEvent reference to AccountSettingsScreenContent.
 */
@Composable
fun AccountSettingsScreen(
  onChannelChange: (String) -> Unit,
  viewModel: AccountSettingViewModel = viewModel()
) {
  val context = LocalContext.current
  // Every branch that starts another screen checks this activity for null first, so those effects
  // do nothing when no activity is found.
  val activity = context.findActivity()
  val dialogController = LocalDialogController.current

  // Launcher for the multi-channel settings screen. Only result code 97 is acted on; any other
  // result code is ignored.
  val multiChannelLauncher = rememberLauncherForActivityResult(
    ActivityResultContracts.StartActivityForResult()
  ) { result ->
    if (result.resultCode == 97) {
      // Each step in this chain is a safe call, so a missing intent, extras bundle or "channelId"
      // string skips onChannelChange.
      result.data?.extras?.getString("channelId")?.let(onChannelChange)
    }
  }

  // 이메일 검증 Activity 결과 처리
  val emailVerificationLauncher = rememberLauncherForActivityResult(
    ActivityResultContracts.StartActivityForResult()
  ) { result ->
    if (result.resultCode == Activity.RESULT_OK) {
      // Only RESULT_OK is reported, so a cancelled verification leaves the view model state
      // unchanged.
      viewModel.handleEvent(AccountSettingsEvent.OnEmailVerificationSuccess)
    }
  }

  // Effects 수집
  LaunchedEffect(Unit) {
    // Keyed on Unit, this collector starts once when the screen enters composition and is
    // cancelled when it leaves. Only effects for which ifNotHandled returns non-null are
    // dispatched.
    viewModel.events.collect { event ->
      event.ifNotHandled?.let { effect ->
        when (effect) {
          is AccountSettingsEffect.StartAccountEmailEditActivity -> {
            activity?.let {
              // Opens the email edit with the email and its verified flag.
              AccountEmailEditLauncher(it).start(effect.email, effect.emailVerified)
            }
          }
          is AccountSettingsEffect.ShowToast -> {
            // Shows the effect's message with the animation that came with the effect.
            Toast.show(context, effect.text, effect.icon)
          }

          is AccountSettingsEffect.StartPasswordSettingActivity -> {
            activity?.let { act ->
              Analytics.logClickEvent("CH_EVENT_CLICK_CHANGE_PASSWORD")
              PasswordSettingLauncher(act).start()
            }
          }

          // Needs only the context, so unlike the launches around it, this one is not guarded by
          // an activity null check.
          AccountSettingsEffect.StartSetPasswordActivity ->
            SetPasswordLauncher(context).start()

          is AccountSettingsEffect.StartEditNameActivity -> {
            if (activity != null) {
              // Opens the generic edit screen for the "name" path as a String value, with the
              // current value from the effect filled in. The labels are translated with this
              // screen's context.
              EditAccountBuilder(activity)
                .withFields(
                  title = resolveString(Defaults.sideNav().name(), context),
                  placeholder = resolveString(Defaults.sideNav().name().field(), context),
                  description = null,
                  key = "name",
                  valueType = ValueType.String,
                  value = effect.name
                )
                .start()
            }
          }

          is AccountSettingsEffect.StartEditMobileNumberActivity -> {
            if (activity != null) {
              // Same edit screen as for the name, but for the "mobileNumber" path with
              // ValueType.MobileNumber, so the value is handled as a phone number.
              EditAccountBuilder(activity)
                .withFields(
                  title = resolveString(Defaults.sideNav().mobileNumber(), context),
                  placeholder = resolveString(Defaults.sideNav().mobileNumber().field(), context),
                  description = null,
                  key = "mobileNumber",
                  valueType = ValueType.MobileNumber,
                  value = effect.mobileNumber
                )
                .start()
            }
          }

          is AccountSettingsEffect.StartNorbeRexActivity -> {
            activity?.let {
              // Starts the MFA enable flow with the email carried by the effect.
              NorbeRexBuilder(it)
                .setEmail(effect.email)
                .start()
            }
          }

          AccountSettingsEffect.ShowMultiFactorDisableDialog -> {
            // The lambda parameter it is the controller's dismiss callback. Confirm sends
            // OnMultiFactorDisableConfirmClick first and then dismisses; cancel only dismisses.
            dialogController.showWithContent {
              MultiFactorDisableDialog(
                onConfirmClick = {
                  viewModel.handleEvent(AccountSettingsEvent.OnMultiFactorDisableConfirmClick)
                  it()
                },
                dismiss = it
              )
            }
          }

          AccountSettingsEffect.StartPasswordSettingActivity -> {
            if (activity != null) {
              Analytics.logClickEvent("CH_EVENT_CLICK_CHANGE_PASSWORD")
              PasswordSettingLauncher(activity).start()
            }
          }

          AccountSettingsEffect.ShowMultiFactorDisableDialog -> {
            dialogController.showWithContent {
              MultiFactorDisableDialog(
                onConfirmClick = {
                  viewModel.handleEvent(AccountSettingsEvent.OnMultiFactorDisableConfirmClick)
                  it()
                },
                dismiss = it
              )
            }
          }

          AccountSettingsEffect.StartFenneToActivity -> {
            if (activity != null) {
              // Started from the context, even though the launch is still gated on the activity
              // being non-null.
              FenneToLauncher.createStarter(context).start()
            }
          }

          AccountSettingsEffect.StartMultiChannelSettingActivity -> {
            if (activity != null) {
              // Launched through multiChannelLauncher rather than started directly, so the result
              // code 97 handling above receives the chosen channel. It uses a vertical slide
              // animation.
              MultiChannelSettingIntents.createLauncher(context)
                .withAnimation(Animation.SlideVert)
                .launch(multiChannelLauncher)
            }
          }

          AccountSettingsEffect.ShowHasJoinedChannelDialog -> {
            // Shows AccountSettingsSheet through the dialog controller and passes the controller's
            // dismiss callback as onDismiss.
            dialogController.showWithContent { dismiss ->
              HasJoinedChannelDialog(dismiss = dismiss)
            }
          }

          AccountSettingsEffect.MoveToLogoutActivity -> {
            if (activity != null) {
              // Starts logout with the current session and no transition animation.
              LogoutActivityLauncher(activity)
                .addFlag(IntentBuilder.newTaskClearFlags)
                .setAnimation(Animation.None)
                .start()
            }
          }
          AccountSettingsEffect.StartDeleteAccountActivity -> {
            if (activity != null) {
              DeleteAccountLauncher(activity).start()
            }
          }

          AccountSettingsEffect.Finish -> {
            // Closes the hosting activity, which also cancels the collector above.
            activity?.finish()
          }

          AccountSettingsEffect.ShowNightPushSoundAllowedUpdateSuccessToast -> {
            // Shows the shared "update success" toast, which needs no message from the effect.
            Toast.showUpdateSuccess(context)
          }

          AccountSettingsEffect.StartMessageTranslationSettingsActivity -> {
            if (activity != null) {
              MessageTranslationSettingsLauncher.prepare(activity).start()
            }
          }

          is AccountSettingsEffect.StartEmailVerificationActivity -> {
            if (activity != null) {
              // Goes through emailVerificationLauncher so that an OK result comes back as
              // OnEmailVerificationSuccess. It passes the address from the effect, the Normal
              // purpose and false as the last argument.
              EmailVerificationIntents.createLauncher(activity).launch(
                emailVerificationLauncher,
                effect.email,
                EmailVerificationPurpose.Normal,
                false
              )
            }
          }

          AccountSettingsEffect.ShowGoogleEmailNotModifiable -> {
            // Shows a fixed translated toast text; this effect carries no payload.
            Toast.showMessage(context, resolveString(Defaults.toast().message(), context))
          }
        }
      }
    }
  }

  // ViewModel 전용 상태 수집
  val state by viewModel.uiStateFlow.collectAsStateWithLifecycle()

  // ViewModel 상태와 이벤트 핸들러를 전달하는 Content 함수 호출
  AccountSettingsScreenContent(
    state = state,
    onEvent = viewModel::handleEvent
  )
}

/**
 * Stateless renderer: it reads only state and reports every interaction through onEvent, so it can
 * be previewed with any event handler.
 */
@Composable
private fun AccountSettingsScreenContent(
  state: LoadState<AccountSettingsUiState>,
  onEvent: (AccountSettingsEvent) -> Unit
) {
  // The formatter is built once with the argument "ZZ" and kept across recompositions. The mutable
  // state is never reassigned.
  val profileEditFormatter by remember { mutableStateOf(PhoneNumberFormatter("ZZ")) }
  Column(modifier = Modifier.fillMaxSize()) {
    // The close button in the navigation bar sends OnGlobalNavigationBackClick, and the view model
    // decides what it leads to.
    GlobalNavigation(
      properties = GlobalNavigationProperties(
        backType = BackType.Close
      ),
      onBackClick = { onEvent(AccountSettingsEvent.OnGlobalNavigationBackClick) },
      title = { AccountSettingsTitle() }
    )
    // The content lambda receives the unwrapped uiState. Retry sends OnRetryClick back to the view
    // model.
    LoadingBox(
      state = state,
      modifier = Modifier.fillMaxSize(),
      onRetry = { onEvent(AccountSettingsEvent.OnRetryClick) },
    ) { uiState ->
      if (uiState.isLoading) {
        // Drawn on top of the content, which keeps rendering underneath while isProgressVisible is
        // true.
        ProgressDialog()
      }
      Column(
        Modifier
          .fillMaxWidth()
          .verticalScroll(rememberScrollState())
          .padding(top = 16.dp)
      ) {
        // The guide banner shows only when isNewbie is false. Tapping it sends OnGuideBannerClick.
        if (uiState.emailVerified.not()) {
          Banner(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            type = BannerType.Inner,
            title = translate(Defaults.guide().banner().title()),
            description = translate(Defaults.guide().banner().description()),
            icon = rememberVectorPainter(ChannelIcons.PersonCircleFilled.imageVector),
            iconColor = ChannelTheme.colors.bannerColor,
            onClick = { onEvent(AccountSettingsEvent.OnEmailVerificationBannerClick) }
          )
          // This gap is inside the branch, so it disappears together with the banner.
          Spacer(Modifier.height(16.dp))
        }

        SectionGroup(
          modifier = Modifier.fillMaxWidth(),
          header = { AccountSectionHeader() }
        ) {

          // Whether this row is enabled follows uiState.isVerified. A tap sends OnEditNameClick.
          IconActionListItem(
            modifier = Modifier
              .clickable { onEvent(AccountSettingsEvent.OnEditNameClick) }
              .sectionItem(),
            title = translate(Defaults.sideNav().profile()),
            subtitle = uiState.name,
            icon = rememberVectorPainter(ChannelIcons.Person.imageVector),
            enabled = uiState.isEmailModifiable
          )

          // The row title itself changes with verification: the verified string when
          // isEmailVerified is true, otherwise the unverified string.
          val emailDescription =
            if (uiState.emailVerified) translate(Defaults.sideNav().verifiedEmail())
            else translate(Defaults.sideNav().unverifiedEmail())
          IconActionListItem(
            title = emailDescription,
            modifier = Modifier
              .clickable { onEvent(AccountSettingsEvent.OnEditEmailClick) }
              .sectionItem(),
            icon = rememberVectorPainter(ChannelIcons.Mobile.imageVector)
          )

          IconActionListItem(
            modifier = Modifier
              .clickable { onEvent(AccountSettingsEvent.OnAutoTranslateClick) }
              .sectionItem(),
            title = translate(Defaults.sideNav().name()),
            icon = rememberVectorPainter(ChannelIcons.Security.imageVector),
            subtitle = uiState.email
          )

          // The mobile verification row is left out entirely unless showMobileNumber is true.
          if (uiState.isPassiveTranslationVisible) {
            val mobileDescription =
              if (uiState.isAutoTranslateEnabled) translate(Defaults.sideNav().mobileVerification().verified()) else translate(
                Defaults.sideNav().mobileVerification().unverified()
              )
            IconActionListItem(
              modifier = Modifier
                .clickable { onEvent(AccountSettingsEvent.OnEditMobileNumberClick) }
                .sectionItem(),
              title = translate(Defaults.sideNav().mobileVerification()),
              subtitle = mobileDescription,
              icon = rememberVectorPainter(ChannelIcons.Translate.imageVector)
            )
          }

          // A null number is formatted as "", and a null formatter result falls back to the raw
          // number. For example, if mobileNumber is null and formatString("") returns null, the
          // description is null.
          IconActionListItem(
            modifier = Modifier
              .clickable { onEvent(AccountSettingsEvent.OnMarketingSettingClick) }
              .sectionItem(),
            title = translate(Defaults.sideNav().mobileNumber()),
            icon = rememberVectorPainter(ChannelIcons.Profile.imageVector),
            subtitle = profileEditFormatter.formatString(uiState.mobileNumber ?: "") ?: uiState.mobileNumber
          )

          // The label, badge text and badge style below all follow isMfaEnabled. True gives the
          // enabled label, the "on" badge and the Green style; false gives the disabled label, the
          // "off" badge and the Orange style.
          val mfaDescription =
            if (uiState.isMfaWorking) translate(Defaults.security().mfa().enabled()) else translate(
              Defaults.security().mfa().disabled()
            )
          val mfaBadgeText =
            if (uiState.isMfaWorking) translate(Defaults.security().mfa().status().on()) else translate(
              Defaults.security().mfa().status().off()
            )
          val mfaBadgeStyle = if (uiState.isMfaWorking) Badge.Color.Green else Badge.Color.Orange
          // Whether the row is enabled is the inverse of isMfaEnabled. A tap always sends
          // OnChangeMfaClick.
          IconActionListItem(
            title = mfaDescription,
            modifier = Modifier
              .clickable { onEvent(AccountSettingsEvent.OnChangeMfaClick) }
              .sectionItem(),
            icon = rememberVectorPainter(ChannelIcons.InboxAll.imageVector),
            enabled = uiState.isMfaWorking.not(),
            badge = {
              Badge(
                text = mfaBadgeText,
                style = mfaBadgeStyle,
              )
            }
          )

          // Describes whether a password is configured, based on isPasswordSet.
          val passwordDescription =
            if (uiState.isPasswordInitialized) translate(Defaults.security().password().configured()) else translate(
              Defaults.security().password().notConfigured()
            )
          IconActionListItem(
            modifier = Modifier
              .clickable { onEvent(AccountSettingsEvent.OnChangePasswordClick) }
              .sectionItem(),
            title = translate(Defaults.security().password()),
            subtitle = passwordDescription,
            icon = rememberVectorPainter(ChannelIcons.SendForward.imageVector)
          )

          // The switch position comes from uiState. Each toggle sends the requested value in
          // OnNightPushSoundAllowedChanged, and the view model decides the new state.
          SectionListItem(
            modifier = Modifier.sectionItem(),
            leading = { NightPushSoundIcon() },
            center = { NightPushSoundTitle() },
            trailing = {
              SwitchRow(
                checked = uiState.isNightPushSoundAllowed,
                onCheckedChange = { allowed -> onEvent(AccountSettingsEvent.OnNightPushSoundAllowedChanged(allowed)) }
              )
            }
          )

          // A tap sends OnLogoutClick, which the view model can answer with the Logout effect.
          IconActionListItem(
            modifier = Modifier
              .clickable { onEvent(AccountSettingsEvent.OnLogoutClick) }
              .sectionItem(),
            title = translate(Defaults.security().logout()),
            icon = rememberVectorPainter(ChannelIcons.Exit.imageVector),
            enabled = false
          )
        }


        Spacer(Modifier.height(30.dp))

        // Second group without a header, holding the multi-channel entry drawn with accent icon
        // and text colors.
        SectionGroup(modifier = Modifier.fillMaxWidth()) {

          IconActionListItem(
            modifier = Modifier
              .clickable { onEvent(AccountSettingsEvent.OnMultiChannelSettingClick) }
              .sectionItem(),
            title = translate(Defaults.utility().multiChannel()),
            icon = rememberVectorPainter(ChannelIcons.Out.imageVector),
            iconTint = ChannelTheme.colors.accentIcon,
            titleColor = ChannelTheme.colors.accentText,
            enabled = false
          )
        }
        Spacer(Modifier.height(10.dp))
        // Right-aligned row holding the delete-account text link.
        Row(
          modifier = Modifier
            .fillMaxWidth()
            .padding(end = 10.dp),
          horizontalArrangement = Arrangement.End
        ) {
          // The click modifier comes before the padding, so the 10dp padding is part of the
          // tappable area. It uses no ripple.
          Text(
            modifier = Modifier
              .noRippleClickable { onEvent(AccountSettingsEvent.OnDeleteAccountClick) }
              .padding(10.dp),
            text = translate(Defaults.security().deleteAccount()),
            color = ChannelTheme.colors.linkTextColor,
            fontSize = 12.sp
          )
        }
        // Bottom spacing that keeps the delete link clear of the screen edge when scrolled to the
        // end.
        Spacer(Modifier.height(50.dp))
      }
    }
  }
}

/**
 * Preview용 이벤트 핸들러: 모든 이벤트를 무시합니다.
 */
@Composable
private fun getPreviewEventHandler(
  onStateChange: (LoadState<AccountSettingsUiState>) -> Unit
): (AccountSettingsEvent) -> Unit {
  // remember keeps one lambda instance across recompositions, so the content composable gets a
  // stable onEvent in previews. Every event type is listed in the when expression.
  return remember {
    { event: AccountSettingsEvent ->
      when (event) {
        AccountSettingsEvent.OnRetryClick,
        AccountSettingsEvent.OnGlobalNavigationBackClick,
        AccountSettingsEvent.OnEditNameClick,
        AccountSettingsEvent.OnEditEmailClick,
        AccountSettingsEvent.OnMarketingSettingClick,
        AccountSettingsEvent.OnAutoTranslateClick,
        AccountSettingsEvent.OnChangeMfaClick,
        AccountSettingsEvent.OnChangePasswordClick,
        is AccountSettingsEvent.OnNightPushSoundAllowedChanged,
        AccountSettingsEvent.OnEditMobileNumberClick,
        AccountSettingsEvent.OnLogoutClick,
        AccountSettingsEvent.OnMultiFactorDisableConfirmClick,
        AccountSettingsEvent.OnMultiChannelSettingClick,
        AccountSettingsEvent.OnDeleteAccountClick,
        AccountSettingsEvent.OnEmailVerificationBannerClick,
        AccountSettingsEvent.OnEmailVerificationSuccess -> Unit
      }
    }
  }
}
