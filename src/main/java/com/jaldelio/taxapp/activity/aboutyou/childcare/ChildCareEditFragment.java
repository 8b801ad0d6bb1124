/*
 * Shows a summary of the child care provider being edited and sends each row to its own editor.
 * Identification and address open activities, while amount, phone, tax-exempt status and Hawaii
 * tax ID open dialogs, each given EntryType.CHILD_CARE. updateDisplayFromApplicationState reads
 * the values from the application state DAO, and it runs again whenever a
 * DataUpdateSuccessfulEvent arrives. Pressing save only asks the client manager to update the
 * provider. The screen closes later, when a CHILD_CARE update success comes back.
 */
package com.jaldelio.taxapp.activity.aboutyou.childcare;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.activity.aboutyou.AddressActivity;
import com.jaldelio.taxapp.activity.aboutyou.childcare.dialog.ChildCareAmountPaidFragment;
import com.jaldelio.taxapp.activity.aboutyou.childcare.dialog.ChildCareTaxExemptSelectDialogFragment;
import com.jaldelio.taxapp.activity.aboutyou.childcare.dialog.HawaiiTaxIdFragment;
import com.jaldelio.taxapp.activity.aboutyou.dialog.PhoneNumberEntryDialogFragment;
import com.jaldelio.taxapp.base.EntryType;
import com.jaldelio.taxapp.base.TSBaseDialogFragment;
import com.jaldelio.taxapp.base.TSLiveFragment;
import com.jaldelio.taxapp.event.DataUpdateSuccessfulEvent;
import com.jaldelio.taxapp.event.SaveButtonPressedEvent;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.AddressObject;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.personalinfo.F2441Provider;
import com.jaldelio.taxapp.util.AppUtil;
import com.jaldelio.taxapp.util.UIDecorator;

public class ChildCareEditFragment extends TSLiveFragment {

    @InjectView(R.id.mIdentificationSelect) RelativeLayout mIdentificationSelect;
    @InjectView(R.id.mIdentificationDisplay) TextView mIdentificationDisplay;
    @InjectView(R.id.mAddressSelect) RelativeLayout mAddressSelect;
    @InjectView(R.id.mAddressDisplayRow1) TextView mAddressDisplayRow1;
    @InjectView(R.id.mAddressDisplayRow2) TextView mAddressDisplayRow2;
    @InjectView(R.id.mAmountSelect) RelativeLayout mAmountSelect;
    @InjectView(R.id.mAmountDisplay) TextView mAmountDisplay;
    @InjectView(R.id.mPhoneNumberSelect) RelativeLayout mPhoneNumberSelect;
    @InjectView(R.id.mPhoneNumberDisplay) TextView mPhoneNumberDisplay;
    @InjectView(R.id.mTaxExemptSelect) RelativeLayout mTaxExemptSelect;
    @InjectView(R.id.mTaxExemptDisplay) TextView mTaxExemptDisplay;
    @InjectView(R.id.mHawaiiTaxIdSelect) RelativeLayout mHawaiiTaxIdSelect;
    @InjectView(R.id.mHawaiiTaxIdDisplay) TextView mHawaiiTaxIdDisplay;

    /**
     * Provider read from the DAO on each refresh. It is only read here, to fill the display rows.
     */
    private F2441Provider mF2441ProviderToEdit;

