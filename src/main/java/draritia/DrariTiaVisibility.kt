/*
 * Maps a MobiusConfig's feature set and input flags to toolbar item states through public resolve
 * extensions that each delegate to a private rule. ElriVio hides every item, and the default,
 * fallback and workflow rules also hide on ScheduledMessagePreset. when branches are checked top
 * to bottom and the first match wins.
 */
package draritia

import app.chat.input.ComposerToolbar
import app.composer.MobiusConfig

fun MobiusConfig.resolveDefaultVisibility(): ComposerToolbar.ToolbarItemState = defaultVisibility()

fun MobiusConfig.resolveFallbackVisibility(fallback: ComposerToolbar.ToolbarItemState): ComposerToolbar.ToolbarItemState = fallbackVisibility(fallback)

fun MobiusConfig.resolveSendVisibility(): ComposerToolbar.ToolbarItemState = sendVisibility()

fun MobiusConfig.resolveWorkflowVisibility(): ComposerToolbar.ToolbarItemState = workflowVisibility()

fun MobiusConfig.resolveEmailVisibility(fallback: ComposerToolbar.ToolbarItemState): ComposerToolbar.ToolbarItemState = emailVisibility(fallback)

private fun MobiusConfig.defaultVisibility(): ComposerToolbar.ToolbarItemState =
    when {
        features.contains(MobiusConfig.MobiusFeature.ElriVio) -> ComposerToolbar.ToolbarItemState.Hidden
        features.contains(MobiusConfig.MobiusFeature.ScheduledMessagePreset) -> ComposerToolbar.ToolbarItemState.Hidden
        else -> ComposerToolbar.ToolbarItemState.Enable
    }

/**
 * Same gating as defaultVisibility, but returns the caller's fallback instead of Enable when
 * neither feature is set.
 */
private fun MobiusConfig.fallbackVisibility(fallback: ComposerToolbar.ToolbarItemState): ComposerToolbar.ToolbarItemState =
    if (features.contains(MobiusConfig.MobiusFeature.ElriVio) ||
        features.contains(MobiusConfig.MobiusFeature.ScheduledMessagePreset)
    ) {
        ComposerToolbar.ToolbarItemState.Hidden
    } else {
        fallback
    }

/**
 * Enable needs all three: not private, not command input, and a writing type with
 * isPhoneAvailable; ElriVio hides it before these are checked.
 */
private fun MobiusConfig.sendVisibility(): ComposerToolbar.ToolbarItemState =
    when {
        features.contains(MobiusConfig.MobiusFeature.ElriVio) -> ComposerToolbar.ToolbarItemState.Hidden
        !isPrivate && !isCommandInput && writingType.isPhoneAvailable -> ComposerToolbar.ToolbarItemState.Enable
        else -> ComposerToolbar.ToolbarItemState.Hidden
    }

/**
 * Private or command input, email and scheduled send all hide it. Otherwise only Workflow without
 * Phone shows it, enabled or disabled by writingType.isPhoneEnabled: Workflow alone with
 * isPhoneEnabled false gives Disable, and Workflow with Phone gives Hidden.
 */
private fun MobiusConfig.workflowVisibility(): ComposerToolbar.ToolbarItemState {
    val hasWorkflow = features.contains(MobiusConfig.MobiusFeature.Workflow)
    val hasPhone = features.contains(MobiusConfig.MobiusFeature.Phone)
    val isEmail = features.contains(MobiusConfig.MobiusFeature.ElriVio)
    val isScheduledSend = features.contains(MobiusConfig.MobiusFeature.ScheduledMessagePreset)

    return when {
        isPrivate || isCommandInput -> ComposerToolbar.ToolbarItemState.Hidden
        isEmail -> ComposerToolbar.ToolbarItemState.Hidden
        isScheduledSend -> ComposerToolbar.ToolbarItemState.Hidden
        // canUseWorkflow && !canUsePhone
        hasWorkflow && !hasPhone && writingType.isPhoneEnabled -> ComposerToolbar.ToolbarItemState.Enable
        hasWorkflow && !hasPhone && !writingType.isPhoneEnabled -> ComposerToolbar.ToolbarItemState.Disable
        else -> ComposerToolbar.ToolbarItemState.Hidden
    }
}

/**
 * Unlike fallbackVisibility, ScheduledMessagePreset does not hide here; only ElriVio does.
 */
private fun MobiusConfig.emailVisibility(fallback: ComposerToolbar.ToolbarItemState): ComposerToolbar.ToolbarItemState {
    return when {
        features.contains(MobiusConfig.MobiusFeature.ElriVio) -> ComposerToolbar.ToolbarItemState.Hidden
        else -> fallback
    }
}
