/*
 * Shows payment notices, validation errors, a fee disclosure and an effective-date message, each
 * fed by LiveData from a NoticeViewModel. inflateLayout looks up the child views and makes two of
 * them link-clickable. onLifecycleOwnerSet obtains the view model, and bindLifecycleOwner then
 * subscribes every view to its stream. String lists become bulleted text through a shared builder.
 * The public setters pass their input straight to the view model, so they can only be called after
 * it has been obtained.
 */
package com.valdatro.lsd.bklibrary.pay.cards.notice

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.BulletSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.valdatro.lsd.bklibrary.BklibResourceIds
import com.valdatro.lsd.bklibrary.LayoutIds
import com.valdatro.lsd.bklibrary.pay.model.NewPaymentModel
import com.valdatro.lsd.bklibrary.views.LifecycleFrameLayout

class NoticeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LifecycleFrameLayout(context, attrs, defStyleAttr) {

    private lateinit var noteContainer: ConstraintLayout
    private lateinit var errorContainer: ConstraintLayout
    private lateinit var noteText: TextView
    private lateinit var errorText: TextView
    private lateinit var clearPaymentText: TextView

    private lateinit var viewModel: NoticeViewModel

    private lateinit var customPaymentMessageText: TextView

    /**
     * This reads viewModel, so onLifecycleOwnerSet must have assigned it first; reading the
     * lateinit field before that throws UninitializedPropertyAccessException.
     */
    override fun bindLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        viewModel.getNotices().observe(lifecycleOwner, Observer {
            noteText.text = buildBulletListText(it)
        })

        viewModel.feeDisclosureHtml.observe(lifecycleOwner, Observer {
            // A null or empty disclosure hides the view completely rather than showing a bullet
            // with no text.
            if(it == null || it.isEmpty()) {
                clearPaymentText.visibility = View.GONE
            } else {
                clearPaymentText.visibility = View.VISIBLE
                clearPaymentText.text = buildSingleBulletText(it)
                // Set on every non-empty emission so links inside the disclosure HTML respond to
                // taps.
                clearPaymentText.movementMethod = LinkMovementMethod.getInstance()
            }
        })

        viewModel.getValidationErrors().observe(lifecycleOwner, Observer {
            errorText.text = buildBulletListText(it)
        })

        // The containers are shown or hidden by separate boolean streams, not by whether the
        // emitted lists are empty.
        viewModel.hasNotices.observe(lifecycleOwner, Observer {
            setVisibleIf(noteContainer, it)
        })

        viewModel.hasValidationErrors.observe(lifecycleOwner, Observer {
            setVisibleIf(errorContainer, it)
        })

        // Reload the notices whenever the selected loan changes
        viewModel.loanData.loan.observe(lifecycleOwner, Observer { loan ->
            viewModel.loadData(loan.portfolioId, loan.loanId)
        })

        viewModel.effectDateHtml.observe(lifecycleOwner, Observer {
            // Only null hides the message; an empty value would still make the view visible.
            if(it == null) {
                customPaymentMessageText.visibility = View.GONE
            }  else {
                customPaymentMessageText.text = it
                customPaymentMessageText.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Gives each message its own BulletSpan with a 16 px gap. For ["A","B"] it builds "A\n\n" and
     * then "B", each spanned as a bullet. The blank-line separator sits inside the preceding
     * bullet's span, and the last item gets none, so no trailing blank line appears. A null or
     * empty list yields an empty builder.
     */
    private fun buildBulletListText(listData: List<String>?): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            listData?.let { errors ->
                for (i in errors.indices) {
                    var message = errors[i]
                    if (i < errors.size - 1) message += "\n\n"

                    val spannableString = SpannableString(message).apply {
                        setSpan(
                                BulletSpan(16),
                                0,
                                length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                    append(spannableString)
                }
            }
        }
    }

    /**
     * Wraps the whole disclosure in one bullet; null yields an empty builder, though the caller
     * already filters out null and empty input.
     */
    private fun buildSingleBulletText(data: SpannableString?): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            data?.let {
                val spannableString = SpannableString(data).apply {
                    setSpan(
                            BulletSpan(16),
                            0,
                            length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                append(spannableString)
            }
        }
    }

    override fun inflateLayout(layoutInflater: LayoutInflater, attributeSet: AttributeSet?) {
        layoutInflater.inflate(LayoutIds.bklib_layout_pay_notice, this, true).apply {
            noteContainer = findViewById(BklibResourceIds.bklib_note_container)
            noteText = findViewById(BklibResourceIds.bklib_note_content)
            errorContainer = findViewById(BklibResourceIds.bklib_error_container)
            errorText = findViewById(BklibResourceIds.bklib_error_content)
            clearPaymentText = findViewById(BklibResourceIds.bklib_clear_payment_text)
            customPaymentMessageText = findViewById(BklibResourceIds.bklib_custom_make_payment_text)
        }

        // These two views get link handling once, here. clearPaymentText gets it later, each time
        // a disclosure is shown.
        noteText.movementMethod = LinkMovementMethod.getInstance()
        customPaymentMessageText.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onLifecycleOwnerSet(viewModelProvider: ViewModelProvider, lifecycleOwner: LifecycleOwner) {
        viewModel = viewModelProvider.get(NoticeViewModel::class.java)
    }

    fun setLoanId(loanId: String?) {
        viewModel.setLoanId(loanId)
    }

    /**
     * The value, including null, is passed on as the auto-draft consent.
     */
    fun setRepaymentEnabled(enabled: Boolean?) {
        viewModel.setAutoDraftConsent(enabled)
    }

    /**
     * The value, including null, is passed on as the pending auto-draft choice.
     */
    fun setAutoPayEnabled(enabled: Boolean?) {
        viewModel.setPendingAutoDraftChoice(enabled)
    }

    fun setPayment(paymentModel: NewPaymentModel?) {
        // A null model throws NullPointerException before the view model is reached.
        viewModel.setPaymentModel(paymentModel!!)
    }
}
