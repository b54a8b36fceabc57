/*
 * Binds an array of loan ids to single-text rows in a RecyclerView. Each row shows its id masked
 * and reports the unmasked id to the supplied listener when tapped.
 */
package com.valdatro.lsd.bklibrary.loan.disaster

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valdatro.lsd.bklibrary.LayoutIds
import com.valdatro.lsd.bklibrary.databinding.SimpleListItemBinding
import com.valdatro.lsd.bklibrary.util.LoanFormatUtils

internal class LoanListAdapter(val items: Array<String>,
        val listener: OnLoanClickListener
):
    RecyclerView.Adapter<LoanListAdapter.LoanViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoanViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.simple_list_item, parent, false)
        return LoanViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: LoanViewHolder, position: Int) {
        // Only the displayed text is masked; the click below hands back the full id from items.
        holder.binding.item.text = LoanFormatUtils.maskAccountNumber(items[position])
        holder.binding.item.setOnClickListener {
            listener.onLoanSelected(items[position])
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class LoanViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: SimpleListItemBinding = SimpleListItemBinding.bind(view)

    }

     /**
      * Declared as a fun interface so callers can pass a Kotlin lambda, as the selection fragment
      * does.
      */
     fun interface OnLoanClickListener {
        fun onLoanSelected(loanId: String)
    }
}
