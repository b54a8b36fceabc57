/*
 * Gson fills the private list from the Documents key; with no setter or constructor here,
 * deserialization is the only source of its value.
 */
package com.valdatro.lsd.bklibrary.model.closed.documentcenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the loan documents call.
 */
public class MainDocCenter {

    @Expose
    @SerializedName("Documents")
    private List<Document> documents;

    public List<Document> getDocuments() {
        return documents;
    }
}
