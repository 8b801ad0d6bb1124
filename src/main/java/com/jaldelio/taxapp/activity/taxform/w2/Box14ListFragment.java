/*
 * Lets the user edit three Box 14 rows of the W-2 being edited, each made of a code spinner and an
 * amount field. updateDisplayFromApplicationState pulls the Box14Data list from application state,
 * pads it to three entries and wraps each entry with its views in a Box14Item. A
 * SaveButtonPressedEvent then validates every row, copies the views back into the same Box14Data
 * objects and writes them to the W-2 before closing the activity. Box14Item holds the row's
 * adapter, so setUp must run before update or isValid use it.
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
import com.jaldelio.taxapp.model.restclient.valueobject.w2.Box14Data;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.Box14Data.Box14Code;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.Box14DataBuilder;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.W2Data;
import com.jaldelio.taxapp.util.AppUtil;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class Box14ListFragment extends TSLiveFragment {
    /**
     * Rows laid out: the list is padded to this size, and indices 0 to 2 are bound to the a, b and
     * c views.
     */
    public static final int NUMBER_BOX14_FIELDS = 3;
    @InjectView(R.id.m14aCode) Spinner m14aCode;
    @InjectView(R.id.m14aAmount) EditText m14aAmount;
    @InjectView(R.id.m14bCode) Spinner m14bCode;
    @InjectView(R.id.m14bAmount) EditText m14bAmount;
    @InjectView(R.id.m14cCode) Spinner m14cCode;
    @InjectView(R.id.m14cAmount) EditText m14cAmount;

    private List<Box14Item> mItems;

    private List<Box14Data> mBox14Data;

    @Override public int getViewResourceId() {
        return R.layout.box_14_list_fragment;
    }

    @Override
    public void updateDisplayFromApplicationState() {
        W2Data w2Data = getApplicationState().getW2DataToEdit();
        // When no W-2 is being edited, mBox14Data keeps whatever it held before, or becomes a new
        // list if it was null.
        if (w2Data != null) {
            mBox14Data = w2Data.mBox14List;
        }
        if (mBox14Data == null) {
            mBox14Data = new ArrayList<>();
        }
        // Padding adds to the W-2's own list, since mBox14Data is the same reference; a W-2 with
        // one entry ends up with that entry plus two builder defaults.
        while (mBox14Data.size() < NUMBER_BOX14_FIELDS) {
            addNewBox14Data(mBox14Data);
        }

        mItems = new ArrayList<>();

        // Only the first three entries are bound, so any beyond that stay out of mItems and are
        // absent from the list saved.
        mItems.add(new Box14Item(m14aCode, m14aAmount, mBox14Data.get(0)));
        mItems.add(new Box14Item(m14bCode, m14bAmount, mBox14Data.get(1)));
        mItems.add(new Box14Item(m14cCode, m14cAmount, mBox14Data.get(2)));

        for (Box14Item item : mItems) {
            item.setUp();
        }
    }

    private void addNewBox14Data(List<Box14Data> box14List) {
        Box14DataBuilder builder = new Box14DataBuilder();
        box14List.add(builder.build());
    }

    public void onEvent(SaveButtonPressedEvent event) {
        if (validate()) {
            // Validation runs before any view value is copied, so a failed save leaves the
            // Box14Data objects unchanged and every row's error visible.
            getApplicationState().getW2DataToEdit().mBox14List = getBox14Data();
            getActivity().finish();
        } else {
            getEventBus().post(new ShowAlertDialogEvent(R.string.error, "There were errors while saving your Box 14 Information."));
        }
    }

    // Always resolve ALL validation errors so they appear on the UI (operator property can short circuit)
    private boolean validate() {
        boolean isValid = true;

        for(Box14Item item : mItems) {
            if(!item.isValid())  isValid = false;
        }

        return isValid;
    }

    private List<Box14Data> getBox14Data() {
        ArrayList<Box14Data> box14Datas = new ArrayList<>();
        for (Box14Item item : mItems) {
            // update writes the spinner and amount into the item's own Box14Data, so the returned
            // list holds the same objects bound earlier.
            item.update();
            box14Datas.add(item.getData());
        }
        return box14Datas;
    }

    class Box14Item {
        private ArrayAdapter<Box14Code> mAdapter;
        private EditText mEditText;
        private Spinner mSpinner;
        private Box14Data mData;

        public Box14Item(Spinner code, EditText amount, Box14Data data) {
            mEditText = amount;
            mEditText.setOnFocusChangeListener(AppUtil.ON_FOCUS);
            mSpinner = code;
            mData = data;
            // Amount becomes whole cents for formatting, rounded: 19.99 * 100 is 1998.9999..., not 1999.
            mEditText.setText(AppUtil.formatCentsToAmount((int) Math.round(mData.mAmount * 100)));
        }

        public void setUp() {
            // EnumSet.allOf iterates in declaration order, so the spinner lists every Box14Code in
            // enum order and the stored code is found by its position in that list.
            List<Box14Code> box14List = new ArrayList<>(EnumSet.allOf(Box14Code.class));
            mAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, box14List);
            mAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            mSpinner.setAdapter(mAdapter);
            mSpinner.setSelection(mAdapter.getPosition(mData.mDescriptionEnglish));
        }

        public void update() {
            Box14Code item = mAdapter.getItem(mSpinner.getSelectedItemPosition());
            mData.mDescriptionEnglish = item;
            String amount = mEditText.getText().toString();
            // An empty field leaves mAmount at its previous value rather than setting it to zero.
            if (amount.length() > 0) {
                mData.mAmount = AppUtil.parseDoubleFromCurrencyFormattedString(amount);
            }
        }

        public boolean isValid() {
            boolean isValid = true;

            // A code is required only when the amount parses to a non-zero value: 50.00 with
            // PLEASE_SELECT puts an error on the amount field and fails, while 0.00 passes with
            // any code.
            if (AppUtil.parseDoubleFromCurrencyFormattedString(mEditText.getText().toString()) != 0.0) {
                Box14Code item = mAdapter.getItem(mSpinner.getSelectedItemPosition());
                if (item.equals(Box14Code.PLEASE_SELECT)) {
                    mEditText.setError("A code must be selected for the Amount entered");
                    isValid = false;
                }
            }
            return isValid;
        }

        public Box14Data getData() {
            return mData;
        }
    }
}
