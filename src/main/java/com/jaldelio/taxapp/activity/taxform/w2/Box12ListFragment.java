/*
 * Edits up to four Box 12 code-and-amount entries of the W2 staged for editing in application
 * state. updateDisplayFromApplicationState pads that W2's box 12 list to at least four items and
 * pairs each of the first four with a Spinner and an EditText through an EntryItem, which fills
 * the views from its Box12Data. On SaveButtonPressedEvent every row is validated. If all pass,
 * each row writes its selection and amount back into its Box12Data, the W2's list is replaced with
 * those four items, and the activity finishes. Otherwise an error alert event is posted.
 */
package com.jaldelio.taxapp.activity.taxform.w2;

import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.InjectView;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TSLiveFragment;
import com.jaldelio.taxapp.event.SaveButtonPressedEvent;
import com.jaldelio.taxapp.event.ShowAlertDialogEvent;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.Box12Data;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.Box12DataBuilder;
import com.jaldelio.taxapp.util.AppUtil;
import com.jaldelio.taxapp.util.UIDecorator;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * Fragment to Handle a list of Box12Data entry for a W2
 */
public class Box12ListFragment extends TSLiveFragment {
// ------------------------------ FIELDS ------------------------------

    @InjectView(R.id.m12aCode) Spinner m12aCode;
    @InjectView(R.id.m12aAmount) EditText m12aAmount;
    @InjectView(R.id.m12bCode) Spinner m12bCode;
    @InjectView(R.id.m12bAmount) EditText m12bAmount;
    @InjectView(R.id.m12cCode) Spinner m12cCode;
    @InjectView(R.id.m12cAmount) EditText m12cAmount;
    @InjectView(R.id.m12dCode) Spinner m12dCode;
    @InjectView(R.id.m12dAmount) EditText m12dAmount;

    /**
     * One EntryItem per row, in a-to-d order, matched to the first four items of mBox12DataList.
     */
    private List<EntryItem> mBox12EntryItems;
    /**
     * Every Box12Code in declaration order, shared by all row spinners.
     */
    private List<Box12Data.Box12Code> mBox12EnumList;
    // Number of Box 12 entry fields on the page
    public static final int NUMBER_BOX12_FIELDS = 4;
    private List<Box12Data> mBox12DataList;

// --------------------- GETTER / SETTER METHODS ---------------------

    @Override
    public int getViewResourceId() {
        return R.layout.box_12_list_fragment;
    }

// -------------------------- OTHER METHODS --------------------------

    @Override
    public void updateDisplayFromApplicationState() {
        // When not null, this is the same list object the W2 holds, so the padding below adds
        // blank entries to the W2 in application state itself.
        mBox12DataList = getApplicationState().getW2DataToEdit().mBox12List;

        if (mBox12DataList == null) {
            mBox12DataList = new ArrayList<Box12Data>();
        }

        /*
         * Pad the list so that there is at least one entry for each of the
         * NUMBER_BOX12_FIELDS boxes on the page.
         */
        while (mBox12DataList.size() < NUMBER_BOX12_FIELDS) {
            // Example: a W2 with one entry gets three blank Box12Data and ends with four; one with
            // six entries gets none, and only its first four are shown.
            Box12Data box12 = new Box12DataBuilder().build();
            mBox12DataList.add(box12);
        }

        mBox12EntryItems = new ArrayList<EntryItem>();
        // Must be set before the EntryItems below are constructed, because each constructor builds
        // its spinner adapter from this list.
        mBox12EnumList = new ArrayList<Box12Data.Box12Code>(EnumSet.allOf(Box12Data.Box12Code.class));

        m12aAmount.setOnFocusChangeListener(AppUtil.ON_FOCUS);
        m12bAmount.setOnFocusChangeListener(AppUtil.ON_FOCUS);
        m12cAmount.setOnFocusChangeListener(AppUtil.ON_FOCUS);
        m12dAmount.setOnFocusChangeListener(AppUtil.ON_FOCUS);

        // Indices 0 to 3 are in range only because of the padding above.
        mBox12EntryItems.add(new EntryItem(m12aCode, m12aAmount, mBox12DataList.get(0)));
        mBox12EntryItems.add(new EntryItem(m12bCode, m12bAmount, mBox12DataList.get(1)));
        mBox12EntryItems.add(new EntryItem(m12cCode, m12cAmount, mBox12DataList.get(2)));
        mBox12EntryItems.add(new EntryItem(m12dCode, m12dAmount, mBox12DataList.get(3)));

        for (EntryItem entryItem : mBox12EntryItems) {
            entryItem.setup();
        }
    }

