/*
 * MenuItem variant whose isLookupItem returns true, marking items tied to a lookup table.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.states;

public class StateLookUpMenuItems extends MenuItem implements IMenuItem{
    public boolean isLookupItem(){ return true; }
}
