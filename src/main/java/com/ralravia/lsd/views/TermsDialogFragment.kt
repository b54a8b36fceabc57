/*
 * Builds a confirm-style dialog that shows disclosure text from DisclosureViewModel in a custom
 * layout. Accepting stores both terms and data-use acceptance as true, dismisses the dialog, then
 * calls acceptListener. Declining stores both as false and finishes the activities of the task's
 * affinity.
 */
package com.ralravia.lsd.views

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.valdatro.lsd.bklibrary.dialog.AlertDialogFragment
import com.ralravia.lsd.util.AppPreferences
import com.servicemac.servicing.movement.R

/**
 * DialogFragment ([AlertDialogFragment]) that lists the current Terms of Service.
 */
class TermsDialogFragment(context: Context) : AlertDialogFragment(context) {
    /**
     * Optional callback that runs only after accept has saved both preferences and dismissed the
     * dialog. It receives the clicked button view; if it is null, accept just dismisses.
     */
    var acceptListener: View.OnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ViewModelProvider(this) scopes the view model to this dialog fragment, so the same
        // instance is returned across configuration changes.
        val viewModel = ViewModelProvider(this).get(DisclosureViewModel::class.java)

        // The layout is inflated with no parent, so no root layout params apply; it is attached
        // only through setCustomView below.
        val layout = requireActivity().layoutInflater.inflate(R.layout.dialog_terms, null, false)
        val termsContent: TextView = layout.findViewById(R.id.content)
        termsContent.text = viewModel.loadDisclosureText()

        this.setType(DialogType.CONFIRM)
        this.setStyle(STYLE_NORMAL, R.style.TermsDialogStyle)
        this.setCustomView(layout)
        this.setPrimaryButtons(
                mutableMapOf(Pair(resources.getString(R.string.terms_dialog_accept),
                        View.OnClickListener {
                            // user has accepted terms and conditions; set preference
                            AppPreferences.setTermsAccepted(true)
                            AppPreferences.setDataUseAccepted(true)
                            dismiss()
                            acceptListener?.onClick(it)
                        })))
        this.setSecondaryButtons(
                mutableMapOf(Pair(resources.getString(R.string.terms_dialog_decline),
                        View.OnClickListener {
                            // user has declined terms and conditions; set preference
                            AppPreferences.setTermsAccepted(false)
                            AppPreferences.setDataUseAccepted(false)
                            // finishAffinity closes this activity and those below it with the same
                            // affinity, so declining leaves the app instead of returning to an
                            // earlier screen.
                            requireActivity().finishAffinity()
                        })))
    }
}
