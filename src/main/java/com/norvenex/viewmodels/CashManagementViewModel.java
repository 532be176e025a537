/*
 * Builds the cash management report for the current shift and publishes it with the day-end data
 * through two LiveData fields. getSummary reads the day-end record from the passed DataBase and
 * uses its shift open time, or the current time when there is none. The end time is always the
 * current time. postValue lets getSummary run on a background thread.
 */
package com.norvenex.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norvenex.adapter.DayEndAdapter;
import com.norvenex.models.CashManagementReport;
import com.norvenex.util.DataBase;
import com.norvenex.util.TimeUtility;

public class CashManagementViewModel extends ViewModel {

    private final MutableLiveData<CashManagementReport> cashManagementReportLiveData;
    private final MutableLiveData<DayEndAdapter> dayEndAdapterLiveData;

    public CashManagementViewModel() {
        this.cashManagementReportLiveData = new MutableLiveData<>();
        this.dayEndAdapterLiveData = new MutableLiveData<>();
    }

    public LiveData<CashManagementReport> getCashManagementReport() {
        return cashManagementReportLiveData;
    }

    public LiveData<DayEndAdapter> getDayEndAdapter() {
        return dayEndAdapterLiveData;
    }

    public void getSummary(DataBase dataBase) {
        DayEndAdapter dayEndData = dataBase.getDayEndData();

        String shiftOpenTime;
        if (dayEndData != null) {
            shiftOpenTime = dayEndData.shiftOpenTime;
        } else {
            shiftOpenTime = TimeUtility.getCurrentDateTime();
        }

        String shiftEndTime = TimeUtility.getCurrentDateTime();
        CashManagementReport cashManagementReport = new CashManagementReport(shiftOpenTime, shiftEndTime, null, false, dataBase);

        cashManagementReportLiveData.postValue(cashManagementReport);
        dayEndAdapterLiveData.postValue(dayEndData);
    }
}
