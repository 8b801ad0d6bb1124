/*
 * Drives the W2 edit screen. It wires each row and button to a picker dialog or another activity,
 * fills the rows from the W2 held by the application state DAO, and reacts to bus events. A save
 * press sends that W2 to the client manager. A W2DataUpdatedEvent reloads the abbreviated W2 list
 * and asks for a recalculation. A DataUpdateSuccessfulEvent redraws the rows and, for ALL_W2S,
 * leaves the screen.
 */
package com.jaldelio.taxapp.activity.taxform.w2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.activity.aboutyou.AddressActivity;
import com.jaldelio.taxapp.activity.taxform.w2.dialog.Box13EntryDialogFragment;
import com.jaldelio.taxapp.activity.taxform.w2.dialog.EmployerIDSelectFragment;
import com.jaldelio.taxapp.activity.taxform.w2.dialog.EmployerNameSelectFragment;
import com.jaldelio.taxapp.activity.taxform.w2.dialog.W2OwnerSelectFragment;
import com.jaldelio.taxapp.base.EntryType;
import com.jaldelio.taxapp.base.TSLiveFragment;
import com.jaldelio.taxapp.event.DataUpdateSuccessfulEvent;
import com.jaldelio.taxapp.event.SaveButtonPressedEvent;
import com.jaldelio.taxapp.event.UpdateCalculationEvent;
import com.jaldelio.taxapp.event.W2DataUpdatedEvent;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.AddressObject;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.EINData;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.W2Data;
import com.jaldelio.taxapp.util.AppUtil;
import com.jaldelio.taxapp.util.UIDecorator;

@SuppressWarnings("unused")
public class W2EditFragment extends TSLiveFragment {

	@InjectView(R.id.mEmployeeSelect)
	RelativeLayout mEmployeeSelect;
	@InjectView(R.id.mEmployeeDisplay)
	TextView      mEmployeeDisplay;
	@InjectView(R.id.mEmployeeAddressSelect)
	RelativeLayout mEmployeeAddressSelect;
	@InjectView(R.id.mEmployeeAddressDisplayRow1)
	TextView mEmployeeAddressDisplayRow1;
	@InjectView(R.id.mEmployeeAddressDisplayRow2)
	TextView mEmployeeAddressDisplayRow2;
	@InjectView(R.id.mEmployerNameSelect)
	RelativeLayout mEmployerNameSelect;

	@InjectView(R.id.mEmployerNameDisplay)
	TextView mEmployerNameDisplay;
	@InjectView(R.id.mEmployerAddressSelect)
	RelativeLayout mEmployerAddressSelect;
	@InjectView(R.id.mEmployerAddressDisplayRow1)
	TextView mEmployerAddressDisplayRow1;

	@InjectView(R.id.mEmployerAddressDisplayRow2)
	TextView mEmployerAddressDisplayRow2;

	@InjectView(R.id.mEmployerIdSelect)
	RelativeLayout mEmployerIdSelect;
	@InjectView(R.id.mEmployerIdDisplay)
	TextView mEmployerIdDisplay;

	@InjectView(R.id.mWagesAndWithholdingsSelect)
	Button mWagesAndWithholdingsSelect;

	@InjectView(R.id.mBox12Entry)
	Button mBox12EntrySelect;

	@InjectView(R.id.mBox13Entry)
	Button mBox13Entry;

	@InjectView(R.id.mBox14Entry)
	Button mBox14EntrySelect;

	@InjectView(R.id.stateButton)
	Button stateButton;

	// Local data model
	private W2Data mW2DataToEdit;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// The injected fields are used right below, so they must be bound by the time
		// super.onCreateView returns. The owner, employer name, employer ID and Box 13 pickers are
		// each built once here, with their title string, and handed to AppUtil.setupFragmentClick.
		View view = super.onCreateView(inflater, container, savedInstanceState);
		
		/* W2 Owner select */
		AppUtil.setupFragmentClick(
				getActivity(), 
				this.mEmployeeSelect,
				W2OwnerSelectFragment.newInstance(this.getString(R.string.w2_owner)));
		
