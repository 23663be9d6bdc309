/*
 * Renders a bottom sheet that previews a text message inside a drawn phone mockup before it is
 * sent. The public entry point builds the final message string, opens an expanded dialog and
 * passes everything to previewXmsContent, which lays out a title row with a send button, a
 * scrollable preview area and a footer with an edit button. The preview area delegates to
 * showSmsPreviewMockup, which draws the phone frame and either the message bubble or an
 * empty-message placeholder, using showSenderPhoneNumber for the sender chip. The hasMessage flag
 * is derived once from the raw text and decides both whether send is enabled and which bubble is
 * drawn.
 */
package ui.xmspreview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.Button2 as Button
import app.bezier.component.ButtonColor2 as ButtonColor
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType
import com.holix.android.bottomsheetdialog.compose.BottomSheetBehaviorProperties
import app.component.baseBottomSheetDialog as BaseBottomSheetDialog
import app.ui.text.Translations
import app.ui.text.translate
import app.ui.theme.BezierTheme

/**
 * Draws the sender number as a small pill. The caller's modifier is applied first, so its
 * alignment and outer padding sit outside the rounded background, while the 6dp/1dp padding sits
 * inside it.
 */
@Composable
private fun showSenderPhoneNumber(phoneNumber: String, modifier: Modifier = Modifier) {
  val colors = BezierTheme
  val backgroundColor = colors.colorsV3.backgroundSecondary
  val textColor = colors.colorsV3.textPrimary

  Text(
      text = phoneNumber,
      modifier =
          modifier
              .background(backgroundColor, RoundedCornerShape(6.dp))
              .padding(horizontal = 6.dp, vertical = 1.dp),
      color = textColor,
      fontSize = 13.sp)
}

/**
 * Draws the phone-shaped frame. Modifier order matters here: the 20dp outer padding comes before
 * clip and background, so the frame is inset from the sheet edges. Only the top corners are
 * rounded, and the last top padding falls inside the background, above the handle bar.
 */
@Composable
private fun showSmsPreviewMockup(
    message: String,
    hasMessage: Boolean,
    senderNumber: String,
    subMessage: String? = null,
    modifier: Modifier = Modifier
) {
  val colors = BezierTheme

  Column(
      modifier =
          modifier
              .padding(start = 20.dp, top = 20.dp, end = 20.dp)
              .fillMaxWidth()
              .clip(RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp))
              .background(colors.colorsV3.mockupBackground)
              .padding(top = 20.dp),
      horizontalAlignment = Alignment.CenterHorizontally) {
        // Handle bar at the top of the phone mockup
        Box(
            modifier =
                Modifier.width(88.dp)
                    .height(10.dp)
                    .clip(RoundedCornerShape(100.dp))
                    .background(colors.colorsV3.backgroundSecondary))

        Column(
            modifier = Modifier.fillMaxWidth().padding(start = 12.dp, top = 28.dp, end = 12.dp)) {
              Column(
                  modifier =
                      Modifier.fillMaxWidth()
                          .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                          .background(colors.colorsV3.backgroundSecondary)) {
                    showSenderPhoneNumber(
                        phoneNumber = senderNumber,
                        modifier =
                            Modifier.align(Alignment.CenterHorizontally)
                                .padding(top = 20.dp, bottom = 4.dp))

                    // hasMessage is computed from the unprefixed text. A blank body therefore
                    // shows the placeholder even when isWeb has made message itself non-empty.
                    if (hasMessage) {
                      // Message bubble
                      Column(
                          modifier =
                              Modifier.padding(start = 16.dp, top = 16.dp, end = 40.dp, bottom = 40.dp)
                                  .background(
                                      colors.colorsV3.bubbleBackground, RoundedCornerShape(16.dp))
                                  .padding(12.dp)) {
                            // The bold heading and its 6dp gap appear only when subMessage is
                            // non-null. An empty string still produces an empty heading and the
                            // gap.
                            if (subMessage != null) {
                              Text(
                                  text = subMessage,
                                  color = colors.colorsV3.textPrimary,
                                  fontSize = 14.sp,
                                  fontWeight = FontWeight.Bold,
                                  lineHeight = 18.sp)
                              Spacer(modifier = Modifier.height(6.dp))
                            }
                            Text(
                                text = message,
                                color = colors.colorsV3.textPrimary,
                                fontSize = 14.sp,
                                lineHeight = 18.sp)
                          }
                    } else {
                      // The placeholder keeps the bubble's padding and background, so the empty
                      // state has the same footprint as a real message. It uses secondary colour
                      // and a smaller font instead.
                      Text(
                          text = translate(Translations.xms.preview.bottomSheet.emptyMessage),
                          modifier =
                              Modifier.padding(start = 16.dp, top = 16.dp, end = 40.dp, bottom = 40.dp)
                                  .background(
                                      colors.colorsV3.bubbleBackground, RoundedCornerShape(16.dp))
                                  .padding(12.dp),
                          color = colors.colorsV3.textSecondary,
                          fontSize = 12.sp,
                          lineHeight = 16.sp)
                    }
                  }
            }
      }
}

