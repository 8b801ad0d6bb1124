/*
 * List row for a free-text field that inflates state_list_edittext. It fills a non-empty
 * description and value into the layout and then stores the view. The view accessors read and
 * write the EditText with id mValue, returning "" or doing nothing while the row is not yet
 * inflated.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.states;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jaldelio.taxapp.R;

public class StateListString extends StateListItem implements IStateListViewItem {

    /**
     * The result is the text currently on screen, which may differ from getValue until the caller
     * copies it back with setValue.
     */
    public String getViewValue() {
        String retVal="";
        if(getView()!=null) {
            EditText e = (EditText)getView().findViewById(R.id.mValue);
            retVal=e.getText().toString();
        }
        return retVal;
    }
    public void setViewValue(String value) {
        if(getView()!=null) {
            EditText e = (EditText)getView().findViewById(R.id.mValue);
            e.setText(value);
        }
    }

    public int getResourceId(){ return R.layout.state_list_edittext; }
    public View inflateView(Context context, View root){
        // attachToRoot is false, so the row is not yet part of root.
        View v= LayoutInflater.from(context).inflate(this.getResourceId(), (ViewGroup) root, false);


        EditText e = (EditText)v.findViewById(R.id.mValue);
        if(!this.getDescription().equals("")){
            TextView t = (TextView)v.findViewById(R.id.mDescription);
            t.setText(this.getDescription());

        }
        if(!this.getValue().equals("")){
            e.setText(this.getValue());

        }

        // Set last so the accessors and showError find the inflated EditText.
        this.setView(v);

        return v;
    }
}
