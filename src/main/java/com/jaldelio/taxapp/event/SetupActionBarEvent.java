/*
 * An event that describes an action bar title, given either as a string or as an Android string
 * resource id, and whether the up button is enabled. Each overload of the constructor delegates to
 * one of two two-argument constructors, and getTitle resolves whichever title form was supplied.
 */
package com.jaldelio.taxapp.event;

import android.content.Context;

public class SetupActionBarEvent
{
    /**
     * Final, so the up-button choice is fixed at construction; the title fields stay public and
     * mutable.
     */
    public final boolean mUpButtonEnabled;
    public int mTitle;
    public String mTitleString;


    /**
     * The one-argument forms enable the up button by default.
     */
    public SetupActionBarEvent(int title)
    {
        this(title, true);
    }


    public SetupActionBarEvent(String title)
    {
        this(title, true);
    }


    /**
     * This path leaves mTitle at 0.
     */
    public SetupActionBarEvent(String title, boolean upButtonEnabled)
    {
        mTitleString = title;
        mUpButtonEnabled = upButtonEnabled;
    }


    /**
     * This path leaves mTitleString null, which is what makes getTitle use the resource id.
     */
    public SetupActionBarEvent(int title, boolean upButtonEnabled)
    {
        mTitle = title;
        mUpButtonEnabled = upButtonEnabled;
    }


    public String getTitle(Context context)
    {
        // A non-null string title takes precedence; otherwise the id is resolved through the
        // Context, so a string constructor given null falls back to mTitle, which that constructor
        // left at 0.
        return mTitleString != null ? mTitleString : context.getString(mTitle);
    }
}
