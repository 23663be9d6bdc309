/*
 * The operation upsert screen's state: the name typed so far, the server's error for it, whether a
 * new operation is created, and whether the name differs from the loaded one (which enables save).
 */
package fenreren

data class FenreRenUiState(
    val operationName: String,
    val errorMessage: String?,
    val isCreateMode: Boolean,
    val hasChangeName: Boolean,
)
