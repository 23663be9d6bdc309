/*
 * Checks a nullable receiver: true only when it equals the shared Separator, so null gives false.
 */
package app.selection2

import menu.FaqWithQnas
import menu.GetDraroBexFlowUseCase

internal fun FaqWithQnas?.isSeparator(): Boolean {
    return this == GetDraroBexFlowUseCase.Separator
}
