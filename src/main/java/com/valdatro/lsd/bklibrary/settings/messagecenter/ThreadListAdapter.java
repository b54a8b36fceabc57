/*
 * Shows message threads in a RecyclerView, kept in a SortedList ordered by date with the newest
 * first, and supports picking threads for deletion. setDeleteMode shows a checkbox on every row;
 * checking or unchecking a box is reported to ThreadCheckListener, and a row tap toggles the box
 * instead of opening the thread. selectedItems holds per-position flags that, together with
 * setSelectionMode, decide which rows show the deleting overlay. Both submit methods resize that
 * array and then call SelectionChangeListener, so that listener must be set before threads are
 * submitted.
 */
package com.valdatro.lsd.bklibrary.settings.messagecenter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import com.valdatro.lsd.bklibrary.databinding.BklibListItemMessageCenterThreadBinding;
import com.valdatro.lsd.bklibrary.model.closed.messagecenter.SecureMessageThread;
import com.valdatro.lsd.bklibrary.util.BklibDate;

import java.util.Collection;
import java.util.List;

/**
 * RecyclerView Adapter that displays a list of Secure Messages Threads along with their
 * subject, date, unread and attachment status.
 * Also handles selecting and deleting threads.
 */
class ThreadListAdapter extends RecyclerView.Adapter<ThreadListAdapter.ThreadViewHolder> {

    interface SelectionChangeListener {
        void onChanged();
    }

    interface ThreadClickListener {
        void onClick(SecureMessageThread thread);
    }

    interface ThreadCheckListener {
        void onUnchecked(SecureMessageThread thread);

        void onChecked(SecureMessageThread thread);
    }

    /**
     * ThreadDiffCallback sorts the items, matches them by thread id, and sends change
     * notifications to this adapter.
     */
    private final SortedList<SecureMessageThread> differ;

    class ThreadViewHolder extends RecyclerView.ViewHolder {
        BklibListItemMessageCenterThreadBinding binding;

        ThreadViewHolder(BklibListItemMessageCenterThreadBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The overlay is shown only when the row's selectedItems flag and selectionMode are both
         * set, as decided in onBindViewHolder.
         */
        void setDeleting(boolean isDeleting) {
            binding.bklibMessageCenterThreadDeletingOverlay
                    .setVisibility(isDeleting ? View.VISIBLE : View.GONE);
            // While the overlay is visible, itemView stops taking clicks.
            itemView.setClickable(!isDeleting);
        }

        /**
         * Listeners are set again on every bind, because a recycled holder may show a different
         * thread. Outside delete mode the checkbox is hidden, and if it was checked, unchecking it
         * runs onCheckChanged with false through the listener set just above.
         */
        public void bind(SecureMessageThread thread) {
            setVisible(binding.bklibMessageCenterThreadNewMessageIndicator,
                    thread.hasUnreadMessages());

            binding.bklibMessageCenterThreadSubject.setText(thread.getSubject());
            setBold(binding.bklibMessageCenterThreadSubject, thread.hasUnreadMessages());
            bindDate(binding.bklibMessageCenterThreadDate, thread.getBklibDate());
            setVisible(binding.fileAttachment, thread.hasAttachments());

            CheckBox checkbox = binding.bklibMessageCenterThreadDeleteCheckbox;
            itemView.setOnClickListener(
                    v -> onRowClicked(checkbox, thread, v)
            );
            checkbox.setOnCheckedChangeListener(
                    (v, checked) -> onCheckChanged(thread, v, checked)
            );
            checkbox.setVisibility(deleteMode ? View.VISIBLE : View.GONE);
            if (!deleteMode) {
                checkbox.setChecked(false);
            }
        }

        /**
         * Without a click listener the tap is ignored, even in delete mode. In delete mode the
         * toggle goes through the checkbox, so onCheckChanged handles the selection.
         */
        private void onRowClicked(CheckBox checkbox, SecureMessageThread thread, View v) {
            if (threadClickListener == null) return;
            if (deleteMode) {
                checkbox.setChecked(!checkbox.isChecked());
            } else {
                threadClickListener.onClick(thread);
            }
        }

        /**
         * Returns early when no check listener is set, before selectedItems is touched. The flag
         * at the current adapter position is written only while selectionMode is off.
         */
        private void onCheckChanged(SecureMessageThread thread, CompoundButton checkbox, boolean isChecked) {
            if (deleteCheckListener == null) return;
            if (isChecked) {
                deleteCheckListener.onChecked(thread);
            } else {
                deleteCheckListener.onUnchecked(thread);
            }
            if (!selectionMode) {
                selectedItems[getAdapterPosition()] = isChecked;
            }
        }
    }

    private void bindDate(TextView dateText, BklibDate bklibDate) {
        // Month and day have no leading zeros and the year has four digits.
        final String datePattern = "M/d/yyyy";
        dateText.setText(bklibDate.toPattern(datePattern));
    }

