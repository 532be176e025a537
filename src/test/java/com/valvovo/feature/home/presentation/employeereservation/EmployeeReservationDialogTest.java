package com.valvovo.feature.home.presentation.employeereservation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.adapter.Employe;
import com.norvenex.models.Feature;
import com.norvenex.util.TimeUtility;
import com.valvovo.feature.main.presentation.MainActivity;


import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import dranetia.NCPOS.R;
import dranetia.testing.BackOfficeServer;
import dranetia.testing.PaymentTesting;
import dranetia.testing.SalesTesting;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land")
public class EmployeeReservationDialogTest {

    static {
        BackOfficeServer.start();
    }

    @Before
    public void setUp() {
        SalesTesting.signedIn();
        SalesTesting.featureOn(Feature.featureOpenReceipts);
        SalesTesting.addProduct("1001", "Hair cut", 12.00);
        Employe stylist = new Employe();
        stylist.setId("E7");
        stylist.setName("Kamal");
        stylist.setContactNo("0771234567");
        stylist.setType("Stylist");
        SalesTesting.database().insertEmploye(stylist);
    }

    @After
    public void tearDown() {
        SalesTesting.closeMain();
    }

    private static <T extends View> T first(View view, Class<T> type, int id) {
        if (type.isInstance(view) && (id == 0 || view.getId() == id)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Create reservation in the options menu, then the booking dialog: an hour of the
     * stylist's day picked in the time grid and saved is stored as a reservation with the
     * stylist and the time, and View reservation lists it in that hour.
     */
    @Test
    public void hourBookedInTheGridIsStoredWithTheStylistAndListed() {
        MainActivity activity = SalesTesting.openMain().get();
        PaymentTesting.openShift(activity, "1000");
        SalesTesting.sell(activity, "Hair cut");
        activity.findViewById(R.id.extra_imageview).performClick();
        SalesTesting.settle();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        SalesTesting.clickText(menu.getContentView(), activity.getString(R.string.home_options_create_co_reservation));
        activity.findViewById(R.id.create_reservation_text).performClick();
        SalesTesting.settle();

        DialogFragment booking = SalesTesting.dialog(activity, "EmployeeReservationDialog");
        first(booking.requireView(), Spinner.class, 0).setSelection(1);
        SalesTesting.settle();
        DialogFragment grid = SalesTesting.dialog(activity, "TimeReservationDialogFragment");
        // The grid's rows (a cell's minute bar is a list too, with an id of its own).
        RecyclerView rows = first(grid.requireView().findViewById(R.id.content_container), RecyclerView.class, View.NO_ID);
        SalesTesting.clickRow(rows, 0, R.id.pms_cell_container);
        DialogFragment time = SalesTesting.dialog(activity, "ReservationTimePickDialog");
        first(time.requireView(), NumberPicker.class, R.id.pick_end_time_hour).setValue(1);
        time.requireView().findViewById(R.id.btnConfirm).performClick();
        SalesTesting.settle();
        grid.requireView().findViewById(R.id.save).performClick();
        SalesTesting.settle();
        PaymentTesting.confirmDialog();
        SalesTesting.settle();

        String today = LocalDate.now().toString();
        assertEquals("[[E7, " + today + " 00:00:00, " + today + " 01:00:00]]",
                PaymentTesting.rows(activity, "SELECT emp_id, due_date_time, end_date_time FROM customerOrder WHERE customer_order_delete_flag = 0").toString());

        // View reservation lists it in the stylist's hour of the grid.
        activity.findViewById(R.id.extra_imageview).performClick();
        SalesTesting.settle();
        menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        SalesTesting.clickText(menu.getContentView(), activity.getString(R.string.home_options_view_reservation));
        grid = SalesTesting.dialog(activity, "TimeReservationDialogFragment");
        rows = first(grid.requireView().findViewById(R.id.content_container), RecyclerView.class, View.NO_ID);
        SalesTesting.clickRow(rows, 0, R.id.pms_cell_container);
        RecyclerView listed = SalesTesting.dialog(activity, "CellTimeReservationDialog").requireView().findViewById(R.id.reserved_time_recyclerview);
        assertEquals(1, listed.getAdapter().getItemCount());
    }

    /**
     * A booking from 9:30 to 10:10 fills 10 minutes of the stylist's 10 o'clock cell in
     * the time grid, not its whole 40 minutes.
     */
    @Test
    public void bookingFromBeforeTheHourFillsOnlyItsMinutesInThatHour() {
        SalesTesting.database().getWritableDatabase().execSQL("INSERT INTO customerOrder (TypeNumber, emp_id, unique_id, due_date_time, end_date_time) VALUES (1, ?, ?, ?, ?)",
                new Object[]{"E7", "R1", "2026-03-02 09:30:00", "2026-03-02 10:10:00"});
        assertEquals(10, TimeUtility.calculateTimeReservedPercentage("10", "2026-03-02", "E7", SalesTesting.database()));
    }

    /**
     * A booking from 10:30 to 11:15 fills 30 minutes of the stylist's 10 o'clock cell, not the
     * whole hour.
     */
    @Test
    public void bookingRunningPastTheHourFillsOnlyItsMinutesInThatHour() {
        SalesTesting.database().getWritableDatabase().execSQL("INSERT INTO customerOrder (TypeNumber, emp_id, unique_id, due_date_time, end_date_time) VALUES (1, ?, ?, ?, ?)",
                new Object[]{"E7", "R1", "2026-03-02 10:30:00", "2026-03-02 11:15:00"});
        assertEquals(30, TimeUtility.calculateTimeReservedPercentage("10", "2026-03-02", "E7", SalesTesting.database()));
    }

    /** A half hour booked from the start of an hour shows that hour's cell in the grid as booked. */
    @Test
    @SuppressWarnings("unchecked")
    public void halfHourBookedInAnHourShowsThatCellAsBooked() {
        MainActivity activity = SalesTesting.openMain().get();
        PaymentTesting.openShift(activity, "1000");
        SalesTesting.sell(activity, "Hair cut");
        activity.findViewById(R.id.extra_imageview).performClick();
        SalesTesting.settle();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        SalesTesting.clickText(menu.getContentView(), activity.getString(R.string.home_options_create_co_reservation));
        activity.findViewById(R.id.create_reservation_text).performClick();
        SalesTesting.settle();
        first(SalesTesting.dialog(activity, "EmployeeReservationDialog").requireView(), Spinner.class, 0).setSelection(1);
        SalesTesting.settle();
        DialogFragment grid = SalesTesting.dialog(activity, "TimeReservationDialogFragment");
        RecyclerView rows = first(grid.requireView().findViewById(R.id.content_container), RecyclerView.class, View.NO_ID);
        SalesTesting.clickRow(rows, 0, R.id.pms_cell_container);
        DialogFragment time = SalesTesting.dialog(activity, "ReservationTimePickDialog");
        first(time.requireView(), NumberPicker.class, R.id.pick_end_time_hour).setValue(0);
        first(time.requireView(), NumberPicker.class, R.id.pick_end_time_minutes).setValue(30);
        time.requireView().findViewById(R.id.btnConfirm).performClick();
        SalesTesting.settle();

        RecyclerView.Adapter<RecyclerView.ViewHolder> cells = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rows.getAdapter();
        RecyclerView.ViewHolder row = cells.createViewHolder(rows, cells.getItemViewType(0));
        cells.bindViewHolder(row, 0);
        assertEquals(activity.getColor(R.color.green),
                ((ColorDrawable) row.itemView.findViewById(R.id.pms_cell_container).getBackground()).getColor());
    }

    /** A booking of one day picked from the 22:00 cell ends the next day at 21:59. */
    @Test
    public void dayBookedFromTheLateHourEndsTheNextDay() {
        MainActivity activity = SalesTesting.openMain().get();
        PaymentTesting.openShift(activity, "1000");
        SalesTesting.sell(activity, "Hair cut");
        activity.findViewById(R.id.extra_imageview).performClick();
        SalesTesting.settle();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        SalesTesting.clickText(menu.getContentView(), activity.getString(R.string.home_options_create_co_reservation));
        activity.findViewById(R.id.create_reservation_text).performClick();
        SalesTesting.settle();
        first(SalesTesting.dialog(activity, "EmployeeReservationDialog").requireView(), Spinner.class, 0).setSelection(1);
        SalesTesting.settle();
        DialogFragment grid = SalesTesting.dialog(activity, "TimeReservationDialogFragment");
        SalesTesting.clickRow(first(grid.requireView().findViewById(R.id.content_container), RecyclerView.class, View.NO_ID), 22, R.id.pms_cell_container);
        DialogFragment time = SalesTesting.dialog(activity, "ReservationTimePickDialog");
        first(time.requireView(), NumberPicker.class, R.id.pick_end_time_days).setValue(1);
        first(time.requireView(), NumberPicker.class, R.id.pick_end_time_hour).setValue(0);
        time.requireView().findViewById(R.id.btnConfirm).performClick();
        SalesTesting.settle();
        grid.requireView().findViewById(R.id.save).performClick();
        SalesTesting.settle();
        PaymentTesting.confirmDialog();
        SalesTesting.settle();

        LocalDate today = LocalDate.now();
        assertEquals("[[" + today + " 22:00:00, " + today.plusDays(1) + " 21:59:00]]",
                PaymentTesting.rows(activity, "SELECT due_date_time, end_date_time FROM customerOrder WHERE customer_order_delete_flag = 0").toString());
    }
}
