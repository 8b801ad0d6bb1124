/*
 * Builds one row per fileable state, letting the user pick a filing option from a spinner and, for
 * bank-account options, enter a payment amount and open a payment date picker. getView inflates
 * the row, binds its views into shared fields through setupView, seeds the spinner from the
 * state's stored e-file type and fills in the name and amount. Picking an option writes the type
 * back to the FileableState and saves the EFile through the activity's application state DAO.
 * setStatePaymentAmountVisibility sets the final visibility of the payment fields, both at bind
 * time and on each selection.
 */
package com.jaldelio.taxapp.activity.efile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.activity.aboutyou.dialog.PaymentDateDialogFragment;
import com.jaldelio.taxapp.base.EntryType;
import com.jaldelio.taxapp.base.TSBaseActivity;
import com.jaldelio.taxapp.base.TSBaseDialogFragment;
import com.jaldelio.taxapp.model.restclient.valueobject.efile.EFile;
import com.jaldelio.taxapp.model.restclient.valueobject.efile.FileableState;
import com.jaldelio.taxapp.model.restclient.valueobject.efile.FilingOptionDisplay;
import com.jaldelio.taxapp.ui.StringUtil;
import com.jaldelio.taxapp.util.AppUtil;
import com.jaldelio.taxapp.util.format.CurrencyWatcher;
import com.jaldelio.taxapp.util.format.PaymentAmountWatcher;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class StatesFilingAdapter extends ArrayAdapter<FileableState> {

    public static final String PAYMENT_DIALOG_FRAGMENT = "PAYMENT_DIALOG_FRAGMENT";
    private static final String TAG = "StatesFilingAdapter";
    private final List<FileableState> mData;
    private final int mLayoutResourceId;
    private TSBaseActivity mActivity;
    private ArrayAdapter<FilingOptionDisplay> mFilingOptionDisplayArrayAdapter;
    /**
     * The row view fields are overwritten by every setupView call, so they refer to whichever row
     * was bound last; code that runs later must rebind them first.
     */
    private TextView mStateRefundAmount;
    private TextView mStateRefundName;
    private Spinner mStateRefundTypeSelect;
    private EditText mPaymentAmountInput;
    private TextView mPaymentAmountLabel;
    private LinearLayout mPaymentAmountArea;
    private CurrencyWatcher mCurrencyWatcher;
    private TextView mPaymentDateInput;
    private TextView mPaymentDateLabel;
	private LinearLayout mPaymentDateInputArea;

    public StatesFilingAdapter(TSBaseActivity activity, int layoutResourceId, List<FileableState> data) {
        super(activity, layoutResourceId, data);
        mActivity = activity;
        mData = data;
        mLayoutResourceId = layoutResourceId;
    }

    /**
     * A fresh row is inflated on every call and convertView is ignored, so each row gets its own
     * spinner listener, amount watcher and date click handler.
     */
    @Override
    public View getView(final int listItemPosition, View convertView, ViewGroup parent) {

        final FileableState fileableState = mData.get(listItemPosition);

        LayoutInflater inflater = mActivity.getLayoutInflater();
        final View inflatedView = inflater.inflate(mLayoutResourceId, parent, false);

        setupView(inflatedView);

        // Runs before setStatePaymentAmountVisibility reads the payment date for display.
        fileableState.setDefaultPaymentDate();

        mFilingOptionDisplayArrayAdapter = new ArrayAdapter<FilingOptionDisplay>(mActivity, android.R.layout.simple_spinner_dropdown_item, fileableState.mFilingOptionDisplay);
        mStateRefundTypeSelect.setAdapter(mFilingOptionDisplayArrayAdapter);

        // Selects the option whose file type equals the stored type; if several match, the last
        // wins, and if none match, the spinner keeps its default selection.
        for (FilingOptionDisplay filingOptionDisplay : fileableState.mFilingOptionDisplay) {
            if (filingOptionDisplay.mFileType.equals(fileableState.mStateEfileType)) {
                int position = mFilingOptionDisplayArrayAdapter.getPosition(filingOptionDisplay);
                mStateRefundTypeSelect.setSelection(position);
            }
        }

        // A negative refund means an amount is owed, so a watcher is attached and seeded; the
        // label visibility set here is replaced by the setStatePaymentAmountVisibility call at the
        // end of getView.
        if (fileableState.mRefund < 0) {
            mPaymentAmountLabel.setVisibility(View.VISIBLE);
            mCurrencyWatcher = new PaymentAmountWatcher(mPaymentAmountInput, fileableState);
            mPaymentAmountInput.addTextChangedListener(mCurrencyWatcher);
            // For example, a payment of 12.5 is written as the text 1250.
            mPaymentAmountInput.setText(String.valueOf(Math.round(fileableState.mPaymentAmount * 100))); // multiply by 100 because the listener will divide by 100
        } else {
            mPaymentAmountLabel.setVisibility(View.GONE);
        }

        // A Spinner also reports its initial selection after layout, so this runs once without
        // user action as well as on each change.
        mStateRefundTypeSelect.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                FilingOptionDisplay filingOptionDisplay = (FilingOptionDisplay) parent.getItemAtPosition(position);
                fileableState.mStateEfileType = filingOptionDisplay.mFileType;

                // Attaches this adapter's whole list, not just this row, to the stored EFile
                // before it is saved.
                getEfile().mFileableStates = mData;

                setStatePaymentAmountVisibility(fileableState, filingOptionDisplay, inflatedView, listItemPosition);
                updateEfile();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Replaces the first space-separated word of the refund text with the name
        // AppUtil.getStateName returns for it; e.g. "XX refund" becomes that name followed by "
        // refund".
        String[] splitStateString = fileableState.getRefundText().split(" ");
        if (splitStateString.length > 0) {
            splitStateString[0] = AppUtil.getStateName(splitStateString[0]);
        }

        String display = StringUtils.join(splitStateString, " ");
        mStateRefundName.setText(display);
        mStateRefundAmount.setText(StringUtil.formatAsCurrencyNoCentsAbsolute(fileableState.mRefund));

        // Reads back whatever the spinner ended up selecting; this needs a non-empty option list,
        // since with nothing selected the position is invalid.
        FilingOptionDisplay filingOptionDisplay = mFilingOptionDisplayArrayAdapter.getItem(mStateRefundTypeSelect.getSelectedItemPosition());
        setStatePaymentAmountVisibility(fileableState, filingOptionDisplay, inflatedView, listItemPosition);

        return inflatedView;
    }

    private void setupView(View inflatedView) {
        mStateRefundTypeSelect = (Spinner) inflatedView.findViewById(R.id.mStateRefundType);
        mPaymentAmountInput = (EditText) inflatedView.findViewById(R.id.paymentAmountInput);
        mStateRefundAmount = (TextView) inflatedView.findViewById(R.id.mStateRefundAmount);
        mStateRefundName = (TextView) inflatedView.findViewById(R.id.mStateRefundName);
        mPaymentAmountLabel = (TextView) inflatedView.findViewById(R.id.mPaymentAmountLabel);
        mPaymentAmountArea = (LinearLayout) inflatedView.findViewById(R.id.paymentAmountArea);
        mPaymentDateInput = (TextView) inflatedView.findViewById(R.id.mPaymentDateInput);
        mPaymentDateLabel = (TextView) inflatedView.findViewById(R.id.mPaymentDateLabel);
        mPaymentDateInputArea = (LinearLayout) inflatedView.findViewById(R.id.mPaymentDateInputArea);
    }

    /**
     * Hides every payment field, then shows them again only for a bank-account file type, filling
     * in the date and wiring the picker.
     */
    private void setStatePaymentAmountVisibility(final FileableState fileableState, FilingOptionDisplay filingOptionDisplay, final View inflatedView, final int itemIndex) {
        // Rebinds the shared fields to this row, because when called from the spinner listener
        // they may point at a row bound later.
        setupView(inflatedView);

        mPaymentAmountInput.setVisibility(View.GONE);
        mPaymentAmountLabel.setVisibility(View.GONE);
        mPaymentDateLabel.setVisibility(View.GONE);
        mPaymentDateInput.setVisibility(View.GONE);
        mPaymentDateInputArea.setVisibility(View.GONE);

        if (fileableState.isBankAccountType(filingOptionDisplay.mFileType)) {
            mPaymentAmountInput.setVisibility(View.VISIBLE);
            mPaymentAmountLabel.setVisibility(View.VISIBLE);
            mPaymentDateLabel.setVisibility(View.VISIBLE);
            mPaymentDateInput.setVisibility(View.VISIBLE);
            mPaymentDateInputArea.setVisibility(View.VISIBLE);

            mPaymentDateInput.setText(AppUtil.formatDateForDisplay(fileableState.mPaymentDate));
            mPaymentDateInput.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Passes this row's index and current payment date to the dialog.
                    TSBaseDialogFragment tsBaseDialogFragment = PaymentDateDialogFragment.newInstance(mActivity.getString(R.string.select_date), EntryType.TAXPAYER,
                            itemIndex, fileableState.mPaymentDate);
                    tsBaseDialogFragment.show(mActivity.getSupportFragmentManager(), PAYMENT_DIALOG_FRAGMENT);
                }

            });

            mPaymentDateLabel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the EFile from the activity's application state DAO on each call; nothing is cached
     * here.
     */
    public EFile getEfile() {
        return mActivity.getApplicationStateDAO().getEfile();
    }

    /**
     * Passes the DAO's current EFile straight back to setEfile, so changes made to that object, as
     * in onItemSelected, go through the DAO's setter.
     */
    public void updateEfile() {
        mActivity.getApplicationStateDAO().setEfile(getEfile());
    }

}
