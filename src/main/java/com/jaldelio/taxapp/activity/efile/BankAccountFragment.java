package com.jaldelio.taxapp.activity.efile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.base.TSBaseFragment;
import com.jaldelio.taxapp.event.BankAccountUpdatedEvent;
import com.jaldelio.taxapp.event.SaveButtonPressedEvent;
import com.jaldelio.taxapp.event.SignatureDataLoadedEvent;
import com.jaldelio.taxapp.model.restclient.valueobject.efile.BankAccount;
import com.jaldelio.taxapp.model.restclient.valueobject.efile.BankAccountBuilder;
import com.jaldelio.taxapp.model.restclient.valueobject.efile.BankAccountType;
import com.jaldelio.taxapp.util.AppUtil;

/**
 * Bank name, routing number, account number and checking/savings of the account a direct deposit
 * or debit uses. Save posts the account, then the signature data is loaded and its screen opens.
 */
public class BankAccountFragment extends TSBaseFragment {

	EditText mBankName;
	EditText mRoutingNumber;
	EditText mAccountNumber;
	Spinner mAccountType;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.bank_account_fragment, container, false);
		mBankName = (EditText) view.findViewById(R.id.mBankName);
		mRoutingNumber = (EditText) view.findViewById(R.id.mRoutingNumber);
		mAccountNumber = (EditText) view.findViewById(R.id.mAccountNumber);
		mAccountType = (Spinner) view.findViewById(R.id.mAccountType);

		// The items are the BankAccountType titles, in the order CHECKING, SAVINGS.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
				R.array.account_type_options, android.R.layout.simple_spinner_dropdown_item);
		mAccountType.setAdapter(adapter);

		// The account loaded by GET /BankAccount; a new one when there is none.
		if (getApplicationStateDAO().getBankAccount() == null) {
			getApplicationStateDAO().setBankAccount(new BankAccountBuilder().build());
		}
		BankAccount bankAccount = getApplicationStateDAO().getBankAccount();
		mBankName.setText(bankAccount.mBankName);
		mRoutingNumber.setText(bankAccount.mRoutingNumber);
		mAccountNumber.setText(bankAccount.mAccountNumber);
		mAccountType.setSelection(bankAccount.mBankAccountType == BankAccountType.SAVINGS ? 1 : 0);

		AppUtil.sendScreen(getActivity(), "BankAccountFragment");
		return view;
	}

	/**
	 * The server checks the routing and account numbers; its errors come back as an alert.
	 */
	public void onEvent(SaveButtonPressedEvent event) {
		BankAccount bankAccount = getApplicationStateDAO().getBankAccount();
		bankAccount.mBankName = mBankName.getText().toString();
		bankAccount.mRoutingNumber = mRoutingNumber.getText().toString();
		bankAccount.mAccountNumber = mAccountNumber.getText().toString();
		bankAccount.mBankAccountType = BankAccountType.fromString(mAccountType.getSelectedItem().toString());
		getTSClientManager().createOrUpdateBankAccount();
	}

	public void onEvent(BankAccountUpdatedEvent event) {
		getTSClientManager().loadSignatureData();
	}

	public void onEvent(SignatureDataLoadedEvent event) {
		Intent intent = SignatureActivity.buildIntent(getActivity(), SignatureActivity.class);
		startActivity(intent);
	}
}
