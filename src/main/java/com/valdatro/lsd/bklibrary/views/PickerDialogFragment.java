/*
 * Presents a list of strings in a NumberPicker inside a styled dialog, and reports the chosen
 * index and string when the dialog is dismissed. The strings and the starting index travel in the
 * arguments from newInstance and are copied into values when the view is built. The OK button only
 * dismisses, so confirming and any other dismissal report the selection the same way, through the
 * listener from setSelectionListener.
 */
package com.valdatro.lsd.bklibrary.views;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.BklibStyle;
import com.valdatro.lsd.bklibrary.DrawableResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.util.AppLogger;

import java.util.ArrayList;
import java.util.List;

public class PickerDialogFragment extends androidx.fragment.app.DialogFragment {

    private NumberPicker picker;
    /**
     * Starting index from the arguments; 0 when no arguments were given.
     */
    private int selectedIndex;
    private SelectionListener selectionListener;
    private PickerDismissListener pickerListener;
    /**
     * Filled from the arguments in onCreateView. Picker indices map directly onto this list.
     */
    private List<String> values = new ArrayList<>();


    public PickerDialogFragment() {}

    public static PickerDialogFragment newInstance(List<String> values) {
        return newInstance(values, 0);
    }

    public static PickerDialogFragment newInstance(List<String> values, int selectedIndex) {
        PickerDialogFragment pickerDialogFragment = new PickerDialogFragment();

        Bundle bundle = new Bundle();
        // The list is copied into a new ArrayList, so later changes to the caller's list are not
        // seen. A null list throws here.
        bundle.putStringArrayList("strings", new ArrayList<>(values));
        bundle.putInt("selected_index", selectedIndex);
        pickerDialogFragment.setArguments(bundle);

        return pickerDialogFragment;
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * Reads the picker's value at dismissal. An index past the end of values logs a warning and
     * returns without notifying the listener.
     */
    @Override
    public void onDismiss(final DialogInterface dialog) {
        if (selectionListener != null) {
            final int selectedIndex = picker.getValue();
            if (values.size() <= selectedIndex) {
                AppLogger.logWarning("[PickerDialogFragment] attempting to get string index that doesn't exist");
                return;
            }

            selectionListener.onValueSelected(selectedIndex, values.get(selectedIndex));
        }

        super.onDismiss(dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, so only the theme changes.
        setStyle(0, BklibStyle.BklibDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = LayoutInflater.from(getContext()).inflate(LayoutIds.bklib_dialog_picker, null);
        picker = v.findViewById(BklibResourceIds.picker);
        picker.setMinValue(0);

        if (getArguments() != null) {
            ArrayList<String> list = getArguments().getStringArrayList("strings");
            if (list != null) {
                values.addAll(list);
            }
            selectedIndex = getArguments().getInt("selected_index");
        }

        // With two strings, the picker runs from 0 to 1 and shows those strings instead of
        // numbers. An empty list leaves the range unset here.
        if (values != null && !values.isEmpty()) {
            picker.setMaxValue(values.size() - 1);
            picker.setDisplayedValues(values.toArray(new String[]{}));
        }

        // Applied after the range is set, so the starting index can fall within it.
        picker.setValue(selectedIndex);

        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawableResource(DrawableResourceIds.bklib_bg_dialog);
        }
        v.findViewById(BklibResourceIds.buttonOk).setOnClickListener(this::onOkClick);
        picker.setOnValueChangedListener((picker, oldVal, newVal) -> onValueChanged(picker, oldVal, newVal));
        return v;
    }

    private void onValueChanged(NumberPicker picker, int oldVal, int newVal) {
        if (pickerListener != null) {
            final int selectedIndex = picker.getValue();
            if (values.size() <= selectedIndex) {
                AppLogger.logWarning("[PickerDialogFragment] attempting to get string index that doesn't exist");
                return;
            }

            selectionListener.onValueSelected(selectedIndex, values.get(selectedIndex));
        }
    }

    /**
     * Dismissing triggers onDismiss, which delivers the selection.
     */
    private void onOkClick(View view) {
        dismiss();
    }

    /**
     * position is the index into the strings passed to newInstance, and value is the string at
     * that index.
     */
    public interface SelectionListener {
        void onValueSelected(int position, String value);
    }

    public interface PickerDismissListener {}
}
