/*
 * Shows a list of email addresses in a recycler view. A selection source sends each new list
 * through onEmailsSelected, which replaces the stored list as a whole and redraws every row. Every
 * row holder is created with the same listener, so all row actions reach one EmailListener.
 */
package app.invite3

import android.view.ViewGroup
import app.email2.EmailListener
import app.invite4.InviteEmailViewHolder
import app.recycler.RecyclingAdapter
import email.picker.EmailListCallback

class EmailListAdapter(private val listener: EmailListener) : RecyclingAdapter<InviteEmailViewHolder>(),
    EmailListCallback {

    private val emails: MutableList<String> = mutableListOf()

    override fun onBindViewHolder(holder: InviteEmailViewHolder, position: Int) {
        holder.bind(email = emails[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InviteEmailViewHolder {
        return InviteEmailViewHolder.create(parent, listener = listener)
    }

    override fun onEmailsSelected(emails: List<String>) {
        // The entries are copied into the adapter's own list, so later changes to the caller's
        // list do not change the displayed rows until the next call.
        this.emails.clear()
        this.emails.addAll(elements = emails)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = emails.size
}
