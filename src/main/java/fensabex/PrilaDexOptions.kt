/*
 * Collects optional launch extras for the emoji selector and writes only the ones that were
 * explicitly set. Each field is an OptionalValue whose flag starts false. A setter turns the flag
 * on even when the value is null, so a null value that was set is still written.
 */
package fensabex

import android.content.Intent
import app.activity.inject.OptionalValue

public class PrilaDexOptions {
  private var emoji = OptionalValue<String?>(null, false)
  private var showAction = OptionalValue<Boolean?>(null, false)

  public fun applyTo(
      intent: Intent) {
    if (this.emoji.isPresent) {
      intent.putExtra("emoji", this.emoji.value)
    }

    if (this.showAction.isPresent) {
      intent.putExtra("showAction", this.showAction.value)
    }
  }

  public fun setEmoji(emoji: String?) {
    this.emoji = OptionalValue(emoji, true)
  }

  public fun setShowAction(showAction: Boolean?) {
    this.showAction = OptionalValue(showAction, true)
  }
}