		/* Employer Name select */
		AppUtil.setupFragmentClick(
				getActivity(), 
				this.mEmployerNameSelect,
				EmployerNameSelectFragment.newInstance(this.getString(R.string.employer_name),EntryType.W2_EMPLOYER));
		
		/* Employer ID select */
		AppUtil.setupFragmentClick(
				getActivity(), 
				this.mEmployerIdSelect,
				EmployerIDSelectFragment.newInstance(this.getString(R.string.employer_id),EntryType.W2_EMPLOYER));
		
		/* Employee address select */
		this.mEmployeeAddressSelect.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// Both address rows open the same AddressActivity. Only the ENTRY_TYPE extra tells
            	// it whether to edit the employee address or the employer address.
            	ExecuteEmployeeAddress();
            }
        });

		/* Employer address select */
		this.mEmployerAddressSelect.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	ExecuteEmployerAddress();
            }
        });
		
		/* Wages and withholdings select*/
		this.mWagesAndWithholdingsSelect.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	ExecuteWagesAndWithholdings();
            }
        });
		
		/* Box 12 select*/
		this.mBox12EntrySelect.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	ExecuteBox12();
            }
        });
		
		/* Box 13 select*/
		AppUtil.setupFragmentClick(
				getActivity(), 
				this.mBox13Entry,
				Box13EntryDialogFragment.newInstance(this.getString(R.string.box_13),EntryType.W2_EMPLOYER));
		
		/* Box 14 select*/
		this.mBox14EntrySelect.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	ExecuteBox14();
            }
        });
		
		/* State select*/
		this.stateButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExecuteState();
            }
        });
		
		// send a hit to GA
		AppUtil.sendScreen(getActivity(), "W2EditFragment");

		return view;
	}
	
	@Override
	public void onStart(){
		super.onStart();
		
		// The flag is read from the host activity's launch intent, not from fragment arguments. If
		// there are no extras, or no isOCRW2 key, it stays false.
		Intent intent = getActivity().getIntent();
        Bundle extras = intent.getExtras();
        boolean isOCRW2 = false;
        if (extras != null) {
        	isOCRW2 = extras.getBoolean("isOCRW2", false);
        }
        
        // This check runs in onStart, so the notice shows again each time the fragment restarts,
        // for example after returning from the wages screen, as long as the launch intent carries
        // isOCRW2 true.
        if (isOCRW2) {
        	// display the dialog
        	AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        	
        	//Set the message and title
        	builder.setMessage(R.string.w2_ocr_dialog_message).setTitle(R.string.w2_ocr_dialog_title);
        	
        	//Set the OK button
        	builder.setPositiveButton(R.string.w2_ocr_dialog_ok_text, new DialogInterface.OnClickListener() {
        	    
        		
				// The only button just cancels the dialog; closing it changes no data.
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// do this on click.
					dialog.cancel();
				}
        	});
        	
        	// create the dialog
        	AlertDialog dialog = builder.create();
        	
        	// show dialog
        	dialog.show();
        }
        
	}

	/**
	 * The state, Box 14, Box 12 and wages screens are started with no extras, unlike the two
	 * address launchers below.
	 */
	private void ExecuteState(){

		Intent intent = StateInfoActivity.buildIntent(getActivity(), StateInfoActivity.class);
		startActivity(intent);
	}
	
	private void ExecuteBox14() {
		Intent intent = Box14ListActivity.buildIntent(getActivity(), Box14ListActivity.class);
        startActivity(intent);
	}
	
	private void ExecuteBox12() {
		Intent intent = Box12ListActivity.buildIntent(getActivity(), Box12ListActivity.class);
        startActivity(intent);
	}
	
	private void ExecuteWagesAndWithholdings() {
		Intent intent = WagesActivity.buildIntent(getActivity(), WagesActivity.class);
        startActivity(intent);
	}
	
	
	private void ExecuteEmployerAddress(){
		// Build the intent
		Intent intent = AddressActivity.buildIntent(getActivity(), AddressActivity.class);
		// W2_EMPLOYER here, and W2_EMPLOYEE below, match the EntryType the display code passes to
		// getAddressObjectToEdit to read each address back.
		intent.putExtra("ENTRY_TYPE", EntryType.W2_EMPLOYER);
		startActivity(intent);
	}
	
	private void ExecuteEmployeeAddress(){
		// Build the intent
		Intent intent = AddressActivity.buildIntent(getActivity(), AddressActivity.class);
		intent.putExtra("ENTRY_TYPE", EntryType.W2_EMPLOYEE);
		startActivity(intent);
	}
	
	/**
	 * Redraws on any successful update. Only an ALL_W2S update also navigates up from this
	 * activity within the same task.
	 */
	public void onEvent(DataUpdateSuccessfulEvent event){
		updateDisplayFromApplicationState();
		
		if(event.getUpdateType().equals(DataUpdateSuccessfulEvent.UpdateType.ALL_W2S)){
			NavUtils.navigateUpFromSameTask(getActivity());
		}
	}	
	
	public void onEvent(W2DataUpdatedEvent event){
		getTSClientManager().loadAllAbbreviatedW2s(getActivity());
		getEventBus().post(new UpdateCalculationEvent());
	}
	
	/**
	 * Sends the DAO's current W2 rather than mW2DataToEdit, so any changes stored in the DAO since
	 * the last refresh are included.
	 */
	public void onEvent(SaveButtonPressedEvent event){
		// send tax return updates to TS
		getTSClientManager().updateW2Data(getApplicationStateDAO().getW2DataToEdit());
	}
	
	@Override
	public int getViewResourceId(){
		// Supplies the layout for the base class; that layout must contain every id this fragment
		// injects.
		return R.layout.w2_edit_fragment;
	}
	
	@Override
	public void updateDisplayFromApplicationState() {
		this.mW2DataToEdit = this.getApplicationStateDAO().getW2DataToEdit();
		
		// Employee
		this.mEmployeeDisplay.setText(mW2DataToEdit.mOwnerTS.toString());
		// Employee Address
		if(getApplicationStateDAO().getAddressObjectToEdit(EntryType.W2_EMPLOYEE) != null){
			AddressObject addressObject = getApplicationStateDAO().getAddressObjectToEdit(EntryType.W2_EMPLOYEE).mAddressObject;
			if(addressObject.mLine1.length() > 0 ){
				this.mEmployeeAddressDisplayRow1.setVisibility(View.VISIBLE);
				this.mEmployeeAddressDisplayRow2.setVisibility(View.VISIBLE);
				this.mEmployeeAddressDisplayRow1.setText(UIDecorator.addressDisplayLine1(addressObject));
				this.mEmployeeAddressDisplayRow2.setText(UIDecorator.addressDisplayLine2(addressObject));
			} else {
				this.mEmployeeAddressDisplayRow1.setVisibility(View.GONE);
				this.mEmployeeAddressDisplayRow2.setVisibility(View.GONE);
			}
		}
		
		//Employer Name
		this.mEmployerNameDisplay.setText(mW2DataToEdit.mEName);
		// Employer Address
		if(getApplicationStateDAO().getAddressObjectToEdit(EntryType.W2_EMPLOYER) != null){
			AddressObject addressObject = getApplicationStateDAO().getAddressObjectToEdit(EntryType.W2_EMPLOYER).mAddressObject;
			if(addressObject.mLine1.length() > 0 ){
				this.mEmployerAddressDisplayRow1.setVisibility(View.VISIBLE);
				this.mEmployerAddressDisplayRow2.setVisibility(View.VISIBLE);
				this.mEmployerAddressDisplayRow1.setText(UIDecorator.addressDisplayLine1(addressObject));
				this.mEmployerAddressDisplayRow2.setText(UIDecorator.addressDisplayLine2(addressObject));
			} else {
				this.mEmployerAddressDisplayRow1.setVisibility(View.GONE);
				this.mEmployerAddressDisplayRow2.setVisibility(View.GONE);
			}
		}
		
		EINData einObject = getApplicationStateDAO().getEINData();
		// Without EIN data, the ID row keeps its earlier text. With it, the row shows the masked
		// form produced by UIDecorator.
		if (einObject != null) {
			this.mEmployerIdDisplay.setText(UIDecorator.maskedEINDisplay(getApplicationStateDAO().getEINData()));
		}
	}
	
}
