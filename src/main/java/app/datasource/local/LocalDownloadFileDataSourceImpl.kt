/*
 * Stores downloaded-file records through the DAO behind the DownloadFileRepository interface.
 * Reads come back as a flow of domain models that re-emits whenever the DAO's flow does. Saves and
 * deletes convert the domain model to an entity first.
 */
package app.datasource.local

import app.data.dao.DownloadFileDao
import app.entity.toDownloadFile
import app.entity.toDownloadFileEntity
import app.teamchat.repository.DownloadFileRepository
import io.channel.desk.android.domain.model.local.DownloadFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LocalDownloadFileDataSourceImpl(
    private val dao: DownloadFileDao,
) : DownloadFileRepository {

    override fun observeDownloadFiles(channelId: String): Flow<List<DownloadFile>> = dao
        .observeDownloadFiles(channelId)
        .map { downloadFiles -> downloadFiles.map { it.toDownloadFile() } }


    override suspend fun saveDownloadFile(downloadFile: DownloadFile) {
        dao.saveDownloadFile(downloadFile.toDownloadFileEntity())
    }


    override suspend fun deleteDownloadFile(file: DownloadFile) {
        // The entity is rebuilt from the domain model, so the DAO's delete matches whatever that
        // conversion produces.
        dao.deleteDownloadFile(file.toDownloadFileEntity())
    }
}
