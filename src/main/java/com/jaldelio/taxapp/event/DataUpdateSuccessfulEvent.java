/*
 * An event that implements BusEvent and carries one UpdateType value saying which kind of data
 * update it reports. The value is chosen once, in a constructor, and read back through
 * getUpdateType.
 */
package com.jaldelio.taxapp.event;

public class DataUpdateSuccessfulEvent implements BusEvent
{
    private UpdateType mUpdateType;

    public enum UpdateType
    {
        GENERIC, PERSONAL_INFO, PERSONAL_INFO_UPDATE, ALL_W2S, F2441_PROVIDERS, CHILD_CARE, UNEMPLOYMENT
    }


    public DataUpdateSuccessfulEvent()
    {
        // A plain construction defaults to GENERIC, so receivers never see a null type from this
        // constructor.
        mUpdateType = UpdateType.GENERIC;
    }


    /**
     * Stores whatever is passed, including null, without any check.
     */
    public DataUpdateSuccessfulEvent(UpdateType updateType)
    {
        mUpdateType = updateType;
    }


    public UpdateType getUpdateType()
    {
        return mUpdateType;
    }
}
