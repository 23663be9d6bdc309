/*
 * Renders the composer toolbar's controls in Compose: text buttons for send, AI write, edit
 * cancel, edit save and stop, a themed button for running a command, and 40dp icon buttons for
 * each toolbar action type. Each composable takes a ComposerToolbar visibility or item state and
 * turns it into three things: whether anything is drawn, whether taps are accepted, and which
 * theme color or alpha is used. Hidden always emits nothing. Icon buttons get their vector from
 * the private iconFor lookup, except the auto-writing action, which uses a private gradient
 * variant with the same modifier chain. Labels come from Defaults text groups passed through
 * translate, and colors are read from BezierTheme's V3 palette on each composition.
 */
package toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.icons.getArrowLeftIcon
import app.icons.ArrowRight
import app.icons.ArrowHookLeftUp
import app.icons.AutoWriting
import app.icons.Bold
import app.icons.ChatEdit
import app.icons.Command
import app.icons.Italic
import app.icons.LightningFilled
import app.icons.Link
import app.icons.LinkOff
import app.icons.List
import app.icons.Lock
import app.icons.openInNew
import app.icons.Plus
import app.icons.Snooze
import app.icons.Template
import app.icons.Typography
import app.icons.Username

import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

import app.chat.input.ComposerToolbar

import app.bezier.component.Button2 as BezierButton
import app.bezier.component.ButtonColor2 as ButtonColor
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2 as ButtonType

import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults

/**
 * Send button: Enable and Disable draw the label, and Processing swaps it for a spinner, so the
 * caller shows an in-flight send just by changing status.
 */
@Composable
fun MobiusTextSendButton(status: ComposerToolbar.ToolbarVisibility, onSendButtonClick: () -> Unit) {
  when (status) {
    // An empty branch emits no layout node, so a hidden button takes no space in the toolbar row.
    ComposerToolbar.ToolbarVisibility.Hidden -> {

    }

    ComposerToolbar.ToolbarVisibility.Enable, ComposerToolbar.ToolbarVisibility.Disable -> {
      // The ripple is turned off, and taps are accepted only in Enable, so Disable shows the label
      // in textDisabled and ignores clicks. remember keeps one interaction source across
      // recompositions.
      Text(modifier = Modifier
        .padding(horizontal = 10.dp)
        .clickable(
          indication = null,
          interactionSource = remember { MutableInteractionSource() },
          enabled = status == ComposerToolbar.ToolbarVisibility.Enable,
          onClick = onSendButtonClick),
        text = Defaults.getSendTexts().send().translate(),
        color = if (status == ComposerToolbar.ToolbarVisibility.Enable) {
          BezierTheme.getColorsV3().textPrimary
        } else {
          BezierTheme.getColorsV3().textDisabled
        },
        fontSize = 15.sp,
        fontWeight = FontWeight.W600,
        maxLines = 1)
    }

    // widthIn is the outermost size rule, so the padded content wins when it is larger. For
    // example, a 20dp spinner plus 14dp padding on each side gives a box 48dp wide and 40dp tall.
    ComposerToolbar.ToolbarVisibility.Processing -> {
      Box(
        modifier = Modifier
          .widthIn(min = 40.dp)
          .background(
            color = BezierTheme.getColorsV3().backgroundSecondary
          )
          .padding(vertical = 10.dp, horizontal = 14.dp),
        contentAlignment = Alignment.Center
      ) {
        CircularProgressIndicator(
          modifier = Modifier.size(20.dp),
          color = BezierTheme.getColorsV3().progressIndicator,
          strokeWidth = 2.dp,
          backgroundColor = BezierTheme.getColorsV3().progressTrack(),
          strokeCap = StrokeCap.Round
        )
      }
    }
  }
}

/**
 * Unlike send, Processing here keeps the text label and only disables it, because it shares a
 * branch with Disable, so no spinner is ever shown.
 */
