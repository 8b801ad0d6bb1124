/*
 * Runs the W2 screens end to end under Robolectric, as a signed-in user would, from the home
 * screen through the W2 list, editor, sub-editors, camera and OCR upload. Each flow starts with
 * openW2List, which stores the home and overview screens in fields so a test can return to the
 * overview later. The helpers chain screens by clicking a view and taking the activity the
 * previous screen started. Two shadows replace up navigation and the camera. The camera shadow
 * records the last opened Camera in a static field, which openCamera reads to check the preview.
 */
package com.jaldelio.taxapp.activity.taxform.w2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NavUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.jaldelio.taxapp.JobTestBase;
import com.jaldelio.taxapp.Ocr.OcrHandlerThread;
import com.jaldelio.taxapp.R;
import com.jaldelio.taxapp.activity.aboutyou.AddressActivity;
import com.jaldelio.taxapp.activity.camera.W2Camera2Activity;
import com.jaldelio.taxapp.activity.login.SplashActivity;
import com.jaldelio.taxapp.activity.overview.OverviewActivity;
import com.jaldelio.taxapp.activity.summary.SummaryActivity;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.Box12Data;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.Box14Data;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.StateLocView;
import com.jaldelio.taxapp.model.restclient.valueobject.w2.W2Data;
import com.jaldelio.taxapp.util.AppUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Installs both nested shadows for every test in the class, so each W2 save navigates up and each
 * camera screen gets the scripted camera.
 */
@Config(shadows = {W2JobsTest.ShadowNavUtils.class, W2JobsTest.ShadowW2Camera.class})
public class W2JobsTest extends JobTestBase {

    /**
     * Up navigation (NavUtils → Activity.navigateUpTo) is done by the system, which Robolectric
     * leaves out: here it starts the manifest's parent with CLEAR_TOP and finishes, as NavUtils
     * itself does where the system cannot.
     */
    @Implements(NavUtils.class)
    public static class ShadowNavUtils {
        @Implementation
        public static void navigateUpTo(Activity sourceActivity, Intent upIntent) {
            // The start must come before finish so the parent screen is already queued when the
            // source closes; tests then read it as the next started activity.
            sourceActivity.startActivity(upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            sourceActivity.finish();
        }
    }

    /**
     * The host's camera: it focuses at once and, as a device's does, takes a picture only while
     * previewing, stops the preview and hands the JPEG of a W2 over later, on the main looper.
     */
    @Implements(Camera.class)
    public static class ShadowW2Camera extends ShadowCamera {
        /**
         * The same fixed array is handed to every jpeg callback, so every photographed W2 uploads
         * identical data.
         */
        static final byte[] PICTURE = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9};

        /**
         * Overwritten by each open(); openCamera reads its shadow to check that the preview is
         * running.
         */
        static Camera sOpened;

        @RealObject
        private Camera mCamera;

        @Implementation
        protected static Camera open() {
            // Delegates to the stock shadow for the real opening and keeps the returned Camera in
            // sOpened.
            return sOpened = ShadowCamera.open();
        }

