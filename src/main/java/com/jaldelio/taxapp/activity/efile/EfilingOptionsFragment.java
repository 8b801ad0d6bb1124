/*
 * Shows how the federal return and each state return will be filed, and drives the save step that
 * comes after. setupFilingOptionsInterface runs at view creation and again on every resume. It
 * reads the EFile held by the application state and fills the filing-type spinner, the refund and
 * payment fields and the two state lists. It then calls setFederalPaymentAmountVisibility, which
 * shows or hides the payment inputs according to the chosen filing type. Dates picked in a dialog
 * come back as PaymentDateSelectedEvent and are written into the EFile. Saving is a chain of bus
 * events: save, then a bank account or signature data load, then the matching activity starts.
 */
package com.jaldelio.taxapp.activity.efile;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.activity.aboutyou.dialog.PaymentDateDialogFragment;
import com.jaldelio.taxapp.base.EntryType;
import com.jaldelio.taxapp.base.TSBaseActivity;
import com.jaldelio.taxapp.base.TSBaseDialogFragment;
import com.jaldelio.taxapp.base.TSBaseFragment;
import com.jaldelio.taxapp.event.BankAccountLoadedEvent;
import com.jaldelio.taxapp.event.EfileSavedEvent;
import com.jaldelio.taxapp.event.PaymentDateSelectedEvent;
import com.jaldelio.taxapp.event.SaveButtonPressedEvent;
import com.jaldelio.taxapp.event.SignatureDataLoadedEvent;
import com.jaldelio.taxapp.model.restclient.valueobject.efile.EFile;
import com.jaldelio.taxapp.model.restclient.valueobject.efile.FileableState;
import com.jaldelio.taxapp.model.restclient.valueobject.efile.FilingOptionDisplay;
import com.jaldelio.taxapp.model.restclient.valueobject.efile.NonFileableState;
import com.jaldelio.taxapp.ui.StringUtil;
import com.jaldelio.taxapp.util.AppUtil;
import com.jaldelio.taxapp.util.format.FederalPaymentAmountWatcher;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This class is used to handle table layout and spinners for the file by mail
 * feature
 */
public class EfilingOptionsFragment extends TSBaseFragment {

	// View fields
	@InjectView(R.id.mFederalRefundDisplay)
	TextView mFederalRefundDisplay;
	@InjectView(R.id.mFederalRefundType)
	Spinner mFederalRefundType;
	@InjectView(R.id.mFederalRefundAmount)
	TextView mFederalRefundAmount;
	@InjectView(R.id.mFederalRefundAmountLabel)
	TextView  mFederalRefundAmountLabel;
	@InjectView(R.id.mFederalPaymentAmountInput)
	EditText mFederalPaymentAmountInput;
	@InjectView(R.id.mPaymentDateLabel)
	TextView  mPaymentDateLabel;
	@InjectView(R.id.mPaymentDateInputArea)
	LinearLayout mPaymentDateInputArea;
	@InjectView(R.id.mPaymentDateInput)
	TextView  mPaymentDateInput;
	@InjectView(R.id.mStatesListView)
	ListView mStatesListView;
	@InjectView(R.id.mStatesNone)
	TextView  mStatesNone;
	@InjectView(R.id.mNonFileableStateListView)
	ListView mNonFileableStateListView;
	@InjectView(R.id.nonFileableStateLayout)
	LinearLayout mNonFileableStateLayout;

	@InjectView(R.id.federalNotAcceptedArea)
	LinearLayout federalNotAcceptedArea;
	@InjectView(R.id.fedAccepted)
	TextView	fedAccepted;

	/**
	 * Adapter over efile.mFileableStates. Its positions are the indexes that
	 * PaymentDateSelectedEvent carries for state rows. It is only built when at least one fileable
	 * state exists.
	 */
	private StatesFilingAdapter mAdapter;
	/**
	 * Kept so the next setup can remove this watcher from the input before it attaches a new one.
	 */
	private FederalPaymentAmountWatcher mFederalPaymentAmountWatcher;
	/**
	 * Index passed to the date dialog for the federal payment. -1 is never a list position, so
	 * onEvent can tell it apart from a state row.
	 */
	private static final int FEDERAL_REFUND_INDEX = -1;

	/**
	 * Adapter over the deduplicated non-fileable states; each setup that finds any of them
	 * replaces it.
	 */
	private NonFileableStatesAdapter mNonFileableStatesAdapter;

	/**
	 * Basic default constructor
	 */
	public EfilingOptionsFragment() {

	}

