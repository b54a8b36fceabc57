/*
 * Keeps an EditText showing a nine-character tax ID in 3-2-4 groups with optional masking, while
 * the unformatted characters live in the digits buffer. beforeTextChanged deletes the removed
 * range from digits, and onTextChanged inserts the typed characters; both map screen indexes
 * through toRawIndex. afterTextChanged then rewrites the field from digits with digits unmasked,
 * and schedules a second pass 10 ms later that applies the maskDigits setting. Tapping the right
 * compound drawable toggles masking. Each rewrite detaches the watcher first, so setText does not
 * re-enter it.
 */
package com.ralravia.lsd.registration.support;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.util.AppLogger;
import com.servicemac.servicing.movement.R;

/**
 * A TextWatcher which reformats tax ID strings to have the following format
 *
 * <pre>
 * 987-65-4320
 * </pre>
 * <p>
 * Additionally, masks digits with X characters
 */
public class TaxIdTextWatcher implements TextWatcher {

    private static final String SEPARATOR = String.valueOf('-');
    private static final String MASK_CHAR = String.valueOf('X');

    protected EditText editText;

    private boolean valueVisible = true;
    private boolean maskCharacters = true;
    private int maxLength = 9;
    private boolean maskDigits = true;
    private int cursorPosition;

    protected StringBuilder digits = new StringBuilder();

    /**
     * Bound to the looper of the constructing thread; the reformat task is posted to it.
     */
    private Handler handler = new Handler();
    private final Runnable reformatTask = createReformatTask(this);

    /**
     * Formats rawDigits into the field at once; the single-argument constructor leaves digits
     * empty until the user types.
     */
    public TaxIdTextWatcher(final EditText textEntry, final String rawDigits) {
        attachTo(textEntry);
        setValue(rawDigits);
    }

