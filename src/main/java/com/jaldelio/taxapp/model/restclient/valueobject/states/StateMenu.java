/*
 * Gson-mapped menu entry for a state section. Each public field is bound by @SerializedName to a
 * JSON key of the same spelling, so renaming a Java field leaves the wire format unchanged while
 * editing an annotation changes it. The DataMenuItems and LookupMenuItems lists carry child
 * entries of their own types, nested inside this entry.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.states;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StateMenu {

    @SerializedName("Article1")
    public String Article1;
    @SerializedName("Article2")
    public String Article2;
    @SerializedName("Article3")
    public String Article3;
    @SerializedName("Article4")
    public String Article4;
    @SerializedName("Article5")
    public String Article5;
    /**
     * There is no initializer, so this list stays null when the key is missing from the JSON, and
     * callers must check it before iterating.
     */
    @SerializedName("DataMenuItems")
    public List<StateDataMenuItem> DataMenuItems;
    @SerializedName("Description")
    public String Description;
    @SerializedName("GridMenu")
    public String GridMenu;
    @SerializedName("GuideDescription")
    public String GuideDescription;
    @SerializedName("HOH")
    public String HOH;
    /**
     * GridMaxRows, HasData and the other flag-like keys are typed as String, so any parsing to a
     * number or boolean happens in the caller.
     */
    @SerializedName("GridMaxRows")
    public String GridMaxRows;
    @SerializedName("GridItemName")
    public String GridItemName;
    @SerializedName("HasData")
    public String HasData;
    /**
     * Like DataMenuItems, this has no default and is null when the key is missing.
     */
    @SerializedName("LookupMenuItems")
    public List<StateLookUpMenuItems> LookupMenuItems;
    @SerializedName("MFJ")
    public String MFJ;
    @SerializedName("MFS")
    public String MFS;
    @SerializedName("SectionImg")
    public String SectionImg;
    @SerializedName("NonResident")
    public String NonResident;
    @SerializedName("Parent")
    public String Parent;
    @SerializedName("PartYear")
    public String PartYear;
    @SerializedName("QW")
    public String QW;
    @SerializedName("Resident")
    public String Resident;
    @SerializedName("Single")
    public String Single;
    @SerializedName("RowClass")
    public String RowClass;
    @SerializedName("SubDescription")
    public String SubDescription;
    @SerializedName("Text")
    public String Text;
    @SerializedName("MenuID")
    public String MenuID;
    @SerializedName("SupportArticleID")
    public String SupportArticleID;
    @SerializedName("AmendedMenu")
    public String AmendedMenu;
    /**
     * The esp-prefixed keys parallel Description, GuideDescription and SubDescription as separate
     * text fields; nothing here links or falls back between them.
     */
    @SerializedName("espDescription")
    public String espDescription;
    @SerializedName("espGuideDescription")
    public String espGuideDescription;
    @SerializedName("espSubDescription")
    public String espSubDescription;
    @SerializedName("HelpCenterSearch")
    public String HelpCenterSearch;

}
