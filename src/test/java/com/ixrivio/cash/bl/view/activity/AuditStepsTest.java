/*
 * Drives AuditStepsActivity, opened from the main screen by its link, through the three pages of
 * its pager. Helpers reach into the pager's page fragments for each form's RecyclerView, fill text
 * rows directly, and fill picker rows through the real date dialog and the bottom option dialog.
 * The tests then check the step header colours and the SeekBar progress, and read what the backend
 * stored, copied into a sorted map under the backend's lock. Forms already saved on the server are
 * posted up front so a test can start from a later page.
 */
package com.ixrivio.cash.bl.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixrivio.cash.bl.AppTestCase;
import com.ixrivio.cash.bl.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.TreeMap;


/** Verification: the steps header and the basic, work and bank forms in its pager. */
public class AuditStepsTest extends AppTestCase {
    private static final String PHONE = "9876543210";
    /**
     * Fill colours of a step's background: DONE for reached steps, NOT_DONE for the rest.
     */
    private static final int DONE = Color.parseColor("#FC700B");
    private static final int NOT_DONE = Color.parseColor("#002EA146");

    private AuditStepsActivity openSteps() {
        openLink("bs_my_verify");
        return follow(AuditStepsActivity.class);
    }

    /** The form rows of a pager page, once the server's fields are shown. */
    private static RecyclerView rows(AuditStepsActivity steps, int page, int count) {
        // The page fragment's root holds the form as its first child, and the form's first child
        // is the row list; this walks that fixed layout rather than searching by id.
        ViewGroup form = (ViewGroup) ((ViewGroup) steps.stepsPagerAdapter.getItem(page).getView()).getChildAt(0);
        RecyclerView rows = (RecyclerView) form.getChildAt(0);
        // getChildCount counts laid-out rows, not adapter items, so the wait ends only once all
        // count rows are on screen and their view holders can be found by position.
        waitUntil("the form rows of page " + page, () -> rows.getChildCount() == count);
        return rows;
    }

    private static TextView field(RecyclerView rows, int position) {
        View row = rows.findViewHolderForAdapterPosition(position).itemView;
        TextView field = row.findViewById(R.id.et_value);
        // Editable rows hold et_value, while picker rows have only tv_value, so whichever exists
        // is returned as the row's field.
        return field != null ? field : row.findViewById(R.id.tv_value);
    }

    private static String shown(RecyclerView rows, int position) {
        return field(rows, position).getText().toString();
    }

    private static void pickDate(RecyclerView rows, int position, int year, int month, int day) {
        clickRow(rows, position);
        Dialog picker = latestDialog();
        // DatePicker months are zero-based: month 4 shows as 05 and month 0 as 01 in the row's
        // text, as the tests assert.
        datePicker(picker.getWindow().getDecorView()).updateDate(year, month, day);
        findText(picker.getWindow().getDecorView(), "Sure").performClick();
        assertFalse(picker.isShowing());
    }

    private static DatePicker datePicker(View view) {
        // Children are searched before the view itself, so the first DatePicker found along the
        // first branch wins; a view that is not a group goes straight to the instanceof check.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            DatePicker found = datePicker(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return view instanceof DatePicker ? (DatePicker) view : null;
    }

    private static void pickOption(AuditStepsActivity steps, RecyclerView rows, int position, int option) {
        clickRow(rows, position);
        // The option dialog is found by its fragment tag BottomDialog; option is a position in
        // that dialog's list.
        DialogFragment dialog = (DialogFragment) steps.getSupportFragmentManager().findFragmentByTag("BottomDialog");
        clickRow(dialog.getDialog().findViewById(R.id.mRecyclerView), option);
    }

    /** Taps a page's submit button and waits for the pager to move to the next page. */
    private static void next(AuditStepsActivity steps, int button, int page) {
        ViewPager pager = steps.findViewById(R.id.stepsPager);
        steps.findViewById(button).performClick();
        // The submit goes to the backend, so the pager moves only after the response arrives; the
        // wait covers that network round trip.
        waitUntil("page " + page, () -> pager.getCurrentItem() == page);
    }

    private static int solid(AuditStepsActivity steps, int id) {
        // Step indicators use GradientDrawable backgrounds, and their solid colour shows whether
        // the step is done.
        return ((GradientDrawable) steps.findViewById(id).getBackground()).getColor().getDefaultColor();
    }

    private static int progress(AuditStepsActivity steps) {
        return ((SeekBar) steps.findViewById(R.id.stepsProgress)).getProgress();
    }

