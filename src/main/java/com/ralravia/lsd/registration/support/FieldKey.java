/*
 * Maps each registration input field to the string key it is sent under, and resolves a key back
 * to its field.
 */
package com.ralravia.lsd.registration.support;

/**
 * The fields collected from user input for registration, with their keys
 */
public enum FieldKey {

    TAX_IDENTIFIER("EncryptedTaxpayerIdentifierValue"),
    LAST_NAME("LastName"),
    EMAIL("ContactPointEmailValue"),
    BIRTH_DATE("EncryptedBirthDate"),
    ZIP_CODE("PropertyPostalCode");

    private final String value;

    FieldKey(final String value) {
        this.value = value;
    }

    /**
     * Matches keys ignoring case, so "lastname" gives LAST_NAME; an unknown or null key throws
     * IllegalArgumentException.
     */
    public static FieldKey fromValue(final String value) {

        for (final FieldKey it : values()) {
            if (it.getValue().equalsIgnoreCase(value)) {
                return it;
            }
        }
        throw new IllegalArgumentException("Undefined Field: " + value);
    }

    public String getValue() {
        return value;
    }
}
