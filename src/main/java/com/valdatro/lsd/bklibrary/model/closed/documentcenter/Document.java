/*
 * Describes one entry in a document list. Gson fills the creation date, identifier, MIME type,
 * name, size and type from JSON, while loanInfo is attached separately through setLoanInfo.
 * getDisplayDate turns the raw creation date into M/d/yyyy text through BklibDate.
 * getDocumentCategory maps the type string onto DocumentCategory, whose getStringRes supplies the
 * label resource.
 */
package com.valdatro.lsd.bklibrary.model.closed.documentcenter;

import com.valdatro.lsd.bklibrary.model.open.loan.LoanInfo;
import com.valdatro.lsd.bklibrary.util.BklibDate;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Document {

    public Document() {
    }

    @Expose
    @SerializedName("DocumentCreationDate")
    private String documentCreationDate;
    @Expose
    @SerializedName("DocumentIdentifier")
    private Integer documentIdentifier;
    @Expose
    @SerializedName("DocumentMimeType")
    private String documentMimeType;
    @Expose
    @SerializedName("DocumentName")
    private String documentName;
    /**
     * A boxed Integer, so it is null rather than zero when the key is absent; callers unboxing it
     * must check first.
     */
    @Expose
    @SerializedName("DocumentSizeBytes")
    private Integer documentSizeBytes;
    @Expose
    @SerializedName("DocumentType")
    private String documentType;

    /**
     * Unlike the JSON-bound fields above, this one carries no Gson annotations and gets its value
     * through setLoanInfo.
     */
    private LoanInfo loanInfo;

    /**
     * Tries the plain date pattern first and uses the full timestamp pattern only when the first
     * attempt gives null. The output format drops leading zeros from month and day. The result of
     * the second attempt is returned without further checking.
     */
    public String getDisplayDate() {
        String date = BklibDate.parseWithPattern(documentCreationDate, "yyyy-MM-dd").toPattern("M/d/yyyy");

        // Fall back to the full timestamp form when the plain date form does not match
        if (date == null) {
            date = BklibDate.parseWithPattern(documentCreationDate, "yyyy-MM-dd'T'HH:mm:ss'Z'").toPattern("M/d/yyyy");
        }
        return date;
    }

    /**
     * Matching is exact and case-sensitive. A null type and any unlisted value, such as a
     * lower-case loanstatement, both resolve to Default, so this never returns null.
     */
    public DocumentCategory getDocumentCategory() {
        if (documentType == null) {
            return DocumentCategory.Default;
        }
        switch (documentType) {
            case "LoanStatement":
                return DocumentCategory.BILLING;
            case "EscrowStatement":
                return DocumentCategory.ESCROW;
            case "TaxStatement":
                return DocumentCategory.TAX;
            case "Other":
                return DocumentCategory.OTHER;
            case "Unavailable":
                return DocumentCategory.UNAVAILABLE;
            default:
                return DocumentCategory.Default;
        }
    }

    public String getDocumentCreationDate() {
        return documentCreationDate;
    }

    public Integer getDocumentIdentifier() {
        return documentIdentifier;
    }

    public String getDocumentMimeType() {
        return documentMimeType;
    }

    public String getDocumentName() {
        return documentName;
    }

    public Integer getDocumentSizeBytes() {
        return documentSizeBytes;
    }

    public String getDocumentType() {
        return documentType;
    }

    public LoanInfo getLoanInfo() {
        return loanInfo;
    }

    public void setDocumentCreationDate(String documentCreationDate) {
        this.documentCreationDate = documentCreationDate;
    }

    public void setDocumentIdentifier(Integer documentIdentifier) {
        this.documentIdentifier = documentIdentifier;
    }

    public void setDocumentMimeType(String documentMimeType) {
        this.documentMimeType = documentMimeType;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public void setDocumentSizeBytes(Integer documentSizeBytes) {
        this.documentSizeBytes = documentSizeBytes;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setLoanInfo(LoanInfo loanInfo) {
        this.loanInfo = loanInfo;
    }
}
