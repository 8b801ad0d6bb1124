/*
 * An event that describes an alert dialog: a title resource id, a message, a BusEvent to hand back
 * on confirmation, and flags for a cancel button and an HTML message. The shorter constructors
 * chain into the four-argument one, filling in a DefaultAlertOkEvent and no cancel button. The
 * HTML flag and the error object are public fields that callers set after construction.
 */
package com.jaldelio.taxapp.event;

import com.jaldelio.taxapp.model.restclient.JaldeLioJsonError;

public class ShowAlertDialogEvent
{
    private int mTitleRes;
    public String mMessage;
    /**
     * Final, so the event to return is fixed once the dialog event is built.
     */
    public final BusEvent mBusEvent;
    public boolean showHTMLMessage;
    public boolean mShowCancelButton;
    /**
     * Not set by any constructor, so it stays null unless a caller assigns it directly.
     */
    public JaldeLioJsonError mJaldeLioJsonError;


    public ShowAlertDialogEvent(int titleRes, String message)
    {
        // With no event given, a fresh DefaultAlertOkEvent becomes the confirmation event.
        this(titleRes, message, new DefaultAlertOkEvent(), false);
    }


    public ShowAlertDialogEvent(int titleRes, String message, BusEvent event)
    {
        // The caller supplies the event, and the cancel button stays off.
        this(titleRes, message, event, false);
    }


    /**
     * showHTMLMessage and mJaldeLioJsonError are not set here, so they start false and null.
     */
    public ShowAlertDialogEvent(int titleRes, String message, BusEvent event, boolean showCancelButton)
    {
        mTitleRes = titleRes;
        mMessage = message;
        mBusEvent = event;
        mShowCancelButton = showCancelButton;
    }


    /**
     * The title id has only a getter; mMessage is also public, so getMessage returns whatever it
     * was last set to.
     */
    public int getTitleRes()
    {
        return mTitleRes;
    }


    public String getMessage()
    {
        return mMessage;
    }
}
