/*
 * Shows a fixed list of extra telephone numbers in a RecyclerView, with one inflated row per
 * entry. Each bind wraps the recycled row in a view binding and fills a type label, the number and
 * an extension. The number or extension view is hidden when that field is null. The list is taken
 * at construction and not changed here, so the item count stays the same for the adapter's
 * lifetime.
 */
package com.valdatro.lsd.bklibrary.loan.manageLoanInformation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valdatro.lsd.bklibrary.LayoutIds
import com.valdatro.lsd.bklibrary.databinding.BklibListItemManageLoanInformationPhoneBinding
import com.valdatro.lsd.bklibrary.model.closed.user.OtherTelephoneNumber
import com.valdatro.lsd.bklibrary.model.closed.user.TelephoneNumber

class OtherPhoneNumberAdapter(private val otherPhoneNumberList: List<OtherTelephoneNumber>) :
    RecyclerView.Adapter<OtherPhoneNumberAdapter.PhoneViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhoneViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(
                    LayoutIds.bklib_list_item_manage_loan_information_phone,
                    parent,
                    false
                )
        return PhoneViewHolder(view)
    }

    override fun getItemCount() = otherPhoneNumberList.size

    override fun onBindViewHolder(holder: PhoneViewHolder, position: Int) {
        // Binding is rebuilt on every bind instead of being kept in the holder; bind only looks up
        // the row's existing views, so the cost is small.
        val binding = BklibListItemManageLoanInformationPhoneBinding.bind(holder.itemView)
        val number: TelephoneNumber = otherPhoneNumberList[position]
        if (number.telephoneType == null) {
            binding.phoneType.text = "Other"
        } else {
            binding.phoneType.text = number.telephoneType
        }
        if (number.telephoneNumber == null) {
            // Visibility is set in both branches because rows are recycled; setting only GONE
            // would leave a reused row's number hidden for the next entry.
            binding.phoneNumber.visibility = View.GONE
        } else {
            binding.phoneNumber.visibility = View.VISIBLE
            // The type is appended only when present, e.g. number 12345 with type Work shows as
            // "12345 (Work)", while a null type shows just "12345".
            val fullNumber =
                if (number.telephoneType != null) {
                    number.telephoneNumber + " (" + number.telephoneType + ")"
                } else {
                    number.telephoneNumber
                }
            binding.phoneNumber.text = fullNumber
        }
        if (number.telephoneExtension == null) {
            // As with the number, both branches set visibility so a recycled row does not keep a
            // previous entry's hidden or shown extension.
            binding.phoneExtention.visibility = View.GONE
        } else {
            binding.phoneExtention.visibility = View.VISIBLE
            binding.phoneExtention.text = number.telephoneExtension
        }
    }

    class PhoneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
