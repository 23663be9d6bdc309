/*
 * Saves account fields on the server and keeps the updated account locally; a null value is sent
 * empty, which clears that field.
 */
package app.data

import com.dordavel.channel.desk.android.model.response.AccountResponse
import repository.AccountRepository

class NotificationStore(private val accountRepository: AccountRepository) {
    suspend fun update(fields: Map<String, String?>): AccountResponse =
        accountRepository.updateAccount(fields.mapValues { it.value.orEmpty() })
}
