/*
 * Edits the wage and withholding amounts of the W2Data record returned by the application-state
 * DAO. Ten EditTexts map one to one onto ten W2Data fields. updateDisplayFromApplicationState
 * writes each amount into its field as currency text, and a SaveButtonPressedEvent parses every
 * field back into the same record, posts a DataUpdateSuccessfulEvent and finishes the activity.
 * Receiving a DataUpdateSuccessfulEvent reloads the display. Both handlers and the refresh read
 * the EditTexts, so they rely on onCreateView having bound the views first.
 */
package com.jaldelio.taxapp.activity.taxform.w2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TSLiveFragment;
import com.jaldelio.taxapp.event.DataUpdateSuccessfulEvent;
import com.jaldelio.taxapp.event.SaveButtonPressedEvent;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.W2Data;
import com.jaldelio.taxapp.util.AppUtil;
import com.jaldelio.taxapp.util.UIDecorator;

public class WagesFragment extends TSLiveFragment {

	/**
	 * Row containers, one per amount. Each annotation's id must match the id the injector looks up
	 * for the same field name.
	 */
	@InjectView(R.id.mWagesEntry)                    RelativeLayout  mWagesEntry;
	@InjectView(R.id.mTaxWithheldEntry)              RelativeLayout  mTaxWithheldEntry;
	@InjectView(R.id.mSocialSecurityEntry)           RelativeLayout  mSocialSecurityEntry;
	@InjectView(R.id.mSocialSecurityWithheldEntry)   RelativeLayout  mSocialSecurityWithheldEntry;
	@InjectView(R.id.mMedicareEntry)                 RelativeLayout  mMedicareEntry;
	@InjectView(R.id.mMedicareWithheldEntry)         RelativeLayout  mMedicareWithheldEntry;
	@InjectView(R.id.mSocialSecurityTipsEntry)       RelativeLayout  mSocialSecurityTipsEntry;
	@InjectView(R.id.mAllocatedTipsEntry)            RelativeLayout  mAllocatedTipsEntry;
	@InjectView(R.id.mDependentCareEntry)            RelativeLayout  mDependentCareEntry;
	@InjectView(R.id.mNonQualifiedPlanEntry)         RelativeLayout  mNonQualifiedPlanEntry;

	/**
	 * Text fields, listed in the same order as the W2Data fields they are read from and written to
	 * in the two methods below.
	 */
	@InjectView(R.id.wagesEditText)                  EditText        wagesEditText;
	@InjectView(R.id.taxesWithheldEditText)          EditText        taxesWithheldEditText;
	@InjectView(R.id.ssnEditText)                    EditText        ssnEditText;
	@InjectView(R.id.ssWithheldEditText)             EditText        ssWithheldEditText;
	@InjectView(R.id.medicareEditText)               EditText        medicareEditText;
	@InjectView(R.id.medicareWithheldEditText)       EditText        medicareWithheldEditText;
	@InjectView(R.id.ssTipsEditText)                 EditText        ssTipsEditText;
	@InjectView(R.id.allocatedTipsEditText)          EditText        allocatedTipsEditText;
	@InjectView(R.id.dependentCareEditText)          EditText        dependentCareEditText;
	@InjectView(R.id.nonQualifiedPlanEditText)       EditText        nonQualifiedPlanEditText;

	@Override
	public void updateDisplayFromApplicationState ()
	{
		// The record is fetched fresh on each call. Since saving writes into this same object, a
		// refresh after a save shows the stored values.
		W2Data w2DataToEdit = getApplicationStateDAO().getW2DataToEdit();

		wagesEditText.setText(UIDecorator.formatAsCurrency(w2DataToEdit.mFederalWages));
		taxesWithheldEditText.setText(UIDecorator.formatAsCurrency(w2DataToEdit.mFederalWithheld));
		// ssnEditText shows mSocialSecurityWages, and the save handler maps it back to that same
		// field.
		ssnEditText.setText(UIDecorator.formatAsCurrency(w2DataToEdit.mSocialSecurityWages));
		ssWithheldEditText.setText(UIDecorator.formatAsCurrency(w2DataToEdit.mSocialSecurityWithheld));
		medicareEditText.setText(UIDecorator.formatAsCurrency(w2DataToEdit.mMedicareWages));
		medicareWithheldEditText.setText(UIDecorator.formatAsCurrency(w2DataToEdit.mMedicareWithheld));
		ssTipsEditText.setText(UIDecorator.formatAsCurrency(w2DataToEdit.mSocialSecurityTips));
		allocatedTipsEditText.setText(UIDecorator.formatAsCurrency(w2DataToEdit.mAllocationTips));
		dependentCareEditText.setText(UIDecorator.formatAsCurrency(w2DataToEdit.mDependentCareBenefits));
		nonQualifiedPlanEditText.setText(UIDecorator.formatAsCurrency(w2DataToEdit.mNonQualifiedPlan));
	}