    /**
     * Returns the stored item without reading the views, so it shows edits only after getBox12List
     * has run. It throws if called before a display update or with which outside the list.
     */
    public Box12Data getBox12FromData(int which) {
        return mBox12DataList.get(which);
    }

    public void onEvent(SaveButtonPressedEvent event) {
        // Validation runs before anything is written back, so a failed save leaves the staged W2
        // unchanged and the screen open.
        if (validate()) {
            // The W2's list is replaced, not merged: afterwards it holds exactly the four row
            // items, including rows with a zero amount.
            getApplicationState().getW2DataToEdit().mBox12List = getBox12List();
            getActivity().finish();
        } else {
            getEventBus().post(new ShowAlertDialogEvent(R.string.error, "There were errors while saving your Box 12 Information."));
        }
    }

    private boolean validate() {
        boolean isAllValid = true;

        // The loop doesn't stop at the first failure, so every invalid row shows its error at
        // once.
        for (EntryItem data : mBox12EntryItems) {
            if (!data.isValid()) {
                isAllValid = false;
            }
        }

        return isAllValid;
    }

    public List<Box12Data> getBox12List() {
        ArrayList<Box12Data> newList = new ArrayList<Box12Data>();

        for (EntryItem data : mBox12EntryItems) {
            // update writes into the row's existing Box12Data, so the items in mBox12DataList
            // change as well.
            data.update();
            newList.add(data.mBox12Data);
        }

        return newList;
    }

    class EntryItem {
        Box12Data mBox12Data;
        Spinner mSpinner;
        EditText mEditText;
        ArrayAdapter<Box12Data.Box12Code> mAdapter;

        EntryItem(Spinner spinner, EditText field, Box12Data data) {
            mSpinner = spinner;
            mEditText = field;
            mBox12Data = data;
            mEditText.setOnFocusChangeListener(AppUtil.ON_FOCUS);

            // Each row gets its own adapter over the shared enum list, so each spinner keeps its
            // own selection.
            mAdapter = new ArrayAdapter<Box12Data.Box12Code>(getActivity(), android.R.layout.simple_spinner_dropdown_item,
                    mBox12EnumList);
            mAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }

        public void setup() {
            mSpinner.setAdapter(mAdapter);

            // A null code leaves the spinner at its default position.
            if (mBox12Data.mDescriptionEnglish != null) {
                int index = AppUtil.getSpinnerElementIndex(mSpinner, mBox12Data.mDescriptionEnglish.toString());

                mSpinner.setSelection(index);
            }

            mEditText.setText(UIDecorator.formatAsCurrency(mBox12Data.mAmount));
        }

        public void update() {
            // The selected position maps straight to a code because the adapter holds every
            // Box12Code in order.
            Box12Data.Box12Code box12Code = mAdapter.getItem(mSpinner.getSelectedItemPosition());

            mBox12Data.mDescriptionEnglish = box12Code;
            mBox12Data.mAmount = AppUtil.parseDoubleFromCurrencyFormattedString(mEditText.getText().toString());
        }

        public boolean isValid() {
            boolean isValid = true;

            // An amount that parses to zero passes whatever code is selected. A nonzero amount
            // such as 15 fails only while PLEASE_SELECT is selected, and the error is shown on the
            // amount field.
            Double amount = AppUtil.parseDoubleFromCurrencyFormattedString(mEditText.getText().toString());

            if (amount == 0.00) {
                // A zero amount needs no code
            } else {
                Box12Data.Box12Code box12Code = mAdapter.getItem(mSpinner.getSelectedItemPosition());

                if (box12Code.equals(Box12Data.Box12Code.PLEASE_SELECT)) {
                    mEditText.setError("A code must be selected for the Amount entered");
                    isValid = false;
                }
            }

            return isValid;
        }
    }
}
