/*
 * Plain four-field address holder with no Gson keys. Unemployment.getAddressInfo builds it, and
 * setAddressInfo copies from it.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.w2;

public class AddressEntryData {

    public String mAddressLine1;
    public String mCity;
    public String mState;
    public String mZip;

    public AddressEntryData(String Line1,
                            String City,
                            String State,
                            String Zip) {
        super();
        mAddressLine1 = Line1;
        mCity = City;
        mState = State;
        mZip = Zip;
    }

}
