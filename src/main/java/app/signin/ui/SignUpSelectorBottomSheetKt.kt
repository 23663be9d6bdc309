/*
 * Shows a bottom sheet where the user picks Google or email sign-up. Each choice runs its own
 * callback and then onDismiss, so the sheet closes itself after any selection and callers don't
 * have to dismiss it.
 */
package app.signin.ui

import androidx.compose.foundation.layout.Column
import app.icons.getEmailIcon
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.Button2 as Button
import app.bezier.component.ButtonColor2 as ButtonColor
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2 as ButtonType
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import app.component.baseBottomSheetDialog as BaseBottomSheetDialog
import app.component.VerticalSpacer
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

@Composable
fun SignUpSelectorBottomSheet(
  onGoogleSignUpClick: () -> Unit,
  onEmailSignUpClick: () -> Unit,
  onDismiss: () -> Unit
) {
  // With zero padding from the dialog, the Column's 20dp horizontal padding is the only side
  // inset.
  BaseBottomSheetDialog(onDismissRequest = onDismiss, paddingExtra = 0.dp) {
    Column(
      modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      VerticalSpacer(17.dp)
      Text(
        text = translate(Defaults.signIn.signUpTitle),
        color = BezierTheme.colors.textPrimary,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
      )
      VerticalSpacer(17.dp)
      // Reuses the sign-in Google button with sign-up text, stretched to the sheet's width; its
      // callback runs before the dismiss.
      GoogleLoginButton(
        text = translate(Defaults.signUp.google),
        modifier = Modifier.fillMaxWidth(),
        onClick = {
          onGoogleSignUpClick()
          onDismiss()
        }
      )
      VerticalSpacer(12.dp)
      // A full-width XL secondary button with an email icon, matching the Google button above; it
      // also calls its callback first and then onDismiss.
      Button(
        size = ButtonSize.XL,
        type = ButtonType.Secondary,
        color = ButtonColor.MonochromeDark,
        leadingIcon = rememberVectorPainter(BezierIcons.getEmailIcon().imageVector),
        text = translate(Defaults.signUp.email),
        modifier = Modifier.fillMaxWidth(),
        onClick = {
          onEmailSignUpClick()
          onDismiss()
        }
      )
      // Trailing gap below the last button, a little larger than the 17dp spacing at the top.
      VerticalSpacer(20.dp)
    }
  }
}
