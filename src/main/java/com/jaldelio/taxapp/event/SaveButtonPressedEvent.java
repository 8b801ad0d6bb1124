/*
 * An event carrying a SaveButtonType in a public field. The type is set by one of two
 * constructors, and the no-argument constructor falls back to GENERIC.
 */
package com.jaldelio.taxapp.event;

import com.jaldelio.taxapp.activity.aboutyou.SaveButtonType;

public class SaveButtonPressedEvent
{
    public SaveButtonType mSaveButtonType;


    /**
     * Defaulting to GENERIC keeps the field non-null when no type is given.
     */
    public SaveButtonPressedEvent()
    {
        mSaveButtonType = SaveButtonType.GENERIC;
    }


    public SaveButtonPressedEvent(SaveButtonType saveButtonType)
    {
        mSaveButtonType = saveButtonType;
    }
}
