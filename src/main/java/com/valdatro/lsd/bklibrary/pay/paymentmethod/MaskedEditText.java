package com.valdatro.lsd.bklibrary.pay.paymentmethod;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.valdatro.lsd.bklibrary.views.SecureTextInputEditText;

/**
 * Text field where all but the last 4 values entered are converted to
 * 'X's, to mask sensitive data.
 */
public class MaskedEditText extends SecureTextInputEditText {

    private ValueChangedListener valueChangedListener;
    private ResetListener resetListener;

    /**
     * Only the XML-inflation constructor exists, and it attaches the watcher, so every instance
     * masks its input.
     */
    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addMaskWatcher();
    }

    private void addMaskWatcher() {
        addTextChangedListener(new MaskedTextWatcher(this));
    }

    public void setValueChangedListener(ValueChangedListener listener) {
        valueChangedListener = listener;
    }

    public void setResetListener(ResetListener listener) {
        resetListener = listener;
    }

    public void clearResetListener() {
        resetListener = null;
    }

    /**
     * Keeps the real characters in rawText while the field shows them masked. The shown text
     * always has the same length as rawText, so edit offsets reported for the shown text index
     * rawText directly.
     */
    private static final class MaskedTextWatcher implements TextWatcher {

        // The unmasked text entered so far
        private String rawText = "";

        // To prevent infinite loops when we call TextView.setText inside this watcher
        private boolean updating;

        // Whether the current change removes more characters than it adds
        private boolean deleting;

        // To avoid notifying listener multiple times if the text doesn't change
        private String lastNotifiedText = "";

        private MaskedEditText maskedEditText;

        public MaskedTextWatcher(MaskedEditText maskedEditText) {
            this.maskedEditText = maskedEditText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            deleting = count > after;
            // Our own setText swaps in masked text of the same length, so count equals after; that
            // change is skipped here and rawText is left alone.
            if (deleting || !updating) {
                // Note that start:start+count is the range of text that will be replaced
                StringBuilder stringBuilder = new StringBuilder(rawText);
                stringBuilder.delete(start, start + count);
                rawText = stringBuilder.toString();
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // By this point beforeTextChanged has already removed the deleted range from rawText.
            // The listener decides what happens next.
            if (deleting && maskedEditText.resetListener != null) {
                // Allow the caller to choose how to handle the backspace case
                maskedEditText.resetListener.onReset();
                return;
            }

            if (deleting || updating) {
                return;
            }

            if (s.length() == 0) {
                return;
            }

            // Note that start:start+count is the range of text that was just inserted
            StringBuilder stringBuilder = new StringBuilder(rawText);
            // The just-inserted range of s has not been masked yet, so it holds the characters the
            // user actually typed.
            stringBuilder.insert(start, s.subSequence(start, start + count));
            rawText = stringBuilder.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (updating) {
                return;
            }
            updating = true;

            StringBuilder newText = new StringBuilder(rawText);

            if (rawText.length() > 4) {
                // Replace all but the 4 final characters with 'X'
                int limit = (rawText.length() - 1) - 3;
                for (int i = 0; i < limit; i++) {
                    newText.replace(i, i + 1, "X");
                }
            }

            maskedEditText.setText(newText.toString());
            // Puts the cursor at the end. This index is valid because the new text has the same
            // length as rawText.
            maskedEditText.setSelection(rawText.length());
            updating = false;

            // Notifies only when rawText differs from the last value sent, so repeats, such as the
            // same text written back, send nothing.
            if (maskedEditText.getValueChangedListener() != null
                    && !lastNotifiedText.equals(rawText)) {
                maskedEditText.getValueChangedListener().onValueChanged(rawText);
            }
            lastNotifiedText = rawText;
        }
    }

    private ValueChangedListener getValueChangedListener() {
        return valueChangedListener;
    }

    public interface ValueChangedListener {
        void onValueChanged(String text);
    }

    public interface ResetListener {
        void onReset();
    }
}
