/*
 * Delete choices: main and side label texts plus a nested ModalContent group under doDelete.
 */
package app.ui.text

import app.res.ResourceIds

class DeleteChoices(
    val doDelete: ModalContent = ModalContent(),
    val main: TextRes = TextRes(ResourceIds.deleteChoicesMain),
    val side: TextRes = TextRes(ResourceIds.deleteChoicesSide)
)
