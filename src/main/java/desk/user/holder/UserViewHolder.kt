/*
 * Renders one user row: the name, coloured by whether the user is named, the avatar, and a contact
 * line built from email and phone that may be masked or hidden. The root click listener is set
 * once in init and reports whichever user bind stored last. onRecycled clears that user and resets
 * the avatar, so a recycled row never reports a stale user.
 */
package desk.user.holder

import android.view.View
import app.extensions.ifTrue
import masking.MaskingState
import app.recycler.BaseViewHolder2
import app.resources.TextColors
import app.util2.PhoneFormat
import app.util2.ResUtils2
import app.util2.SensitiveDataMasker
import com.dordavel.channel.desk.android.databinding.HolderUserBinding
import io.channel.desk.android.domain.model.User

internal class UserViewHolder(
    binding: HolderUserBinding,
    onClickUser: ((User) -> Unit)?,
) : BaseViewHolder2<HolderUserBinding>(binding.root) {

    private var boundUser: User? = null

    init {
        // Clicks do nothing while no user is bound, for example after onRecycled and before the
        // next bind.
        binding.root.setOnClickListener { boundUser?.let { onClickUser?.invoke(it) } }
    }

    fun bind(
        isUserInfoBlocked: Boolean,
        user: User,
        maskingState: MaskingState,
    ) {
        boundUser = user

        binding.secondaryText.text = user.name
        binding.secondaryText.setTextColor(
            ResUtils2.getColor(context, if (user.named == true) TextColors.namedUser else TextColors.unnamedUser),
        )
        binding.avatar.setProfile(user)

        val contact = buildMaskedContact(user, isUserInfoBlocked, maskingState)
        binding.primaryText.apply {
            // A null or empty contact sets the line to GONE rather than leaving it blank, so the
            // row takes no space for it.
            if (contact.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = contact
            }
        }
    }

    override fun onRecycled() {
        boundUser = null
        binding.avatar.clear()
    }

    private fun buildMaskedContact(
        entity: User,
        isUserInfoBlocked: Boolean,
        maskingState: MaskingState,
    ): String? {
        // Returning null here makes bind hide the contact line entirely.
        if (isUserInfoBlocked) return null
        // An unnamed user with exactly one contact already shows it as the name
        if (entity.named == false && (entity.email != null) xor (entity.mobileNumber != null)) return null

        val email = entity.email?.let { source ->
            maskingState.isEmailMasked().ifTrue(SensitiveDataMasker.maskEmail(source), source)
        }
        // The phone is formatted first and masking is applied to the formatted text; if formatting
        // yields null, the phone is left out.
        val phone = PhoneFormat.formatWithFormatter(
            entity.mobileNumber,
            PhoneFormat.nationalFormatter,
        )?.let { source ->
            maskingState.isPhoneMasked().ifTrue(SensitiveDataMasker.maskPhoneNumber(source), source)
        }

        // Both values give "email, phone", one gives that value alone, and none gives an empty
        // string that becomes null.
        val contact = listOfNotNull(email, phone).joinToString(", ")
        return contact.ifEmpty { null }
    }
}
