/*
 * Builds the device's contact list from the contacts provider's data table, and rebuilds it only
 * when the list of row versions differs from the previous call. getDeviceContacts holds a mutex
 * and asks hasContactsChanged whether anything moved. On a change it runs one query over five MIME
 * types and routes each row by type to a ContactRowMapper, which copies the row's fields into the
 * DeviceContact for that raw contact id. Contacts with neither email nor number are dropped before
 * the result is cached.
 */
package app.device2

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import contacts.model.DeviceContact
import app.extensions.replaceAll
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class LocalDeviceContactSource(
    private val contentResolver: ContentResolver
) : DeviceContactSource {
    private val mutex = Mutex()
    /**
     * Version lists keyed by the queried URI; this class only ever uses the data-table URI, so the
     * map holds at most one entry.
     */
    private val lastVersions: HashMap<Uri, List<String>> = HashMap()
    /**
     * Last built result, handed back as a copy while versions stay the same; read and written only
     * under mutex.
     */
    private val cachedContacts = mutableListOf<DeviceContact>()

    /**
     * Reads the version column of every data row and compares the whole list, in cursor order,
     * with the stored one, and a null cursor counts as an empty list. Example: on the first call
     * the stored list is empty, so a device with no data rows reports no change and the empty
     * cache is returned. On a change the new list is stored, so an identical read on the next call
     * reports false.
     */
    private fun hasContactsChanged(): Boolean {
        val uri = ContactsContract.Data.CONTENT_URI
        val versions =
            contentResolver.query(uri, arrayOf("version"), null, null, null)
                ?.use { cursor ->
                    buildList<String> {
                        val index = cursor.getColumnIndex("version")
                        while (cursor.moveToNext()) add(cursor.getString(index))
                    }.toList()
                } ?: emptyList()

        val previous = lastVersions.getOrPut(uri) { emptyList() }
        val changed = previous != versions
        if (changed) lastVersions[uri] = versions
        return changed
    }

    /**
     * The mutex serializes the version check and the cache update for concurrent callers;
     * returning early from inside withLock still releases the lock.
     */
    override suspend fun getDeviceContacts(): List<DeviceContact> = mutex.withLock {
        // A copy is returned so callers cannot alter the cache.
        if (!hasContactsChanged()) return cachedContacts.toList()
        val contacts = HashMap<String, DeviceContact>()
        // The five placeholders are bound in order to ContactRowMapper.mimeTypes, so the two must
        // stay the same length.
        val selection = "${ContactsContract.Data.MIMETYPE} IN (?, ?, ?, ?, ?)"
        contentResolver.query(
            ContactRowMapper.contentUri,
            ContactRowMapper.projection,
            selection,
            ContactRowMapper.mimeTypes,
            null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Rows missing a raw contact id or MIME type are skipped.
                val rawId = cursor.readStringColumn(ContactsContract.Data.RAW_CONTACT_ID) ?: continue
                val type = cursor.readStringColumn(ContactsContract.Data.MIMETYPE) ?: continue
                // Rows for one raw contact accumulate into a single DeviceContact: a name row and
                // a phone row for id "7" yield one contact with both names and the number. When
                // one raw contact has two rows of the same kind, the later row in cursor order
                // overwrites the earlier fields, since the query sets no sort order.
                val deviceContact = contacts.getOrPut(rawId) { DeviceContact(id = rawId) }
                // getMapperForType throws for an unknown MIME type; the selection limits rows to
                // the five types it handles.
                contacts[rawId] = ContactRowMapper.getMapperForType(type).mapRow(
                    cursor = cursor,
                    deviceContact = deviceContact
                )
            }
        }
        // Example: a raw contact with only a name row, or only a company row, is dropped here,
        // while one with just an email stays.
        val result = contacts.values.filter { it.email != null || it.number != null }
        cachedContacts.replaceAll(result)
        result
    }
}

/**
 * Turns one data row into updated fields of a DeviceContact and returns a copy rather than
 * changing the input.
 */
private interface ContactRowMapper {
    fun mapRow(cursor: Cursor, deviceContact: DeviceContact): DeviceContact