	@Override
	public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The EditText fields are used immediately after super returns, so they must already be
		// bound by then; otherwise the first setOnFocusChangeListener call throws a
		// NullPointerException.
		View view = super.onCreateView(inflater, container, savedInstanceState);

		// All ten fields share the single AppUtil.ON_FOCUS listener instance.
		wagesEditText.setOnFocusChangeListener(AppUtil.ON_FOCUS);
		taxesWithheldEditText.setOnFocusChangeListener(AppUtil.ON_FOCUS);
		ssnEditText.setOnFocusChangeListener(AppUtil.ON_FOCUS);
		ssWithheldEditText.setOnFocusChangeListener(AppUtil.ON_FOCUS);
		medicareEditText.setOnFocusChangeListener(AppUtil.ON_FOCUS);
		medicareWithheldEditText.setOnFocusChangeListener(AppUtil.ON_FOCUS);
		ssTipsEditText.setOnFocusChangeListener(AppUtil.ON_FOCUS);
		allocatedTipsEditText.setOnFocusChangeListener(AppUtil.ON_FOCUS);
		dependentCareEditText.setOnFocusChangeListener(AppUtil.ON_FOCUS);
		nonQualifiedPlanEditText.setOnFocusChangeListener(AppUtil.ON_FOCUS);

		// Reports this screen under a fixed name string.
		AppUtil.sendScreen(getActivity(), "WagesFragment");

		return view;
	}

	public void onEvent (SaveButtonPressedEvent saveButtonPressedEvent)
	{
		// The amounts are written into the stored record in place, with no copy, so the new values
		// are visible to anything else holding it.
		W2Data w2DataToEdit = getApplicationStateDAO().getW2DataToEdit();

		// Each field is parsed from its currency-formatted text. What empty or unparsable text
		// yields is decided by AppUtil.
		w2DataToEdit.mFederalWages = AppUtil.parseDoubleFromCurrencyFormattedString(wagesEditText.getText().toString());
		w2DataToEdit.mFederalWithheld = AppUtil.parseDoubleFromCurrencyFormattedString(taxesWithheldEditText.getText().toString());
		w2DataToEdit.mSocialSecurityWages = AppUtil.parseDoubleFromCurrencyFormattedString(ssnEditText.getText().toString());
		w2DataToEdit.mSocialSecurityWithheld = AppUtil.parseDoubleFromCurrencyFormattedString(ssWithheldEditText.getText().toString());
		w2DataToEdit.mMedicareWages = AppUtil.parseDoubleFromCurrencyFormattedString(medicareEditText.getText().toString());
		w2DataToEdit.mMedicareWithheld = AppUtil.parseDoubleFromCurrencyFormattedString(medicareWithheldEditText.getText().toString());
		w2DataToEdit.mSocialSecurityTips = AppUtil.parseDoubleFromCurrencyFormattedString(ssTipsEditText.getText().toString());
		w2DataToEdit.mAllocationTips = AppUtil.parseDoubleFromCurrencyFormattedString(allocatedTipsEditText.getText().toString());
		w2DataToEdit.mDependentCareBenefits = AppUtil.parseDoubleFromCurrencyFormattedString(dependentCareEditText.getText().toString());
		w2DataToEdit.mNonQualifiedPlan = AppUtil.parseDoubleFromCurrencyFormattedString(nonQualifiedPlanEditText.getText().toString());

		// The update event is posted only after all ten values have been written, and before
		// finish() closes the hosting activity.
		getEventBus().post(new DataUpdateSuccessfulEvent());
		getActivity().finish();
	}

	/**
	 * Reloads all ten fields from the stored record, replacing whatever text the user had typed
	 * with the formatted stored values.
	 */
	public void onEvent (DataUpdateSuccessfulEvent event)
	{
		updateDisplayFromApplicationState();
	}

	@Override
	public int getViewResourceId ()
	{
		// The layout inflated for this fragment. It must contain all twenty ids the injector
		// requires.
		return R.layout.wages_fragment;
	}
}
