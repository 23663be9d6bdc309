/*
 * Shows a bottom-sheet time picker that takes and reports a time as minutes since midnight,
 * through the callback passed to showAt.
 */
package picker

import android.content.Context
import com.dordavel.channel.desk.android.databinding.DialogTimePickerBinding
import dialog.sheet.CustomViewBottomSheelDialog

class TimePickerDialog(context: Context) :
  CustomViewBottomSheelDialog<DialogTimePickerBinding, TimePickerDialog>(context) {

  private var listener: (Int) -> Unit = {}

  init {
    binding.button.setOnClickListener {
      // Converts back to minutes, e.g. 9:30 gives 9*60+30 = 570.
      listener(binding.timePicker.hour.times(60).plus(binding.timePicker.minute))
      dismiss()
    }
  }

  fun showAt(time: Int, listener: (Int) -> Unit) {
    this.listener = listener
    // Splits minutes into hour and minute, e.g. 570 gives hour 9, minute 30.
    binding.timePicker.hour = time / 60
    binding.timePicker.minute = time % 60
    super.show()
  }
}
