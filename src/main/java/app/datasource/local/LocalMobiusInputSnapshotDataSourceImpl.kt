/*
 * Backs MobiusSnapshotRepository with InputSnapshotDao, converting each domain snapshot to its
 * entity type before insert and entities back to MobiusSnapshot on read. Each input kind (Custom,
 * Text, Email, Command) and status snapshots have their own save method and DAO insert, and each
 * input kind its own delete by id; clearing forwards to the DAO's replaceAll.
 */
package app.datasource.local

import app.data.dao.InputSnapshotDao
import app.entity.toCommandEntity
import app.entity.toCustomEntity
import app.entity.toEmailEntity
import app.entity.toMobiusSnapshot
import app.entity.toMobiusStatusSnapshotEntity
import app.entity.toTextEntity
import app.teamchat.repository.MobiusSnapshotRepository
import io.channel.desk.android.domain.model.mobius.MobiusInputSnapshot
import io.channel.desk.android.domain.model.mobius.MobiusSnapshot
import io.channel.desk.android.domain.model.mobius.MobiusStatusSnapshot

class LocalMobiusInputSnapshotDataSourceImpl(
    private val dao: InputSnapshotDao
) : MobiusSnapshotRepository {

    override suspend fun deleteMobiusSnapshot(id: String) {
        dao.deleteCustomById(id)
    }

    override suspend fun removeMobiusSnapshot(id: String) {
        dao.deleteCommandById(id)
    }

    /**
     * A null from the DAO is returned as null; otherwise the entity is converted to a
     * MobiusSnapshot.
     */
    override suspend fun getSnapshot(id: String): MobiusSnapshot? {
        return dao.getSnapshot(id)?.toMobiusSnapshot()
    }

    override suspend fun refreshMobiusSnapshot(id: String) {
        dao.deleteTextById(id)
    }

    override suspend fun clearMobiusSnapshots() {
        dao.replaceAll()
    }

    override suspend fun deleteMobiusSnapshotsById(id: String) {
        dao.deleteEmailById(id)
    }

    override suspend fun saveCustomInputSnapshot(snapshot: MobiusInputSnapshot.Custom) {
        dao.insertCustom(snapshot.toCustomEntity())
    }

    override suspend fun saveTextInputSnapshot(snapshot: MobiusInputSnapshot.Text) {
        dao.insertText(snapshot.toTextEntity())
    }

    override suspend fun saveStatusSnapshot(snapshot: MobiusStatusSnapshot) {
        dao.insertStatus(snapshot.toMobiusStatusSnapshotEntity())
    }

    override suspend fun saveEmailInputSnapshot(snapshot: MobiusInputSnapshot.Email) {
        dao.insertEmail(snapshot.toEmailEntity())
    }

    override suspend fun saveCommandInputSnapshot(snapshot: MobiusInputSnapshot.Command) {
        dao.insertCommand(snapshot.toCommandEntity())
    }
}
