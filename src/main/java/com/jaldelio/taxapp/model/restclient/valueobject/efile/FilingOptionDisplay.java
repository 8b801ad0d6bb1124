/*
 * One selectable filing option read from JSON; toString returns only the description, which is
 * null if the JSON lacked it.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.efile;

import com.google.gson.annotations.SerializedName;

public class FilingOptionDisplay {

    @SerializedName("Description")
    public String mDescription;

    @SerializedName("EfileType")
    public EFile.EfileType mFileType;

    @Override
    public String toString() {
        return mDescription;
    }

}
