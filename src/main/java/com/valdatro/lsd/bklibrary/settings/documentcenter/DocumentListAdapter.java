/*
 * Flattens documents into a RecyclerView list grouped by loan last-four, placing a synthesized
 * header entry before each group. The constructor builds the flat list once; the TreeMap orders
 * the groups by their last-four string in ascending order and keeps the input order inside each
 * group. getItemViewType treats any entry whose category is DocumentCategory.Default as a header
 * (type 0) and every other entry as a document row (type 1). onCreateViewHolder and
 * onBindViewHolder pick the matching binding from that type, and a click on a document row is
 * forwarded to the listener.
 */
package com.valdatro.lsd.bklibrary.settings.documentcenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdatro.lsd.bklibrary.BklibResourceIds;
import com.valdatro.lsd.bklibrary.LayoutIds;
import com.valdatro.lsd.bklibrary.StringResources;
import com.valdatro.lsd.bklibrary.databinding.BklibListItemDocumentListBinding;
import com.valdatro.lsd.bklibrary.databinding.BklibListItemDocumentLoanHeaderListBinding;
import com.valdatro.lsd.bklibrary.main.ResourceAccessor;
import com.valdatro.lsd.bklibrary.model.closed.documentcenter.Document;
import com.valdatro.lsd.bklibrary.model.closed.documentcenter.DocumentCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DocumentListAdapter extends RecyclerView.Adapter<DocumentListAdapter.DocumentViewHolder> {

    /**
     * Receives the Document bound to the row that was clicked.
     */
    interface OnDocumentClickListener {
        void onDocumentClick(Document doc);
    }
    private List<Document> documents = new ArrayList<>();
    private OnDocumentClickListener clickListener;
    private List<String> loanLastFours = new ArrayList<>();

    DocumentListAdapter(List<Document> documents, List<String> loanLastFours, OnDocumentClickListener clickListener) {
        this.clickListener = clickListener;
        this.loanLastFours = loanLastFours;
        // Group documents by loan; each group starts with a header entry that only carries the loan info.
        Map<String, ArrayList<Document>> loanLastFourToDocumentsInfo = new TreeMap<String, ArrayList<Document>>();
        // Example: A (loan 1234), B (5678), C (1234) become the map {1234: [H, A, C], 5678: [H,
        // B]}, which flattens to [H1234, A, C, H5678, B].
        for (Document document : documents) {
            String loanLastFour = document.getLoanInfo().getLoanLastFour();
            if (loanLastFourToDocumentsInfo.containsKey(document.getLoanInfo().getLoanLastFour())) {
                ArrayList<Document> loanDocuments = loanLastFourToDocumentsInfo.get(loanLastFour);
                if (loanDocuments != null) {
                    loanDocuments.add(document);
                }
            } else {
                ArrayList<Document> loanDocumentList = new ArrayList<>();
                // The header is a new Document that carries only the loan info of the first
                // document seen for that loan.
                Document headerDoc = new Document();
                headerDoc.setLoanInfo(document.getLoanInfo());
                loanDocumentList.add(headerDoc);
                loanDocumentList.add(document);
                loanLastFourToDocumentsInfo.put(loanLastFour, loanDocumentList);
            }
        }

        // TreeMap.values() iterates in ascending key order, so the groups appear sorted by
        // last-four string rather than in input order.
        for (ArrayList<Document> docInfoList : loanLastFourToDocumentsInfo.values()) {
            this.documents.addAll(docInfoList);
        }
    }

    /**
     * Each constructor fills just one of the three fields, so binding code must read the field
     * that matches the row's view type, or it gets null.
     */
    class DocumentViewHolder extends RecyclerView.ViewHolder {

        TextView unavailableText;
        BklibListItemDocumentListBinding documentBinding;
        BklibListItemDocumentLoanHeaderListBinding headerBinding;

        DocumentViewHolder(BklibListItemDocumentListBinding binding) {
            super(binding.getRoot());
            this.documentBinding = binding;
        }
        DocumentViewHolder(BklibListItemDocumentLoanHeaderListBinding binding) {
            super(binding.getRoot());
            this.headerBinding = binding;
        }

        DocumentViewHolder(View v) {
            super(v);
            unavailableText = (TextView) v.findViewById(BklibResourceIds.bklib_textview);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull DocumentViewHolder holder, int position) {
        Document doc = documents.get(position);
        if (getItemViewType(position) == 1) {
            holder.documentBinding.docUrl.setText(doc.getDocumentName());

            // The date view is hidden entirely when there is no display date, so the row shrinks.
            if (doc.getDisplayDate() != null) {
                holder.documentBinding.docDate.setVisibility(View.VISIBLE);
                holder.documentBinding.docDate.setText(doc.getDisplayDate());
            } else {
                holder.documentBinding.docDate.setVisibility(View.GONE);
            }

            // The lambda captures the Document at this position, so a click reports that exact
            // entry.
            holder.documentBinding.bklibLayout.setOnClickListener((View v) -> onItemClicked(doc, v));

            // Hides the divider on the last row or on a row directly above a header. The size
            // check comes first, so short-circuiting avoids calling getItemViewType past the end.
            if ((documents.size() == (position + 1)) || getItemViewType(position + 1) == 0) {
                holder.documentBinding.divider.setVisibility(View.INVISIBLE);
            }
        } else if (getItemViewType(position) == 2) {
            holder.unavailableText.setText(String.format(ResourceAccessor.getString(StringResources.bklib_document_unavailable_loan_text), doc.getLoanInfo().getLoanLastFour()));
        } else if (getItemViewType(position) == 0) {
            // Fills the header format string with the loan's last four.
            holder.headerBinding.bklibLoanNumberText.setText(String.format(ResourceAccessor.getString(StringResources.bklib_document_header_loan_text), doc.getLoanInfo().getLoanLastFour()));
        }
    }

    @NonNull
    @Override
    public DocumentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 inflates the document binding without attaching it to the parent; every type
        // other than 1 and 2, including 0, falls through to the header binding.
        if (viewType == 1) {
            BklibListItemDocumentListBinding binding = BklibListItemDocumentListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new DocumentViewHolder(binding);
        } else if (viewType == 2) {
            View v = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.bklib_list_item_document_unavailable_list, null, false);
            return new DocumentViewHolder(v);
        }
        BklibListItemDocumentLoanHeaderListBinding binding = BklibListItemDocumentLoanHeaderListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DocumentViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The category alone decides the row type, so any real document whose category is Default
        // would also render as a header.
        if (documents.get(position).getDocumentCategory() == DocumentCategory.Default) {
            return 0;
        }
        return 1;
    }

    private void onItemClicked(Document doc, View view) {
        // With a null listener, clicks are silently ignored.
        if (clickListener != null) {
            clickListener.onDocumentClick(doc);
        }
    }
}
