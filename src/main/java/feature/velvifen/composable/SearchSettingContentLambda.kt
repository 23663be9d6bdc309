/*
 * Renders the search-setting bottom sheet inside a full-width Box and keeps the chosen
 * VelviFenSearchType in remembered Compose state that starts at Auto. A selection on the sheet
 * writes the new type into that state. Because the composition reads the state, the write triggers
 * recomposition, which passes the new value back to the sheet. The sheet's third callback does
 * nothing.
 */
package feature.velvifen.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.dordavel.channel.desk.android.model.enumerate.VelviFenSearchType

object SearchSettingContentLambda {
    private fun getSelectedType(state: MutableState<VelviFenSearchType>): VelviFenSearchType {
        return state.value
    }

    private fun setSelectedType(state: MutableState<VelviFenSearchType>, type: VelviFenSearchType) {
        state.value = type
    }

    private fun onTypeSelected(state: MutableState<VelviFenSearchType>, type: VelviFenSearchType) {
        setSelectedType(state, type)
    }

    private fun noOp() {
        // No operation
    }

    @Composable
    fun compose() {
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Without remember, every recomposition would create fresh state and reset the
            // selection to Auto.
            val selectedType = remember {
                mutableStateOf(VelviFenSearchType.Auto)
            }

            showSearchSettingBottomSheet(
                getSelectedType(selectedType),
                { type -> onTypeSelected(selectedType, type) },
                { noOp() }
            )
        }
    }
}
