/*
 * Shows a full-screen grid of business hours against employees for the customer order whose main
 * invoice number is held in ReceiptDynamicData, and lets the user view, book, edit, delete, share,
 * print or e-mail the reservations in each cell. The constructor reloads the order and its
 * reservation data, onCreate wires the views through loadResource, and initData then posts a
 * delayed message whose handler fills the cells via genCellData. Choosing employees in the bottom
 * sheet, changing the date or a hold-sync update rebuilds the shared cells lists in place through
 * one of the two updateExcel methods. Saving, deleting and editing are handed to the abstract
 * methods that a subclass must implement.
 */
package com.norvenex.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zhouchaoyuan.excelpanel.ExcelPanel;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.norvenex.DTOs.COTimeDTO;
import com.norvenex.DTOs.CellReservedTimeDTO;
import com.norvenex.adapter.BookingCell;
import com.norvenex.adapter.CustomerOrderListModel;
import com.norvenex.adapter.Employe;
import com.norvenex.adapter.Hour;
import com.norvenex.adapter.TimeReservationAdapter;
import com.norvenex.fragments.modelClass.CalenderOrder;
import com.norvenex.job.SendInvoiceEmailNew;
import com.norvenex.models.OpenBillReceipt;
import com.norvenex.observers.HoldSyncObserver;
import com.norvenex.printers.PrintReceipt;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;
import com.norvenex.util.DataBase;
import com.norvenex.util.DataBase2;
import com.norvenex.util.ProfileData;
import com.norvenex.util.ReceiptDynamicData;
import com.norvenex.util.TimeUtility;
import com.norvenex.util.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import dranetia.NCPOS.R;

/**
 * Abstract, so every instance comes from a subclass that supplies the persistence callbacks. It
 * also acts as a HoldSyncCallBack and is registered only while it is shown.
 */
