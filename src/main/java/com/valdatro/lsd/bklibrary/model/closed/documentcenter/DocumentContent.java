/*
 * Gson-mapped payload for a single fetched document: its content string, MIME type, name and URL.
 * Nothing here decodes the content or checks the URL; each value is stored exactly as set.
 */
package com.valdatro.lsd.bklibrary.model.closed.documentcenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DocumentContent {

    public DocumentContent() {
    }

    /**
     * Holds the whole document body as one string, so the full content sits in memory once parsed.
     */
    @Expose
    @SerializedName("DocumentContent")
    private String documentContent;
    @Expose
    @SerializedName("DocumentMimeType")
    private String documentMimeType;
    @Expose
    @SerializedName("DocumentName")
    private String documentName;
    @Expose
    @SerializedName("DocumentURL")
    private String documentURL;

    public String getDocumentContent() {
        return documentContent;
    }

    public String getDocumentMimeType() {
        return documentMimeType;
    }

    public String getDocumentName() {
        return documentName;
    }

    public String getDocumentURL() {
        return documentURL;
    }

    public void setDocumentContent(String documentContent) {
        this.documentContent = documentContent;
    }

    public void setDocumentMimeType(String documentMimeType) {
        this.documentMimeType = documentMimeType;
    }

    public void setDocumentName(String documentName) {
        this.documentName = documentName;
    }

    public void setDocumentURL(String documentURL) {
        this.documentURL = documentURL;
    }
}
