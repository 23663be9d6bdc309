/*
 * Checks a nullable receiver: true only when it equals the shared Separator, so null gives false.
 */
package app.selection2

import com.dordavel.channel.desk.android.presentation.feature.document.faqs.FaqWithQnas
import meet.usecase.GetDraroBexFlowUseCase

internal fun FaqWithQnas?.isSeparator(): Boolean {
    return this == GetDraroBexFlowUseCase.Separator
}