@Composable
fun MobiusAiWriteButton(status: ComposerToolbar.ToolbarVisibility, onWriteButtonClick: () -> Unit) {
  when (status) {
    ComposerToolbar.ToolbarVisibility.Hidden -> {

    }

    ComposerToolbar.ToolbarVisibility.Enable, ComposerToolbar.ToolbarVisibility.Disable, ComposerToolbar.ToolbarVisibility.Processing -> {
      Text(modifier = Modifier
        .padding(horizontal = 10.dp)
        .clickable(
          indication = null,
          interactionSource = remember { MutableInteractionSource() },
          enabled = status == ComposerToolbar.ToolbarVisibility.Enable,
          onClick = onWriteButtonClick),
        text = Defaults.getAiWritingTexts().write().translate(),
        color = if (status == ComposerToolbar.ToolbarVisibility.Enable) {
          BezierTheme.getColorsV3().textPrimary
        } else {
          BezierTheme.getColorsV3().textDisabled
        },
        fontSize = 15.sp,
        fontWeight = FontWeight.W600,
        maxLines = 1)
    }
  }
}

/**
 * Enable and Disable reuse the shared BezierButton (Tertiary, MonochromeDark, size M) and pass the
 * enabled flag through. Processing shows the same 48dp by 40dp spinner box as the send button.
 */
@Composable
fun GartaNixRunButton(
  status: ComposerToolbar.ToolbarVisibility,
  onRunButtonClick: () -> Unit
) {
  when (status) {
    ComposerToolbar.ToolbarVisibility.Hidden -> {

    }

    ComposerToolbar.ToolbarVisibility.Enable, ComposerToolbar.ToolbarVisibility.Disable -> {
      BezierButton(
        type = ButtonType.Tertiary,
        color = ButtonColor.MonochromeDark,
        size = ButtonSize.M,
        enabled = status == ComposerToolbar.ToolbarVisibility.Enable,
        text = Defaults.getCommandTexts().runButton().label().translate(),
        onClick = onRunButtonClick,
      )
    }

    ComposerToolbar.ToolbarVisibility.Processing -> {
      Box(
        modifier = Modifier
          .widthIn(min = 40.dp)
          .background(color = BezierTheme.getColorsV3().backgroundSecondary)
          .padding(
            vertical = 10.dp,
            horizontal = 14.dp
          ), contentAlignment = Alignment.Center
      ) {
        CircularProgressIndicator(
          modifier = Modifier.size(20.dp),
          color = BezierTheme.getColorsV3().progressIndicator,
          strokeWidth = 2.dp,
          backgroundColor = BezierTheme.getColorsV3().progressTrack(),
          strokeCap = StrokeCap.Round
        )
      }
    }
  }
}

/**
 * The when has no else branch, so adding an action type stops compilation here until it is given
 * an icon. Every vector is built from ThemeDefaults.
 */
