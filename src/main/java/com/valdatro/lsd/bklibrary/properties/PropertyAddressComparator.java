/*
 * Orders properties alphabetically by the address line text of their normalized address, offered
 * as one shared instance behind a private constructor.
 */
package com.valdatro.lsd.bklibrary.properties;

import com.valdatro.lsd.bklibrary.model.closed.property.PropertyComposite;

final class PropertyAddressComparator implements java.util.Comparator<PropertyComposite> {
    final static java.util.Comparator<PropertyComposite>
            INSTANCE = new PropertyAddressComparator();

    private PropertyAddressComparator() {

    }

    @Override
    public int compare(PropertyComposite item1, PropertyComposite item2) {

        String addressText1 = item1.getProperty().getNormalizedPropertyAddress().getAddressLineText();
        String addressText2 = item2.getProperty().getNormalizedPropertyAddress().getAddressLineText();
        // If either address line is null the pair counts as equal, so compareTo is never reached
        // with a null.
        if (addressText1 == null || addressText2 == null) {
            return 0;
        }
        return addressText1.compareTo(addressText2);
    }

}
