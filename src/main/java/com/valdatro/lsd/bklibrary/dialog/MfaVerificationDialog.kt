/*
 * Shows a dialog for entering a one-time code, with the given title. The typed code and resend
 * requests go to the listener, and the back button closes the dialog. The dialog never checks the
 * code or closes itself after a verify or resend, so the listener decides what happens next. A
 * null listener means no input could be reported, so onCreate dismisses the dialog.
 */
package com.valdatro.lsd.bklibrary.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.valdatro.lsd.bklibrary.R
import com.valdatro.lsd.bklibrary.databinding.MfaVerificationDialogFragmentBinding

/**
 * Title and listener live only on this instance. They are not saved in arguments, so a recreated
 * fragment does not get them back: it is made through the no-argument constructor and closes.
 */
class MfaVerificationDialog(private val title: String, private val mfaVerificationDialogListener: MfaVerificationDialogListener?) :
    DialogFragment() {
    constructor() : this("", null)

    private lateinit var binding: MfaVerificationDialogFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BklibDialogStyle)
        if (mfaVerificationDialogListener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MfaVerificationDialogFragmentBinding.inflate(inflater, container, false)
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bklib_bg_dialog)
        // Taps outside the dialog do not close it, so an accidental tap cannot drop a half-typed
        // code.
        dialog?.setCanceledOnTouchOutside(false)

        binding.title.text = title

        binding.verifyBtn.setOnClickListener {
            // The field text is passed exactly as typed, even when it is empty.
            mfaVerificationDialogListener?.onVerifyClicked(binding.otpField.text.toString())
        }

        binding.resendBtn.setOnClickListener {
            // Resend only notifies the listener and leaves the field as it is.
            mfaVerificationDialogListener?.onResendClicked()
        }

        binding.backBtn.setOnClickListener {
            dismiss()
        }

        return binding.root
    }

    interface MfaVerificationDialogListener {
        fun onVerifyClicked(otp: String)
        fun onResendClicked()
    }
}