    @Override
    public int getViewResourceId() {
        return R.layout.child_care_edit_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The select rows are dereferenced right after this call, so they must already be bound
        // when it returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        mIdentificationSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = ChildCareIdentificationActivity.buildIntent(getActivity(), ChildCareIdentificationActivity.class);

                startActivity(intent);
            }
        });

        mAddressSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = AddressActivity.buildIntent(getActivity(), AddressActivity.class);
                // Adds EntryType.CHILD_CARE under the ENTRY_TYPE key, just as the dialogs below
                // receive it through newInstance.
                intent.putExtra("ENTRY_TYPE", EntryType.CHILD_CARE);

                startActivity(intent);
            }
        });

        mAmountSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All four dialogs are shown under the same tag, DIALOG_FRAGMENT_TAG. Each one
                // gets a title string and EntryType.CHILD_CARE.
                TSBaseDialogFragment frag = ChildCareAmountPaidFragment.newInstance(getString(R.string.amount_paid), EntryType.CHILD_CARE);
                frag.show(getFragmentManager(), "DIALOG_FRAGMENT_TAG");
            }
        });

        mPhoneNumberSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TSBaseDialogFragment frag = PhoneNumberEntryDialogFragment.newInstance(getString(R.string.phone_number), EntryType.CHILD_CARE);
                frag.show(getFragmentManager(), "DIALOG_FRAGMENT_TAG");
            }
        });

        mTaxExemptSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TSBaseDialogFragment frag = ChildCareTaxExemptSelectDialogFragment.newInstance(getString(R.string.tax_exempt_label), EntryType.CHILD_CARE);
                frag.show(getFragmentManager(), "DIALOG_FRAGMENT_TAG");
            }
        });

        mHawaiiTaxIdSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TSBaseDialogFragment frag = HawaiiTaxIdFragment.newInstance(getString(R.string.hawaii_tax_id), EntryType.CHILD_CARE);
                frag.show(getFragmentManager(), "DIALOG_FRAGMENT_TAG");
            }
        });

        AppUtil.sendScreen( getActivity(), "ChildCareEditFragment" );

        return view;
    }

    /**
     * Refreshes the display after every successful update of any type, so values changed in
     * dialogs or child screens show up. Only a CHILD_CARE update also closes the screen, and that
     * is how a save completes.
     */
    public void onEvent(DataUpdateSuccessfulEvent event) {
        updateDisplayFromApplicationState();
        if (event.getUpdateType() == DataUpdateSuccessfulEvent.UpdateType.CHILD_CARE) {
            getActivity().finish();
        }
    }

    /**
     * Only starts the update. Closing the screen is left to the CHILD_CARE
     * DataUpdateSuccessfulEvent handled above.
     */
    public void onEvent(SaveButtonPressedEvent event) {
        getTSClientManager().updateF2441Provider(getActivity());
    }

    @Override
    public void updateDisplayFromApplicationState() {
        mF2441ProviderToEdit = getApplicationStateDAO().getF2441ProviderToEdit();

        // The identification text is whatever F2441Provider's toString returns.
        mIdentificationDisplay.setText("" + mF2441ProviderToEdit);

        // If there is no address, both address rows keep whatever they last showed.
        if(mF2441ProviderToEdit.mAddress != null) {
            AddressObject addressObject = mF2441ProviderToEdit.mAddress.mAddressObject;
            // An empty first line hides both rows instead of showing blank or partial ones.
            if(addressObject.mLine1.length() > 0) {
                mAddressDisplayRow1.setVisibility(View.VISIBLE);
                mAddressDisplayRow2.setVisibility(View.VISIBLE);
                mAddressDisplayRow1.setText(UIDecorator.addressDisplayLine1(addressObject));
                mAddressDisplayRow2.setText(UIDecorator.addressDisplayLine2(addressObject));
            }
            else {
                mAddressDisplayRow1.setVisibility(View.GONE);
                mAddressDisplayRow2.setVisibility(View.GONE);
            }
        }

        // Only a 10-character phone string is formatted and shown. For any other length, for
        // example an empty or 7-digit number, the row keeps its previous text.
        if(mF2441ProviderToEdit.getHomePhoneString().length() == 10) {
            mPhoneNumberDisplay.setText(UIDecorator.phoneNumberDisplay(mF2441ProviderToEdit.getHomePhoneString()));
        }

        // The amount and the tax-exempt flag go through UIDecorator formatting, while the Hawaii
        // tax ID is shown as stored.
        mAmountDisplay.setText(UIDecorator.formatAsCurrency(mF2441ProviderToEdit.mAmount));
        mTaxExemptDisplay.setText(UIDecorator.booleanFormatYesNo(mF2441ProviderToEdit.mIsTaxExempt));
        mHawaiiTaxIdDisplay.setText(mF2441ProviderToEdit.mStTaxId);
    }
}
