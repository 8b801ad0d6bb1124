package com.jaldelio.taxapp.event;

/**
 * Asks the current activity to show a ProgressDialog; DismissProgressDialogEvent closes it.
 */
public class ShowProgressDialogEvent
{
    private final String mTitle;
    private final String mMessage;


    /**
     * Message only: the dialog has no title.
     */
    public ShowProgressDialogEvent(String message)
    {
        this(null, message);
    }


    public ShowProgressDialogEvent(String title, String message)
    {
        mTitle = title;
        mMessage = message;
    }


    public String getTitle()
    {
        return mTitle;
    }


    public String getMessage()
    {
        return mMessage;
    }
}