    data object Name : ContactRowMapper {
        private const val MIME_TYPE = ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
        override fun mapRow(cursor: Cursor, deviceContact: DeviceContact): DeviceContact {
            // For structured-name rows DATA2 holds the given name, DATA3 the family name and DATA1
            // the display name; a null column sets that field to null.
            val first = cursor.readStringColumn(ContactsContract.Data.DATA2)
            val last = cursor.readStringColumn(ContactsContract.Data.DATA3)
            val displayName = cursor.readStringColumn(ContactsContract.Data.DATA1)
            return deviceContact.copy(
                firstName = first,
                lastName = last,
                displayName = displayName
            )
        }
    }

    data object Phone : ContactRowMapper {
        private const val MIME_TYPE = ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
        override fun mapRow(cursor: Cursor, deviceContact: DeviceContact): DeviceContact {
            // For phone rows DATA1 is the number as entered and DATA4 its normalized form.
            val phone = cursor.readStringColumn(ContactsContract.Data.DATA1)
            val normalizedPhone = cursor.readStringColumn(ContactsContract.Data.DATA4)
            return deviceContact.copy(number = phone, normalizedNumber = normalizedPhone)
        }
    }

    data object Company : ContactRowMapper {
        private const val MIME_TYPE = ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE
        override fun mapRow(cursor: Cursor, deviceContact: DeviceContact): DeviceContact {
            // Organization rows keep the company name in DATA1; no other organization field is
            // read.
            val company = cursor.readStringColumn(ContactsContract.Data.DATA1)
            return deviceContact.copy(company = company)
        }
    }

    data object Email : ContactRowMapper {
        private const val MIME_TYPE = ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE
        override fun mapRow(cursor: Cursor, deviceContact: DeviceContact): DeviceContact {
            val email = cursor.readStringColumn(ContactsContract.Data.DATA1)
            return deviceContact.copy(email = email)
        }
    }

    data object Photo : ContactRowMapper {
        private const val MIME_TYPE = ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE
        override fun mapRow(cursor: Cursor, deviceContact: DeviceContact): DeviceContact {
            val rawUri = cursor.readStringColumn(ContactsContract.Data.PHOTO_URI)
            // Any failure from Uri.parse yields a null photoUri instead of aborting the whole
            // query.
            val uri = runCatching { Uri.parse(rawUri) }.getOrNull()
            return deviceContact.copy(photoUri = uri)
        }
    }

    companion object {
        /**
         * Every column a mapper reads must be listed here, or readStringColumn's require fails
         * mid-loop and getDeviceContacts throws.
         */
        val projection = arrayOf(
            ContactsContract.Data.RAW_CONTACT_ID,
            ContactsContract.Data.MIMETYPE,
            ContactsContract.Data.DATA3,
            ContactsContract.Data.DATA2,
            ContactsContract.Data.DATA1,
            ContactsContract.Data.DATA1,
            ContactsContract.Data.DATA4,
            ContactsContract.Data.DATA1,
            ContactsContract.Data.DATA1,
            ContactsContract.Data.PHOTO_URI
        )

        /**
         * Restricts the query to the five kinds that getMapperForType handles.
         */
        val mimeTypes = arrayOf(
            ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE,
            ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE
        )

        val contentUri: Uri = ContactsContract.Data.CONTENT_URI

        /** Returns a row mapper for the given MIME type. */
        fun getMapperForType(type: String): ContactRowMapper {
            return when (type) {
                ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE -> {
                    Name
                }
                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE -> {
                    Phone
                }
                ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE -> {
                    Company
                }
                ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE -> {
                    Email
                }
                ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE -> {
                    Photo
                }
                else -> throw IllegalStateException("\"$type\" is invalid type.")
            }
        }
    }
}

/**
 * getColumnIndex returns -1 for an absent column, which require turns into
 * IllegalArgumentException; a column that is present but holds null yields null.
 */
private fun Cursor.readStringColumn(name: String): String? {
    val index = getColumnIndex(name)
    require(index >= 0) { "There is not $name in cursor. Check your projection column name." }
    return getString(index)
}
