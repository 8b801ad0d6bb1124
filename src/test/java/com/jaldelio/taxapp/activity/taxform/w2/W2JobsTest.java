package com.jaldelio.taxapp.activity.taxform.w2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.jaldelio.taxapp.JobTestBase;
import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.activity.aboutyou.AddressActivity;
import com.jaldelio.taxapp.activity.overview.OverviewActivity;
import com.jaldelio.taxapp.activity.summary.SummaryActivity;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.Box12Data;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.Box14Data;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.StateLocView;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.W2Data;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

@Config(shadows = W2JobsTest.ShadowUpNavigation.class)
public class W2JobsTest extends JobTestBase {

    /**
     * Up navigation (NavUtils → Activity.navigateUpTo) is done by the system, which Robolectric
     * leaves out: here it starts the parent intent with CLEAR_TOP and finishes, as the system does.
     */
    @Implements(Activity.class)
    public static class ShadowUpNavigation extends ShadowActivity {
        @RealObject
        private Activity mActivity;

        @Implementation
        protected boolean navigateUpTo(android.content.Intent upIntent) {
            mActivity.startActivity(upIntent.addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP));
            mActivity.finish();
            return true;
        }
    }

    private static final String DIALOG = "DIALOG_FRAGMENT_TAG";

    private SummaryActivity mHome;
    private OverviewActivity mOverview;

    /** Home → Federal card → overview → W2 list, as a signed-in user with name and address saved. */
    private W2DisplayGridActivity openW2List() throws Exception {
        mHome = signInAsNewTrial();
        saveNameAddressAndPhone(mHome);
        mHome.findViewById(R.id.FederalCardView).performClick();
        waitUntil("the federal overview", () -> shadowOf(mHome).peekNextStartedActivity() != null);
        mOverview = (OverviewActivity) next(mHome);
        mOverview.findViewById(R.id.mTaxFormsSection).performClick();
        W2DisplayGridActivity grid = (W2DisplayGridActivity) next(mOverview);
        waitUntil("the W2 list", () -> grid.getApplicationStateDAO().getAbbreviatedW2s() != null);
        return grid;
    }

    /** "+" → "Enter myself" → the W2 editor. */
    private W2EditActivity enterMyself(W2DisplayGridActivity grid) {
        grid.findViewById(R.id.mAddW2Button).performClick();
        AddW2Activity add = (AddW2Activity) next(grid);
        add.findViewById(R.id.btnEnterMyself).performClick();
        idle();
        return (W2EditActivity) next(add);
    }

    /** Taps a row of {@code screen} that opens a dialog, fills its text box and presses OK. */
    private void enterText(FragmentActivity screen, int row, String text) {
        screen.findViewById(row).performClick();
        idle();
        Dialog dialog = dialog(screen, DIALOG);
        ((EditText) dialog.findViewById(R.id.textEntry)).setText(text);
        ok(screen, dialog);
    }

    private void ok(FragmentActivity screen, Dialog dialog) {
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue("the dialog stayed open", dialog(screen, DIALOG) == null || !dialog.isShowing());
    }

    /** Presses the screen's save button; the screen finishes and the editor comes back. */
    private void save(Activity screen, W2EditActivity editor) {
        screen.findViewById(R.id.mSaveButton).performClick();
        idle();
        assertTrue(screen.getClass().getSimpleName() + " did not close", screen.isFinishing());
        resume(editor);
    }

    /** The editor's save button: POST /W2, then up to a new W2 list once it has reloaded. */
    private ListView saveW2(W2EditActivity editor) {
        editor.findViewById(R.id.mSaveButton).performClick();
        waitUntil("back on the W2 list", () -> shadowOf(editor).peekNextStartedActivity() != null);
        W2DisplayGridActivity list = (W2DisplayGridActivity) next(editor);
        ListView rows = (ListView) list.findViewById(R.id.mW2ListView);
        waitUntil("the W2 list", () -> list.getApplicationStateDAO().getAbbreviatedW2s() != null);
        return rows;
    }

    private static String title(ListView rows, int row) {
        return ((TextView) rows.getAdapter().getView(row, null, rows).findViewById(R.id.listTitle)).getText().toString();
    }

    private static void select(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (spinner.getAdapter().getItem(i).toString().equals(item)) {
                spinner.setSelection(i);
                return;
            }
        }
        throw new AssertionError("no " + item);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Robolectric's ViewAnimator shadow counts the shown child apart from the switcher's own count,
     * so the text the header sets can land in either child.
     */
    private static boolean shows(TextSwitcher amount, String text) {
        return text.equals(((TextView) amount.getChildAt(0)).getText().toString())
                || text.equals(((TextView) amount.getChildAt(1)).getText().toString());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void enterAddress(W2EditActivity editor, int row, String line1, String state) {
        editor.findViewById(row).performClick();
        AddressActivity address = (AddressActivity) next(editor);
        type(address, R.id.mAddressInput, line1);
        type(address, R.id.mCityInput, "Atlanta");
        select((Spinner) address.findViewById(R.id.mStateSelect), state);
        type(address, R.id.mZipInput, "30301");
        save(address, editor);
    }

    @Test
    public void addW2ByHandWithEveryBox() throws Exception {
        W2DisplayGridActivity grid = openW2List();
        W2EditActivity editor = enterMyself(grid);

        editor.findViewById(R.id.mEmployeeSelect).performClick();
        idle();
        ok(editor, dialog(editor, DIALOG));
        assertEquals("Taxpayer", text(editor, R.id.mEmployeeDisplay));
        enterText(editor, R.id.mEmployerNameSelect, "Acme Corp");
        assertEquals("Acme Corp", text(editor, R.id.mEmployerNameDisplay));
        enterText(editor, R.id.mEmployerIdSelect, "123456789");
        assertEquals("12-3456789", text(editor, R.id.mEmployerIdDisplay));
        enterAddress(editor, R.id.mEmployeeAddressSelect, "1 Main St", "GA");
        enterAddress(editor, R.id.mEmployerAddressSelect, "9 Mill Rd", "GA");
        assertEquals("9 Mill Rd", text(editor, R.id.mEmployerAddressDisplayRow1));

        editor.findViewById(R.id.mWagesAndWithholdingsSelect).performClick();
        WagesActivity wages = (WagesActivity) next(editor);
        int[] boxes = {R.id.wagesEditText, R.id.taxesWithheldEditText, R.id.ssnEditText, R.id.ssWithheldEditText,
                R.id.medicareEditText, R.id.medicareWithheldEditText, R.id.ssTipsEditText,
                R.id.allocatedTipsEditText, R.id.dependentCareEditText, R.id.nonQualifiedPlanEditText};
        for (int i = 0; i < boxes.length; i++) {
            type(wages, boxes[i], "$" + (i + 1) + ",000.5" + i);
        }
        save(wages, editor);

        editor.findViewById(R.id.mBox12Entry).performClick();
        Box12ListActivity box12 = (Box12ListActivity) next(editor);
        select((Spinner) box12.findViewById(R.id.m12aCode), "D");
        type(box12, R.id.m12aAmount, "$2,500.00");
        select((Spinner) box12.findViewById(R.id.m12dCode), "DD");
        type(box12, R.id.m12dAmount, "800");
        save(box12, editor);

        editor.findViewById(R.id.mBox13Entry).performClick();
        idle();
        Dialog box13 = dialog(editor, DIALOG);
        ListView checks = box13.findViewById(R.id.mBox13ListView);
        checks.setItemChecked(1, true);
        ok(editor, box13);

        editor.findViewById(R.id.mBox14Entry).performClick();
        Box14ListActivity box14 = (Box14ListActivity) next(editor);
        select((Spinner) box14.findViewById(R.id.m14bCode), Box14Data.Box14Code.NY_NDF.toString());
        type(box14, R.id.m14bAmount, "$1,234.56");
        save(box14, editor);

        editor.findViewById(R.id.stateButton).performClick();
        StateInfoActivity state = (StateInfoActivity) next(editor);
        state.findViewById(R.id.mStateEntry).performClick();
        idle();
        Dialog stateDialog = dialog(state, DIALOG);
        select((Spinner) stateDialog.findViewById(R.id.mSelectSpinner), "GA");
        ok(state, stateDialog);
        enterText(state, R.id.mStateIdEntry, "GA-778899");
        enterText(state, R.id.mStateWagesEntry, "$1,000.50");
        enterText(state, R.id.mStateTaxEntry, "$60.25");
        enterText(state, R.id.mLocalWagesEntry, "$900");
        enterText(state, R.id.mLocalTaxEntry, "$9");
        enterText(state, R.id.mLocalityEntry, "Fulton");
        assertEquals("GA", text(state, R.id.mStateDisplay));
        save(state, editor);

        ListView rows = saveW2(editor);
        W2DisplayGridActivity list = (W2DisplayGridActivity) rows.getContext();
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("Acme Corp", title(rows, 0));
        TextSwitcher federal = (TextSwitcher) list.findViewById(R.id.federalRefundAmount);
        waitUntil("the recalculated refund", () -> shows(federal, "$2,001"));

        // The server kept every box: the editor reopens the W2 from GET /W2/{id}.
        rows.getAdapter().getView(0, null, rows).performClick();
        waitUntil("the W2 editor", () -> shadowOf(list).peekNextStartedActivity() != null);
        W2EditActivity reopened = (W2EditActivity) next(list);
        assertEquals("12-3456789", text(reopened, R.id.mEmployerIdDisplay));
        W2Data w2 = reopened.getApplicationStateDAO().getW2DataToEdit();
        assertEquals(W2Data.Owner.TAXPAYER, w2.mOwnerTS);
        assertEquals("1 Main St", w2.mEmployeeAddressData.mAddressObject.mLine1);
        assertEquals("9 Mill Rd", w2.mEmployerAddressData.mAddressObject.mLine1);
        double[] expected = {w2.mFederalWages, w2.mFederalWithheld, w2.mSocialSecurityWages, w2.mSocialSecurityWithheld,
                w2.mMedicareWages, w2.mMedicareWithheld, w2.mSocialSecurityTips, w2.mAllocationTips,
                w2.mDependentCareBenefits, w2.mNonQualifiedPlan};
        for (int i = 0; i < expected.length; i++) {
            assertEquals((i + 1) * 1000 + (50 + i) / 100.0, expected[i], 0.001);
        }
        // The server keeps only the rows in use; the editors pad them again.
        assertEquals(2, w2.mBox12List.size());
        assertEquals(Box12Data.Box12Code.D, w2.mBox12List.get(0).mDescriptionEnglish);
        assertEquals(2500.0, w2.mBox12List.get(0).mAmount, 0.001);
        assertEquals(Box12Data.Box12Code.DD, w2.mBox12List.get(1).mDescriptionEnglish);
        assertEquals(800.0, w2.mBox12List.get(1).mAmount, 0.001);
        assertTrue(w2.mIsPensionPlan && !w2.mIsStatutory && !w2.mIsThirdPartyPay);
        assertEquals(1, w2.mBox14List.size());
        assertEquals(Box14Data.Box14Code.NY_NDF, w2.mBox14List.get(0).mDescriptionEnglish);
        assertEquals(1234.56, w2.mBox14List.get(0).mAmount, 0.001);
        StateLocView st = w2.getStateToEdit();
        assertEquals("GA", st.mStateID);
        assertEquals("GA-778899", st.mStateEIN);
        assertEquals(1000.5, st.mWage, 0.001);
        assertEquals(60.25, st.mTax, 0.001);
        assertEquals(900.0, st.mLocalityWage, 0.001);
        assertEquals(9.0, st.mLocalityTax, 0.001);
        assertEquals("Fulton", st.mLocality);
    }

    @Test
    public void editAndDeleteAListedW2() throws Exception {
        W2EditActivity editor = enterMyself(openW2List());
        enterText(editor, R.id.mEmployerNameSelect, "Acme Corp");
        editor.findViewById(R.id.mBox14Entry).performClick();
        Box14ListActivity box14 = (Box14ListActivity) next(editor);
        select((Spinner) box14.findViewById(R.id.m14aCode), Box14Data.Box14Code.OTHER.toString());
        type(box14, R.id.m14aAmount, "$19.99");
        save(box14, editor);
        ListView rows = saveW2(editor);
        W2DisplayGridActivity list = (W2DisplayGridActivity) rows.getContext();

        rows.getAdapter().getView(0, null, rows).performClick();
        waitUntil("the W2 editor", () -> shadowOf(list).peekNextStartedActivity() != null);
        W2EditActivity reopened = (W2EditActivity) next(list);
        assertEquals("Acme Corp", text(reopened, R.id.mEmployerNameDisplay));
        reopened.findViewById(R.id.mBox14Entry).performClick();
        Box14ListActivity box14Again = (Box14ListActivity) next(reopened);
        assertEquals("19.99", text(box14Again, R.id.m14aAmount));
        save(box14Again, reopened);
        enterText(reopened, R.id.mEmployerNameSelect, "Beta LLC");
        ListView edited = saveW2(reopened);
        assertEquals(1, edited.getAdapter().getCount());
        assertEquals("Beta LLC", title(edited, 0));

        W2DisplayGridActivity after = (W2DisplayGridActivity) edited.getContext();
        edited.getAdapter().getView(0, null, edited).findViewById(R.id.mDeleteButton).performClick();
        idle();
        AlertDialog confirm = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete W2?", shadowOf(confirm).getTitle().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the W2 deleted", () -> after.getApplicationStateDAO().getAbbreviatedW2s().isEmpty()
                && after.findViewById(R.id.mNoW2s).getVisibility() == android.view.View.VISIBLE);
    }
}