        @Implementation
        protected void autoFocus(Camera.AutoFocusCallback callback) {
            // Reports success synchronously, so code that waits for focus before shooting goes on
            // in the same call.
            callback.onAutoFocus(true, mCamera);
        }

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter,
                Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // Mirrors a device that refuses a picture outside preview; because the preview is
            // stopped below, a second takePicture before it restarts throws.
            if (!isPreviewing()) {
                throw new RuntimeException("takePicture failed");
            }
            stopPreview();
            // Posting delays the callback until the main looper runs, so the shutter screen stays
            // between tap and picture; the shutter and raw callbacks are never called, and a null
            // jpeg callback would throw NullPointerException only when the posted task runs.
            new Handler(Looper.getMainLooper()).post(() -> jpeg.onPictureTaken(PICTURE, mCamera));
        }
    }

    // Fragment tag passed to dialog() to find the text-entry and picker dialogs that a tapped row
    // opens.
    private static final String DIALOG = "DIALOG_FRAGMENT_TAG";

    // Kept so the lambda in openW2List can watch it and so tests can reach the home screen after
    // navigation.
    private SummaryActivity mHome;
    // Kept so a test can resume the overview at the end and check its W2 count.
    private OverviewActivity mOverview;

    /** Home → Federal card → overview → W2 list, as a signed-in user with name and address saved. */
    private W2DisplayGridActivity openW2List() throws Exception {
        mHome = signInAsNewTrial();
        saveNameAddressAndPhone(mHome);
        mHome.findViewById(R.id.FederalCardView).performClick();
        // The overview is started only after the card's work ends, hence the wait rather than an
        // immediate next().
        waitUntil("the federal overview", () -> shadowOf(mHome).peekNextStartedActivity() != null);
        mOverview = (OverviewActivity) next(mHome);
        mOverview.findViewById(R.id.mTaxFormsSection).performClick();
        W2DisplayGridActivity grid = (W2DisplayGridActivity) next(mOverview);
        // The list loads behind a progress dialog; returning earlier would let a test tap under it
        // or read an empty list.
        waitUntil("the W2 list", () -> !progressShown());
        return grid;
    }

    /** Whether a progress dialog is up; it keeps the user from tapping the screen below. */
    private static boolean progressShown() {
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            // A dialog counts only while it is still showing, so ones opened and dismissed earlier
            // do not keep the wait going.
            if (shown instanceof ProgressDialog && shown.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** "+" → "Enter myself" → the W2 editor. */
    private W2EditActivity enterMyself(W2DisplayGridActivity grid) {
        grid.findViewById(R.id.mAddW2Button).performClick();
        AddW2Activity add = (AddW2Activity) next(grid);
        add.findViewById(R.id.btnEnterMyself).performClick();
        // Lets the add screen's click handling finish before the editor it starts is read.
        idle();
        return (W2EditActivity) next(add);
    }

    /** Taps a row of {@code screen} that opens a dialog, fills its text box and presses OK. */
    private void enterText(FragmentActivity screen, int row, String text) {
        screen.findViewById(row).performClick();
        // The dialog is a fragment, shown only once the looper runs.
        idle();
        Dialog dialog = dialog(screen, DIALOG);
        ((EditText) dialog.findViewById(R.id.textEntry)).setText(text);
        ok(screen, dialog);
    }

    private void ok(FragmentActivity screen, Dialog dialog) {
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Passes when the tagged fragment is gone or its dialog is hidden; a dialog still showing
        // means the input was refused.
        assertTrue("the dialog stayed open", dialog(screen, DIALOG) == null || !dialog.isShowing());
    }

    /** Presses the screen's save button; the screen finishes and the editor comes back. */
    private void save(Activity screen, W2EditActivity editor) {
        screen.findViewById(R.id.mSaveButton).performClick();
        idle();
        assertTrue(screen.getClass().getSimpleName() + " did not close", screen.isFinishing());
        // The editor is resumed so it redraws its rows from what the closed screen saved.
        resume(editor);
    }

    /** The editor's save button: POST /W2, then up to a new W2 list once it has reloaded. */
    private ListView saveW2(W2EditActivity editor) {
        editor.findViewById(R.id.mSaveButton).performClick();
        // The save goes to the server first, so the list is started only later; next() before that
        // would find nothing.
        waitUntil("back on the W2 list", () -> shadowOf(editor).peekNextStartedActivity() != null);
        W2DisplayGridActivity list = (W2DisplayGridActivity) next(editor);
        ListView rows = (ListView) list.findViewById(R.id.mW2ListView);
        waitUntil("the W2 list", () -> !progressShown());
        return rows;
    }

    private static String title(ListView rows, int row) {
        // Builds a fresh row view with no recycled view, so the title reflects the adapter's
        // current data.
        return ((TextView) rows.getAdapter().getView(row, null, rows).findViewById(R.id.listTitle)).getText().toString();
    }

    private static void select(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            // Matches by toString, so enum codes are passed as their toString() values.
            if (spinner.getAdapter().getItem(i).toString().equals(item)) {
                spinner.setSelection(i);
                return;
            }
        }
        // A missing item fails the test naming the item, rather than leaving the previous
        // selection.
        throw new AssertionError("no " + item);
    }

    /**
     * Robolectric's ViewAnimator shadow counts the shown child apart from the switcher's own count,
     * so the text the header sets can land in either child.
     */
    private static boolean shows(TextSwitcher amount, String text) {
        // Checking both children covers either placement of the header's text.
        return text.equals(((TextView) amount.getChildAt(0)).getText().toString())
                || text.equals(((TextView) amount.getChildAt(1)).getText().toString());
    }

    private void enterAddress(W2EditActivity editor, int row, String line1, String state) {
        // The address screen is a separate activity; save() closes it and resumes the editor.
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
        // OK without choosing keeps the dialog's preselected owner, which the next line expects to
        // be Taxpayer.
        ok(editor, dialog(editor, DIALOG));
        assertEquals("Taxpayer", text(editor, R.id.mEmployeeDisplay));
        enterText(editor, R.id.mEmployerNameSelect, "Acme Corp");
        enterText(editor, R.id.mEmployerIdSelect, "123456789");
        // Nine digits typed without a dash come back masked as ##-#######.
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
            // Gives each box a distinct amount with "$" and ","; for i = 3 this types "$4,000.53".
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
        // The list's ListView belongs to the new list activity, so its context is that screen.
        W2DisplayGridActivity list = (W2DisplayGridActivity) rows.getContext();
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("Acme Corp", title(rows, 0));
        TextSwitcher federal = (TextSwitcher) list.findViewById(R.id.federalRefundAmount);
        // The refund header updates after a recalculation that finishes after the list loads, so
        // this waits instead of asserting at once.
        waitUntil("the recalculated refund", () -> shows(federal, "$2,001"));

        // The server kept every box: the editor reopens the W2 from GET /W2/{id}.
        rows.getAdapter().getView(0, null, rows).performClick();
        // Opening a listed W2 fetches it first, so the editor appears only after that call.
        waitUntil("the W2 editor", () -> shadowOf(list).peekNextStartedActivity() != null);
        W2EditActivity reopened = (W2EditActivity) next(list);
        assertEquals("12-3456789", text(reopened, R.id.mEmployerIdDisplay));
        // Reads the W2 the reopened editor loaded into shared app state, not the screen's rows, to
        // check each stored field.
        W2Data w2 = reopened.getApplicationStateDAO().getW2DataToEdit();
        assertEquals(W2Data.Owner.TAXPAYER, w2.mOwnerTS);
        assertEquals("1 Main St", w2.mEmployeeAddressData.mAddressObject.mLine1);
        assertEquals("9 Mill Rd", w2.mEmployerAddressData.mAddressObject.mLine1);
        double[] expected = {w2.mFederalWages, w2.mFederalWithheld, w2.mSocialSecurityWages, w2.mSocialSecurityWithheld,
                w2.mMedicareWages, w2.mMedicareWithheld, w2.mSocialSecurityTips, w2.mAllocationTips,
                w2.mDependentCareBenefits, w2.mNonQualifiedPlan};
        for (int i = 0; i < expected.length; i++) {
            // Reverses the typed values: for i = 3, 4 × 1000 + 53 / 100.0 = 4000.53, matching
            // "$4,000.53".
            assertEquals((i + 1) * 1000 + (50 + i) / 100.0, expected[i], 0.001);
        }
        // The server keeps only the rows in use; the editors pad them again.
        assertEquals(2, w2.mBox12List.size());
        // The two kept rows come back in entry order, row a first and row d second.
        assertEquals(Box12Data.Box12Code.D, w2.mBox12List.get(0).mDescriptionEnglish);
        assertEquals(2500.0, w2.mBox12List.get(0).mAmount, 0.001);
        assertEquals(Box12Data.Box12Code.DD, w2.mBox12List.get(1).mDescriptionEnglish);
        assertEquals(800.0, w2.mBox12List.get(1).mAmount, 0.001);
        assertTrue(w2.mIsPensionPlan && !w2.mIsStatutory && !w2.mIsThirdPartyPay);
        assertEquals(1, w2.mBox14List.size());
        assertEquals(Box14Data.Box14Code.NY_NDF, w2.mBox14List.get(0).mDescriptionEnglish);
        assertEquals(1234.56, w2.mBox14List.get(0).mAmount, 0.001);
        // The state row the state screen edited, read from the reloaded W2.
        StateLocView st = w2.getStateToEdit();
        assertEquals("GA", st.mStateID);
        assertEquals("GA-778899", st.mStateEIN);
        assertEquals(1000.5, st.mWage, 0.001);
        assertEquals(60.25, st.mTax, 0.001);
        assertEquals(900.0, st.mLocalityWage, 0.001);
        assertEquals(9.0, st.mLocalityTax, 0.001);
        assertEquals("Fulton", st.mLocality);

        // Both screens above the overview must finish before it resumes, or it would not be the
        // front screen.
        reopened.finish();
        list.finish();
        resume(mOverview);
        // The overview counts the single W2 saved above.
        assertEquals("1", text(mOverview, R.id.w2Number));
    }

    @Test
    public void editAndDeleteAListedW2() throws Exception {
        W2EditActivity editor = enterMyself(openW2List());
        enterText(editor, R.id.mEmployerNameSelect, "Acme Corp");
        editor.findViewById(R.id.mBox14Entry).performClick();
        Box14ListActivity box14 = (Box14ListActivity) next(editor);
        // A Box 14 entry is added so the reopened W2 can be checked for it.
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
        // The stored amount shows without the typed "$".
        assertEquals("19.99", text(box14Again, R.id.m14aAmount));
        // Saved again unchanged so the reopened editor keeps its Box 14 rows before the rename.
        save(box14Again, reopened);
        enterText(reopened, R.id.mEmployerNameSelect, "Beta LLC");
        ListView edited = saveW2(reopened);
        // Still one row: saving a reopened W2 replaces it rather than adding a second.
        assertEquals(1, edited.getAdapter().getCount());
        assertEquals("Beta LLC", title(edited, 0));

        // Taken before the delete so the wait below can watch this list screen.
        W2DisplayGridActivity after = (W2DisplayGridActivity) edited.getContext();
        edited.getAdapter().getView(0, null, edited).findViewById(R.id.mDeleteButton).performClick();
        idle();
        // The delete button asks first; nothing is removed until the positive button is pressed.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete W2?", shadowOf(confirm).getTitle().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait needs both the cached W2 list emptied and the empty-state view shown.
        waitUntil("the W2 deleted", () -> after.getApplicationStateDAO().getAbbreviatedW2s().isEmpty()
                && after.findViewById(R.id.mNoW2s).getVisibility() == View.VISIBLE);
    }

    @Test
    public void editorRulesForEinBox12AndAmounts() throws Exception {
        W2EditActivity editor = enterMyself(openW2List());

        // EIN: the mask keeps nine digits as ##-#######; fewer are refused with the field's error.
        editor.findViewById(R.id.mEmployerIdSelect).performClick();
        idle();
        Dialog ein = dialog(editor, DIALOG);
        EditText einField = (EditText) ein.findViewById(R.id.textEntry);
        einField.setText("12345678");
        // The mask inserts the dash after two digits even for eight digits, so the shown text does
        // not reveal the shortfall.
        assertEquals("12-345678", einField.getText().toString());
        ((AlertDialog) ein).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // A refused entry leaves the dialog open with the field's error set.
        assertTrue(ein.isShowing());
        assertTrue(einField.getError() != null);
        einField.setText("98-76543210");
        // Extra digits past nine are dropped: "98-76543210" keeps "98-7654321".
        assertEquals("98-7654321", einField.getText().toString());
        ok(editor, ein);
        // Stored without the dash.
        assertEquals("987654321", editor.getApplicationStateDAO().getEINData().getWholeEIN());

        // Address: the first line shows as typed, "%" included.
        enterAddress(editor, R.id.mEmployerAddressSelect, "5% Plaza", "GA");
        // The address row shows the "%" as typed.
        assertEquals("5% Plaza", text(editor, R.id.mEmployerAddressDisplayRow1));

        // Box 12: an amount needs a code; nothing is kept until every row has one.
        editor.findViewById(R.id.mBox12Entry).performClick();
        Box12ListActivity box12 = (Box12ListActivity) next(editor);
        type(box12, R.id.m12bAmount, "$1,250.00");
        box12.findViewById(R.id.mSaveButton).performClick();
        idle();
        // The save is refused: the screen stays open, marks the amount without a code and shows an
        // error alert.
        assertTrue(!box12.isFinishing());
        assertTrue(((EditText) box12.findViewById(R.id.m12bAmount)).getError() != null);
        assertEquals(box12.getString(R.string.error), alertTitle(box12).toString());
        // Nothing reaches the W2 until a save succeeds, so the Box 12 list is still unset.
        assertEquals(null, editor.getApplicationStateDAO().getW2DataToEdit().mBox12List);
        select((Spinner) box12.findViewById(R.id.m12bCode), "AA");
        save(box12, editor);
        // Index 1 is row b; the editor keeps its rows padded, so row a's empty entry still
        // precedes it.
        assertEquals(1250.0, editor.getApplicationStateDAO().getW2DataToEdit().mBox12List.get(1).mAmount, 0.001);

        // Amounts: "$" and "," are read; text that is no amount is refused.
        editor.findViewById(R.id.stateButton).performClick();
        StateInfoActivity state = (StateInfoActivity) next(editor);
        state.findViewById(R.id.mStateTaxEntry).performClick();
        idle();
        Dialog tax = dialog(state, DIALOG);
        EditText taxField = (EditText) tax.findViewById(R.id.textEntry);
        // Text with words is not an amount, so the dialog must stay open with an error.
        taxField.setText("12 dollars");
        ((AlertDialog) tax).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(tax.isShowing());
        assertTrue(taxField.getError() != null);
        taxField.setText("$12,345.67");
        ok(state, tax);
        // "$12,345.67" is read as 12345.67.
        assertEquals(12345.67, editor.getApplicationStateDAO().getW2DataToEdit().getStateToEdit().mTax, 0.001);
        // Nor is empty text: it is refused, not kept as 0.
        for (int row : new int[] {R.id.mStateWagesEntry, R.id.mStateTaxEntry, R.id.mLocalWagesEntry, R.id.mLocalTaxEntry}) {
            state.findViewById(row).performClick();
            idle();
            AlertDialog entry = (AlertDialog) dialog(state, DIALOG);
            EditText field = (EditText) entry.findViewById(R.id.textEntry);
            field.setText("");
            entry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            assertTrue(entry.isShowing());
            assertTrue(field.getError() != null);
            // Cancel closes the dialog so the next row can open its own.
            entry.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            idle();
        }
        // The refused and cancelled entries left the earlier tax amount unchanged.
        assertEquals(12345.67, editor.getApplicationStateDAO().getW2DataToEdit().getStateToEdit().mTax, 0.001);
    }

    /** The W2 amount boxes' filter, typed key by key: decimals are kept and the whole amount stays in range. */
    @Test
    public void amountFilterTakesDecimalsAndKeepsTheWholeAmountInRange() {
        // A bare EditText on the application context tests the filters apart from any screen.
        EditText amount = new EditText(RuntimeEnvironment.getApplication());
        amount.setFilters(AppUtil.FILTERS);
        for (char key : "1234.50".toCharArray()) {
            // Appending one key at a time runs the filters on each insertion, as typing does.
            amount.append(String.valueOf(key));
        }
        assertEquals("1234.50", amount.getText().toString());
        amount.setText("");
        for (char key : "9999999".toCharArray()) {
            amount.append(String.valueOf(key));
        }
        // The seventh 9 is refused, leaving six digits in the whole part.
        assertEquals("999999", amount.getText().toString());
    }

    /** "+" → "Take a photo" → "Take picture" → the camera screen (W2Camera2Activity on this SDK), previewing. */
    private W2Camera2Activity openCamera() throws Exception {
        W2DisplayGridActivity grid = openW2List();
        grid.findViewById(R.id.mAddW2Button).performClick();
        AddW2Activity add = (AddW2Activity) next(grid);
        add.findViewById(R.id.btnTakeAPhoto).performClick();
        W2PhotoActivity photo = (W2PhotoActivity) next(add);
        photo.findViewById(R.id.btnTakePicture).performClick();
        W2Camera2Activity camera = (W2Camera2Activity) next(photo);
        // The system calls these once the preview's surface is there.
        W2CameraPreview preview = (W2CameraPreview) ((FrameLayout) camera.findViewById(R.id.camera_preview)).getChildAt(0);
        // Called by hand so the preview opens the camera and starts previewing at 1080 × 1920.
        preview.surfaceCreated(preview.getHolder());
        preview.surfaceChanged(preview.getHolder(), 0, 1080, 1920);
        // sOpened is the Camera this preview opened.
        assertTrue(shadowOf(ShadowW2Camera.sOpened).isPreviewing());
        // The crosshairs are a small mark on the preview, which shows around them.
        View crosshairs = camera.findViewById(R.id.camera_crosshairs);
        View frame = camera.findViewById(R.id.camera_preview);
        // The crosshairs must be laid out, non-zero in width, and smaller than half the frame each
        // way.
        assertTrue(crosshairs.getWidth() > 0 && crosshairs.getWidth() < frame.getWidth() / 2
                && crosshairs.getHeight() < frame.getHeight() / 2);
        return camera;
    }

    /** The camera screen with a picture taken. */
    private W2Camera2Activity photographW2() throws Exception {
        W2Camera2Activity camera = openCamera();
        camera.findViewById(R.id.button_capture).performClick();
        // Runs the posted picture callback, after which the confirm section shows.
        idle();
        assertEquals(View.VISIBLE, camera.findViewById(R.id.confirmSection).getVisibility());
        return camera;
    }

    @Test
    public void aQuickSecondTapOnTheShutterTakesNoSecondPicture() throws Exception {
        W2Camera2Activity camera = openCamera();
        View shutter = camera.findViewById(R.id.button_capture);
        shutter.performClick();
        // The picture has not come yet; a finger's second tap reaches the shutter only if it shows.
        if (shutter.isShown()) {
            shutter.performClick();
        }
        // Delivers the first picture; the confirm section showing means one picture was taken and
        // nothing threw.
        idle();
        assertEquals(View.VISIBLE, camera.findViewById(R.id.confirmSection).getVisibility());
    }

    /** OCR threads alive now, apart from those in {@code before} (the app keeps one process for all tests). */
    private static List<Thread> ocrThreads(List<Thread> before) {
        List<Thread> alive = new ArrayList<>();
        // Covers every live thread in the process; naming, liveness and the before list narrow it
        // to OCR threads this test started.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals(OcrHandlerThread.OCR_HANDLER) && thread.isAlive() && !before.contains(thread)) {
                alive.add(thread);
            }
        }
        return alive;
    }

    @Test
    public void addW2ByPhoto() throws Exception {
        W2Camera2Activity camera = photographW2();
        // Taken before the upload so only the thread started by the tap below is awaited.
        List<Thread> before = ocrThreads(new ArrayList<Thread>());
        camera.findViewById(R.id.button_use).performClick();
        // The OCR thread polls 10 s after the upload; waitUntil moves the clock on.
        waitUntil("the W2 editor", () -> shadowOf(camera).peekNextStartedActivity() != null);
        W2EditActivity editor = (W2EditActivity) next(camera);
        // The editor is told the W2 comes from OCR, and opens with the OCR notice.
        assertTrue(editor.getIntent().getBooleanExtra("isOCRW2", false));
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals(editor.getString(R.string.w2_ocr_dialog_title), shadowOf(notice).getTitle().toString());
        // Zero means the recognised W2 has not been saved yet.
        assertEquals(0, editor.getApplicationStateDAO().getW2DataToEdit().mW2ID);
        assertTrue("a progress dialog is still up", !progressShown());
        // Waiting for the thread keeps it from running into later tests.
        waitUntil("the OCR thread to end", () -> ocrThreads(before).isEmpty());

        // Back from the editor the camera shows one live preview again.
        editor.finish();
        resume(camera);
        // One child means the preview was not added twice on resume.
        assertEquals(1, ((FrameLayout) camera.findViewById(R.id.camera_preview)).getChildCount());
    }

    @Test
    public void photoUploadWithoutNetworkEndsTheOcrThreadWithoutACrash() throws Exception {
        W2Camera2Activity camera = photographW2();
        List<Thread> before = ocrThreads(new ArrayList<Thread>());
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Any exception on any thread, the OCR thread included, is collected instead of ending the
        // run; the finally block restores the previous handler for later tests.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            useNoServer();
            camera.findViewById(R.id.button_use).performClick();
            waitUntil("the restart through the launcher", () -> shadowOf(camera).peekNextStartedActivity() != null);
            // Losing the server sends the app back through the launcher screen.
            assertEquals(SplashActivity.class.getName(), shadowOf(camera).peekNextStartedActivity().getComponent().getClassName());
            long uploaded = SystemClock.uptimeMillis();
            // 11000 ms is the 10 s poll delay plus one second, so the poll has had its chance to
            // run before the thread is expected gone.
            waitUntil("the time of the first poll", () -> SystemClock.uptimeMillis() > uploaded + 11000 && ocrThreads(before).isEmpty());
            // Compared with an empty list so a failure prints the collected throwables.
            assertEquals(new ArrayList<Throwable>(), crashes);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    @Test
    public void statusCheckWithoutNetworkEndsTheOcrThread() throws Exception {
        W2Camera2Activity camera = photographW2();
        List<Thread> before = ocrThreads(new ArrayList<Thread>());
        camera.findViewById(R.id.button_use).performClick();
        // get(0) throws if the tap started no OCR thread; its looper is watched to know when the
        // upload has finished.
        Looper ocr = ((HandlerThread) ocrThreads(before).get(0)).getLooper();
        // Uploaded once the thread waits for its first check; the clock stands still meanwhile.
        for (int i = 0; i < 500 && !shadowOf(ocr).isIdle(); i++) {
            Thread.sleep(20);
        }
        assertTrue("the upload did not end", shadowOf(ocr).isIdle());
        // The server goes away only after the upload, so only the later status check fails.
        useNoServer();
        waitUntil("the restart through the launcher", () -> shadowOf(camera).peekNextStartedActivity() != null);
        assertEquals(SplashActivity.class.getName(), shadowOf(camera).peekNextStartedActivity().getComponent().getClassName());
        // The failed status check must end the OCR thread, not leave it polling.
        waitUntil("the OCR thread to end", () -> ocrThreads(before).isEmpty());
    }
}
