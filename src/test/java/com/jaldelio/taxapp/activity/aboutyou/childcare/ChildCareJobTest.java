/*
 * Runs the child-care provider flow end to end: from the About-you screen it opens the provider
 * list, adds a provider through the edit screen and its identification, address and dialog rows,
 * then checks what the application state holds after each save. The same provider is reopened from
 * its list row, turned into a business and saved over itself, then deleted through a confirmation
 * dialog. The list screen stays open throughout, and each edit screen is reached from it with
 * next(). A JVM system property switches Robolectric's spinner selection behaviour before the test
 * and is cleared after it.
 */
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
        // System properties are JVM-wide, so clearing it keeps the real-spinner setting from
        // carrying into later tests in the same run.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void addEditAndDeleteAProvider() throws Exception {
        AboutYouActivity about = openAboutYou(signInAsNewTrial());
        about.findViewById(R.id.mChildcareProvidersButton).performClick();
        ChildCareProviderActivity list = (ChildCareProviderActivity) next(about);
        // A new trial starts with no providers, so the empty-list view must show before Add is
        // tapped.
        waitUntil("the empty list", () -> list.findViewById(R.id.mNoChildCareProviders).getVisibility() == View.VISIBLE);
        list.findViewById(R.id.mAddChildCareButton).performClick();
        ChildCareEditActivity edit = (ChildCareEditActivity) next(list);

        identify(edit, "Individual", "Ann", "Lee", R.id.mIdNumberIndividual, "123456789");
        enterAddress(edit, R.id.mAddressSelect, "2 Oak Ave", "Honolulu", "HI", "96813");
        // refused until it is an amount; a keyboard user moving on to OK leaves "$1,234.50" there
        AlertDialog amount = open(edit, R.id.mAmountSelect);
        // The amount row's dialog reuses the generic text entry, so the field is checked by its
        // hint rather than its id.
        EditText field = (EditText) amount.findViewById(R.id.textEntry);
        assertEquals("Amount Paid", field.getHint().toString());
        field.requestFocus();
        field.setText("");
        // OK with an empty field must leave the dialog open and set an error on the field.
        ok(amount);
        assertNotNull("empty", field.getError());
        // The error is cleared first so that the next assertNotNull proves "12a" was rejected on
        // its own, not that the old error is still there.
        field.setError(null);
        field.setText("12a");
        ok(amount);
        assertNotNull(field.getError());
        field.setText("1234.5");
        // Moving focus from the field to the OK button formats the typed value: "1234.5" becomes
        // "$1,234.50".
        assertTrue(amount.getButton(AlertDialog.BUTTON_POSITIVE).requestFocus());
        assertEquals("$1,234.50", field.getText().toString());
        ok(amount);
        assertFalse(amount.isShowing());
        typeInto(edit, R.id.mPhoneNumberSelect, R.id.mPhoneNumberEntry, "8085550123");
        answerYes(edit, R.id.mTaxExemptSelect);
        typeInto(edit, R.id.mHawaiiTaxIdSelect, R.id.textEntry, "1234567890");
        // The phone is typed as ten digits and shown with dashes, 808-555-0123, while it is stored
        // without them.
        assertTexts(edit, R.id.mIdentificationDisplay, "Ann Lee", R.id.mAddressDisplayRow2, "Honolulu, HI 96813",
                R.id.mAmountDisplay, "$1,234.50", R.id.mPhoneNumberDisplay, "808-555-0123",
                R.id.mTaxExemptDisplay, "Yes", R.id.mHawaiiTaxIdDisplay, "1234567890");

        save(edit, list);
        ListView rows = (ListView) list.findViewById(R.id.mChildCareProvidersListView);
        waitUntil("the listed provider", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        // Only one provider exists, so index 0 is the one just saved; a positive id shows the save
        // got its id from the server reply.
        F2441Provider saved = list.getApplicationStateDAO().getF2441Providers().get(0);
        assertTrue(saved.mProviderId > 0 && saved.mIsSSN && saved.mIsTaxExempt);
        assertEquals("123456789", saved.mIDNum);
        assertEquals(1234.5, saved.mAmount, 0.001);
        // Three stored fields are joined with "|" so that one assertion reports all of them
        // together.
        assertEquals("8085550123|1234567890|96813", saved.getPhoneNumber() + "|" + saved.mStTaxId
                + "|" + saved.mAddress.mAddressObject.mZip);

        // the row opens it again; as a business it keeps one name and an EIN
        shadowOf(rows).populateItems();
        assertEquals("Ann Lee", text(list, R.id.listTitle));
        // Tapping a row opens the edit screen again for that same provider.
        rows.getChildAt(0).performClick();
        edit = (ChildCareEditActivity) next(list);
        // A null first name skips that field, because only the last-name field and the EIN field
        // are used for a business.
        identify(edit, "Business", null, "Little Stars LLC", R.id.mIdNumberBusiness, "987654321");
        save(edit, list);
        // The save is asynchronous, so the test waits until the stored provider is no longer
        // marked as identified by SSN.
        waitUntil("the business", () -> !list.getApplicationStateDAO().getF2441Providers().get(0).mIsSSN);
        saved = list.getApplicationStateDAO().getF2441Providers().get(0);
        // The provider's string form gives the business name, and the assertion is made on that.
        assertEquals("Little Stars LLC 987654321", saved + " " + saved.mIDNum);

        shadowOf(rows).populateItems();
        rows.getChildAt(0).findViewById(R.id.mDeleteButton).performClick();
        // The delete button shows a plain AlertDialog rather than a tagged fragment, so it is
        // fetched as the latest one.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete Childcare Provider?", shadowOf(confirm).getTitle().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil("the empty list", () -> list.findViewById(R.id.mNoChildCareProviders).getVisibility() == View.VISIBLE);
    }

    /**
     * Selects the individual or business type, fills in the name and ID fields that type uses, and
     * saves back to the edit screen.
     */
    private void identify(ChildCareEditActivity edit, String kind, String first, String last, int idField, String id) {
        edit.findViewById(R.id.mIdentificationSelect).performClick();
        ChildCareIdentificationActivity ident = (ChildCareIdentificationActivity) next(edit);
        Spinner type = (Spinner) ident.findViewById(R.id.mBusinessSpinnerSelect);
        type.setSelection(AppUtil.getSpinnerElementIndex(type, kind));
        // idle lets the spinner's listener switch the visible fields to the chosen type before any
        // typing.
        idle();
        if (first != null) {
            type(ident, R.id.mFirstName, first);
        }
        type(ident, R.id.mLastName, last);
        type(ident, idField, id);
        save(ident, edit);
    }
}
