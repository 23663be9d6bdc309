/*
 * Room access to the Mobius input snapshot tables that MobiusSnapshotDaoImpl implements: one status
 * row per snapshot id and, under the same id, the text, command, custom and email inputs. Inserts
 * replace a row with the same id; each input kind is deleted by id on its own, since saving one
 * kind of draft removes the other kinds. replaceAll empties all five tables in one transaction.
 */
package app.data.dao

import app.entity.Command
import app.entity.Custom
import app.entity.EmailEntity
import app.entity.MobiusSnapshotEntity
import app.entity.MobiusStatusSnapshotEntity
import app.entity.TextEntity

interface InputSnapshotDao {

    suspend fun insertStatus(status: MobiusStatusSnapshotEntity)

    suspend fun insertText(text: TextEntity)

    suspend fun insertCommand(command: Command)

    suspend fun insertCustom(custom: Custom)

    suspend fun insertEmail(email: EmailEntity)

    suspend fun deleteTextById(id: String)

    suspend fun deleteCommandById(id: String)

    suspend fun deleteCustomById(id: String)

    suspend fun deleteEmailById(id: String)

    suspend fun deleteAllStatuses()

    suspend fun deleteAllTexts()

    suspend fun deleteAllCommands()

    suspend fun deleteAllCustoms()

    suspend fun deleteAllEmails()

    suspend fun replaceAll() {
        deleteAllCustoms()
        deleteAllCommands()
        deleteAllTexts()
        deleteAllStatuses()
        deleteAllEmails()
    }

    suspend fun getSnapshot(id: String): MobiusSnapshotEntity?
}
