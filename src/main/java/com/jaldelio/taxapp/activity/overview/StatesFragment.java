/*
 * Builds a state-tax input form from a downloaded state definition and saves the user's answers
 * back into the stored return. onCreateView reads the state id, the new-return flag and the return
 * type, then requests the definition. That load event requests the data of all states, and that
 * event calls setupView, so both are cached in the application DAO first. setupView keeps the menu
 * items allowed for the return type and filing status and creates one input view per item, plus a
 * spouse view under married filing jointly. Save validates viewMap, merges values into
 * mStateReturnData, serialises them with Gson into mStateFullData and submits; completion finishes
 * the activity.
 */
package com.jaldelio.taxapp.activity.overview;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.InjectView;
import butterknife.Views;

import com.google.gson.Gson;
import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.activity.state.StateValidator;
import com.jaldelio.taxapp.base.TSBaseFragment;
import com.jaldelio.taxapp.event.ShowAlertDialogEvent;
import com.jaldelio.taxapp.event.StateDefinitionLoadedEvent;
import com.jaldelio.taxapp.event.StatesFullDataLoadedEvent;
import com.jaldelio.taxapp.event.SubmitStateDataCompleteEvent;
import com.jaldelio.taxapp.model.restclient.valueobject.AuthorizationResponse;
import com.jaldelio.taxapp.model.restclient.valueobject.states.DataItem;
import com.jaldelio.taxapp.model.restclient.valueobject.states.ERetTypes;
import com.jaldelio.taxapp.model.restclient.valueobject.states.IMenuItem;
import com.jaldelio.taxapp.model.restclient.valueobject.states.IStateListViewItem;
import com.jaldelio.taxapp.model.restclient.valueobject.states.Lookup;
import com.jaldelio.taxapp.model.restclient.valueobject.states.LookupItem;
import com.jaldelio.taxapp.model.restclient.valueobject.states.MenuItem;
import com.jaldelio.taxapp.model.restclient.valueobject.states.StateDataMenuItem;
import com.jaldelio.taxapp.model.restclient.valueobject.states.StateDefinition;
import com.jaldelio.taxapp.model.restclient.valueobject.states.StateListCurrency;
import com.jaldelio.taxapp.model.restclient.valueobject.states.StateListDate;
import com.jaldelio.taxapp.model.restclient.valueobject.states.StateListInteger;
import com.jaldelio.taxapp.model.restclient.valueobject.states.StateListSection;
import com.jaldelio.taxapp.model.restclient.valueobject.states.StateListSpinner;
import com.jaldelio.taxapp.model.restclient.valueobject.states.StateListString;
import com.jaldelio.taxapp.model.restclient.valueobject.states.StateLookUpMenuItems;
import com.jaldelio.taxapp.model.restclient.valueobject.states.StateMenu;
import com.jaldelio.taxapp.model.restclient.valueobject.states.StateReturnData;
import com.jaldelio.taxapp.model.restclient.valueobject.states.StateReturnDataWrapper;
import com.jaldelio.taxapp.model.restclient.valueobject.states.StatesFullData;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.personalinfo.TaxPayerData;
import com.jaldelio.taxapp.util.AppUtil;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StatesFragment extends TSBaseFragment {

    /**
     * Arguments read in onCreateView; StType is a display name such as "Resident", "Part Year" or
     * "Non-Resident", as handled by mapReturnTypeToInt.
     */
    String StID;
    String StType;
    boolean isNew;
    /**
     * Stored record for StID, set in setupView; its mReturnData field holds the JSON form of
     * mStateReturnData.
     */
    StatesFullData mStateFullData;
    StateDefinition def;
    /**
     * Decoded answers: each DataItem is keyed by menu ID and carries both the taxpayer value and
     * the spouse value.
     */
    StateReturnData mStateReturnData;
    TaxPayerData.FilingStatus mFilingStatus;

    @InjectView(R.id.stateLinearLayoutRoot)
    LinearLayout root;
    @InjectView(R.id.stateScrollView)
    ScrollView scrollView;
    @InjectView(R.id.uniqueSituationCardView)
    CardView uniqueSituationCardView;
    @InjectView(R.id.stateSaveButton)
    Button stateSaveButton;

    @InjectView(R.id.stateSaveCardView)
    CardView stateSaveCardView;

    @InjectView(R.id.moreButton)
    Button moreButton;

    /**
     * Keys are menu IDs, with an "S" prefix for spouse views; insertion order matches the order
     * the views were added to root.
     */
    LinkedHashMap<String, IStateListViewItem> viewMap = new LinkedHashMap<String, IStateListViewItem>();
    /**
     * Records which Lookups already got their "Select" entry, so the entry is inserted only once
     * per LookupID.
     */
    LinkedHashMap<String, Lookup> lookupMap = new LinkedHashMap<String, Lookup>();

    /**
     * The bundle must carry the STATE_ID, NEW_STATE and STATE_TYPE keys that onCreateView reads
     * back.
     */
    public static StatesFragment newInstance(String StID, Boolean isNew, String StType) {
        StatesFragment statesFragment = new StatesFragment();
        statesFragment.setArguments(setupStateFragmentBundle(StID, isNew, StType));
        return statesFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.states_fragment, container, false);
        Views.inject(this, view);
        StID = getArguments().getString("STATE_ID");
        isNew = getArguments().getBoolean("NEW_STATE");
        StType = getArguments().getString("STATE_TYPE");
        mFilingStatus = getApplicationStateDAO().getTaxPayerFilingStatus();

        // With an empty id no definition is requested here, so this fragment does not start the
        // chain of load events that leads to setupView.
        if (!StID.equals("")) {
            getTSClientManager().getStateDefinitionAsync(StID);
        }
        AppUtil.sendScreen(getActivity(), "StatesFragment");
        return view;
    }

    /**
     * Chains the second load: all states' data is fetched only after the definition is available,
     * because setupView needs both.
     */
    public void onEvent(StateDefinitionLoadedEvent event) {
        getTSClientManager().getStatesFullDataAsync();
    }

    public void onEvent(StatesFullDataLoadedEvent event) {
        setupView();
    }

    public void onEvent(SubmitStateDataCompleteEvent event) {
        getActivity().finish();
    }

    /**
     * Linear search by mStid. When no record matches, as for a state being added, a fresh empty
     * StatesFullData is returned, and setupView fills it in when isNew is set.
     */
    private StatesFullData getStateData(String StID) {
        List<StatesFullData> data = getApplicationStateDAO().getStatesFullData();
        StatesFullData stateData = new StatesFullData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).mStid.equals(StID)) {
                stateData = data.get(i);
                break;
            }
        }
        return stateData;
    }

    /**
     * Decodes the JSON in mReturnData into the wrapper; its mStateReturnData field holds the
     * DataItems.
     */
    private StateReturnDataWrapper getStateReturnData(StatesFullData fullData) {
        Gson gson = new Gson();
        return gson.fromJson(fullData.mReturnData, StateReturnDataWrapper.class);
    }

    /**
     * Inverse of getStateReturnData: it wraps the current mStateReturnData and overwrites
     * mReturnData with its JSON, so it must run after the merge and before the submit.
     */
    private void setStateFullData() {
        Gson gson = new Gson();
        StateReturnDataWrapper wrapper = new StateReturnDataWrapper();
        wrapper.mStateReturnData = mStateReturnData;
        mStateFullData.mReturnData = gson.toJson(wrapper);
    }

    /**
     * "Part Year" gives ERetTypes.PartYear. Any unmatched string, including "", gives NotSet.
     */
    private int mapReturnTypeToInt(String type) {
        return type.equals("Resident") ? ERetTypes.Resident.getType() : type.equals("Part Year") ? ERetTypes.PartYear.getType() : type.equals("Non-Resident") ? ERetTypes.NonResident.getType() : ERetTypes.NotSet.getType();
    }

    /**
     * The first taxpayer call for a Lookup inserts a "Select" entry with empty value at index 0 of
     * the Lookup held in def itself and records it in lookupMap. Later items and the spouse
     * spinners that share the Lookup get that list with the entry already in it. Returns null when
     * no LookupID matches.
     */
    private Lookup getLookup(String LookupID, boolean isSpouse) {
        for (Lookup lookup : def.Lookups) {
            if (lookup.LookupID.equals(LookupID)) {
                if (!isSpouse && !lookupMap.containsKey(LookupID)) {
                    LookupItem select = new LookupItem();
                    select.Value = "";
                    select.Display = "Select";
                    select.LookupItemID = "";
                    lookup.LookupItems.add(0, select);
                    lookupMap.put(LookupID, lookup);
                }
                return lookup;
            }
        }
        return null;
    }

    private void setupView() {
        def = getApplicationStateDAO().getStateDefinition();
        mStateFullData = getStateData(StID);
        // A new return starts from scratch. The return id is the second ';'-separated segment of
        // the access key, so "a;b;c" gives "b", and the filing status is stored as the enum
        // ordinal.
        if (isNew) {
            AuthorizationResponse response = getAuthManager().getAuthorizationResponse();
            mStateFullData.mStid = StID;
            mStateFullData.mReturnId = response.mAccessKey.split(";")[1];
            mStateFullData.mFilingStatus = mFilingStatus.ordinal();
            mStateFullData.mRettype = mapReturnTypeToInt(StType);
            mStateReturnData = new StateReturnData(StID);
        } else {
            // For an existing return, answers come from the stored JSON, and generateStateView
            // later prefills each view from them.
            mStateReturnData = getStateReturnData(mStateFullData).mStateReturnData;
        }

        // The header is added first, so root shows the header, then the items in menu order.
        StateListSection header = new StateListSection(getString(R.string.state_header));

        View v = header.inflateView(getActivity(), root);
        root.addView(v);

        // In each menu, lookup items come before data items. Each allowed item adds a taxpayer
        // view; under married filing jointly, an item with a spouse field also adds a spouse view
        // right after it.
        for (StateMenu menu : def.Menus) {
            for (StateLookUpMenuItems lookUpMenuItem : menu.LookupMenuItems) {
                if (checkIsAllowed(lookUpMenuItem)) {
                    IStateListViewItem stateItem = generateStateView(lookUpMenuItem, root, false);
                    // An item with an unknown data type yields null and is left out of both root
                    // and viewMap.
                    if (stateItem != null) {
                        viewMap.put(stateItem.getMenuID(), stateItem);
                        root.addView(stateItem.getView());
                    }
                    if (mFilingStatus.equals(TaxPayerData.FilingStatus.MARRIED_FILING_JOINTLY) && hasSpouse(lookUpMenuItem)) {
                        IStateListViewItem spinnerSpouseItem = generateStateView(lookUpMenuItem, root, true);
                        if (spinnerSpouseItem != null) {
                            viewMap.put(spinnerSpouseItem.getMenuID(), spinnerSpouseItem);
                            root.addView(spinnerSpouseItem.getView());
                        }
                    }
                }
            }
            for (StateDataMenuItem item : menu.DataMenuItems) {
                if (checkIsAllowed(item)) {
                    IStateListViewItem stateItem = generateStateView(item, root, false);
                    if (stateItem != null) {
                        viewMap.put(stateItem.getMenuID(), stateItem);
                        root.addView(stateItem.getView());
                    }

                    if (mFilingStatus.equals(TaxPayerData.FilingStatus.MARRIED_FILING_JOINTLY) && hasSpouse(item)) {
                        IStateListViewItem stateSpouseItem = generateStateView(item, root, true);
                        if (stateSpouseItem != null) {
                            viewMap.put(stateSpouseItem.getMenuID(), stateSpouseItem);
                            root.addView(stateSpouseItem.getView());
                        }
                    }
                }
            }

        }
        // The unique-situations card stays hidden unless the definition has a non-empty long
        // description, which the button shows in an HTML alert.
        if (def.LongViewItems != null && !AppUtil.isEmpty(def.LongViewItems.Description)) {
            moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String html = "<html><body>" + def.LongViewItems.Description + "</body></html>";
                    ShowAlertDialogEvent showAlertDialogEvent = new ShowAlertDialogEvent(R.string.special_circumstances, html);
                    showAlertDialogEvent.showHTMLMessage = true;
                    getEventBus().post(showAlertDialogEvent);
                    AppUtil.sendEvent(getActivity(),"StatesFragment","Button Pressed","Unique Situations", 0);
                }
            });
            uniqueSituationCardView.setVisibility(View.VISIBLE);
        }
        stateSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StateValidator validator = new StateValidator((StatesActivity) getActivity());
                boolean isValidated = validator.validate(viewMap);

                // Order matters: merge every view into DataItems, then drop items left empty, then
                // serialise, then submit.
                if (isValidated) {
                    for (Map.Entry<String, IStateListViewItem> entry : viewMap.entrySet()) {
                        addOrUpdateStateData(entry);
                    }
                    deleteUnusedStateData(viewMap);
                    setStateFullData();
                    getTSClientManager().submitStateDataAsync(mStateFullData);
                } else {
                    // Nothing is merged or submitted when validation fails; the user gets an error
                    // dialog and stays on the form.
                    String s = getString(R.string.state_errors);
                    getEventBus().post(new ShowAlertDialogEvent(R.string.cant_complete_state_taxes, s));
                }
            }
        });
        stateSaveCardView.setVisibility(View.VISIBLE);

    }

    /**
     * Taxpayer and spouse entries resolve to the same DataItem, which is kept while either half
     * has data.
     */
    private void deleteUnusedStateData(LinkedHashMap<String, IStateListViewItem> viewMap) {
        for (Map.Entry<String, IStateListViewItem> entry : viewMap.entrySet()) {
            DataItem item = getItemFromStateData(entry.getKey());
            // Once the taxpayer entry has removed an item, the spouse key no longer finds it and
            // gets null, so each item is removed at most once.
            if (item != null && !item.mHasData) {
                mStateReturnData.mDataItems.remove(item);
            }
        }
    }

    private boolean hasSpouse(MenuItem item) {
        return !item.StateFieldSpouse.equals("");
    }

    /**
     * An item passes only when both its return-type flag and its filing-status flag are the string
     * "true". Return-type branches are tried in order, and each matches on StType or on the stored
     * mRettype. For example, StType "Part Year" with a stored Resident code takes the Resident
     * branch. A type or status that matches no branch leaves its flag false and hides the item.
     */
    private boolean checkIsAllowed(IMenuItem item) {
        boolean filingStatusCompat = false;
        boolean retTypeCompat = false;

        // Do Return Type
        if (StType.equals("Resident") || mStateFullData.mRettype == ERetTypes.Resident.getType()) {
            if (item.getResident().equals("true")) {
                retTypeCompat = true;
            }
        } else if (StType.equals("Part Year") || mStateFullData.mRettype == ERetTypes.PartYear.getType()) {
            if (item.getPartYear().equals("true")) {
                retTypeCompat = true;
            }
        } else if (StType.equals("Non-Resident") || mStateFullData.mRettype == ERetTypes.NonResident.getType()) {
            if (item.getNonResident().equals("true")) {
                retTypeCompat = true;
            }
        }

        // Do Filing Status
        if (mFilingStatus.equals(TaxPayerData.FilingStatus.SINGLE)) {
            if (item.getSingle().equals("true")) {
                filingStatusCompat = true;
            }
        } else if (mFilingStatus.equals(TaxPayerData.FilingStatus.HEAD_OF_HOUSEHOLD)) {
            if (item.getHOH().equals("true")) {
                filingStatusCompat = true;
            }
        } else if (mFilingStatus.equals(TaxPayerData.FilingStatus.MARRIED_FILING_JOINTLY)) {
            if (item.getMFJ().equals("true")) {
                filingStatusCompat = true;
            }
        } else if (mFilingStatus.equals(TaxPayerData.FilingStatus.MARRIED_FILING_SEPERATE)) {
            if (item.getMFS().equals("true")) {
                filingStatusCompat = true;
            }
        } else if (mFilingStatus.equals(TaxPayerData.FilingStatus.QUALIFYING_WIDOWER)) {
            if (item.getQW().equals("true")) {
                filingStatusCompat = true;
            }
        }


        return filingStatusCompat && retTypeCompat;
    }

    /**
     * Lookup items become spinners over their Lookup. Other items are picked by data type: string,
     * integer, currency or date input; any other type returns null. Spouse views get the
     * "S"-prefixed menu ID and a "Spouse " description, so "12" becomes "S12". For an existing
     * return, the value is set from the DataItem before the view is inflated into root.
     */
    private IStateListViewItem generateStateView(IMenuItem item, View root, boolean isSpouse) {
        IStateListViewItem newItem;
        if (item.isLookupItem()) {
            newItem = new StateListSpinner(getLookup(item.getLookupTable(), isSpouse));

        } else if (item.getDataType().equals("string")) {
            newItem = new StateListString();
        } else if (item.getDataType().equals("integer")) {
            newItem = new StateListInteger();
        } else if (item.getDataType().equals("currency")) {
            newItem = new StateListCurrency();
        } else if (item.getDataType().equals("date")) {
            newItem = new StateListDate();
        } else {
            return null;
        }
        if (isSpouse) {
            newItem.setMenuID("S" + item.getMenuID());
            newItem.setDescription("Spouse " + item.getDescription());
        } else {
            newItem.setMenuID(item.getMenuID());
            newItem.setDescription(item.getDescription());
        }
        newItem.setValidators(item.getValidators());
        if (!isNew) {
            newItem.setValue(getStringFromData(newItem.getMenuID()));
        }
        newItem.inflateView(getActivity(), root);
        return newItem;
    }

    /**
     * A key starting with "S" writes the spouse field. An empty view value clears that field; the
     * item keeps mHasData only while the other half still holds a value.
     */
    private void addOrUpdateStateData(Map.Entry<String, IStateListViewItem> entry) {

        DataItem item = getItemFromStateData(entry.getKey());
        boolean isSpouse = entry.getKey().startsWith("S");

        if (item != null) {
            if (AppUtil.isEmpty(entry.getValue().getViewValue())) {
                if (isSpouse) {
                    item.mSpouseData = "";
                } else {
                    item.mData = "";
                }
                // Clearing the spouse view of an item whose mData is "100" keeps mHasData true.
                // Clearing both halves sets it false, and deleteUnusedStateData then removes the
                // item.
                item.mHasData = !AppUtil.isEmpty(isSpouse ? item.mData : item.mSpouseData);
            } else {
                item.mHasData = true;
                if (isSpouse) {
                    item.mSpouseData = entry.getValue().getViewValue();
                } else {
                    item.mData = entry.getValue().getViewValue();
                }
            }
        } else if (item == null && !AppUtil.isEmpty(entry.getValue().getViewValue())) {

            String key = entry.getKey();
            String data = entry.getValue().getViewValue();
            mStateReturnData.mDataItems.add(new DataItem(key, data, true));
        }
    }

    /**
     * Returns "" when no item exists, when mHasData is false, or when the chosen half is null. An
     * "S" key reads mSpouseData; any other key reads mData.
     */
    private String getStringFromData(String MenuID) {
        String retVal = "";
        DataItem item = getItemFromStateData(MenuID);
        if (item != null) {
            if (item.mHasData) {
                if (MenuID.startsWith("S")) {
                    if (item.mSpouseData != null) {
                        retVal = item.mSpouseData;
                    }
                } else {
                    if (item.mData != null) {
                        retVal = item.mData;
                    }
                }
            }
        }
        return retVal;
    }

    /**
     * Strips one leading "S", so "S12" and "12" both resolve to the item "12". The first match
     * wins, and a null list gives null.
     */
    private DataItem getItemFromStateData(String MenuID) {
        DataItem retVal = null;

        if (MenuID.startsWith("S")) {
            MenuID = MenuID.substring(1);
        }

        if (mStateReturnData.mDataItems != null) {
            for (DataItem item : mStateReturnData.mDataItems) {
                if (item.mMenuID.equals(MenuID)) {
                    retVal = item;
                    break;
                }

            }
        }
        return retVal;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only changes to a non-landscape orientation reach the superclass; a landscape change
        // bypasses super.onConfigurationChanged.
        if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE)
            super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