@Suppress("ComplexMethod")
private fun iconFor(actionType: ComposerToolbar.ToolbarAction.ToolbarActionType): ImageVector {
  return when (actionType) {
  ComposerToolbar.ToolbarAction.ToolbarActionType.Add -> ThemeDefaults.Plus.imageVector
  ComposerToolbar.ToolbarAction.ToolbarActionType.ScheduledMessage -> ThemeDefaults.Snooze.imageVector
  ComposerToolbar.ToolbarAction.ToolbarActionType.Mention -> ThemeDefaults.Username.imageVector
  ComposerToolbar.ToolbarAction.ToolbarActionType.Macro -> ThemeDefaults.Template.imageVector
  ComposerToolbar.ToolbarAction.ToolbarActionType.Command -> ThemeDefaults.Command.imageVector
  ComposerToolbar.ToolbarAction.ToolbarActionType.Workflow -> ThemeDefaults.LightningFilled.imageVector
  ComposerToolbar.ToolbarAction.ToolbarActionType.Public -> ThemeDefaults.Lock.imageVector
  // Private and ReturnTextMode resolve to the same hook-arrow icon, while Public resolves to the
  // lock icon.
  ComposerToolbar.ToolbarAction.ToolbarActionType.Private,
  ComposerToolbar.ToolbarAction.ToolbarActionType.ReturnTextMode -> ThemeDefaults.ArrowHookLeftUp.imageVector
  ComposerToolbar.ToolbarAction.ToolbarActionType.CustomEditor -> ThemeDefaults.ChatEdit.imageVector
  ComposerToolbar.ToolbarAction.ToolbarActionType.Bold -> ThemeDefaults.Bold.imageVector
  ComposerToolbar.ToolbarAction.ToolbarActionType.Italic -> ThemeDefaults.Italic.imageVector
  ComposerToolbar.ToolbarAction.ToolbarActionType.Bullet -> ThemeDefaults.List.imageVector
  ComposerToolbar.ToolbarAction.ToolbarActionType.Link -> ThemeDefaults.Link.imageVector
  ComposerToolbar.ToolbarAction.ToolbarActionType.LinkOff -> ThemeDefaults.LinkOff.imageVector
  ComposerToolbar.ToolbarAction.ToolbarActionType.LinkMove -> ThemeDefaults.openInNew.imageVector
  ComposerToolbar.ToolbarAction.ToolbarActionType.Style -> ThemeDefaults.Typography.imageVector
  ComposerToolbar.ToolbarAction.ToolbarActionType.AutoWriting -> ThemeDefaults.AutoWriting.imageVector
  ComposerToolbar.ToolbarAction.ToolbarActionType.AiUndo -> ThemeDefaults.getArrowLeftIcon().imageVector
  ComposerToolbar.ToolbarAction.ToolbarActionType.AiRedo -> ThemeDefaults.ArrowRight.imageVector
  }
}

/**
 * Icon button for one toolbar action. Enable and Active accept taps, Disable is drawn at 40% alpha
 * and ignores taps, and Hidden draws nothing.
 */
@Composable
fun MobiusIconToolButton(
    type: ComposerToolbar.ToolbarAction.ToolbarActionType,
    status: ComposerToolbar.ToolbarItemState,
    onIconToolButtonClick: () -> Unit
) {
  // Returning here means no modifier is built and no interaction source is remembered for a hidden
  // item.
  if (status == ComposerToolbar.ToolbarItemState.Hidden) {
    return
  }
  // The tag is built from the enum name, so Bold gives "mobius_toolbar_icon_Bold". size comes
  // before clickable and padding, so the whole 40dp square takes taps while the glyph is drawn in
  // the inner 24dp.
  val modifier = Modifier
    .testTag("mobius_toolbar_icon_${type.name}")
    .size(40.dp)
    .clickable(
      indication = null,
      interactionSource = remember { MutableInteractionSource() },
      enabled = (status == ComposerToolbar.ToolbarItemState.Enable) || (status == ComposerToolbar.ToolbarItemState.Active),
      onClick = onIconToolButtonClick
    )
    .padding(8.dp)
    .then(
      if (status == ComposerToolbar.ToolbarItemState.Disable) {
        Modifier.alpha(0.4f)
      } else {
        Modifier
      }
    )

  // The gradient icon gets this same modifier, so it keeps the tag, size, click handling and
  // Disable alpha. It has no content description and no status tint, so Active and Enable look the
  // same for this action.
  if (type == ComposerToolbar.ToolbarAction.ToolbarActionType.AutoWriting) {

    MobiusAutoWritingGradientIcon(modifier = modifier)

  } else {
    Icon(
      modifier = modifier,
      contentDescription = "mobius_toolbar_icon_${type.name}",
      imageVector = iconFor(type),
      tint = when(status) {
        // Active is the only state with a distinct tint. Enable and Disable share iconDefault, and
        // Disable is told apart only by the alpha above.
        ComposerToolbar.ToolbarItemState.Active -> {
          BezierTheme.getColorsV3().iconActive
        }
        ComposerToolbar.ToolbarItemState.Enable, ComposerToolbar.ToolbarItemState.Disable -> {
          BezierTheme.getColorsV3().iconDefault
        }
        ComposerToolbar.ToolbarItemState.Hidden -> {
          BezierTheme.getColorsV3().backgroundSecondary
        }
      }
    )
  }
}

