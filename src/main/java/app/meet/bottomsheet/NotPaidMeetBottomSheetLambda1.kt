/*
 * Supplies composable content that emits nothing.
 */
package app.meet.bottomsheet

import androidx.compose.runtime.Composer

internal object NotPaidMeetBottomSheetLambda1 : Function2<Composer, Int, Unit> {
  public override operator fun invoke(composer: Composer, changed: Int) {
    // The group is skipped only when the low two bits of changed equal 2 and the composer reports
    // skipping.
    if((changed and 3) != 2 ||
        !composer.skipping) {
      // Empty content: nothing to emit.
      }
    else {
      composer.skipToGroupEnd()
    }
  }
}
