/*
 * A reusable function object that ignores its context and supplies no migrations, shared through
 * EMPTY as the default migration producer for preferencesDataStore.
 */
package app.preferences2

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences

internal class EmptyMigrations : (Context) -> List<DataMigration<Preferences>> {
    override fun invoke(p1: Context): List<DataMigration<Preferences>> = emptyList()

    companion object {
        val EMPTY = EmptyMigrations()
    }

}