    private TreeMap<String, String> saved(String form) {
        synchronized (backend) {
            // The copy is taken under the lock and sorted by key, so the toString comparisons have
            // a fixed order and later backend writes cannot change it.
            return new TreeMap<>(backend.forms.get(PHONE).get(form));
        }
    }

    @Test
    public void stepsFromTheServerAndACompleteBasicFormMoveToStepTwo() {
        signIn(PHONE);
        AuditStepsActivity steps = openSteps();
        // All seven rows must be on screen before any field can be set.
        RecyclerView rows = rows(steps, 0, 7);
        waitUntil("the step titles", () -> texts(steps.findViewById(R.id.stepOne)).contains("Basic Info"));
        assertEquals("[Basic Info, Work Info, Bank Info]",
                texts((View) steps.findViewById(R.id.stepOne).getParent()).toString());
        assertEquals(DONE, solid(steps, R.id.stepOne));
        assertEquals(NOT_DONE, solid(steps, R.id.stepTwo));
        // In these tests progress is 15 on the first step, 50 on the second and 100 on the third.
        assertEquals(15, progress(steps));

        field(rows, 0).setText("Asha Rao");
        field(rows, 1).setText("asha@example.com");
        field(rows, 2).setText("9123456780");
        pickDate(rows, 3, 1990, 4, 17);
        assertEquals("1990-05-17", shown(rows, 3));
        View gender = rows.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.rg_options);
        assertEquals("[Male, Female]", texts(gender).toString());
        // Gender is a radio group; its second label, Female, is saved as gender=2.
        findText(gender, "Female").performClick();
        // Option position 1 shows Graduate and is saved as education=2; the same position on the
        // marital row shows Married and saves marital=2.
        pickOption(steps, rows, 5, 1);
        assertEquals("Graduate", shown(rows, 5));
        pickOption(steps, rows, 6, 1);
        assertEquals("Married", shown(rows, 6));

