/*
 * Shows one secure message thread as a RecyclerView list: an optional header row built from the
 * selected thread, followed by one row per message. Messages are kept in a SortedList whose
 * callback forwards changes to this adapter. setMessages and setThread both rebind all rows. While
 * a thread is set, every message position shifts by one so the header stays at position 0. A
 * message with attachments shows its first attachment's file name, and tapping it reports that
 * attachment to the listener given at construction.
 */
package com.valdatro.lsd.bklibrary.settings.messagecenter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.databinding.BklibFragmentMessageThreadHeaderBinding;
import com.valdatro.lsd.bklibrary.databinding.BklibListItemMessageThreadMessageBinding;
import com.valdatro.lsd.bklibrary.model.closed.messagecenter.SecureMessage;
import com.valdatro.lsd.bklibrary.model.closed.messagecenter.SecureMessageThread;

import java.util.List;

/**
 * Adapter used to render messages in a message thread.
 */
class MessageThreadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Layout ids double as view-type ids, so the two row kinds get distinct integers without a
     * separate constant table; onCreateViewHolder maps them back to the matching binding.
     */
    static final int VIEW_TYPE_MESSAGE =
            LayoutIds.bklib_list_item_message_thread_message;
    private static final int VIEW_TYPE_HEADER =
            LayoutIds.bklib_fragment_message_thread_header;

    /**
     * Holds only the messages, never the header; adapter position p maps to index p - 1 while a
     * thread is set, or to p otherwise.
     */
    private SortedList<SecureMessage> messages;
    /**
     * Null means no header row; getItemCount, getItemViewType and onBindViewHolder all read it
     * through hasHeader.
     */
    private SecureMessageThread selectedThread;
    private OnAttachmentClickListener listener;

    @SuppressWarnings("unchecked")
    public MessageThreadAdapter(OnAttachmentClickListener listener) {
        // The callback is handed this adapter, so changes inside the sorted list are forwarded to
        // it at sorted-list positions.
        messages = new SortedList<>(SecureMessage.class,
                new MessageSortedListCallback(this));
        this.listener = listener;
    }

    private boolean hasHeader() {
        return selectedThread != null;
    }

    public void setMessages(List<SecureMessage> list) {
        // replaceAll swaps the whole content, matching old and new entries through the callback's
        // areItemsTheSame and areContentsTheSame.
        messages.replaceAll(list);
        // The sorted list reports positions without the header row, so the rows are rebound here.
        notifyDataSetChanged();
    }

    public void setThread(SecureMessageThread thread) {
        // Setting or clearing the thread adds or removes the header row, which shifts every
        // message position, so all rows are rebound.
        selectedThread = thread;
        notifyDataSetChanged();
    }



    @Override
    public int getItemCount() {
        // Example: three messages with a thread set give 4 rows; with no thread, 3; with no
        // messages but a thread, only the header.
        return messages.size() + (hasHeader() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int i) {
        // Only position 0 can be the header, and only while a thread is set; every other position
        // is a message.
        return (i == 0 && hasHeader() ?
                VIEW_TYPE_HEADER :
                VIEW_TYPE_MESSAGE
        );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        int type = getItemViewType(index);

        if (type == VIEW_TYPE_MESSAGE) {
            // The header, when shown, takes the first position
            final SecureMessage message = messages.get(hasHeader() ? index - 1 : index);
            final MessageViewHolder messageViewHolder = (MessageViewHolder) viewHolder;
            messageViewHolder.bindMessage(message);

            // The attachment count arrives as a string and is parsed; a null count or a value of 0
            // or less hides the attachment row. Only the first attachment is shown, so a count of
            // "2" still shows one file name.
            if(message.getAttachmentCount() != null && Integer.parseInt(message.getAttachmentCount()) > 0) {
                final SecureMessage.Attachment attachment = message.getAttachments().get(0);
                messageViewHolder.binding.fileName.setText(attachment.getFileName());
                messageViewHolder.binding.attachmentInfoLayout.setVisibility(View.VISIBLE);
                // The handler captures this row's attachment and is replaced on every bind; with a
                // null listener the tap does nothing.
                messageViewHolder.binding.attachmentInfoLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener != null) {
                            listener.onAttachmentClick(attachment);
                        }
                    }
                });
            } else {
                // Holders are reused across positions, so both visibility and the click handler
                // are reset here; otherwise a message without attachments could show or open a
                // previous message's attachment.
                messageViewHolder.binding.attachmentInfoLayout.setVisibility(View.GONE);
                messageViewHolder.binding.attachmentInfoLayout.setOnClickListener(null);
            }

        } else if (type == VIEW_TYPE_HEADER) {
            ThreadHeaderViewHolder headerViewHolder = (ThreadHeaderViewHolder) viewHolder;
            headerViewHolder.bindThread(selectedThread);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder;
        // Any type other than the message type inflates the header layout, which matches
        // getItemViewType returning only these two values.
        if (type == VIEW_TYPE_MESSAGE) {
            BklibListItemMessageThreadMessageBinding binding =
                    BklibListItemMessageThreadMessageBinding.inflate(layoutInflater, parent, false);
            viewHolder = new MessageViewHolder(binding);
        } else {
            BklibFragmentMessageThreadHeaderBinding binding =
                    BklibFragmentMessageThreadHeaderBinding.inflate(layoutInflater, parent, false);
            viewHolder = new ThreadHeaderViewHolder(binding);
        }
        return viewHolder;
    }

    /**
     * Holder for a thread message.
     */
    class MessageViewHolder extends RecyclerView.ViewHolder {

        private BklibListItemMessageThreadMessageBinding binding;

        /**
         * Creates a new holder with a given view bound
         */
        MessageViewHolder(BklibListItemMessageThreadMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Set the message details on the internal view
         */
        void bindMessage(SecureMessage message) {
            // These are the three fields areContentsTheSame compares, so a change in any of them
            // counts as a content change for the row.
            binding.bklibMessageThreadAuthor.setText(message.getCreatedByFullName());
            binding.bklibMessageThreadDate.setText(message.getHumanReadableCreatedDate());
            binding.bklibMessageThreadMessage.setText(message.getDecryptedMessageText());
        }
    }

    /**
     * Holder for thread header.
     */
    class ThreadHeaderViewHolder extends RecyclerView.ViewHolder {

        private BklibFragmentMessageThreadHeaderBinding binding;

        /**
         * Creates a new holder with a given view
         */
        ThreadHeaderViewHolder(BklibFragmentMessageThreadHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Set the thread details on the internal fields
         */
        void bindThread(SecureMessageThread thread) {
            // The thread must be non-null; the adapter only binds a header while hasHeader is
            // true, which guarantees it.
            binding.bklibThreadCategoryName.setText(
                    thread.getSecureMessageCategoryText());
            binding.bklibThreadCategorySubject.setText(thread.getSubject());
        }

    }

    /**
     * Callback for the sorted list of messages. All messages compare as equal.
     */
    private class MessageSortedListCallback
            extends SortedListAdapterCallback<SecureMessage> {

        MessageSortedListCallback(MessageThreadAdapter adapter) {
            super(adapter);
        }

        @Override
        public int compare(SecureMessage message1, SecureMessage message2) {
            // Returning 0 for every pair means the sorted list never orders messages by any of
            // their fields.
            return 0;
        }

        @Override
        public boolean areContentsTheSame(
                SecureMessage message1,
                SecureMessage message2
        ) {
            // Two entries already matched as the same message are drawn identically when author,
            // decrypted text and readable date all match; TextUtils.equals treats two nulls as
            // equal.
            return (
                    TextUtils.equals(
                            message1.getCreatedByFullName(),
                            message2.getCreatedByFullName()
                    ) &&
                            TextUtils.equals(
                                    message1.getDecryptedMessageText(),
                                    message2.getDecryptedMessageText()
                            ) &&
                            TextUtils.equals(
                                    message1.getHumanReadableCreatedDate(),
                                    message2.getHumanReadableCreatedDate()
                            )
            );
        }

        @Override
        public boolean areItemsTheSame(
                SecureMessage message1,
                SecureMessage message2
        ) {
            // Identity is the raw creation date plus the decrypted text, so two messages with the
            // same text and creation date count as one item, and a changed text makes a different
            // item.
            return (
                    TextUtils.equals(
                            message1.getCreatedDate(),
                            message2.getCreatedDate()
                    ) &&
                            TextUtils.equals(
                                    message1.getDecryptedMessageText(),
                                    message2.getDecryptedMessageText()
                            )
            );
        }
    }

    /**
     * Called only with the first attachment of a tapped message row.
     */
    public interface OnAttachmentClickListener {
        void onAttachmentClick(SecureMessage.Attachment attachment);
    }
}
