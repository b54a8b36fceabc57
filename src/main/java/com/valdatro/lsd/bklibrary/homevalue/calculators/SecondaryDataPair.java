/*
 * Label/value holder that LoanPickerHeader.setSecondaryValues creates. The header reads it back
 * through the SecondaryData getters and writes both strings into its views.
 */
package com.valdatro.lsd.bklibrary.homevalue.calculators;

class SecondaryDataPair implements LoanPickerHeader.SecondaryData {

    private String label;
    private String value;

    SecondaryDataPair(String label, String value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public String getLabel() {
        return label;
    }
}
