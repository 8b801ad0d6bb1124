/*
 * Pairs each constant with a fixed integer code (0, 1, 2, 4) that getType exposes.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.states;

public enum ERetTypes {
    NotSet(0), Resident(1), PartYear(2), NonResident(4);

    private int type;

    private ERetTypes(int type){ this.type=type; }
    public int getType(){ return type; }
}
