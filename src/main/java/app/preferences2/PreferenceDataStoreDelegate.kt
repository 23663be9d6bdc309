/*
 * Creates the DataStore on the first property read and hands the same instance to every later read
 * through this delegate. A volatile field checked before and after taking the lock makes
 * concurrent first reads build only one store.
 */
package app.preferences2

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import datastore.migration.ReplacingCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PreferenceDataStoreDelegate(
    private val name: String,
    private val corruptionHandler: ReplacingCorruptionHandler<Preferences>?,
    private val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    private val scope: CoroutineScope,
) : ReadOnlyProperty<Context, DataStore<Preferences>> {
    /**
     * Volatile so that a store written inside the lock is seen by readers that return on the fast
     * path without locking.
     */
    @Volatile
    private var cachedStore: DataStore<Preferences>? = null
    private val lock = Any()
    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> =
        cachedStore ?: synchronized(lock) {
            // Checked again under the lock because another thread may have created the store
            // between the unlocked read and acquiring the lock.
            if (cachedStore == null) {
                // Migrations and the file path use the application context, so the store is built
                // from it rather than from whichever Context the property was read on.
                val applicationContext = thisRef.applicationContext
                cachedStore = PreferenceDataStoreFactory.create(
                    corruptionHandler = corruptionHandler,
                    migrations = produceMigrations(applicationContext),
                    scope = scope,
                    produceFile = {
                        applicationContext.preferencesFile(name)
                    }
                )
            }
            cachedStore!!
        }
}
