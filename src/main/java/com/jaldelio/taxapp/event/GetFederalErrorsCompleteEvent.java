/*
 * An event that holds a snapshot of a list of FederalError objects plus a flag saying whether that
 * list had any entries. Both public fields are set once in the constructor and can be read
 * directly.
 */
package com.jaldelio.taxapp.event;

import com.jaldelio.taxapp.model.restclient.valueobject.efile.FederalError;

import java.util.ArrayList;
import java.util.List;

public class GetFederalErrorsCompleteEvent
{
    public ArrayList<FederalError> errorArrayList;
    public boolean hasErrors;


    public GetFederalErrorsCompleteEvent(List<FederalError> errorList)
    {
        // The errors are copied into a new ArrayList, so later changes to the caller's list do not
        // show up here; a null list makes this constructor throw NullPointerException.
        errorArrayList = new ArrayList<FederalError>(errorList);
        // hasErrors stays at its default false for an empty list; for example, a list of two
        // errors sets it to true and an empty list leaves it false.
        if(errorList.size() > 0)
        {
            hasErrors = true;
        }
    }
}