/** xMS 미리보기 바텀시트 */
@Composable
fun showXmsPreviewBottomSheet(
    plainText: String,
    isWeb: Boolean,
    senderNumber: String,
    customTitle: String? = null,
    subMessage: String? = null,
    onSend: () -> Unit,
    onEdit: () -> Unit,
    onDismiss: () -> Unit,
) {
  // When isWeb is true, a fixed label line and a newline are put in front of the text. For
  // example, "Hi" becomes that label, a line break, then "Hi". Otherwise the text is shown
  // unchanged.
  val message = if (isWeb) "[Web\ubc1c\uc2e0]\n" + plainText else plainText

  // The Expanded state with skipCollapsed makes the sheet open fully. When it is dragged down, it
  // hides instead of stopping at a collapsed height.
  BaseBottomSheetDialog(
      onDismissRequest = onDismiss,
      bsBehavior =
          BottomSheetBehaviorProperties(
              state = BottomSheetBehaviorProperties.State.Expanded, skipCollapsed = true),
  ) {
    // isBlank treats whitespace-only text as no message, which disables send. hasCustomTitle is
    // derived from customTitle itself, so a custom title and the footer notice always appear
    // together.
    previewXmsContent(
        message = message,
        hasMessage = !plainText.isBlank(),
        senderNumber = senderNumber,
        customTitle = customTitle,
        subMessage = subMessage,
        hasCustomTitle = customTitle != null,
        onSend = onSend,
        onEdit = onEdit)
  }
}

/**
 * Lays out the sheet body top to bottom: header row, divider, preview, then footer. Send is
 * disabled when hasMessage is false, but edit is always enabled.
 */
@Composable
private fun previewXmsContent(
    message: String,
    hasMessage: Boolean,
    senderNumber: String,
    customTitle: String? = null,
    subMessage: String? = null,
    hasCustomTitle: Boolean,
    onSend: () -> Unit,
    onEdit: () -> Unit,
) {
  val colors = BezierTheme

  Column(modifier = Modifier.fillMaxWidth()) {
    Spacer(modifier = Modifier.height(4.dp))

    // heightIn(min = 44dp) keeps the header a steady height whether or not the button is taller
    // than the title text.
    Row(
        modifier = Modifier.fillMaxWidth().heightIn(min = 44.dp).padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically) {
          // Falls back to the translated default title only when customTitle is null. An empty
          // custom title is shown as empty.
          val title = customTitle ?: translate(Translations.xms.preview.bottomSheet.defaultTitle)

          // weight(1f) gives the title whatever width is left after the send button, so the button
          // keeps its size. maxLines = 1 stops a long title from making the row taller.
          Text(
              text = title,
              modifier = Modifier.padding(start = 14.dp).weight(1f),
              color = colors.colorsV3.textPrimary,
              fontSize = 18.sp,
              fontWeight = FontWeight.Bold,
              maxLines = 1)

          // Send button
          Button(
              text = translate(Translations.actions.send),
              size = ButtonSize.L,
              type = ButtonType.Tertiary,
              color = ButtonColor.MonochromeDark,
              onClick = onSend,
              modifier = Modifier.padding(end = 6.dp),
              enabled = hasMessage)
        }
    Spacer(modifier = Modifier.height(4.dp))

    Divider(color = colors.colorsV3.dividerColor, thickness = 1.dp)

    // Preview Area
    Box(modifier = Modifier.weight(1f, fill = false).verticalScroll(rememberScrollState())) {
      // The enclosing box uses weight(1f, fill = false). When the column's height is bounded, a
      // short preview takes only its own height, and a tall one is limited to the space between
      // header and footer and scrolls. This keeps the edit button on screen.
      showSmsPreviewMockup(
          message = message,
          hasMessage = hasMessage,
          senderNumber = senderNumber,
          subMessage = subMessage)
    }

    // The footer has its own background and top divider, so it reads as a separate bar below the
    // scrolling preview.
    Column(modifier = Modifier.fillMaxWidth().background(colors.colorsV3.footerBackground)) {
      Divider(color = colors.colorsV3.dividerColor, thickness = 1.dp)

      // The notice appears only when a custom title was passed in.
      if (hasCustomTitle) {
        Text(
            text = translate(Translations.xms.preview.bottomSheet.notice),
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 16.dp),
            color = colors.colorsV3.textPrimary,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
        )
      }

      // Edit button
      Button(
          text = translate(Translations.edit.label),
          size = ButtonSize.M,
          type = ButtonType.Secondary,
          color = ButtonColor.Blue,
          onClick = onEdit,
          modifier = Modifier.padding(16.dp).fillMaxWidth(),
      )
    }
  }
}
