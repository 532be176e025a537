package com.valvovo.feature.home.presentation.selectemployee;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.adapter.Employe;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.util.DataBase2;
import com.valvovo.feature.main.presentation.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import dranetia.NCPOS.R;
import dranetia.testing.BackOfficeServer;
import dranetia.testing.SalesTesting;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land")
public class DialogSelectEmployeeTest {

    static {
        BackOfficeServer.start();
    }

    @Before
    public void setUp() {
        SalesTesting.signedIn();
        SalesTesting.addProduct("1001", "Tea 100g", 2.50);
        Employe waiter = new Employe();
        waiter.setId("E7");
        waiter.setName("Kamal");
        waiter.setContactNo("0771234567");
        waiter.setType("Waiter");
        SalesTesting.database().insertEmploye(waiter);
    }

    @After
    public void tearDown() {
        SalesTesting.closeMain();
    }

    /** The employee assigned from the options menu is kept with the order saved. */
    @Test
    public void assignedEmployeeIsKeptWithTheSavedOrder() {
        MainActivity activity = SalesTesting.openMain().get();
        SalesTesting.sell(activity, "Tea 100g");
        activity.findViewById(R.id.extra_imageview).performClick();
        SalesTesting.settle();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        SalesTesting.clickText(menu.getContentView(), activity.getString(R.string.home_options_popup_assign_employee_inv));
        RecyclerView employees = SalesTesting.dialog(activity, "DialogSelectEmployee").requireView().findViewById(R.id.employeeListRv);
        SalesTesting.clickRow(employees, 0, R.id.quick_add);
        SalesTesting.saveOrder(activity, "Table 4");

        List<OpenBillReceipt> openBills = DataBase2.getAllKOTListFiltered("", new ArrayList<>(), "", "", "");
        OpenBillReceipt bill = DataBase2.getKOTByMainInvoiceNumber(openBills.get(0).getMainInvoiceNumber());
        assertEquals("E7", bill.getAssignEmployee());
    }
}
