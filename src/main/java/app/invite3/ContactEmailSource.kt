/*
 * Offers contact email addresses as suggestions while the user types an invite target.
 * loadContactEmails must run first; it reads every address from the contacts provider once.
 * selectedEmails tracks the chosen addresses. selectTarget sends the matching addresses that are
 * not yet chosen to the EmailListCallback.
 */
package app.invite3

import android.annotation.SuppressLint
import android.content.Context
import android.provider.ContactsContract.CommonDataKinds
import email.picker.EmailListCallback
import email.picker.EmailSelectionView

class ContactEmailSource(private val adapterModel: EmailListCallback) : EmailSelectionView {

    // 주소록에 등록된 모든 이메일
    private val contactEmails: MutableList<String> = mutableListOf()

    // 현재 선택된 이메일
    private val selectedEmails: ArrayList<String> = arrayListOf()

    // 주소록의 이메일 주소를 모두 읽어 정렬해 둔다
    @SuppressLint("Recycle")
    fun loadContactEmails(context: Context) {
        // A null cursor or an empty result adds nothing.
        context.contentResolver.query(
            CommonDataKinds.Email.CONTENT_URI,
            arrayOf(CommonDataKinds.Email.ADDRESS),
            /* selection = */ null,
            /* selectionArgs = */ null,
            CommonDataKinds.Email.ADDRESS + " COLLATE LOCALIZED ASC",
        )
            ?.takeIf { it.moveToFirst() }
            ?.let { cursor ->
                do {
                    contactEmails.add(cursor.getString(0))
                } while (cursor.moveToNext())

                // This plain sort replaces the localized order from the query, so the final order
                // is plain string order.
                contactEmails.sort()
                cursor.close()
            }
    }

    override fun addEmail(email: String) {
        // Despite its name, this method removes the address from the selection.
        getEmails().remove(element = email)
    }

    override fun containsEmail(email: String): Boolean {
        val emails = getEmails()
        // Adds the address and returns true only when it was absent; a duplicate returns false and
        // leaves the list unchanged.
        return !emails.contains(element = email) && emails.add(element = email)
    }

    /**
     * Returns the live list, not a copy, so changes made by callers alter the selection.
     */
    override fun getEmails(): ArrayList<String> = selectedEmails

    override fun selectTarget(target: String) {
        // Example: with contacts [a@x, b@x] and [a@x] already selected, only b@x is tested against
        // the target.
        val suggestion = contactEmails
            .filterNot { getEmails().contains(element = it) }
            .filter { it.contains(target, true) }

        adapterModel.onEmailsSelected(emails = suggestion)
    }
}