    private Runnable createReformatTask(final TextWatcher watcher) {
        return () -> this.reformat(watcher);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void attachTo(final EditText textEntry) {
        cursorPosition = 0;
        this.editText = textEntry;

        textEntry.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 is the right-hand drawable; a release at or past its left edge counts as
                // a tap on the visibility toggle.
                Drawable drawable = textEntry.getCompoundDrawables()[2];
                if (event.getAction() == MotionEvent.ACTION_UP
                        && event.getRawX() >= (textEntry.getRight() - drawable.getBounds().width())) {
                    valueVisible = !valueVisible;

                    int drawableId;
                    if (valueVisible) {
                        drawableId = R.drawable.ic_visibility_button_off;
                    } else {
                        drawableId = R.drawable.ic_visibility_button_on;
                    }

                    Drawable visibilityToggleDrawable = ResourceAccessor.getDrawable(drawableId);
                    textEntry.setCompoundDrawablesWithIntrinsicBounds(null, null, visibilityToggleDrawable, null);

                    // The first tap sets valueVisible to false and so turns masking off, showing
                    // the real characters.
                    setMaskCharacters(valueVisible);
                    return true;
                }
                return false;
            }
        });

        // Removing the watcher first keeps it from being registered twice on the same field.
        editText.removeTextChangedListener(this);
        editText.addTextChangedListener(this);
        editText.setOnClickListener(v -> moveCursorToEnd(v));
    }

    private void reformat(final TextWatcher watcher) {
        applyFormatting(watcher, maskDigits);
    }

    private void moveCursorToEnd(View v) {
        editText.setSelection(editText.getText().length());
    }

    /**
     * Returns null when raw is longer than nine characters; dashes in raw are skipped but still
     * count toward the index. For "123456789" with maskCharacters on and maxLength 9 it builds
     * "XXX-XX-XXX9", and with maskDigits also on the final replace gives "XXX-XX-XXXX"; with
     * maskCharacters off it gives "123-45-6789".
     */
    public static String format(String raw, boolean maskDigits, boolean maskCharacters, int maxLength) {

        if (raw.length() > 9) {
            return null;
        }

        StringBuilder formattedStringBuilder = new StringBuilder();
        int len = raw.length();
        for (int i = 0; i < len; i++) {
            char next = raw.charAt(i);
            if (next == '-') {
                continue;
            }
            if (i == 3 || i == 5) {
                formattedStringBuilder.append('-');
            }
            if (maskCharacters && i < maxLength && i < len - 1) {
                formattedStringBuilder.append('X');
            } else {
                formattedStringBuilder.append(next);
            }
        }

        String formatted = formattedStringBuilder.toString();
        if (maskCharacters && maskDigits) {
            formatted = formatted.replaceAll("\\d", MASK_CHAR);
        }
        return formatted;
    }

    private void applyFormatting(final TextWatcher watcher, boolean maskDigits) {
        editText.removeTextChangedListener(watcher);

        String formatted = format(digits.toString(), maskDigits, maskCharacters, maxLength);

        // Shifts the cursor by how much formatting grew or shrank the text. Typing a fourth
        // character into "XX3" leaves "XX34" with the cursor at 4; formatting gives "XXX-4", one
        // character longer, so the cursor moves to 5, past the new dash.
        int lengthDiff = formatted.length() - editText.getText().length();

        cursorPosition += lengthDiff;

        if (cursorPosition < 0) {
            cursorPosition = 0;
        }

        editText.setText(formatted);

        while (cursorPosition > editText.getText().length()) {
            cursorPosition--;
        }
        editText.setSelection(cursorPosition);

        editText.addTextChangedListener(watcher);
    }

    private void setMaskCharacters(final boolean maskCharacters) {
        this.maskCharacters = maskCharacters;
        // Passing true masks digits whenever maskCharacters is on, whatever the maskDigits field
        // holds.
        applyFormatting(this, true);
    }

    private void setValue(final String rawDigits) {
        digits = new StringBuilder();
        digits.insert(0, rawDigits);
        applyFormatting(this, true);
    }

    @Override
    public void afterTextChanged(Editable s) {

        // Don't do anything if string is empty
        if (s.toString().isEmpty()) {
            return;
        }

        // Captures the user's cursor so applyFormatting can place it relative to the rewritten
        // text.
        cursorPosition = editText.getSelectionEnd();

        // This immediate pass skips the digit replace, so the last typed character stays readable
        // until the delayed task applies maskDigits.
        applyFormatting(this, false);

        // Removing the pending task first means a burst of keystrokes gives one delayed reformat,
        // 10 ms after the last keystroke.
        handler.removeCallbacks(reformatTask);
        handler.postDelayed(reformatTask, 10);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        if (count > 0) {

            // if a single character is being replaced and the text starts with the separator character - ignore
            if (count == 1 && s.charAt(0) == '-') {
                return;
            }

            // Separators are not held in digits, so only non-dash characters are deleted: removing
            // "5-6" at screen index 5 of "123-45-6789" gives rawStart 4 and rawLength 2, which
            // drops the 5 and the 6.
            CharSequence removed = s.subSequence(start, start + count);
            int rawStart = toRawIndex(start);
            int rawLength = removed.toString().replace(SEPARATOR,"").length();

            // A range that runs past the end of digits means the buffer and the field no longer
            // line up, so the buffer is cleared instead.
            if (digits.length() >= rawStart && digits.length() >= rawStart + rawLength) {
                digits.delete(rawStart, rawStart + rawLength);
            } else {
                AppLogger.log("[TaxIdTextWatcher] [beforeTextChanged] Attempting to delete " +
                        rawLength + " chars starting at index " + rawStart +
                        " beyond end of string at " + digits.length() + " - resetting string");
                digits = new StringBuilder();
            }
        }
    }

    protected void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    protected void setMaskDigits(boolean maskDigits) {
        this.maskDigits = maskDigits;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        final CharSequence inserted = s.subSequence(start, start + count);

        if (count > 0) {
            final int rawStart = toRawIndex(start);

            // Inserts are dropped when they would take digits past nine characters.
            if (digits.length() >= rawStart) {
                if (digits.length() + inserted.length() > 9) {
                    AppLogger.log("[TaxIdTextWatcher] [onTextChanged] Attempting to add chars to full-length string. Start: ");
                } else {
                    digits.insert(rawStart, inserted);
                }
            } else {
                AppLogger.log("[TaxIdTextWatcher] [onTextChanged] Attempting to add chars starting at index " +
                        rawStart + " beyond end of string at " + digits.length() +
                        " - resetting string");
                digits = new StringBuilder();
            }
        }
    }

    /**
     * Only the text listener is removed; the touch and click listeners set in attachTo stay on the
     * field.
     */
    public void detach() {
        editText.removeTextChangedListener(this);
        editText = null;
    }

    public TaxIdTextWatcher(final EditText textEntry) {
        attachTo(textEntry);
    }

    /**
     * Converts an editText index (formatted) to a rawDigits index
     *
     * @param editTextIndex an index within {@link #editText}
     * @return corresponding index <i>rawDigits</i> within {@link #digits}
     */
    private int toRawIndex(final int editTextIndex) {
        int rawIndex = editTextIndex;
        // Screen index 7 or more lies past both dashes, and index 4 or more past the first. So
        // index 7 maps to 5 and index 4 to 3, while the dash positions 3 and 6 map to 3 and 5.
        if (editTextIndex >= 7) {
            rawIndex--;
        }
        if (editTextIndex >= 4) {
            rawIndex--;
        }
        return rawIndex;
    }
}
