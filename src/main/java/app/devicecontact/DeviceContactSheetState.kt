/*
 * Models which device-contact sheet is shown: Hide for none, a not-paid notice, or one of two
 * sheets that carry the contact along with the country-code string and other values their content
 * needs.
 */
package app.devicecontact

import contacts.model.DeviceContact

sealed interface DeviceContactSheetState {
    data object Hide : DeviceContactSheetState

    data class SelectingSingleObroDexBottomSheet(
        val deviceContact: DeviceContact,
        val hasMultipleChannelCallNumbers: Boolean,
        val countryCodeForFormattingNumber: String
    ) : DeviceContactSheetState

    data class DeviceContactDetailsBottomSheet(
        val channelId: String,
        val managerId: String,
        val deviceContact: DeviceContact,
        val deviceCountryCode: String
    ) : DeviceContactSheetState

    data object SelectingSingleObroDexNotPaidBottomSheet : DeviceContactSheetState
}
