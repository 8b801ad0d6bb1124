/*
 * Read-only contract for a menu item's type, lookup table, label, its Single/MFJ/MFS/HOH/QW and
 * Resident/NonResident/PartYear strings, and its validators.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.states;

import java.util.List;

public interface IMenuItem{
    String getDataType();
    boolean isLookupItem();
    String getLookupTable();
    String getMenuID();
    String getDescription();
    String getSingle();
    String getMFJ();
    String getMFS();
    String getHOH();
    String getQW();
    String getResident();
    String getNonResident();
    String getPartYear();
    List<Validator> getValidators();
}