    private void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setBold(TextView textView, boolean bold) {
        textView.setTypeface(null, bold ?
                Typeface.BOLD : Typeface.NORMAL);
    }

    private SelectionChangeListener selectionChangeListener;
    private ThreadClickListener threadClickListener;
    private ThreadCheckListener deleteCheckListener;
    private boolean deleteMode;
    private boolean selectionMode;
    /**
     * Indexed by adapter position; each submit method creates it again with every entry false.
     */
    private boolean[] selectedItems;

    ThreadListAdapter() {
        super();
        differ = new SortedList<>(
                SecureMessageThread.class,
                new ThreadDiffCallback(this)
        );
    }

    @Override
    public void onBindViewHolder(ThreadViewHolder holder, int position) {
        SecureMessageThread thread = differ.get(position);
        if (deleteMode) {
            // A reused holder keeps the previous thread's check state, so restore this row's.
            CheckBox checkbox = holder.binding.bklibMessageCenterThreadDeleteCheckbox;
            // The listener is removed first, so restoring the stored state does not report a check
            // change; bind then attaches a new listener.
            checkbox.setOnCheckedChangeListener(null);
            checkbox.setChecked(selectedItems[position]);
        }
        holder.bind(thread);
        holder.setDeleting(selectedItems[position] && selectionMode);
    }

    @Override
    public ThreadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BklibListItemMessageCenterThreadBinding rowBinding = BklibListItemMessageCenterThreadBinding.inflate(inflater, parent, false);
        return new ThreadViewHolder(rowBinding);
    }

    /**
     * Submits a list of SecureMessageThreads to the sorted list.
     *
     * @param list list of threads to submit
     */
    void submitThreads(List<SecureMessageThread> list) {
        if (list == null) return;
        setSelectionMode(false);
        differ.beginBatchedUpdates();
        for (SecureMessageThread t : list) {
            differ.add(t);
        }
        selectedItems = new boolean[differ.size()];
        differ.endBatchedUpdates();
        selectionChangeListener.onChanged();
    }

    /**
     * Submits a collection of SecureMessageThreads to the sorted list.
     *
     * @param list Collection of SecureMessageThreads to submit
     */
    void submitThreadCollection(Collection<SecureMessageThread> list) {
        // replaceAll swaps the whole contents, and the flags array is sized to the new collection.
        selectedItems = new boolean[list.size()];
        differ.replaceAll(list);
        selectionChangeListener.onChanged();
    }

    /**
     * Turns selection mode on or off.
     * When turned on or off, every selected row is notified so it is redrawn.
     *
     * @param isSelectionMode mode to turn selection features on
     */
    void setSelectionMode(boolean isSelectionMode) {
        selectionMode = isSelectionMode;
        // Before any threads are submitted, only the flag is recorded.
        if (selectedItems == null) return;
        // Only flagged rows are notified.
        for (int i = 0; i < selectedItems.length; i++) {
            if (Boolean.TRUE.equals(selectedItems[i])) {
                notifyItemChanged(i);
            }
        }
    }

    void setSelectionChangeListener(SelectionChangeListener selectionChangeListener) {
        this.selectionChangeListener = selectionChangeListener;
    }

    void setThreadClickListener(ThreadClickListener threadClickListener) {
        this.threadClickListener = threadClickListener;
    }

    void setDeleteCheckListener(ThreadCheckListener deleteCheckListener) {
        this.deleteCheckListener = deleteCheckListener;
    }

    /**
     * Redraws every row, so each checkbox shows or hides and unchecks itself in bind.
     */
    void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return differ.size();
    }

    private class ThreadDiffCallback extends SortedListAdapterCallback<SecureMessageThread> {


        ThreadDiffCallback(RecyclerView.Adapter listAdapter) {
            super(listAdapter);
        }

        @Override
        public int compare(SecureMessageThread o1, SecureMessageThread o2) {
            // The arguments are swapped, so a later date sorts before an earlier one.
            return o2.getBklibDate().compareTo(o1.getBklibDate());
        }


        @Override
        public boolean areItemsTheSame(SecureMessageThread item1, SecureMessageThread item2) {
            // Rows are matched by thread id; a thread with the same id is treated as the same row.
            return TextUtils.equals(item1.getThreadId(), item2.getThreadId());
        }

        @Override
        public boolean areContentsTheSame(SecureMessageThread item1, SecureMessageThread item2) {
            // Only subject, modified date and unread state are compared; a change to any other
            // field does not cause the row to be redrawn.
            return TextUtils.equals(item1.getSubject(), item2.getSubject()) &&
                    TextUtils.equals(item1.getModifiedDate(), item2.getModifiedDate()) &&
                    item1.hasUnreadMessages() == item2.hasUnreadMessages();
        }
    }
}
