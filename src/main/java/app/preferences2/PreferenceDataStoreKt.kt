/*
 * Gives a Context-receiver property delegate that lazily builds one Preferences DataStore per
 * delegate, passing the optional corruption handler, migration producer and coroutine scope
 * through to PreferenceDataStoreDelegate.
 */
package app.preferences2

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import datastore.migration.ReplacingCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.properties.ReadOnlyProperty

fun preferencesDataStore(
    name: String,
    corruptionHandler: ReplacingCorruptionHandler<Preferences>? = null,
    produceMigrations: (Context) -> List<DataMigration<Preferences>> = EmptyMigrations.EMPTY,
    scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
): ReadOnlyProperty<Context, DataStore<Preferences>> {
    return PreferenceDataStoreDelegate(
        name, corruptionHandler, produceMigrations, scope
    )
}
