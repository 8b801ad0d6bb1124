/*
 * List row for a lookup-backed field that shows the Lookup's items in a Spinner. Items appear by
 * Display text, while the row's value is matched against, and read back from, LookupItem.Value.
 * inflateView builds the adapter and then preselects the stored value. Errors appear in a separate
 * mError TextView, because this row has no EditText.
 */
package com.jaldelio.taxapp.model.restclient.valueobject.states;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.jaldelio.taxapp.R;

public class StateListSpinner extends StateListItem implements IStateListViewItem  {


    /**
     * Supplies the adapter's items in inflateView; it is set only through the constructor.
     */
    Lookup mLookup;
    public StateListSpinner(Lookup lookup){ mLookup=lookup; }

    public String getViewValue() {
        String retVal="";
        if(getView()!=null) {
            Spinner s = (Spinner)getView().findViewById(R.id.mValue);
            // Returns the selected item's Value code, not its Display text.
            retVal=((LookupItem)s.getSelectedItem()).Value;
        }
        return retVal;
    }
    public void setViewValue(String value) {
        if(getView()!=null) {
            Spinner s = (Spinner)getView().findViewById(R.id.mValue);
            SelectSpinnerItemByValue(s,value);
        }
    }
    /**
     * Linear scan that selects the first item whose Value equals the argument and stops there;
     * with items valued "1" and "2", "2" selects position 1. When nothing matches, the current
     * selection is left as it is.
     */
    private static void SelectSpinnerItemByValue(Spinner spinner, String value){

        ArrayAdapter<LookupItem> adapter = (ArrayAdapter) spinner
                .getAdapter();

        for (int i = 0; i < adapter.getCount(); i++) {


            LookupItem tempItem=adapter.getItem(i);

            if (tempItem.Value.equals(value)) {
                spinner.setSelection(i);
                break;
            }
        }
    }

    public int getResourceId(){ return R.layout.state_list_spinner; }

    /**
     * Overrides the EditText-based version, which would fail here because the spinner layout's
     * mValue is a Spinner.
     */
    public void showError(String message){
        TextView t = (TextView)getView().findViewById(R.id.mError);
        t.setText(message);
        t.setVisibility(View.VISIBLE);
    }
    public View inflateView(Context context, View root){
        View v= LayoutInflater.from(context).inflate(this.getResourceId(), (ViewGroup) root, false);
        Spinner s = (Spinner)v.findViewById(R.id.mValue);

        if(!this.getDescription().equals("")){
            TextView t = (TextView)v.findViewById(R.id.mDescription);
            t.setText(this.getDescription());

        }

        // android.R.layout.simple_spinner_dropdown_item renders each LookupItem through its
        // toString, that is, its Display.
        ArrayAdapter<LookupItem> spinnerArrayAdapter = new ArrayAdapter<LookupItem>(context, android.R.layout.simple_spinner_dropdown_item, mLookup.LookupItems);
        s.setAdapter(spinnerArrayAdapter);

        // Must follow setAdapter, because the search reads items from the spinner's adapter.
        SelectSpinnerItemByValue(s,getValue());

        this.setView(v);

        return v;
    }
}