/**
 * The four color stops sit at fractions 0, 0.312, 0.687 and 1. linearGradient's default start and
 * end run the gradient diagonally from the top-left to the bottom-right of the drawn area.
 */
@Composable
private fun MobiusAutoWritingGradientIcon(modifier: Modifier = Modifier) {
  val gradient = Brush.linearGradient(
    0.000f to Color(0xFFFFB093),
    0.312f to Color(0xFFF480DD),
    0.687f to Color(0xFF9472FF),
    1.000f to Color(0xFF5DA7FF)
  )

  Icon(
    imageVector = ThemeDefaults.AutoWriting.imageVector,
    contentDescription = null,
    modifier = modifier
      // ✅ Offscreen compositing + SrcIn 효과
      .graphicsLayer(alpha = 0.99f)
      .drawWithCache {
        // The order matters: the icon must be drawn before the rect, because SrcIn keeps the
        // gradient only where earlier pixels exist. Drawn the other way round, the rect would have
        // nothing to clip against.
        onDrawWithContent {
          drawContent() // 1) 아이콘 Path를 알파로 그림
          drawRect(
            brush = gradient, // 2) 그 픽셀 영역을 그라디언트로 채움 (SrcIn)
            blendMode = BlendMode.SrcIn
          )
        }
      },
    tint = Color.Unspecified // 그라디언트 적용을 위해 tint는 무시
  )
}

/**
 * With enabled false, taps are ignored and the label switches to textDisabled. The default of true
 * makes it clickable when callers pass only the handler.
 */
@Composable
fun MobiusEditCancelButton(
  enabled: Boolean = true,
  onCancelClick: () -> Unit
) {

  Text(modifier = Modifier
    .padding(horizontal = 10.dp)
    .clickable(
      indication = null,
      interactionSource = remember { MutableInteractionSource() },
      enabled = enabled,
      onClick = onCancelClick),
      text = Defaults.getEditTexts().cancel().translate(),
      color = if (enabled) {
        BezierTheme.getColorsV3().textPrimary
      } else {
        BezierTheme.getColorsV3().textDisabled
      },
      fontSize = 15.sp,
      fontWeight = FontWeight.W600,
      maxLines = 1)
}

/**
 * This button takes no state and is always clickable in textPrimary, using the stop label from the
 * AI writing text group.
 */
@Composable
fun MobiusStopButton(
  onStopButtonClick: () -> Unit
) {

  Text(modifier = Modifier
      .padding(horizontal = 10.dp)
      .clickable(
          indication = null,
          interactionSource = remember { MutableInteractionSource() },
          onClick = onStopButtonClick),
      text = Defaults.getAiWritingTexts().stop().translate(),
      color = BezierTheme.getColorsV3().textPrimary,
      fontSize = 15.sp,
      fontWeight = FontWeight.W600,
      maxLines = 1)
}

/**
 * The label is always textAccent. Disable and Processing dim it through 40% alpha instead of
 * swapping the color, and they also turn off taps.
 */
@Composable
fun MobiusEditSaveButton(
  status: ComposerToolbar.ToolbarVisibility,
  onSaveClick: () -> Unit
) {

  when (status) {
    ComposerToolbar.ToolbarVisibility.Hidden -> {

    }

    ComposerToolbar.ToolbarVisibility.Enable, ComposerToolbar.ToolbarVisibility.Disable, ComposerToolbar.ToolbarVisibility.Processing -> {
      Text(modifier = Modifier
        .then(
          if (status != ComposerToolbar.ToolbarVisibility.Enable) {
            Modifier.alpha(0.4f)
          } else {
            Modifier
          }
        )
        .padding(horizontal = 10.dp)
        .clickable(
          indication = null,
          interactionSource = remember { MutableInteractionSource() },
          enabled = status == ComposerToolbar.ToolbarVisibility.Enable,
          onClick = onSaveClick),
        text = Defaults.getEditTexts().save().translate(),
        color = BezierTheme.getColorsV3().textAccent,
        fontSize = 15.sp,
        fontWeight = FontWeight.W600,
        maxLines = 1)
    }
  }
}
