/*
 * Abstract base for the rows of a state data list. It holds the model fields (menu ID, type,
 * description, value, validators) and the row's inflated view. Subclasses declare
 * IStateListViewItem and supply getResourceId and inflateView. String fields start as "" so that
 * subclasses can test them with equals("") without null checks.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.states;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jaldelio.taxapp.R;

import java.util.List;

public abstract class StateListItem{
    private String mMenuID = "";
    private String mType = "";
    private String mDescription = "";
    private String mValue = "";
    /**
     * Stays null until setValidators is called; StateListDate iterates this list.
     */
    private List<Validator> mValidators;
    /**
     * Stored as a ViewGroup: setView casts, so passing a non-ViewGroup view throws
     * ClassCastException.
     */
    private ViewGroup mView;



    public String getMenuID() {
        return mMenuID;
    }
    public void setMenuID(String menuID) {
        this.mMenuID = menuID;
    }

    public String getType() {
        return mType;
    }
    public void setType(String type) {
        this.mType = type;
    }

    /**
     * Only StateListSection overrides this to true.
     */
    public boolean isSection(){ return false; }

    public String getDescription() {
        return mDescription;
    }
    public void setDescription(String description) {
        this.mDescription = description;
    }

    /**
     * Reads the label currently shown, which may differ from mDescription after
     * setViewDescription; returns "" before inflation.
     */
    public String getViewDescription() {
        String retVal="";
        if(getView()!=null) {
            TextView t = (TextView)getView().findViewById(R.id.mDescription);
            retVal=t.getText().toString();
        }
        return retVal;
    }
    public void setViewDescription(String description) {
        if(getView()!=null) {
            TextView t = (TextView)getView().findViewById(R.id.mDescription);
            t.setText(description);
        }
    }

    /**
     * Unlike the accessors, this has no null check, so it needs an inflated view containing an
     * EditText with id mValue; StateListSpinner overrides it.
     */
    public void showError(String message){
        EditText e = (EditText)getView().findViewById(R.id.mValue);
        e.setError(message);
    }
    public void hideError(){

    }

    public String getValue() {
        return mValue;
    }
    public void setValue(String value) {
        this.mValue = value;
    }

    public View getView(){  return mView; }
    public void setView(View v){ mView=(ViewGroup)v; }

    public List<Validator> getValidators(){ return mValidators; }
    public void setValidators(List<Validator> validators){ mValidators=validators; }
}
