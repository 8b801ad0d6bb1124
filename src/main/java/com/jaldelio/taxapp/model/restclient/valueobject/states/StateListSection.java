/*
 * Header row in the state list. The constructor's argument becomes the row's value, and that value
 * is shown as the title in the mSectionTitle TextView. isSection reports true. The description
 * accessors are overridden to return "" and to ignore input, because a header has no separate
 * label.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.states;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldelio.taxapp.R;

public class StateListSection extends StateListItem implements IStateListViewItem {

    /**
     * The title is stored as the value, not the description, so inflateView and the view accessors
     * read it through getValue and mSectionTitle.
     */
    public StateListSection(String value){
        this.setValue(value);
    }

    public boolean isSection(){ return true; }

    public String getViewDescription() {
        return "";
    }
    public void setViewDescription(String description) {

    }

    public String getViewValue() {
        String retVal="";
        if(getView()!=null) {
            TextView t = (TextView)getView().findViewById(R.id.mSectionTitle);
            retVal=t.getText().toString();

        }
        return retVal;
    }
    public void setViewValue(String value) {
        if(getView()!=null) {
            TextView t = (TextView)getView().findViewById(R.id.mSectionTitle);
            t.setText(value);
        }
    }

    public int getResourceId(){ return R.layout.state_list_section; }
    public View inflateView(Context context, View root){
        View v= LayoutInflater.from(context).inflate(this.getResourceId(), (ViewGroup) root, false);

        // An empty title leaves the layout's default text in place.
        if(!this.getValue().equals("")){
            TextView t = (TextView)v.findViewById(R.id.mSectionTitle);
            t.setText(this.getValue());

        }

        // Needed for getViewValue and setViewValue, which otherwise return "" or do nothing.
        this.setView(v);

        return v;
    }
}
