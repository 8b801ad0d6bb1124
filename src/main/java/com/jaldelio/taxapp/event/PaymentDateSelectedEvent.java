/*
 * An immutable pair of a selected Date and a list item index, both set once in the constructor and
 * read through getters. The Date reference is stored as passed, so the caller and the receiver
 * share the same mutable Date object.
 */
package com.jaldelio.taxapp.event;

import java.util.Date;

public class PaymentDateSelectedEvent
{
    private Date mCalendarDate;
    private int mListItemIndex;


    /**
     * Neither argument is checked, so the date may be null and the index may be negative or out of
     * range for any list.
     */
    public PaymentDateSelectedEvent(Date date, int listItemIndex)
    {
        mCalendarDate = date;
        mListItemIndex = listItemIndex;
    }


    public Date getCalendarDate()
    {
        return mCalendarDate;
    }


    public int getListItemIndex()
    {
        return mListItemIndex;
    }


    /**
     * The format is for logging: for example, index 3 with a null date yields
     * PaymentDateSelectedEvent{mCalendarDate=null, mListItemIndex=3}.
     */
    @Override
    public String toString()
    {
        return "PaymentDateSelectedEvent{" +
                "mCalendarDate=" + mCalendarDate +
                ", mListItemIndex=" + mListItemIndex +
                '}';
    }
}
