/*
 * Drives the service calendar screen against the test server: a signed-in user's projects and
 * services fill two spinners, and each day of the custom calendar is styled by the chosen
 * service's bookings. The controller and calls fields tie the helpers together. open sets both,
 * loaded waits on calls, and status, tap and navigate search the current calendar's views by their
 * text. A tap reports the activity it started, so slot screens are built from that intent, and
 * after a booking the calendar is restarted.
 */
package com.brilerio.faciltymgt.Services.ServiceCalender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.faciltymgt.AppTestBase;
import com.brilerio.faciltymgt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ServiceCalenderTest extends AppTestBase {

    /**
     * Set by open or directly by a test; every view helper reads the calendar through it, so none
     * can run before the screen is built.
     */
    private ActivityController<ServiceCalender> controller;
    /**
     * Running total of dialogs expected to have been shown. It starts from the count already shown
     * before the screen is built, so dialogs from sign-in never satisfy a wait.
     */
    private int calls;

    @Test
    public void theChainFillsTheSpinnersAndMarksEachServicesBookings() {
        open();
        Spinner projects = controller.get().findViewById(R.id.property_spinner);
        Spinner services = controller.get().findViewById(R.id.service_spn);
        assertEquals("Lakeview Residency, Riverside Court", items(projects));
        assertEquals("Clubhouse, Tennis Court", items(services));
        // The seeded bookings lie in the month after the current one.
        navigate("Next");
        // The service is open twelve hours a day, so a day with some hours booked is hold and a
        // day with all twelve booked is unavailable.
        assertEquals("hold", status(10));
        assertEquals("default", status(11));
        assertEquals("unavailable", status(12));
        // One booking sent twice counts once: 6 of 12 hours.
        assertEquals("hold", status(14));

        // Selecting the second service sets off two calls, which are awaited before the days are
        // read again.
        services.setSelection(1, false);
        loaded(2);
        navigate("Next");
        assertEquals("unavailable", status(10));
        assertEquals("default", status(12));

        // A new project takes three calls and narrows the service spinner to that project's
        // services.
        projects.setSelection(1, false);
        loaded(3);
        assertEquals("Banquet Hall", items(services));
    }

    @Test
    public void aDayIsBookedOutWhenTheServicesOwnHoursAreBooked() throws Exception {
        // The clubhouse open 08:00 - 14:00: six hours a day.
        server.update("UPDATE booking_services SET max_hrs = 14 WHERE code = 'CLUB'", Map.of());
        open();
        navigate("Next");
        // Day 10's four booked hours (09:00 - 13:00) leave the six-hour day on hold, while day
        // 14's six booked hours now fill it.
        assertEquals("hold", status(10));
        assertEquals("unavailable", status(14));
    }

    @Test
    public void aDayTappedWhenTheBookingsFailedToLoadOpensItsSlots() throws Exception {
        signIn();
        // Deleting every session leaves the app's token unknown to the server, so the bookings
        // fail to load.
        server.update("DELETE FROM sessions", Map.of());
        calls = ShadowDialog.getShownDialogs().size();
        controller = Robolectric.buildActivity(ServiceCalender.class).setup();
        loaded(1);
        // The last day of the current month is never before today, so it is never refused as past;
        // with no bookings loaded, its slots arrive as an empty JSON array.
        Intent slots = tap(Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH));
        assertEquals(TimeBookingActivity.class.getName(), slots.getComponent().getClassName());
        assertEquals("[]", slots.getStringExtra("Date Slots"));
    }

    @Test
    public void pastAndBookedOutDaysAreRefusedAndAnotherDayOpensItsSlots() {
        open();
        // Every day of the previous month is past, and day 28 exists in every month.
        navigate("Previous");
        assertEquals("old", status(28));
        tap(28);
        assertEquals("This date is passed Date", snackbar());
        // Two Nexts lead back past the current month to the booked month, where day 12 is fully
        // booked.
        navigate("Next");
        navigate("Next");
        tap(12);
        assertEquals("This date is already booked", snackbar());

        // Day 10 is part-booked, so it opens the slot screen with the date as yyyy-MM-dd, the two
        // spinner choices and that day's booked slots as JSON.
        Intent slots = tap(10);
        assertEquals(TimeBookingActivity.class.getName(), slots.getComponent().getClassName());
        assertEquals(nextMonth(10), slots.getStringExtra("Date"));
        assertEquals("Lakeview Residency", slots.getStringExtra("project_name"));
        assertEquals("Clubhouse", slots.getStringExtra("service_name"));
        assertEquals("[{\"start_date\":\"09:00\",\"end_date\":\"13:00\"}]", slots.getStringExtra("Date Slots"));
    }

    @Test
    public void afterMovingBetweenMonthsOnlyTheDaysBeforeTodayAreOld() {
        open();
        Calendar today = Calendar.getInstance();
        int last = today.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Tapping the last day, which is never past, and then moving away and back must not style
        // any later day as old.
        tap(last);
        navigate("Next");
        navigate("Previous");
        for (int d = 1; d <= last; d++)
            assertEquals("day " + d, d < today.get(Calendar.DAY_OF_MONTH), status(d).equals("old"));
    }

    @Test
    public void bookedSlotsAreMarkedOnTheCalendar() {
        open();
        navigate("Next");
        TimeBookingActivity slots = slotScreen(10);
        assertEquals("Open 08:00 - 20:00", slots.<TextView>findViewById(R.id.tv_min_max).getText().toString());
        RecyclerView grid = slots.findViewById(R.id.gv_time_booking);
        // The service is open 08:00 - 20:00, with one slot per hour: twelve.
        assertEquals(12, grid.getAdapter().getItemCount());
        // All but the booked 09:00 - 13:00 can be chosen.
        for (int i = 0; i < 12; i++) {
            // Scrolling and idling make the row's view holder exist before it is clicked;
            // otherwise findViewHolderForAdapterPosition could answer null.
            grid.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        slots.findViewById(R.id.bt_done_slot).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = slots.getSupportFragmentManager().findFragmentByTag("TimeSlotBottomSheet").getView();
        // Twelve slots less the four booked leave eight chosen. The first is 08:00 - 09:00, so the
        // second is 13:00 - 14:00, right after the booking.
        assertEquals(8, sheet.<RecyclerView>findViewById(R.id.rv_slots_selected).getAdapter().getItemCount());
        assertNotNull(find(sheet, "2) 13:00 - 14:00"));
        // The expected dialog count goes up by one before booking, on top of the two calls that
        // book awaits.
        calls++;
        book(slots);
        // The eight new hours plus the four already booked take all twelve, so day 10 becomes
        // unavailable.
        assertEquals("unavailable", status(10));

        // One hour of a free day leaves it part-booked.
        slots = slotScreen(20);
        ((RecyclerView) slots.findViewById(R.id.gv_time_booking)).findViewHolderForAdapterPosition(0).itemView.performClick();
        book(slots);
        assertEquals("hold", status(20));
    }

    @Test
    public void bookingWithNoSlotChosenIsRefused() {
        open();
        navigate("Next");
        TimeBookingActivity slots = slotScreen(20);
        slots.findViewById(R.id.bt_book_slot).performClick();
        assertEquals("Please select a time slot", ShadowToast.getTextOfLatestToast());
        assertFalse(slots.isFinishing());
    }

    private void open() {
        signIn();
        calls = ShadowDialog.getShownDialogs().size();
        controller = Robolectric.buildActivity(ServiceCalender.class).setup();
        loaded(4);
    }

    /** Waits for n more calls: each shows a loading dialog and closes it when answered. */
    private void loaded(int n) {
        calls += n;
        // Both checks matter. The count shows that each call began, and the latest dialog being
        // closed shows that the last one was answered; a dialog still showing means a call is in
        // flight.
        waitUntil(() -> ShadowDialog.getShownDialogs().size() >= calls && !ShadowDialog.getLatestDialog().isShowing());
    }

    private TimeBookingActivity slotScreen(int day) {
        Intent intent = tap(day);
        // The calendar is paused and stopped as if left for the slot screen, so book can later
        // restart and resume it.
        controller.pause().stop();
        TimeBookingActivity slots = Robolectric.buildActivity(TimeBookingActivity.class, intent).setup().get();
        loaded(1);
        return slots;
    }

    /** Books, and goes back to the calendar, which reloads; shows the month of the booked day. */
    private void book(TimeBookingActivity slots) {
        slots.findViewById(R.id.bt_book_slot).performClick();
        loaded(1);
        assertEquals("Slots booked", ShadowToast.getTextOfLatestToast());
        // Restarting brings the calendar back, and its reload makes one more call.
        controller.restart().resume();
        loaded(1);
        navigate("Next");
    }

    private String items(Spinner spinner) {
        StringBuilder s = new StringBuilder();
        // Joins the items with ", "; for example, two services give "Clubhouse, Tennis Court".
        for (int i = 0; i < spinner.getCount(); i++) s.append(i > 0 ? ", " : "").append(spinner.getItemAtPosition(i));
        return s.toString();
    }

    private void navigate(String button) {
        find(controller.get().findViewById(R.id.custom_calendar), button).performClick();
    }

    private String status(int day) {
        int id = find(controller.get().findViewById(R.id.custom_calendar), String.valueOf(day)).getId();
        // The calendar marks each day by the id of its number's TextView. For example,
        // tv_hold_dates gives "hold", and any id other than the three known ones gives "default".
        return id == R.id.tv_old_dates ? "old" : id == R.id.tv_hold_dates ? "hold" : id == R.id.tv_booked_dates ? "unavailable" : "default";
    }

    /** Taps a day of the shown month; answers the screen it opened, if any. */
    private Intent tap(int day) {
        View cell = find(controller.get().findViewById(R.id.custom_calendar), String.valueOf(day));
        while (!cell.hasOnClickListeners()) cell = (View) cell.getParent();
        cell.performClick();
        // Idling runs the work the click posted; the started activity is null when the day was
        // refused.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    private String snackbar() {
        return controller.get().<TextView>findViewById(com.google.android.material.R.id.snackbar_text).getText().toString();
    }

    private static String nextMonth(int day) {
        Calendar date = Calendar.getInstance();
        // Stepping from day 1 into the next month and then setting the day gives that day of next
        // month; from December, the year rolls over too.
        date.set(Calendar.DAY_OF_MONTH, 1);
        date.add(Calendar.MONTH, 1);
        date.set(Calendar.DAY_OF_MONTH, day);
        return new SimpleDateFormat("yyyy-MM-dd").format(date.getTime());
    }

    private static TextView find(View view, String text) {
        // Depth-first search for the first TextView whose text equals the given text exactly; it
        // returns null when none matches.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }
}