public abstract class TimeReservationDialog extends Dialog implements
        HoldSyncObserver.HoldSyncCallBack {

    public static final String[] NAME = new String[]{"a", "b", "c", "d", "e",
            "f", "g"};
    /**
     * These are static, so every instance shares them. ROW_SIZE is the number of hour rows and
     * PAGE_SIZE is the number of employee columns currently built. genCellData loops over exactly
     * these bounds, so each must be set before it runs.
     */
    public static int ROW_SIZE;
    public static int PAGE_SIZE;
    /**
     * 86,400,000 milliseconds. It is used only to advance moreStartTime by PAGE_SIZE days on the
     * append path of loadDataHandler.
     */
    public static final long ONE_DAY = 24 * 60 * 60 * 1000L;
    /**
     * The defaults give 24 rows, hours 0 to 23. loadResource replaces both with the hour part of
     * the business start and end times; for example, "09:00" and "18:00" give the 10 rows 9
     * through 18, since getHours includes both ends.
     */
    private int START_HOUR = 0;
    private int END_HOUR = 23;
    /**
     * These are the values accepted as saveOrView. Only FOR_SAVE_ONLY enables the save button and
     * the time picker.
     */
    public static int FOR_SAVE_ONLY = 2;
    public static int FOR_VIEW_ONLY = 1;
    /**
     * Static and shared by all instances. genCellData uses it to parse the "yyyy-MM-dd HH:mm:ss"
     * start and end of each hour cell.
     */
    public static SimpleDateFormat dateTimeFormatter = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    /**
     * Starts at 0 and is passed to loadData. It changes only on the append path of the handler.
     */
    private long moreStartTime;
    private int SAVE_OR_VIEW;
    /**
     * Holds the date in yyyy-MM-dd form. Every database query for the grid and for cell dialogs
     * uses it. It is still null while loadResource first runs; onCreate sets it afterwards.
     */
    private String selectedDate;
    private Button saveButton;
    private ProgressBar progress;
    private ImageView txt_close;
    private ExcelPanel excelPanel;
    private ImageView txt_date_pick;
    private ImageView searchImageView;
    private DataBase dataBase;
    private TextView txt_title, txt_date;
    private TimeReservationAdapter adapter;
    private Context context;
    private Activity activity;
    private List<Employe> employeeList;
    /**
     * Mirrors whether the list currently shown has exactly one or exactly two employees. Both
     * flags are false for zero or more than two employees. They are pushed to the adapter on every
     * change.
     */
    private boolean hasOneEmployee;
    private boolean hasTwoEmployee;
    /**
     * Filled by openTimePickDialog with the orders for the picked cell's date, padded hour and
     * employee.
     */
    private List<CalenderOrder> selectedOrder = new ArrayList<>();
    /**
     * Starts true when the order already has both start and end dates, and is later set by the
     * time picker. Save relies on it only when the order has no positive duration.
     */
    private boolean cellSelected = false;
    private OpenBillReceipt openBillReceipt;
    /**
     * Holds the employee the reservation will be saved for. A null or empty value makes save open
     * the employee picker instead. While it is non-empty, genCellData takes its columns from
     * selectedEmployeeList.
     */
    private String empId;
    /**
     * Set by the time picker and reset to false on every grid rebuild. When a duration is set, a
     * true value blocks the save and shows a toast instead.
     */
    private boolean alreadyBooked = false;
    private String appointmentDuration;
    /**
     * A self-reference that the nested cell and information dialogs use to close this grid dialog.
     */
    private TimeReservationDialog timeReservationDialog;

    private List<Hour> hourList;

    /**
     * Holds the employees chosen in the bottom sheet. It becomes the column source whenever
     * employeeSelected is true.
     */
    private ArrayList<Employe> selectedEmployeeList = new ArrayList<>();
    /**
     * The employee headers (rowTitles) and the hour headers (colTitles). cells is indexed first by
     * hour (ROW_SIZE lists) and then by employee (PAGE_SIZE entries), matching what genCellData
     * returns.
     */
    private List<Employe> rowTitles;
    private List<Hour> colTitles;
    private List<List<BookingCell>> cells;
    private List<String> bookedHoursList;

    //Employee Search
    private BottomSheetDialog employeeDialog;
    /**
     * Chooses which rebuild path the hold-sync callback and the date picker take.
     */
    private boolean employeeSelected = false;


    /**
     * True only in FOR_SAVE_ONLY mode. It gates the save button and opening the time picker.
     */
    private boolean saveEnable = false;

    /**
     * The note received from the time picker. It becomes the note argument of confirm, or an empty
     * string if the picker never supplied one.
     */
    private StringBuilder sb;


    public TimeReservationDialog(Context context,
                                 OpenBillReceipt openBillReceipt, int saveOrView) {
        super(context, R.style.AppTheme);
        this.context = context;
        // The cast requires the context to be an Activity; any other context throws
        // ClassCastException here.
        this.activity = (Activity) context;
        this.SAVE_OR_VIEW = saveOrView;
        // The field is not the receipt passed in. It is reloaded from DataBase2 by the temp main
        // invoice number, and the next line attaches that order's reservation data to it.
        this.openBillReceipt = DataBase2.getCOByMainInvoiceNumber(ReceiptDynamicData.getInstance().getTempMainInvoiceNumber());
        this.openBillReceipt.setCoTimeDTO(DataBase2.getReservationDataByMainInvoiceNumber(ReceiptDynamicData.getInstance().getTempMainInvoiceNumber()));
        this.cellSelected = hasReservation(this.openBillReceipt);
        this.timeReservationDialog = this;
        // The unqualified name refers to the constructor parameter, so the initial employee comes
        // from the caller's receipt rather than from the reloaded one.
        this.empId = openBillReceipt.getEmployeeAssigned().getId();
        this.saveEnable = saveOrView == FOR_SAVE_ONLY;

    }


    /**
     * Returns true only when both the start and end dates are non-empty. Unlike the check in
     * onCreate, it does not test for null first, so both dates must be non-null here.
     */
    private boolean hasReservation(OpenBillReceipt openBillReceipt) {

        String startDate = openBillReceipt.getCoTimeDTO().getStartDate();
        String endDate = openBillReceipt.getCoTimeDTO().getEndDate();
        if (!startDate.isEmpty() && !endDate.isEmpty())
            return true;
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.time_reservation_dialog_layout);
        getWindow().setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.tra_black)));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Order matters. loadResource creates the views, hour list, sizes and adapter that
        // initData and the delayed handler use.
        loadResource();
        initData();


        // Paired with the registration at the end of onCreate, so hold-sync updates stop reaching
        // the grid once it is closed.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                HoldSyncObserver.getHoldSyncObserver().unRegisterListener(TimeReservationDialog.this);
            }
        });
        if (openBillReceipt.getCoTimeDTO().getStartHour() != 0 &&
                openBillReceipt.getCoTimeDTO().getStartMinute() == 0 ||
                openBillReceipt.getCoTimeDTO().getStartHour() == 0 &&
                        openBillReceipt.getCoTimeDTO().getStartMinute() != 0) {
            // Scrolls the panel to the row whose hour equals the reservation's start hour. A start
            // hour outside the business hours matches no row, and the panel does not move.
            for (Hour hour : hourList) {
                if (Integer.parseInt(hour.hour) == openBillReceipt.getCoTimeDTO().getStartHour()) {
                    excelPanel.setVerticalScrollbarPosition(hourList.indexOf(hour));
                }
            }
        }


        // An existing reservation keeps its start date; otherwise the grid opens on today's date.
        // This runs before the delayed load message is handled, so the first genCellData call
        // already sees this date.
        if (openBillReceipt.getCoTimeDTO().getStartDate() != null && openBillReceipt.getCoTimeDTO().getEndDate() != null) {
            if (!openBillReceipt.getCoTimeDTO().getStartDate().isEmpty() && !openBillReceipt.getCoTimeDTO().getEndDate().isEmpty()) {
                selectedDate = openBillReceipt.getCoTimeDTO().getStartDate();
                txt_date.setText(selectedDate);
            } else {
                selectedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
            }
        } else {
            selectedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        }

        adapter.setSelectedDate(selectedDate);

        txt_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        searchImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openEmployeeBottomSheet();
            }
        });


        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Save runs only in save mode. It needs an employee; a duration with hours and
                // minutes both at least zero and not both zero must not clash with an existing
                // booking (for example, 1 h 0 m passes this test while 0 h 0 m does not). Without
                // such a duration, a selected cell or existing reservation is required instead.
                if (saveEnable) {
                    if (empId != null && !empId.isEmpty()) {
                        if (openBillReceipt.getCoTimeDTO().getDurationHour() > 0 && openBillReceipt.getCoTimeDTO().getDurationMinute() > 0
                                || (openBillReceipt.getCoTimeDTO().getDurationHour() == 0 && openBillReceipt.getCoTimeDTO().getDurationMinute() > 0)
                                || (openBillReceipt.getCoTimeDTO().getDurationHour() > 0 && openBillReceipt.getCoTimeDTO().getDurationMinute() == 0)) {
                            if (!alreadyBooked) {
                                openSaveConfirmationDialog();
                            } else {
                                Toast.makeText(context, context.getResources().getString(R.string.time_reservation_already_booked),
                                        Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (cellSelected) {
                                openSaveConfirmationDialog();
                            } else {
                                Toast.makeText(context, context.getResources().getString(R.string.time_reservation_select_a_time),
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        // With no employee, the toast is shown and the picker is opened so the
                        // user can choose one right away.
                        Toast.makeText(context, context.getResources().getString(R.string.time_reservation_select_an_employee),
                                Toast.LENGTH_SHORT).show();
                        openEmployeeBottomSheet();
                    }

                }
            }
        });

        txt_title.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                openEmployeeBottomSheet();
            }
        });

        buttonClick();
        HoldSyncObserver.getHoldSyncObserver().registerListener(this);


    }

    /**
     * Rebuilds the grid for the current selection mode, whatever the value of updateUI.
     */
    @Override
    public void onHoldSyncUpdate(boolean updateUI) {
        if (employeeSelected) {
            setStatusEmployeeCountWhenEmployeeSelected();
            updateExcelWhenEmployeeSelected();
        } else {
            setStatusEmployeeCountWhenEmployeeNotSelected();
            updateExcelWhenEmployeeNotSelected();
        }
    }

    /**
     * Replaces the header and cell lists with new ones and creates the ROW_SIZE empty hour lists.
     * The handler appends to these lists, and the updateExcel methods index them with
     * cells.get(i). The progress bar stays visible until the handler hides it.
     */
    private void initData() {
        progress.setVisibility(View.VISIBLE);
        rowTitles = new ArrayList<>();
        colTitles = new ArrayList<>();
        cells = new ArrayList<>();
        for (int i = 0; i < ROW_SIZE; i++) {
            cells.add(new ArrayList<BookingCell>());
        }
        loadData(moreStartTime, false);
    }

    private void loadData(long start, boolean isBefore) {
        // Data is filled in by loadDataHandler after a short delay
        Message message = new Message();
        // Sets arg1 to 1 for a prepend and 2 for an append. Only false is passed in this class, so
        // the handler always takes the append path here.
        message.arg1 = isBefore ? 1 : 2;
        message.obj = new Long(start);
        loadDataHandler.sendMessageDelayed(message, 500);
    }

    /**
     * Builds ROW_SIZE lists (hours), each with PAGE_SIZE cells (employees). With an empty empID,
     * cell j belongs to employeeList[j]. Otherwise it belongs to selectedEmployeeList[j].
     */
    private List<List<BookingCell>> genCellData(String empID) {
        // Re-queried on every build for the selected date, after converting the date with
        // Utility.convertDateToStandedType.
        bookedHoursList = dataBase.getHourseListInCustomerOrders(Utility.convertDateToStandedType(selectedDate));
        List<List<BookingCell>> datas = new ArrayList<>();
        for (int i = 0; i < ROW_SIZE; i++) {
            List<BookingCell> cells = new ArrayList<>();
            datas.add(cells);
            for (int j = 0; j < PAGE_SIZE; j++) {
                BookingCell c = new BookingCell();

                String h = hourList.get(i).hour;
                // The end hour is not zero-padded. For example, hour "8" gives a start of
                // "08:00:00" and an end of "9:00:00". Hour "23" gives "24:00:00", which a default
                // lenient SimpleDateFormat rolls to midnight of the next day.
                int tempHourforEndTime = Integer.parseInt(hourList.get(i).hour) + 1;
                if (h.length() == 1) {
                    h = "0" + hourList.get(i).hour;
                }
                try {
                    c.cellStartDateTimeObj = dateTimeFormatter.parse(selectedDate + " " + h + ":00:00");
                    c.cellEndDateTimeObj = dateTimeFormatter.parse(selectedDate + " " + tempHourforEndTime + ":00:00");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String employeeID = "";
                int minutesRange = 0;
                CustomerOrderListModel customerOrderList = null;
                // Column j comes from selectedEmployeeList when empID is non-empty, and from
                // employeeList otherwise. PAGE_SIZE must equal that list's size, or get(j) goes
                // out of range; callers set it from the same list.
                if (empID != null && !empID.isEmpty()) {
                    employeeID = selectedEmployeeList.get(j).getId();
                    customerOrderList = dataBase.getCustomerOrderListModel(h, selectedDate, employeeID);
                    minutesRange = TimeUtility.calculateTimeReservedPercentage(h, selectedDate, employeeID, dataBase);
                } else {
                    employeeID = employeeList.get(j).getId();
                    customerOrderList = dataBase.getCustomerOrderListModel(h, selectedDate, employeeID);
                    minutesRange = TimeUtility.calculateTimeReservedPercentage(h, selectedDate, employeeID, dataBase);
                }
                // Each duplicate entry adds its duration, start and end to the cell's lists.
                // mainInvoiceNumber ends up holding the value from the last entry.
                List<BookingCell> dublicateCelltList = customerOrderList.dublivatelBookingCellList;
                for (int index = 0; index < dublicateCelltList.size(); index++) {
                    c.durationList.add(dublicateCelltList.get(index).duration);
                    c.endDateTime.add(dublicateCelltList.get(index).endDateTimeStr);
                    c.startDateTime.add(dublicateCelltList.get(index).startDateTimeStr);
                    c.mainInvoiceNumber = dublicateCelltList.get(index).mainInvoiceNumber;
                }

                // Status 1 marks an hour with any reserved minutes for this employee; status 0
                // marks a free hour.
                if (minutesRange > 0) {
                    c.status = 1;
                } else {
                    c.status = 0;
                }

                // The display times come from the original bookings and are converted to 12-hour
                // text by Utility.getTime12ByDateTime.
                List<BookingCell> oglList = customerOrderList.originalBookingCellList;
                for (int index = 0; index < oglList.size(); index++) {
                    c.displayEndTime.add(Utility.getTime12ByDateTime(oglList.get(index).endDateTimeStr));
                    c.displayStartTime.add(Utility.getTime12ByDateTime(oglList.get(index).startDateTimeStr));
                }

                c.empIndex = j;
                c.hourIndex = i;
                if (empID != null && !empID.isEmpty()) {
                    c.empId = selectedEmployeeList.get(j).getId();
                } else {
                    c.empId = employeeList.get(j).getId();
                }
                c.hour = hourList.get(i).hour;
                cells.add(c);
                Log.d("genCellData", "selectedDate : " + selectedDate + " H : " + h + " minutesRange : " + minutesRange);
                System.out.println("TimeReservationDialog originalList size : " + oglList.size());
            }
        }
        return datas;
    }


    /**
     * Both ends are inclusive, so 9 to 18 gives 10 hours. If END_HOUR is below START_HOUR, the
     * list is empty and ROW_SIZE becomes 0.
     */
    private List<Hour> getHours() {
        List<Hour> hourList = new ArrayList<>();
        for (int i = START_HOUR; i <= END_HOUR; i++) {
            Hour hour = new Hour();
            hour.hour = "" + i;
            hourList.add(hour);
        }
        return hourList;
    }

    /**
     * this method handle receipt date change, this receipt date can be change by user because of that receipt date is selecting by user.
     */
    private void buttonClick() {
        // Falls back to today when no date has been chosen yet.
        if (selectedDate == null) {
            selectedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        }
        adapter.setSelectedDate(selectedDate);
        txt_date.setText(selectedDate);

        // The picker icon is disabled while the calendar is open, so a second tap cannot open
        // another one. The dismiss listener enables it again.
        txt_date_pick.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                txt_date_pick.setEnabled(false);
                ArrayList datesList = getDates();
                CalenderDialog dialog = new CalenderDialog(context, selectedDate, datesList) {
                    @Override
                    public void onDaySelect(int year, int month, int day) {
                        // The month and day are joined without padding. This raw year-month-day
                        // string goes through Utility.convertDateToStandedType, and the result
                        // becomes selectedDate.
                        String text = year + "-" + month + "-" + day;
                        selectedDate = Utility.convertDateToStandedType(text);
                        adapter.setSelectedDate(selectedDate);
                        txt_date.setText(selectedDate);
                        // With employees selected, the grid is rebuilt in place. Otherwise
                        // initData recreates the lists and posts a new delayed load.
                        if (employeeSelected) {
                            setStatusEmployeeCountWhenEmployeeSelected();
                            updateExcelWhenEmployeeSelected();
                        } else {
                            initData();
                        }
                    }
                };
                dialog.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        txt_date_pick.setEnabled(true);
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * Gathers the dates on which empId has reservations, for the calendar to mark. An entry whose
     * start and end differ adds every date between them through Utility.getDatesBetween; equal
     * timestamps add the single date.
     */
    private ArrayList getDates() {
        HashMap<Date, Date> reservedDates = dataBase.getReservedDates(empId);
        Set<Map.Entry<Date, Date>> entries = reservedDates.entrySet();
        ArrayList dateCollection = new ArrayList();
        for (Map.Entry<Date, Date> entry : entries) {
            Date startDate = entry.getKey();
            Date endDate = entry.getValue();
            if (startDate.getTime() != endDate.getTime()) {
                dateCollection.addAll(Utility.getDatesBetween(startDate, endDate));
            } else {
                dateCollection.add(startDate);
            }
        }
        return dateCollection;
    }

    /**
     * Runs from onCreate and again after a PIN-confirmed deletion. Each run looks up the views,
     * re-reads the business hours and employees, and creates a new adapter.
     */
    private void loadResource() {
        //get id's
        progress = (ProgressBar) findViewById(R.id.progress);
        excelPanel = (ExcelPanel) findViewById(R.id.content_container);
        txt_close = (ImageView) findViewById(R.id.txt_close);
        txt_title = (TextView) findViewById(R.id.txt_title);
        txt_date = (TextView) findViewById(R.id.txt_date);
        txt_date_pick = (ImageView) findViewById(R.id.txt_date_pick);
        saveButton = (Button) findViewById(R.id.save);
        searchImageView = (ImageView) findViewById(R.id.search);

        //set title
        if (SAVE_OR_VIEW == FOR_VIEW_ONLY) {
            txt_title.setText(R.string.time_reservation_view_reservation);
        }

        // Without save rights, the save button is removed and the panel is re-anchored to the
        // bottom at full width so it takes the freed space.
        if (!saveEnable) {
            saveButton.setVisibility(View.GONE);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            excelPanel.setLayoutParams(layoutParams);
        }

        dataBase = new DataBase(context);

        // Only the text before the first colon is used, so "08:30" gives hour 8 and the minutes
        // are dropped. If parsing fails, the hours that have not been parsed keep their previous
        // values: 0 and 23 on the first call.
        String starTime = ProfileData.getInstance().getBusinessStartTime();
        String endTime = ProfileData.getInstance().getBusinessEndTime();

        String[] sArray = starTime.split(":");
        String[] eArray = endTime.split(":");

        try {
            START_HOUR = Integer.parseInt(sArray[0]);
            END_HOUR = Integer.parseInt(eArray[0]);
            System.out.println("TimeReservationDialog" + START_HOUR + " " + END_HOUR);
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("TimeReservationDialog" + e);
        }

        // With an assigned employee, the grid shows only that employee, and both lists hold it.
        // Otherwise every staff member from getOtherStaffList is shown.
        if (empId != null && !empId.isEmpty()) {
            employeeSelected = true;
            employeeList = new ArrayList<>();
            Employe employe = dataBase.getEmploye(empId);
            employeeList.add(employe);

            selectedEmployeeList.clear();
            selectedEmployeeList.add(employe);
        } else {
            employeeList = dataBase.getOtherStaffList();
        }
        PAGE_SIZE = employeeList.size();
        if (empId != null && !empId.isEmpty()) {
            // The adapter is still null on the first call, so these methods only set the flags,
            // which then reach the adapter through its constructor below.
            setStatusEmployeeCountWhenEmployeeSelected();
        } else {
            setStatusEmployeeCountWhenEmployeeNotSelected();
        }
        hourList = getHours();
        ROW_SIZE = hourList.size();

        // selectedDate is null here on the first call; onCreate passes the real date to the
        // adapter afterwards with setSelectedDate.
        adapter = new TimeReservationAdapter(context, activity, dataBase, openBillReceipt,
                hasOneEmployee, hasTwoEmployee, selectedDate) {
            @Override
            public void onClicked(View v) {
                // Each cell view carries its BookingCell as the tag. A click records the cell's
                // employee as the one a save will use.
                BookingCell data = (BookingCell) v.getTag();
                if (data != null) {
                    empId = data.empId;
                    // In save mode, a cell opens only when the invoice bucket is not empty;
                    // otherwise a toast is shown. The cell dialog opens whatever the cell status.
                    if (SAVE_OR_VIEW == FOR_SAVE_ONLY) {
                        if (!dataBase.isInvoiceBucketEmpty()) {
                            if (data.status != 0) {
                                openCellTimeReservationDialog(data);
                            } else {
                                openCellTimeReservationDialog(data);
                            }
                        } else {
                            Toast.makeText(context, context.getString(R.string.time_reservation_toast_inv_bucket_empty_chk), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (data.status != 0 && (!openBillReceipt.getMainInvoiceNumber().equals(data.mainInvoiceNumber) || !openBillReceipt.getBillType().equals("coUpdate"))) {
                            openCellTimeReservationDialog(data);
                        } else {
                            openCellTimeReservationDialog(data);
                        }

                    }
                }
            }

        };
        excelPanel.setAdapter(adapter);

        adapter.setCellSelected(cellSelected);
    }

    /**
     * The dialog cannot be cancelled by tapping outside it. Create hands the current employee, the
     * CoTimeDTO, the duration and the note to the subclass through confirm.
     */
    private void openSaveConfirmationDialog() {
        new AlertDialog.Builder(context)
                .setTitle(R.string.time_reservation_create_reservation)
                .setMessage(R.string.time_reservation_create_reservation_confirm_msg)
                .setCancelable(false)
                .setPositiveButton(R.string.time_reservation_btn_create, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        confirm(empId, openBillReceipt.getCoTimeDTO(),appointmentDuration,sb!=null ? sb.toString() : "");
                    }
                })
                .setNegativeButton(R.string.time_reservation_cancel, null).show();
    }

    private void openReservedInformationDialog(Context context, OpenBillReceipt openBillReceipt) {
        ReservedInformationDialog dialog = new ReservedInformationDialog(context, openBillReceipt) {
            @Override
            public void onDismiss() {
                // In save mode, closing the information dialog also closes the grid through the
                // stored self-reference.
                if (SAVE_OR_VIEW == FOR_SAVE_ONLY) {
                    if (timeReservationDialog != null) {
                        timeReservationDialog.dismiss();
                    } else {
                        dismiss();
                    }
                }
            }
        };
        dialog.show();
    }


    //Common Method - Delete Transaction
    private void execDeletion(final OpenBillReceipt openBillReceipt, final Dialog dialogT) {
        String titleMsg = context.getString(R.string.time_reservation_order_cancel_title);
        String yesMsg = context.getString(R.string.time_reservation_delete);
        String noMsg = context.getString(R.string.time_reservation_cancel);
        String cancelOrderMsg = context.getString(R.string.time_reservation_order_cancel_body_new);
        PinValidationDialog pinValidationDialog = new PinValidationDialog(dataBase, context) {
            @Override
            public void onResult(String Pin, boolean status) {
                if (status) {
                    delete(openBillReceipt);
                    dialogT.dismiss();
                    empId = "";
                    employeeSelected = false;
                    selectedEmployeeList.clear();
                    loadResource();
                    initData();
                }
            }

            @Override
            public void onClose() {
                dismissDialog();
            }
        };
        pinValidationDialog.setPositiveButton(yesMsg);
        pinValidationDialog.setNegativeButton(noMsg);
        pinValidationDialog.setTitle(titleMsg);
        pinValidationDialog.setMessage(cancelOrderMsg);
        pinValidationDialog.createNormalDialog();
    }

    private void openEmployeeBottomSheet() {
        // Only one sheet exists at a time. The dismiss listener resets the field to null, so the
        // next tap creates a new sheet.
        if (employeeDialog == null) {
            employeeDialog = new EmployeeBottomSheetDialog(context, selectedEmployeeList) {
                @Override
                public void employeeSelectedDialog(Employe employe) {

                    // A null employee means the selection was cleared. The grid then goes back to
                    // all staff and the sheet is closed.
                    if (employe == null) {
                        empId = "";
                        selectedEmployeeList.clear();
                        employeeList = dataBase.getOtherStaffList();
                        employeeSelected = false;
                        setStatusEmployeeCountWhenEmployeeNotSelected();
                        updateExcelWhenEmployeeNotSelected();
                        employeeDialog.dismiss();
                    } else {
                        // The picked employee becomes the save target and is appended to the
                        // selection before the grid is rebuilt for the selection.
                        empId = employe.getId();
                        selectedEmployeeList.add(employe);
                        if (!selectedEmployeeList.isEmpty()) {
                            employeeSelected = true;
                        } else {
                            employeeSelected = false;
                        }
                        setStatusEmployeeCountWhenEmployeeSelected();
                        updateExcelWhenEmployeeSelected();
                    }
                }

                @Override
                public void employeeRemovedDialog(Employe employe) {
                    // Entries are matched by name, not by id. If the removed employee was the save
                    // target, empId is cleared.
                    if (!selectedEmployeeList.isEmpty()) {
                        for (int i = 0; i < selectedEmployeeList.size(); i++) {
                            if (selectedEmployeeList.get(i).getName().equals(employe.getName())) {
                                selectedEmployeeList.remove(i);

                                if (empId.equals(employe.getId())) {
                                    empId = "";
                                }
                            }

                        }
                    }

                    if (!selectedEmployeeList.isEmpty()) {
                        employeeSelected = true;
                    } else {
                        employeeSelected = false;
                    }


                    setStatusEmployeeCountWhenEmployeeSelected();
                    // When the last selected employee is removed, the grid falls back to the full
                    // staff list.
                    if (selectedEmployeeList.isEmpty()) {
                        employeeList = dataBase.getOtherStaffList();
                        setStatusEmployeeCountWhenEmployeeNotSelected();
                        updateExcelWhenEmployeeNotSelected();
                    } else {
                        updateExcelWhenEmployeeSelected();
                    }
                }
            };
            employeeDialog.show();
            // Opens the sheet fully expanded at the bottom of the screen, without dimming the grid
            // behind it and with a transparent background.
            employeeDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            Window window = employeeDialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.BOTTOM;
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(wlp);
            employeeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            employeeDialog.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    employeeDialog = null;
                }
            });
        }
    }


    /*
        **when employees are selected, set the employee count flags
     */
    private void setStatusEmployeeCountWhenEmployeeSelected() {
        if (selectedEmployeeList.size() == 1) {
            hasOneEmployee = true;
            hasTwoEmployee = false;
        } else if (selectedEmployeeList.size() == 2) {
            hasTwoEmployee = true;
            hasOneEmployee = false;
        } else {
            hasOneEmployee = false;
            hasTwoEmployee = false;
        }
        // The null check covers the first call from loadResource, which happens before the adapter
        // exists.
        if (adapter != null) {
            adapter.setHasEmployee(hasOneEmployee, hasTwoEmployee);
        }
    }

    /*
        **when no employee is selected, set the employee count flags
     */
    private void setStatusEmployeeCountWhenEmployeeNotSelected() {
        if (employeeList.size() == 1) {
            hasOneEmployee = true;
            hasTwoEmployee = false;
        } else if (employeeList.size() == 2) {
            hasTwoEmployee = true;
            hasOneEmployee = false;
        } else {
            hasOneEmployee = false;
            hasTwoEmployee = false;
        }

        if (adapter != null) {
            adapter.setHasEmployee(hasOneEmployee, hasTwoEmployee);
        }
    }

    private void updateExcelWhenEmployeeNotSelected() {

        alreadyBooked = false;
        // PAGE_SIZE has to match employeeList before genCellData runs, because it bounds the
        // column loop there.
        PAGE_SIZE = employeeList.size();
        {
            rowTitles.clear();
            rowTitles.addAll(employeeList);
            excelPanel.addHistorySize(employeeList.size());
        }

        // Each hour list is emptied and refilled in place, so the lists the adapter already holds
        // stay the same objects. This depends on initData having created ROW_SIZE inner lists.
        List<List<BookingCell>> moreDatas = genCellData("");
        for (int i = 0; i < moreDatas.size(); i++) {
            cells.get(i).clear();
            cells.get(i).addAll(0, moreDatas.get(i));
        }

        if (excelPanel != null) {
            excelPanel.addHistorySize(PAGE_SIZE);
        }


        adapter.setAllData(colTitles, rowTitles, cells);
        // The panel is reset before the adapter is set again, unlike the selected-employee
        // rebuild.
        excelPanel.reset();
        excelPanel.setAdapter(adapter);
    }

    /**
     * Same as the all-staff rebuild, but the columns are the selected employees, and so are their
     * cells while empId is not empty.
     */
    private void updateExcelWhenEmployeeSelected() {
        alreadyBooked = false;
        // The column count follows the selection; for example, two chosen employees give two cells
        // per hour.
        PAGE_SIZE = selectedEmployeeList.size();
        {
            rowTitles.clear();
            rowTitles.addAll(selectedEmployeeList);
            excelPanel.addHistorySize(selectedEmployeeList.size());
        }

        List<List<BookingCell>> moreDatas = genCellData(empId);
        for (int i = 0; i < moreDatas.size(); i++) {
            cells.get(i).clear();
            cells.get(i).addAll(0, moreDatas.get(i));
        }

        if (excelPanel != null) {
            excelPanel.addHistorySize(PAGE_SIZE);
        }

        adapter.setAllData(colTitles, rowTitles, cells);
        excelPanel.setAdapter(adapter);
    }


    /**
     * Created without an explicit Looper, so it uses the looper of the thread that constructs the
     * dialog. handleMessage runs there and can update the views.
     */
    private Handler loadDataHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            List<Employe> employeeList = TimeReservationDialog.this.employeeList;
            List<List<BookingCell>> moreDatas = genCellData("");
            // The prepend path puts the staff headers and cells in front and tells the panel the
            // size of the added history. The append path adds them at the end and advances
            // moreStartTime by PAGE_SIZE days; for example, three employees add 3 × 86,400,000 ms.
            if (msg.arg1 == 1) {//prepend data
                rowTitles.addAll(0, employeeList);
                for (int i = 0; i < moreDatas.size(); i++) {
                    cells.get(i).addAll(0, moreDatas.get(i));
                }
                if (excelPanel != null)
                    excelPanel.addHistorySize(PAGE_SIZE);
            } else {//append data
                moreStartTime += PAGE_SIZE * ONE_DAY;
                rowTitles.addAll(employeeList);
                for (int i = 0; i < moreDatas.size(); i++) {
                    cells.get(i).addAll(moreDatas.get(i));
                }
            }

            // initData recreates colTitles empty, so the hour headers are added again on each full
            // reload but only once per load.
            if (colTitles.size() == 0) {
                colTitles.addAll(hourList);
            }
            progress.setVisibility(View.GONE);
            adapter.setAllData(colTitles, rowTitles, cells);
        }
    };


    private void openCellTimeReservationDialog(final BookingCell bookingCell) {
        // Any reservations in this hour for this employee open the list dialog with its edit,
        // delete, view, share, reminder and print actions. An empty cell goes straight to the time
        // picker, but only in save mode.
        ArrayList cellReservedTimeList = dataBase.getCellReservedTimeList(bookingCell.hour, selectedDate, bookingCell.empId);
        if (!cellReservedTimeList.isEmpty()) {
            CellTimeReservationDialog dialog = new CellTimeReservationDialog(context, selectedDate, cellReservedTimeList, saveEnable) {
                @Override
                void openTimePicker() {
                    if (saveEnable) {
                        openTimePickDialog(bookingCell);
                    }
                }

                @Override
                public void cellDialogEdit(CellReservedTimeDTO cellReservedTimeDTO) {
                    edit(cellReservedTimeDTO.getInvoiceNumber(), "CO", cellReservedTimeDTO.getUnique_no(),
                            cellReservedTimeDTO.getReceiptName(), cellReservedTimeDTO.getAppKey());
                    // After the order is handed to edit, both the cell dialog and the grid are
                    // closed.
                    dismiss();
                    timeReservationDialog.dismiss();
                }

                @Override
                public void cellDialogDelete(CellReservedTimeDTO cellReservedTimeDTO) {
                    final OpenBillReceipt openBillReceipt = DataBase2.getCOByMainInvoiceNumber(cellReservedTimeDTO.getInvoiceNumber());
                    // The order is reloaded by its invoice number, and this cell dialog is passed
                    // along so that a successful deletion can close it.
                    execDeletion(openBillReceipt, this);
                }

                @Override
                public void cellDialogView(CellReservedTimeDTO cellReservedTimeDTO) {
                    final OpenBillReceipt openBillReceipt = DataBase2.getCOByMainInvoiceNumber(cellReservedTimeDTO.getInvoiceNumber());
                    openReservedInformationDialog(context, openBillReceipt);
                }

                @Override
                public void cellDialogShare(CellReservedTimeDTO cellReservedTimeDTO) {
                    openShareDialog(cellReservedTimeDTO.getInvoiceNumber());
                }

                @Override
                public void cellDialogReminder(CellReservedTimeDTO cellReservedTimeDTO) {
                    openSendEmailDialog(cellReservedTimeDTO);
                }

                @Override
                public void cellDialogPrint(CellReservedTimeDTO cellReservedTimeDTO) {
                    printReceipt(cellReservedTimeDTO);
                }
            };
            dialog.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Clears the adapter's static cellOpened flag when the dialog closes.
                    TimeReservationAdapter.cellOpened = false;
                }
            });
            dialog.show();
        } else if (saveEnable) {
            openTimePickDialog(bookingCell);
        }
    }

    private void openTimePickDialog(final BookingCell bookingCell) {
        // Before picking, the order's assigned employee and the adapter's employee id are both
        // switched to the clicked cell's employee.
        openBillReceipt.getEmployeeAssigned().setId(bookingCell.empId);
        adapter.setEmployeeID(bookingCell.empId);
        ReservationTimePickDialog dialog = new ReservationTimePickDialog(context, bookingCell, END_HOUR, selectedDate) {
            @Override
            void cellSelected(boolean isCellSelected) {
                cellSelected = isCellSelected;
                adapter.setCellSelected(cellSelected);
            }

            @Override
            void cellAlreadyBooked(boolean isAlreadyBooked) {
                alreadyBooked = isAlreadyBooked;
            }

            @Override
            void setData(COTimeDTO COTimeDTO) {
                openBillReceipt.setCoTimeDTO(COTimeDTO);
            }

            @Override
            void setAdapter() {
                adapter.setAllData(colTitles, rowTitles, cells);
                TimeReservationDialog.this.excelPanel.setAdapter(TimeReservationDialog.this.adapter);
            }

            @Override
            void appointmentDuration(String duration) {
                appointmentDuration = duration;
            }

            @Override
            void setString(StringBuilder note) {
                sb = note;
            }
        };
        dialog.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                TimeReservationAdapter.cellOpened = false;
            }
        });
        dialog.show();

        // Pads the hour to two digits, for example "7" to "07", in the same form genCellData uses
        // for its queries.
        String hour = bookingCell.hour;
        if (hour.length() == 1) {
            hour = "0" + bookingCell.hour;
        }
        selectedOrder = dataBase.getCustomerOrderListWiseEmploye(selectedDate, hour, bookingCell.empId);
    }


    private void printReceipt(CellReservedTimeDTO cellReservedTimeDTO) {
        OpenBillReceipt openBillReceiptObj = null;
        final OpenBillReceipt openBillReceipt = DataBase2.getCOByMainInvoiceNumber(cellReservedTimeDTO.getInvoiceNumber());
        // A CO bill is printed as type 5 from the CO lookup; any other bill type is reloaded as a
        // KOT and printed as type 3. The profile currency is used as the alternative currency at a
        // rate of 1.
        if (openBillReceipt.getBillType().equals("CO")) {
            openBillReceiptObj = DataBase2.getCOByMainInvoiceNumber(openBillReceipt.getMainInvoiceNumber());
            openBillReceiptObj.setReceiptPrintingType(5);
        } else {
            openBillReceiptObj = DataBase2.getKOTByMainInvoiceNumber(openBillReceipt.getMainInvoiceNumber());
            openBillReceiptObj.setReceiptPrintingType(3);
        }
        PrintReceipt printReceipt = new PrintReceipt(context, openBillReceiptObj, Constant.RECEIPT_HARD_COPY);
        printReceipt.setAlternativeCurrency(ProfileData.getInstance().getCurrency());
        printReceipt.setAlternativeValue(1d);
        printReceipt.printReceipt(true);
    }

    private void openShareDialog(String mainInvoiceNumber) {
        final OpenBillReceipt openBillReceipt = DataBase2.getCOByMainInvoiceNumber(mainInvoiceNumber);
        PrintReceipt printReceipt = new PrintReceipt(context, openBillReceipt, Constant.RECEIPT_SOFT_COPY);
        printReceipt.setAlternativeCurrency(ProfileData.getInstance().getCurrency());
        // The order is marked as printing type 5 before the share dialog opens with the
        // hold-invoice report type.
        openBillReceipt.setReceiptPrintingType(5);
        new ShareDialog1(context, openBillReceipt, SendInvoiceEmailNew.HOLD_INVOICE_REPORT_TYPE_TO_SHARE, null).show();
    }

    private void openSendEmailDialog(final CellReservedTimeDTO cellReservedTimeDTO) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View userInputDialogEditText =
                getLayoutInflater().inflate(R.layout.user_input_dialog_edittext, null);
        builder.setView(userInputDialogEditText);
        builder.setTitle(R.string.time_reservation_send_receipt);

        // Reuses a general input layout. The password field and the plain input are hidden, and
        // only the e-mail field is shown.
        final TextInputLayout passwordWrapperTextInputLayout =
                userInputDialogEditText.findViewById(R.id.password_wrapper_dialog);
        passwordWrapperTextInputLayout.setVisibility(View.GONE);
        final EditText userInputdialogEditText =
                (EditText) userInputDialogEditText.findViewById(R.id.user_input_dialog);
        userInputdialogEditText.setVisibility(View.GONE);

        final TextInputLayout wrapperTextInputLayout =
                userInputDialogEditText.findViewById(R.id.user_text_input_wrapper);
        wrapperTextInputLayout.setErrorEnabled(true);
        final EditText editText =
                userInputDialogEditText.findViewById(R.id.user_text_input_dialog);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        editText.setVisibility(View.VISIBLE);
        editText.setHint(context.getResources().getString(R.string.time_reservation_pro_Email));
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        final String customerEmail = cellReservedTimeDTO.getCusEmail();
        if (customerEmail != null && !customerEmail.isEmpty() && !customerEmail.equals("customer@mail.com")) {
            editText.setText(customerEmail);
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An error is shown only for non-empty text that fails Utility.validateEmail.
                // Empty text clears the error.
                String text = s.toString().trim();
                if (!text.isEmpty()) {
                    if (!Utility.validateEmail(text)) {
                        wrapperTextInputLayout.setError(context.getString(R.string.time_reservation_invaild_email));
                    } else {
                        wrapperTextInputLayout.setError("");
                    }
                } else {
                    wrapperTextInputLayout.setError("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        builder.setPositiveButton(R.string.time_reservation_send_receipt, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String userInputTextFromDialog = editText.getText().toString().trim();
                // A valid address hides the keyboard, and any exception from doing so is ignored.
                // Otherwise a toast asks for an address when the field is empty, or reports that
                // the address is invalid.
                if (Utility.validateEmail(userInputTextFromDialog)) {
                    try {
                        Utility.hideKeyboad((Dialog) dialog, activity);
                    } catch (Exception e) {

                    }

                } else {
                    if (userInputTextFromDialog.isEmpty()) {
                        CommonMethod.showToast(context, context.getString(R.string.time_reservation_please_enter_email));
                    } else {
                        CommonMethod.showToast(context, context.getString(R.string.time_reservation_invaild_email));
                    }
                }
            }
        });
        builder.setNegativeButton(R.string.time_reservation_cancel, null);
        Dialog d = builder.create();
        d.show();
    }

    /**
     * Called from the save confirmation with the chosen employee, the reservation time data, the
     * duration and the note, which is empty when none was set.
     */
    public abstract void confirm(String empId, COTimeDTO COTimeDTO , String appointmentDuration,String note);

    /**
     * Called only after the PIN check in execDeletion succeeds, before the grid is rebuilt.
     */
    public abstract void delete(OpenBillReceipt openBillReceipt);

    public abstract void preBill(String invoiceNumber, String billType, String reservedCO);

    public abstract void passValue(String invoiceNumber, String billType,
                                   String kotNote, String customerName, String customerAddress);

    /**
     * Called from the cell dialog's edit action, just before both that dialog and the grid are
     * dismissed.
     */
    public abstract void edit(String invoiceNumber, String billType,
                              String kotNote, String customerName, String customerAddress);

    public abstract String selectCustomer(TextView txt_invoice, TextView txt_customer);

    public abstract void onConfirmDismiss();
}