	/**
	 * Views.inject has to come before any field is used, and it throws IllegalStateException if
	 * the layout lacks a bound view. setupFilingOptionsInterface then sets a new adapter on the
	 * spinner, built from the EFile's filing options, in place of the one created here from
	 * R.array.account_type_options.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.efiling_options, container,
				false);
		Views.inject(this, view);
		// Set up the options
		ArrayAdapter<CharSequence> adapter = ArrayAdapter
				.createFromResource(getActivity(),
						R.array.account_type_options,
						android.R.layout.simple_spinner_dropdown_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		mFederalRefundType.setAdapter(adapter);

		setupFilingOptionsInterface();
		AppUtil.sendScreen(getActivity(), "EfilingOptionsFragment");
		return view;
	}

    /**
     * Rebuilds the whole interface from the EFile each time the fragment resumes, so the screen
     * shows values that changed while it was paused. Each setOn...Listener call in setup replaces
     * the listener set by the previous run.
     */
    @Override
    public void onResume() {
        super.onResume();

		setupFilingOptionsInterface();
    }

    /**
	 * This method is used to initialize the interface
	 */
	private void setupFilingOptionsInterface() {
		final EFile efile = getEfile();
		// Spinner items come straight from efile.mFilingOptionDisplayList, so spinner position n
		// is list entry n. The selection loop (getPosition) and the selection listener (getItem)
		// both rely on this.
		final ArrayAdapter<FilingOptionDisplay> filingTypeAdapter = new ArrayAdapter<FilingOptionDisplay>(getActivity(), android.R.layout.simple_spinner_dropdown_item, efile.mFilingOptionDisplayList);
		mFederalRefundType.setAdapter(filingTypeAdapter);

		mFederalRefundAmount.setText(StringUtil.formatAsCurrencyNoCentsAbsolute(efile.mRefund));
		mFederalRefundDisplay.setText(efile.getFederalRefundLabel());

		// Once the federal return is accepted, the filing type is fixed rather than chosen:
		// MAIL_PAYMENT when isNegativeRefund() is true, MAILED_CHECK otherwise. The type is
		// written through getApplicationStateDAO().getEfile().
		if(efile.mIsFederalAccepted) {
			fedAccepted.setVisibility(View.VISIBLE);
			federalNotAcceptedArea.setVisibility(View.GONE);

			if (efile.isNegativeRefund()) {
				getApplicationStateDAO().getEfile().mFederalEfileType = EFile.EfileType.MAIL_PAYMENT;
			} else {
				getApplicationStateDAO().getEfile().mFederalEfileType = EFile.EfileType.MAILED_CHECK;
			}

		} else {
			fedAccepted.setVisibility(View.GONE);
			federalNotAcceptedArea.setVisibility(View.VISIBLE);


			// Here the payment amount input shows only when isNegativeRefund() is true.
			// setFederalPaymentAmountVisibility runs later in setup and sets these same two views
			// from the filing type, and its result is the one that stays.
			if (efile.isNegativeRefund()) {
				mFederalRefundAmountLabel.setVisibility(View.VISIBLE);
				mFederalPaymentAmountInput.setVisibility(View.VISIBLE);

				// The watcher is attached before setText, so it also receives this initial value.
				// For example, 12.5 is written as "1250", which the watcher reads as cents. The one
				// attached by an earlier setup comes off first.
				mFederalPaymentAmountInput.removeTextChangedListener(mFederalPaymentAmountWatcher);
				mFederalPaymentAmountWatcher = new FederalPaymentAmountWatcher(mFederalPaymentAmountInput, efile);
				mFederalPaymentAmountInput.addTextChangedListener(mFederalPaymentAmountWatcher);
				mFederalPaymentAmountInput
						.setText(String.valueOf(Math.round(efile.mPaymentAmount * 100)));
			} else {
				mFederalRefundAmountLabel.setVisibility(View.GONE);
				mFederalPaymentAmountInput.setVisibility(View.GONE);
			}
		}


		// Configure the state filing area
		if (efile.mFileableStates.size() == 0) {
			mStatesListView.setVisibility(View.GONE);
			mStatesNone.setVisibility(View.VISIBLE);
		} else {
			mStatesListView.setVisibility(View.VISIBLE);
			mStatesNone.setVisibility(View.GONE);

			mAdapter = new StatesFilingAdapter(
					(TSBaseActivity) getActivity(),
					R.layout.states_list_item, efile.mFileableStates);
			mStatesListView.setAdapter(mAdapter);

			// The list sits inside a scrolling parent. On press it asks the parent not to
			// intercept touches, so the list can scroll by itself, and on release it hands control
			// back. Each event is passed to the list, and returning true marks it handled.
			mStatesListView.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					int action = event.getAction();
					switch (action) {
					case MotionEvent.ACTION_DOWN:
						// Disallow ScrollView to intercept touch events.
						v.getParent().requestDisallowInterceptTouchEvent(true);
						break;

					case MotionEvent.ACTION_UP:
						// Allow ScrollView to intercept touch events.
						v.getParent().requestDisallowInterceptTouchEvent(false);
						break;
					}

					// Handle ListView touch events.
					v.onTouchEvent(event);
					return true;
				}
			});
		}

		if (efile.mNonFileableStates.size() == 0) {
			mNonFileableStateLayout.setVisibility(View.GONE);
		} else {
			// Keeps only the first entry for each State value, because HashSet.add returns false
			// for a repeat. For example, entries A, A, B give the rows A and B.
			// NonFileableReasonsFragment later gathers every reason for a state, so the dropped
			// repeats still show their reasons there.
			List<NonFileableState> filteredNonFileableStates = new ArrayList<NonFileableState>();
			Set<String> nonFileableStatesIds = new HashSet<String>();

			for (NonFileableState s : efile.mNonFileableStates) {
				if (nonFileableStatesIds.add(s.State)) {
					filteredNonFileableStates.add(s);
				}
			}

			mNonFileableStateLayout.setVisibility(View.VISIBLE);
			mNonFileableStatesAdapter = new NonFileableStatesAdapter((TSBaseActivity) getActivity(), R.layout.non_fileable_state_item, filteredNonFileableStates);
			mNonFileableStateListView.setAdapter(mNonFileableStatesAdapter);

			// Same scroll handling as the fileable states list above.
			mNonFileableStateListView.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					int action = event.getAction();
					switch (action) {
						case MotionEvent.ACTION_DOWN:
							// Disallow ScrollView to intercept touch events.
							v.getParent().requestDisallowInterceptTouchEvent(true);
							break;

						case MotionEvent.ACTION_UP:
							// Allow ScrollView to intercept touch events.
							v.getParent().requestDisallowInterceptTouchEvent(false);
							break;
					}

					// Handle ListView touch events.
					v.onTouchEvent(event);
					return true;
				}
			});
		}

		// Selects the spinner entry whose mFileType is the same object as the EFile's current
		// type. If several entries match, the last one wins; if none match, the spinner keeps its
		// first entry.
		for (FilingOptionDisplay f : efile.mFilingOptionDisplayList) {
			if (f.mFileType == efile.mFederalEfileType
					) {
				mFederalRefundType.setSelection(filingTypeAdapter
						.getPosition(f));
			}
		}

		// Runs after the branches above so that the payment inputs end up matching the filing type
		// that was just selected.
		setFederalPaymentAmountVisibility();

		// Listen for filing type changes
		mFederalRefundType
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// Writes the chosen type into the EFile, then updates the payment inputs
						// for it.
						FilingOptionDisplay item = filingTypeAdapter
								.getItem(position);
						getApplicationStateDAO().getEfile().mFederalEfileType = item.mFileType;
						setFederalPaymentAmountVisibility();
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}

				});
	}

	/**
	 * Index -1 means the federal payment date. Any other index is a row of mAdapter; for example,
	 * index 2 sets the date on the third fileable state and redraws the list.
	 */
	public void onEvent(PaymentDateSelectedEvent e) {
		if (e.getListItemIndex() == FEDERAL_REFUND_INDEX) {
			getApplicationStateDAO().getEfile().mPaymentDate = e.getCalendarDate();
			updateFederalPaymentDateDisplay();
		} else {
			FileableState item = mAdapter.getItem(e.getListItemIndex());
			item.mPaymentDate = e.getCalendarDate();
			mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * For a bank account type, setDefaultPaymentDate runs before updateFederalPaymentDateDisplay,
	 * which reads mPaymentDate. The amount, label and date views are then shown, and a tap on the
	 * date opens the dialog. For any other type, all five views are hidden.
	 */
	final private void setFederalPaymentAmountVisibility() {
		final EFile efile = getEfile();
		if (efile.isBankAccountType()) {

			efile.setDefaultPaymentDate();

			mFederalPaymentAmountInput.setVisibility(View.VISIBLE);
			mFederalRefundAmountLabel.setVisibility(View.VISIBLE);
			mPaymentDateInputArea.setVisibility(View.VISIBLE);
			mPaymentDateInput.setVisibility(View.VISIBLE);
			updateFederalPaymentDateDisplay();
			mPaymentDateLabel.setVisibility(View.VISIBLE);
			mPaymentDateInput.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The dialog starts at the EFile's current mPaymentDate. It is tagged with
					// FEDERAL_REFUND_INDEX, which is the index onEvent(PaymentDateSelectedEvent)
					// checks for to detect a federal date.
					final TSBaseDialogFragment tsBaseDialogFragment = PaymentDateDialogFragment
							.newInstance("Select Date",
									EntryType.TAXPAYER,
									FEDERAL_REFUND_INDEX,
									efile.mPaymentDate);
					tsBaseDialogFragment.show(getActivity()
							.getSupportFragmentManager(),
							"PAYMENT_DIALOG_FRAGMENT");
				}
			});
		} else {
			mFederalPaymentAmountInput.setVisibility(View.GONE);
			mFederalRefundAmountLabel.setVisibility(View.GONE);
			mPaymentDateInputArea.setVisibility(View.GONE);
			mPaymentDateInput.setVisibility(View.GONE);
			mPaymentDateLabel.setVisibility(View.GONE);
		}
	}

	private EFile getEfile() {
		return getApplicationStateDAO().getEfile();
	}

	/**
	 * Writes the EFile's mPaymentDate in display form. It is called both when the payment inputs
	 * are shown and after each federal date pick.
	 */
	private void updateFederalPaymentDateDisplay() {
		mPaymentDateInput.setText(AppUtil.formatDateForDisplay(getEfile()
				.mPaymentDate));
	}

	/**
	 * Starts the save. onEvent(EfileSavedEvent) handles the next step.
	 */
	public void onEvent(SaveButtonPressedEvent event) {
		getTSClientManager().saveEfile(getActivity());
	}

	/**
	 * After the save, loads bank account data when mIsBankAccountRequired is set, and signature
	 * data otherwise. The loaded-event handlers below then open the next screen.
	 */
	public void onEvent(EfileSavedEvent event) {
		if (getApplicationStateDAO().getEfile().mIsBankAccountRequired) {
			getTSClientManager().loadBankAccount();
		} else {
			Log.d(TAG, "bank account activity not required! Load Pin Entry Activity");
			getTSClientManager().loadSignatureData();
		}
	}

	/**
	 * Opens SignatureActivity once the signature data has loaded.
	 */
	public void onEvent(SignatureDataLoadedEvent event) {
		Intent intent = SignatureActivity.buildIntent(getActivity(),
				SignatureActivity.class);
		startActivity(intent);
	}

	/**
	 * Opens BankAccountActivity once the bank account data has loaded.
	 */
	public void onEvent(BankAccountLoadedEvent event) {
		Intent intent = BankAccountActivity.buildIntent(getActivity(),
				BankAccountActivity.class);
		startActivity(intent);
	}

	/**
	 * Adapter for the list of states that can't be e-filed.
	 *
	 */
	public class NonFileableStatesAdapter extends
			ArrayAdapter<NonFileableState> {
		private static final String TAG = "NonFileableStatesAdapter";

		private final List<NonFileableState> mData;
		private final int mLayoutResourceId;
		private TSBaseActivity mActivity;
		/**
		 * Holds the name view of the row built most recently. setupView sets it and getView fills
		 * it right away, so it only refers to the current row during a single getView call.
		 */
		private TextView mStateName;

		public NonFileableStatesAdapter(TSBaseActivity activity, int layoutResourceId,
							  List<NonFileableState> data) {
			super(activity, layoutResourceId, data);
			mActivity = activity;
			mData = data;
			mLayoutResourceId = layoutResourceId;
		}

		/**
		 * Inflates a new row on every call without reusing convertView, shows the state name and
		 * makes the row open NonFileableReasonsActivity. The state code goes in under "STATE_ID",
		 * the same key name NonFileableReasonsFragment uses.
		 */
		@Override
		public View getView(final int listItemPosition, View convertView,
				ViewGroup parent) {
			// mData is the deduplicated list passed in, so each position matches the adapter's own
			// item at that position.
			final NonFileableState nonFileableState = mData.get(listItemPosition);
			LayoutInflater inflater = mActivity.getLayoutInflater();

			View inflatedView = inflater
					.inflate(mLayoutResourceId, parent, false);

			this.setupView(inflatedView);

			inflatedView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = NonFileableReasonsActivity.buildIntent(getActivity(), NonFileableReasonsActivity.class);
					intent.putExtra("STATE_ID", nonFileableState.State);
					startActivity(intent);
				}
			});
			mStateName.setText(AppUtil.getStateName(nonFileableState.State));
			return inflatedView;
		}

		/**
		 * @param inflatedView
		 */
		private void setupView(View inflatedView) {
			mStateName = (TextView) inflatedView.findViewById(R.id.mStateName);
		}
	}
}
