/*
 * Lists the document categories. Each constant overrides getStringRes to return the
 * StringResources id of its display label. Document.getDocumentCategory picks the constant from
 * the JSON type string.
 */
package com.valdatro.lsd.bklibrary.model.closed.documentcenter;

import androidx.annotation.Keep;

import com.valdatro.lsd.bklibrary.StringResources;

@Keep
public enum DocumentCategory {

    UNAVAILABLE {
        @Override
        public int getStringRes() {
            return StringResources.document_center_category_unavailable;
        }
    },
    BILLING {
        @Override
        public int getStringRes() {
            return StringResources.document_center_category_billing;
        }
    },
    ESCROW {
        @Override
        public int getStringRes() {
            return StringResources.document_center_category_escrow;
        }
    },
    TAX {
        @Override
        public int getStringRes() {
            return StringResources.document_center_category_tax;
        }
    },
    OTHER {
        @Override
        public int getStringRes() {
            return StringResources.bklib_other;
        }
    },
    /**
     * This constant is the fallback for a null or unrecognized type and maps to the bklib_default
     * label.
     */
    Default {
        @Override
        public int getStringRes() {
            return StringResources.bklib_default;
        }
    };

    public abstract int getStringRes();
}
