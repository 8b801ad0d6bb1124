package com.jaldelio.taxapp.activity.aboutyou.childcare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.activity.aboutyou.AboutYouActivity;
import com.jaldelio.taxapp.activity.aboutyou.AboutYouTestBase;
import com.jaldelio.taxapp.activity.aboutyou.AddressActivity;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.personalinfo.F2441Provider;
import com.jaldelio.taxapp.util.AppUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ChildCareJobTest extends AboutYouTestBase {

    // The identification screen re-selects its spinner from its own listener; Robolectric's
    // default spinner calls the listener on every setSelection, a device only on a change.
    @Before
    public void realSpinnerSelection() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void defaultSpinnerSelection() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void addEditAndDeleteAProvider() throws Exception {
        AboutYouActivity about = openAboutYou(signInAsNewTrial());
        about.findViewById(R.id.mChildcareProvidersButton).performClick();
        ChildCareProviderActivity list = (ChildCareProviderActivity) next(about);
        waitUntil("the empty list", () -> list.findViewById(R.id.mNoChildCareProviders).getVisibility() == View.VISIBLE);

        list.findViewById(R.id.mAddChildCareButton).performClick();
        ChildCareEditActivity edit = (ChildCareEditActivity) next(list);

        identify(edit, "Individual", "Ann", "Lee", R.id.mIdNumberIndividual, "123456789");
        assertEquals("Ann Lee", text(edit, R.id.mIdentificationDisplay));

        edit.findViewById(R.id.mAddressSelect).performClick();
        AddressActivity address = (AddressActivity) next(edit);
        type(address, R.id.mAddressInput, "2 Oak Ave");
        type(address, R.id.mCityInput, "Honolulu");
        Spinner state = (Spinner) address.findViewById(R.id.mStateSelect);
        state.setSelection(AppUtil.getSpinnerElementIndex(state, "HI"));
        type(address, R.id.mZipInput, "96813");
        address.findViewById(R.id.mSaveButton).performClick();
        idle();
        assertTrue(address.isFinishing());
        resume(edit);
        assertEquals("Honolulu, HI 96813", text(edit, R.id.mAddressDisplayRow2));

        typeInto(edit, R.id.mAmountSelect, R.id.textEntry, "1500");
        assertEquals("$1,500.00", text(edit, R.id.mAmountDisplay));
        typeInto(edit, R.id.mPhoneNumberSelect, R.id.mPhoneNumberEntry, "8085550123");
        assertEquals("808-555-0123", text(edit, R.id.mPhoneNumberDisplay));
        answerYes(edit, R.id.mTaxExemptSelect);
        assertEquals("Yes", text(edit, R.id.mTaxExemptDisplay));
        typeInto(edit, R.id.mHawaiiTaxIdSelect, R.id.textEntry, "1234567890");
        assertEquals("1234567890", text(edit, R.id.mHawaiiTaxIdDisplay));

        edit.findViewById(R.id.mSaveButton).performClick();
        waitUntil("the save", edit::isFinishing);
        resume(list);
        ListView rows = (ListView) list.findViewById(R.id.mChildCareProvidersListView);
        waitUntil("the listed provider", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        F2441Provider saved = list.getApplicationStateDAO().getF2441Providers().get(0);
        assertTrue(saved.mProviderId > 0 && saved.mIsSSN && saved.mIsTaxExempt);
        assertEquals("123456789", saved.mIDNum);
        assertEquals(1500.0, saved.mAmount, 0.001);
        assertEquals("8085550123", saved.getPhoneNumber());
        assertEquals("1234567890", saved.mStTaxId);
        assertEquals("96813", saved.mAddress.mAddressObject.mZip);

        // the row opens it again; as a business it keeps one name and an EIN
        shadowOf(rows).populateItems();
        assertEquals("Ann Lee", text(list, R.id.listTitle));
        rows.getChildAt(0).performClick();
        edit = (ChildCareEditActivity) next(list);
        identify(edit, "Business", null, "Little Stars LLC", R.id.mIdNumberBusiness, "987654321");
        edit.findViewById(R.id.mSaveButton).performClick();
        waitUntil("the save", edit::isFinishing);
        resume(list);
        waitUntil("the business", () -> list.getApplicationStateDAO().getF2441Providers().size() == 1
                && !list.getApplicationStateDAO().getF2441Providers().get(0).mIsSSN);
        saved = list.getApplicationStateDAO().getF2441Providers().get(0);
        assertEquals("Little Stars LLC", saved.toString());
        assertEquals("987654321", saved.mIDNum);

        shadowOf(rows).populateItems();
        rows.getChildAt(0).findViewById(R.id.mDeleteButton).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete Childcare Provider?", shadowOf(confirm).getTitle().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil("the empty list", () -> list.findViewById(R.id.mNoChildCareProviders).getVisibility() == View.VISIBLE);
    }

    @Test
    public void amountPaidIsReadInTheCurrencyFormItShowsOnceFocusLeaves() throws Exception {
        AboutYouActivity about = openAboutYou(signInAsNewTrial());
        about.findViewById(R.id.mChildcareProvidersButton).performClick();
        ChildCareProviderActivity list = (ChildCareProviderActivity) next(about);
        list.findViewById(R.id.mAddChildCareButton).performClick();
        ChildCareEditActivity edit = (ChildCareEditActivity) next(list);

        AlertDialog amount = open(edit, R.id.mAmountSelect);
        EditText field = (EditText) amount.findViewById(R.id.textEntry);
        assertEquals("Amount Paid", field.getHint().toString());
        field.requestFocus();
        field.setText("1234.5");
        // a keyboard user moves on to OK
        assertTrue(amount.getButton(AlertDialog.BUTTON_POSITIVE).requestFocus());
        assertEquals("$1,234.50", field.getText().toString());
        ok(amount);
        assertFalse(amount.isShowing());
        assertEquals("$1,234.50", text(edit, R.id.mAmountDisplay));

        // text that is no amount is refused
        amount = open(edit, R.id.mAmountSelect);
        field = (EditText) amount.findViewById(R.id.textEntry);
        field.setText("12a");
        ok(amount);
        assertTrue(amount.isShowing());
        assertNotNull(field.getError());
    }

    private void identify(ChildCareEditActivity edit, String kind, String first, String last, int idField, String id) {
        edit.findViewById(R.id.mIdentificationSelect).performClick();
        ChildCareIdentificationActivity ident = (ChildCareIdentificationActivity) next(edit);
        Spinner type = (Spinner) ident.findViewById(R.id.mBusinessSpinnerSelect);
        type.setSelection(AppUtil.getSpinnerElementIndex(type, kind));
        idle();
        if (first != null) {
            type(ident, R.id.mFirstName, first);
        }
        type(ident, R.id.mLastName, last);
        type(ident, idField, id);
        ident.findViewById(R.id.mSaveButton).performClick();
        idle();
        assertTrue(ident.isFinishing());
        resume(edit);
    }
}