        next(steps, R.id.basicSubmit, 1);
        assertEquals("SUCCESS", ShadowToast.getTextOfLatestToast());
        assertEquals(50, progress(steps));
        assertEquals(DONE, solid(steps, R.id.stepTwo));
        assertEquals(NOT_DONE, solid(steps, R.id.stepThree));
        // The saved map holds the values chosen in the UI, not those of BASIC_FORM, since this
        // user had nothing saved before.
        assertEquals("{birthday=1990-05-17, contact_phone=9123456780, education=2, email=asha@example.com,"
                + " full_name=Asha Rao, gender=2, marital=2}", saved("person_info").toString());
    }

    @Test
    public void anEmptyBasicFieldOrAPatternMismatchStopsWithItsMessage() {
        // BASIC_FORM is saved first so the form opens filled and only the edited fields differ.
        post("/credit/submit-info", signIn(PHONE), BASIC_FORM);
        AuditStepsActivity steps = openSteps();
        RecyclerView rows = rows(steps, 0, 7);
        field(rows, 1).setText("asha-at-example");
        steps.findViewById(R.id.basicSubmit).performClick();
        // The email is checked against its pattern on the tap itself, so the toast is read without
        // waiting.
        assertEquals("Please enter a valid email", ShadowToast.getTextOfLatestToast());

        field(rows, 1).setText("asha@example.com");
        field(rows, 2).setText("");
        steps.findViewById(R.id.basicSubmit).performClick();
        idle();
        assertEquals("Please fill in the basic information", ShadowToast.getTextOfLatestToast());
        // Neither rejected submit reached the server: the stored email is still the one from
        // BASIC_FORM, and progress stays on the first step.
        assertEquals("a@b.in", saved("person_info").get("email"));
        assertEquals(15, progress(steps));
    }

    @Test
    public void theWorkFormFilledByDatePickerAndOptionDialogIsSavedAndMovesToStepThree() {
        post("/credit/submit-info", signIn(PHONE), BASIC_FORM);
        AuditStepsActivity steps = openSteps();
        // The basic form comes filled from the server, so its page can be submitted unchanged.
        rows(steps, 0, 7);
        next(steps, R.id.basicSubmit, 1);
        RecyclerView rows = rows(steps, 1, 4);
        // The work phone row shows the phone already known to the server.
        assertEquals(PHONE, shown(rows, 0));
        // a recycled row bound to a field with no value yet shows it blank
        RecyclerView.ViewHolder first = rows.findViewHolderForAdapterPosition(0);
        ((RecyclerView.Adapter) rows.getAdapter()).onBindViewHolder(first, 1);
        assertEquals("", shown(rows, 0));
        ((RecyclerView.Adapter) rows.getAdapter()).onBindViewHolder(first, 0);
        // Rebinding position 0 restored the row, and this submit must still fail because the date
        // and option rows are empty.
        steps.findViewById(R.id.superTextView).performClick();
        assertEquals("Please fill in the work information", ShadowToast.getTextOfLatestToast());

        pickDate(rows, 1, 2020, 0, 2);
        assertEquals("2020-01-02", shown(rows, 1));
        // Income option 2 shows Above 30000 and is saved as income=3; job type option 0 shows
        // Salaried and is saved as job_type=salaried.
        pickOption(steps, rows, 2, 2);
        assertEquals("Above 30000", shown(rows, 2));
        pickOption(steps, rows, 3, 0);
        assertEquals("Salaried", shown(rows, 3));

        next(steps, R.id.superTextView, 2);
        assertEquals("SUCCESS", ShadowToast.getTextOfLatestToast());
        // Saving the work form lands on the third page with full progress.
        assertEquals(100, progress(steps));
        assertEquals(DONE, solid(steps, R.id.stepThree));
        assertEquals("{entry_date=2020-01-02, id=12, income=3, job_type=salaried, work_phone=9876543210}",
                saved("employment_info").toString());
    }

    @Test
    public void theBankFormIsSavedAndAnUnpaidUserGetsThePaymentPlan() {
        String token = signIn(PHONE);
        post("/credit/submit-info", token, BASIC_FORM);
        post("/user/save-employment-info", token, WORK_FORM);
        AuditStepsActivity steps = openSteps();
        rows(steps, 0, 7);
        next(steps, R.id.basicSubmit, 1);
        rows(steps, 1, 4);
        next(steps, R.id.superTextView, 2);

        // The page's parent view shows the three rows' labels, a note and the Submit button, all
        // visible and in this order.
        RecyclerView rows = rows(steps, 2, 3);
        assertEquals("[Account holder, Account number, IFSC code, Your loan is paid into this account., Submit]",
                texts((View) rows.getParent()).toString());
        steps.findViewById(R.id.bankSubmit).performClick();
        assertEquals("Please fill in the bank information", ShadowToast.getTextOfLatestToast());
        field(rows, 0).setText("Asha Rao");
        field(rows, 1).setText("123456789");
        field(rows, 2).setText("SBIN0000001");
        steps.findViewById(R.id.bankSubmit).performClick();
        // The next screen starts after the save response, so the start queue is polled; a user
        // with no paid order is sent to the payment plan.
        waitUntil("the next screen", () -> peekStarted() != null);
        assertEquals(PayOptionalActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("SUCCESS", ShadowToast.getTextOfLatestToast());
        assertEquals("{account_name=Asha Rao, account_number=123456789, id=7, ifsc=SBIN0000001}",
                saved("card_info").toString());
    }

    @Test
    public void aUserWithEveryFormSavedLandsOnTheLastStepAndThePayStatusPicksTheNextScreen() {
        String token = signIn(PHONE);
        saveTheThreeForms(token);
        // With this catalogue key set, an unpaid user's bank submit opens AuditWaitActivity
        // instead of the PayOptionalActivity seen in the previous test.
        backend.catalogue().addProperty("pay_app_schema", "bs_pay_wating");
        AuditStepsActivity steps = openSteps();
        // With all three forms on the server the screen opens on the last page; progress reaching
        // 100 shows that the pager has moved there.
        waitUntil("the last step", () -> progress(steps) == 100);
        assertEquals(2, ((ViewPager) steps.findViewById(R.id.stepsPager)).getCurrentItem());
        assertEquals(DONE, solid(steps, R.id.stepOne));
        assertEquals(DONE, solid(steps, R.id.stepTwo));
        assertEquals(DONE, solid(steps, R.id.stepThree));

        rows(steps, 2, 3);
        // The bank fields come filled from the saved form, so the submit goes through without
        // typing.
        steps.findViewById(R.id.bankSubmit).performClick();
        waitUntil("the pay link", () -> peekStarted() != null);
        assertEquals(AuditWaitActivity.class.getName(), nextStarted().getComponent().getClassName());

        payAnOrder(token);
        // The same tap now opens MainActivity, so the next screen follows the user's current pay
        // status.
        steps.findViewById(R.id.bankSubmit).performClick();
        waitUntil("the main screen", () -> peekStarted() != null);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
