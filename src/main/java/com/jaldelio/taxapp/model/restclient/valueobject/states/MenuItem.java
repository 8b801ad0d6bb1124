/*
 * Abstract base that Gson fills from a state menu entry: identity, data type, lookup table,
 * labels, a set of per-column strings and a list of validators. The getters match IMenuItem's
 * method signatures, so a subclass can declare that interface without writing any code. Fields
 * without getters, such as ColumnHeader, RowClass and the Orig* names, are read directly as public
 * fields. isLookupItem is the only behaviour a subclass changes.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.states;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class MenuItem {
    @SerializedName("MenuID")
    public String MenuID;
    @SerializedName("DataType")
    public String DataType;
    @SerializedName("LookupTable")
    public String LookupTable;
    @SerializedName("Description")
    public String Description;
        @SerializedName("espDescription")
        public String espDescription;
    @SerializedName("Single")
    public String Single;
    @SerializedName("MFJ")
    public String MFJ;
    @SerializedName("MFS")
    public String MFS;
    @SerializedName("HOH")
    public String HOH;
    @SerializedName("QW")
    public String QW;
    @SerializedName("Resident")
    public String Resident;
    @SerializedName("NonResident")
    public String NonResident;
    @SerializedName("PartYear")
    public String PartYear;
    @SerializedName("ColumnHeader")
    public String ColumnHeader;
    @SerializedName("RowClass")
    public String RowClass;
    @SerializedName("StateFieldSpouse")
    public String StateFieldSpouse;
    @SerializedName("OrigSpouseField")
    public String OrigSpouseField;
    @SerializedName("OrigStateTable")
    public String OrigStateTable;
    @SerializedName("OrigStateField")
    public String OrigStateField;
    @SerializedName("SupportArticleID")
    public String SupportArticleID;
    /**
     * The JSON key is the singular "Validator", but it maps to the whole list; the list is null
     * when the key is absent.
     */
    @SerializedName("Validator")
    public List<Validator> Validators;

    /**
     * Each getter returns its public field without a copy, so callers see later changes made
     * directly to the field.
     */
    public String getDataType() {
        return DataType;
    }

    public String getMenuID() {
        return MenuID;
    }

    public String getDescription() { return Description; }

    public String getSingle() {
        return Single;
    }

    public String getMFJ() {
        return MFJ;
    }

    public String getMFS() {
        return MFS;
    }

    public String getHOH() {
        return HOH;
    }

    public String getQW() {
        return QW;
    }

    public String getResident() {
        return Resident;
    }

    public String getNonResident() {
        return NonResident;
    }

    public String getPartYear() {
        return PartYear;
    }

    public String getLookupTable() { return LookupTable; }

    /**
     * Returns false by default; StateLookUpMenuItems overrides it to true, which separates
     * lookup-backed items from plain data items.
     */
    public boolean isLookupItem(){ return false; }

    public List<Validator> getValidators(){ return Validators; }
}
