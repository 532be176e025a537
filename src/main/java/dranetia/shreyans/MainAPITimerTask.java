/*
 * Runs as a repeating TimerTask that drives background syncing between the local database and the
 * server. Each run advances four counters: one batch of work is due every 5 runs, a group every 60
 * runs, an error upload every 300 runs and a batch-close time check every 60 runs. SharedPref
 * flags, checked on every run, ask for one-off jobs. Most jobs create job or API-caller objects
 * whose callbacks call the same method again while results keep coming back nonzero. Counters, the
 * clear-in-progress flag, the pending clear ids and the backup-upload flag persist between runs,
 * and the host hears about results through a Listener.
 */
package dranetia.shreyans;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norvenex.adapter.QueryResultAdapter;
import com.norvenex.api.apiCaller.DeviceRestructuringConversionAPICaller;
import com.norvenex.api.apiCaller.DownloadExternalChannelWiseOrders;
import com.norvenex.api.apiCaller.ECommerceChannelOrderStatusAPICaller;
import com.norvenex.api.apiCaller.UploadHoldReceiptCustomerOrderAPICaller;
import com.norvenex.api.callback.DownloadListener;
import com.norvenex.api.model.response.downloadOtherData.ClearRequestItem;
import com.norvenex.api.model.response.downloadOtherData.DownloadDBDataClearResponse;
import com.norvenex.api.model.response.downloadOtherData.DownloadDBDataClearResult;
import com.norvenex.fragments.modelClass.SharedPref;
import com.norvenex.job.BackupUpload;
import com.norvenex.job.DeviceStatusUpload;
import com.norvenex.job.DownLoadShopStock;
import com.norvenex.job.DownloadCustermer;
import com.norvenex.job.DownloadDBDataClear;
import com.norvenex.job.DownloadShopStockAdjustment;
import com.norvenex.job.DownloadShopTerminal;
import com.norvenex.job.DownloadSoftwareSetup;
import com.norvenex.job.DownloadStockTransfer;
import com.norvenex.job.DownloadUserJob;
import com.norvenex.job.FileDownload;
import com.norvenex.job.LoyaltyDataDownload;
import com.norvenex.job.OnlineQueryExecution;
import com.norvenex.job.PriceChangeDownload;
import com.norvenex.job.ProductDownload;
import com.norvenex.job.SalesInfoAPI;
import com.norvenex.job.DraneTiaServerAvailabilityChecker;
import com.norvenex.job.SendResult;
import com.norvenex.job.StockDownload;
import com.norvenex.job.UploadProduct;
import com.norvenex.job.UploadProfileData;
import com.norvenex.job.UploadShopStockChanges;
import com.norvenex.job.UploadTimeCardsClockingLogs;
import com.norvenex.models.DataSyncStatus;
import com.norvenex.models.Login;
import com.norvenex.models.MSG;
import com.norvenex.observers.HoldSyncObserver;
import com.norvenex.observers.ProductSyncObserver;
import com.norvenex.util.CloudUpload;
import com.norvenex.util.CloudUpload1;
import com.norvenex.util.DataBase;
import com.norvenex.util.IconDownload;
import com.norvenex.util.ProfileData;
import com.norvenex.util.Utility;
import com.valvovo.feature.apiFeaturesControll.domain.usecase.APIFeaturesControlUseCase;

import dagger.hilt.android.EntryPointAccessors;

import java.io.File;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimerTask;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

public class MainAPITimerTask extends TimerTask {
    private final DataBase database;
    private final ProfileData profileData;
    private final String user;
    private final Context context;
    /**
     * Counts runs since the last 60-run group (background task, DB backup check, hold-order
     * upload, product upload); run() checks it before incrementing it.
     */
    private int count = 0;
    /**
     * Counts runs toward the 300-run uploadError call.
     */
    private int offlineCount = 0;
    /**
     * Counts runs toward the flag sweep in callFCMAPI; it is due when the counter reaches 5.
     */
    private int FCMAPICall = 0;
    /**
     * Counts runs toward the batch-close time check done every 60 runs.
     */
    private int autoBatchCount = 0;
    private final Activity activity;
    private int isAppRemove = 0;
    private final Retrofit retrofit;
    private final boolean isAuto = false;
    private int dbBackupCount = 0;
    /**
     * True from the moment a clear request with pending items is accepted until the CLEAR_CONFIRM
     * response arrives, whether that response succeeds or fails.
     */
    private boolean isClearInProgress = false;
    /**
     * Created once on the first downloadEcommerceOrders call and then reused, so
     * unregisterDownloadEcommerceOrdersListener removes the same instance that start() received.
     */
    private DownloadExternalChannelWiseOrders.Listener ecomAPIListener;
    private boolean isRunningTask = false;
    private Listener listener;
    /**
     * Set by uploadDb before a database backup starts and cleared in its result callback;
     * requestQuery checks it so it does not start its own backup or logcat upload while one is
     * running.
     */
    private boolean isBackupUploading = false;
    private String alertTime = "";
    /**
     * Comma-joined ids of clear requests that have not yet been confirmed to the server.
     */
    private String idList = "";
    /**
     * Passed to listener.onAppExpire together with isAppRemove; in this class it keeps its initial
     * value "1", and isAppRemove keeps 0.
     */
    private String isActive = "1";
    private String strSMSBody;
    private static final String TAG = "MainAPITimerTask";

    /**
     * Resolved once in the constructor and collected in syncForHuawei before the forced full sync.
     */
    private final APIFeaturesControlUseCase apiFeaturesControlUseCase;

    /**
     * The same activity serves as the Context for jobs and SharedPref, and as the Activity used
     * for getApplication, isFinishing and the BaseActivity cast in downloadUser. The use case
     * comes from the application-level Hilt entry point, so it lives as long as the application
     * and not the activity.
     */
    public MainAPITimerTask(AppCompatActivity context,
                            DataBase database,
                            ProfileData profileData,
                            String user,
                            Retrofit retrofit) {
        this.context = context;
        this.activity = context;
        this.database = database;
        this.profileData = profileData;
        this.user = user;
        this.retrofit = retrofit;

        // Get use case instance
        this.apiFeaturesControlUseCase = EntryPointAccessors.fromApplication(
                context.getApplicationContext(),
                MainAPITimerTaskEntryPoint.class
        ).apiFeaturesControlUseCase();
    }

    /**
     * May be left unset; several callbacks below check listener for null before using it.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Each counter is tested before it is incremented, so every interval counts from its reset.
     * For example, count reads 0 on the first run and 60 on run 61, where it is reset to 0 and
     * incremented back to 1; the next match is on run 121. FCMAPICall first matches on run 6 and
     * then every fifth run. The flag checks in the middle run on every call, whatever the counters
     * hold.
     */
    @Override
    public void run() {

        // Reset after the sweep, not before, so a call that throws inside callFCMAPI leaves the
        // counter at 5 and the sweep is tried again on the next run.
        if (FCMAPICall == 5) {
            callFCMAPI();
            FCMAPICall = 0;
        }
        if (count == 60) {
            Log.d("DEVICE_STATUS", "----------------" + count);
            count = 0;
            // isClearInProgress is set while a clear request is running. Until its confirm
            // response arrives, backgroundTask is skipped.
            if (!isClearInProgress) {
                backgroundTask();
            }
            // Called every 60 runs, but it uploads only when six hours have passed since its
            // stored last run time.
            runBackupDBPer6Hour(context);
            // Module code 1 marks uploads started from this timer; firstTimeCallApi passes 0.
            uploadHoldCustomerOrder(1);
            uploadProduct();
        }
        // uploadError is wrapped in try/catch here so that an exception cannot leave the run
        // half-done; the counters at the bottom still advance.
        if (offlineCount == 300) {
            Log.d("DEVICE_OFFLINE_STATUS", "----------------" + offlineCount);
            offlineCount = 0;
            try {
                uploadError();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This is an else-if chain, so at most one of these flag-driven jobs starts per run, in
        // the order written. Each flag except the last is cleared right after its job starts.
        // callFCMAPI checks several of the same flags with independent ifs, so both places can
        // react to a flag; whichever sees it first clears it.
        if (SharedPref.getSoftwareSetupStatus(context)) {
            downloadSoftwareSetup();
            SharedPref.setSoftwareSetupStatus(context, false);
        } else if (SharedPref.getClearRequestStatus(context)) {
            clearRequest();
            Log.d(TAG, "_check_auto_API_ _clearRequest_ 2");
            Log.i(TAG, "_check_auto_API_ _clearRequest_ 3");
            SharedPref.setClearRequestStatus(context, false);
        } else if (SharedPref.getAllSyncStatus(context)) {
            Log.d(TAG, "_firstTimeCallApi_ 1");
            firstTimeCallApi(new int[]{DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD}, new int[]{DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD}, false);
            SharedPref.setAllSyncStatus(context, false);
        } else if (SharedPref.getQueryStatus(context)) {
            requestQuery();
            SharedPref.setQueryStatus(context, false);
        } else if (SharedPref.getUpdateFCMStatus(context)) {
            Log.i(TAG, "_check_auto_API_ _device_status_ 2");
            uploadDeviceStatus();
        }
        // The time match needs one of these checks, made every 60 runs, to land inside the
        // configured minute. Only then does executeBatchClose run.
        if (autoBatchCount == 60) {
            int batchStatus = profileData.getPAXTerminalAutoBatchStatus();
            if (batchStatus == 1) {
                // An empty close time turns the check off even when auto batch status is 1.
                if (!profileData.getPAXTerminalBatchCloseTime().equals("")) {
                    Calendar mcurrentTime = Calendar.getInstance();
                    int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                    int minute = mcurrentTime.get(Calendar.MINUTE);
                    String time24 = Utility.convert_AM_PM_TimeTo_24(profileData.getPAXTerminalBatchCloseTime());
                    String hourTime = Utility.getHourByTime(time24);
                    String minuteTime = Utility.getMinutesByTime(time24);
                    // The current hour and minute are compared as text against the parts that
                    // Utility extracts from the close time after converting it to 24-hour form.
                    if (String.valueOf(hour).equals(hourTime) && String.valueOf(minute).equals(minuteTime)) {

                        executeBatchClose();
                    }
                }
            }
            autoBatchCount = 0;
        }

        // All four counters advance on every run, including runs where they were just reset to 0.
        count++;
        offlineCount++;
        FCMAPICall++;
        autoBatchCount++;
    }

    /**
     * Every flag is checked on its own, so one sweep can start several jobs. Each flag is cleared
     * right after its job is created, without waiting for that job to finish. If a job fails, it
     * is not retried until something sets the flag again.
     */
    private void callFCMAPI() {
        if (SharedPref.getProductApiStatus(context)) {
            downloadProduct();
            SharedPref.setProductApiStatus(context, false);
        }
        if (SharedPref.getPriceApiStatus(context)) {
            downloadPriceChanges();
            SharedPref.setPriceApiStatus(context, false);
        }
        if (SharedPref.getCustomerApiStatus(context)) {
            downloadCustomer();
            SharedPref.setCustomerApiStatus(context, false);
        }
        if (SharedPref.getStockApiStatus(context)) {
            uploadStock(new int[]{DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD});
            SharedPref.setStockApiStatus(context, false);
        }
        if (SharedPref.getSupplierApiStatus(context)) {
            downloadSupplier();
            SharedPref.setSupplierApiStatus(context, false);
        }
        if (SharedPref.getSoftwareSetupStatus(context)) {
            downloadSoftwareSetup();
            SharedPref.setSoftwareSetupStatus(context, false);
        }
        if (SharedPref.getClearRequestStatus(context)) {
            clearRequest();
            SharedPref.setClearRequestStatus(context, false);
        }
        if (SharedPref.getAllSyncStatus(context)) {
            Log.d(TAG, "_firstTimeCallApi_ 2");
            firstTimeCallApi(new int[]{DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD}, new int[]{DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD}, false);
            SharedPref.setAllSyncStatus(context, false);
        }
        if (SharedPref.getLoyaltyStatus(context)) {
            downloadLoyaltyData();
            SharedPref.setLoyaltyStatus(context, false);
        }
        if (SharedPref.getSalesInfoStatus(context)) {
            downloadSalesInfoFirebase();
            SharedPref.setSalesInfoStatus(context, false);
        }
        if (SharedPref.getTOGStatus(context)) {
            downloadTOG();
            SharedPref.setTOGStatus(context, false);
        }
        if (SharedPref.getSAStatus(context)) {
            downloadSA();
            SharedPref.setSAStatus(context, false);
        }
        if (SharedPref.getDeviceStatusStatus(context)) {
            uploadDeviceStatus();
            SharedPref.setDeviceStatusStatus(context, false);
        }
        if (SharedPref.getQueryStatus(context)) {
            requestQuery();
            SharedPref.setQueryStatus(context, false);
        }
        if (SharedPref.getUserDownloadStatus(context)) {
            downloadUser();
            SharedPref.setUserDownloadStatus(context, false);
        }
    }

    /**
     * Runs only while SharedPref allows product API calls. Each successful finish with a positive
     * response count starts another download, so the chain stops at the first failure or
     * zero-count response.
     */
    private void downloadProduct() {
        if (SharedPref.APIClearance.getProductApiClearance(context)) {
            new ProductDownload(profileData.getAppKey(), database, (Application) context.getApplicationContext()) {
                @Override
                public void downloadFinish(boolean isSuccess, int responseCount) {
                    if (isSuccess) {
                        if (responseCount > 0) {
                            MainAPITimerTask.this.downloadProduct();
                        }
                    }
                }
            };
        }
    }

    /**
     * Creating UploadProduct is all this method does; the true flag and null argument are passed
     * through unchanged.
     */
    private void uploadProduct() {
        new UploadProduct(profileData.getAppKey(), database, activity.getApplication(), true, null);
    }

    /**
     * Repeats itself like downloadProduct: a new PriceChangeDownload is made and
     * downloadPriceChange is called again after each success with count above 0.
     */
    private void downloadPriceChanges() {
        new PriceChangeDownload(context, database) {
            @Override
            public void downloadFinish(boolean isSuccess, int count) {
                if (isSuccess) {
                    if (count > 0) {
                        MainAPITimerTask.this.downloadPriceChanges();
                    }
                }
            }
        }.downloadPriceChange();
    }

    /**
     * Downloads customers for the current location and repeats while each execution succeeds with
     * a positive count.
     */
    private void downloadCustomer() {
        new DownloadCustermer(profileData.getAppKey(), database, profileData.getLocationID()) {
            @Override
            public void downloadFinish(boolean isSuccess, int count) {
                if (isSuccess) {
                    if (count > 0) {
                        MainAPITimerTask.this.downloadCustomer();
                    }
                }
            }
        }.execute();
    }

    /**
     * The status codes choose which local stock-change records are uploaded. When the upload
     * finishes, whatever the counts, the error upload runs and then downloadStock starts its own
     * repeating download.
     */
    private void uploadStock(int[] codes) {
        new UploadShopStockChanges(database, activity.getApplication(), profileData.getLocationID(), profileData.getAppKey(), codes) {
            @Override
            public void finishUpload(int count, int responseMass) {
                MainAPITimerTask.this.uploadError();
                MainAPITimerTask.this.downloadStock();
            }

        };
    }

    /**
     * Uses StockDownload with the supplier flag and repeats on count, not responseCount, while
     * each download succeeds; errors only show a short Toast with the message.
     */
    private void downloadSupplier() {
        new StockDownload(profileData.getAppKey(), database, new DownloadListener() {
            @Override
            public void onDownloadStarted() {

            }

            @Override
            public void onDownloadFinished(boolean isSuccess, int count, int responseCount) {
                if (isSuccess) {
                    if (count > 0) {
                        downloadSupplier();
                    }
                }
            }

            @Override
            public void onDownloadError(String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        }).execute();
    }

    /**
     * Public so the host can trigger it directly; the null argument is passed to
     * DownloadSoftwareSetup unchanged.
     */
    public void downloadSoftwareSetup() {
        Log.d(TAG, "_downloadSoftwareSetup_ ");
        Log.i(TAG, "_check_auto_API_ _SoftwareSetup_ 1");
        new DownloadSoftwareSetup(context, database, profileData.getAppKey(), null);
    }

    /**
     * Asks the server for pending clear requests. If there are any, it clears local records for
     * each one, shows a progress dialog that cannot be cancelled, and then sends CLEAR_CONFIRM
     * with the collected ids. isClearInProgress stays true from acceptance until the confirm
     * response, so the 60-run backgroundTask is skipped during that time.
     */
    public void clearRequest() {
        Log.i(TAG, "_check_auto_API_ _clearRequest_ 1");
        // This is the first of two calls: DOWNLOAD_REQUEST with no ids fetches the list, and the
        // nested CLEAR_CONFIRM call sends idList back.
        new DownloadDBDataClear(context, "DOWNLOAD_REQUEST", profileData.getAppKey(), null) {
            // Shared by the counting thread, which writes it, and the loop condition; each value
            // is copied into finalProgress before being posted so every UI update sees its own
            // number.
            public int progress;

            @Override
            public void response(DownloadDBDataClearResponse downloadDBDataClearResponse) {
                if (downloadDBDataClearResponse != null) {
                    if (downloadDBDataClearResponse.isSuccess()) {
                        Log.i(TAG, "clear request " + downloadDBDataClearResponse);
                        DownloadDBDataClearResult downloadDBDataClearResult = downloadDBDataClearResponse.getResult();
                        if (downloadDBDataClearResult != null) {
                            // All three levels must be true before anything is cleared: a non-null
                            // successful response, a non-null result, and a result that succeeds
                            // with clearRequestAvailable equal to 1.
                            if (downloadDBDataClearResult.isSuccessStatus() && downloadDBDataClearResult.getClearRequestAvailable() == 1) {
                                Log.d(TAG, "_check_auto_API_ _clearRequest_ 3");
                                isClearInProgress = true;
                                Dialog dialog = new Dialog(MainAPITimerTask.this.context, R.style.Theme_Dialog);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setContentView(R.layout.clear_record_dialog);
                                ProgressBar loadingIndicator = dialog.findViewById(R.id.circularProgressbar);
                                TextView tv = dialog.findViewById(R.id.tv);
                                TextView msg = dialog.findViewById(R.id.tvMsg1);
                                View wrapperProgress = dialog.findViewById(R.id.wrapper_progress);
                                View layout01 = dialog.findViewById(R.id.layout_01);
                                LinearLayout wrapper2 = dialog.findViewById(R.id.wrapper2);
                                View wapperMsg = dialog.findViewById(R.id.wapper_msg);
                                TextView tvTitle = dialog.findViewById(R.id.tvTitle);

                                // Back and outside taps cannot close the dialog; the click
                                // listener on tv set below is what dismisses it.
                                dialog.setCancelable(false);

                                wrapper2.setVisibility(View.GONE);
                                Resources res = MainAPITimerTask.this.context.getResources();
                                Drawable drawable = res.getDrawable(R.drawable.progress_pracentage);
                                loadingIndicator.setProgress(0);
                                loadingIndicator.setSecondaryProgress(100);
                                loadingIndicator.setMax(100);
                                loadingIndicator.setProgressDrawable(drawable);
                                tvTitle.setText(MainAPITimerTask.this.context.getResources().getString(R.string.main_pro_clear_appication_data_from_cloud));
                                msg.setText(MainAPITimerTask.this.context.getResources().getString(R.string.main_pro_clear_appication_data_from_cloud_msg));
                                tv.setOnClickListener(view -> dialog.dismiss());

                                wapperMsg.setVisibility(View.GONE);
                                layout01.setVisibility(View.GONE);

                                wrapperProgress.setVisibility(View.VISIBLE);

                                // Every log entry written in this loop gets the same timestamp,
                                // taken once before the loop.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                                String currentDateTime = sdf.format(new Date());
                                List<ClearRequestItem> clearRequests = downloadDBDataClearResult.getClearRequests();
                                if (clearRequests != null) {
                                    // Requests are handled in the order received. If a confirm
                                    // fails, idList keeps its ids, so the next accepted clear
                                    // request appends new ids after them and resends them all.
                                    for (ClearRequestItem item : clearRequests) {
                                        String id = item.getRequestId();
                                        String optionType = item.getClearOptions();

                                        // idList is a field and keeps its value until a confirm
                                        // succeeds. Ids are joined with commas, e.g. "" then "7"
                                        // then "7,9", and the whole string is sent with CLEAR_CONFIRM.
                                        if (idList != null && !idList.isEmpty()) {
                                            idList = idList + "," + id;
                                        } else {
                                            idList = id;
                                        }

                                        // The log entry is written before the records are cleared,
                                        // one entry per request, so two requests give two entries.
                                        database.insertLogData(user, "CLEAR ALL RECORDS", currentDateTime);
                                        // The clear option type from the request decides what
                                        // clearAllRecords removes, so a duplicate request clears
                                        // the same records again.
                                        database.clearAllRecords(optionType, activity.getApplication());
                                    }
                                }

                                // Reset here so that a second clear in the same callback object
                                // cannot begin above 0.
                                progress = 0; // Initialize progress
                                // new Handler() with no arguments binds to the Looper of the
                                // thread running this callback, so that thread must have one;
                                // progress updates and the confirm call are posted back to it.
                                Handler handler = new Handler();
                                // Animate the progress on a background thread
                                new Thread(() -> {
                                    // A hundred steps with a 30 ms sleep each make about three
                                    // seconds of animation. The text shows "1%" up to "99%", and
                                    // "OK" at 100.
                                    while (progress < 100) {
                                        progress++; // Increment the progress
                                        int finalProgress = progress;

                                        handler.post(() -> {
                                            loadingIndicator.setProgress(finalProgress); // Set progress
                                            if (finalProgress == 100) {
                                                tv.setText("OK");
                                            } else {
                                                tv.setText(finalProgress + "%");
                                            }
                                        });

                                        try {
                                            Thread.sleep(30);
                                        } catch (InterruptedException e) {
                                            // An interrupt ends the loop early, but the code after
                                            // the loop still posts the confirm call.
                                            break;
                                        }
                                    }

                                    // After completion, confirm the cleared requests
                                    handler.post(() -> new DownloadDBDataClear(MainAPITimerTask.this.context, "CLEAR_CONFIRM", profileData.getAppKey(), idList) {

                                        @Override
                                        public void response(DownloadDBDataClearResponse downloadDBDataClearResponse) {
                                            // Only a successful confirm empties idList, so on
                                            // failure the same ids are sent again with the next
                                            // confirm.
                                            if (downloadDBDataClearResponse != null && downloadDBDataClearResponse.isSuccess()) {
                                                idList = "";
                                            }
                                            // Reset even when the confirm fails, so the timer's
                                            // background task starts running again either way.
                                            isClearInProgress = false;
                                            tv.setText("OK");
                                            msg.setText(MainAPITimerTask.this.context.getResources().getString(R.string.main_pro_records_clear_msg));
                                            // The reload is posted to the main thread and skipped
                                            // if the activity is finishing, so the host never gets
                                            // a reload call for a closing screen.
                                            new Handler(Looper.getMainLooper()).post(() -> {
                                                if (!activity.isFinishing()) {
                                                    if (listener != null) {
                                                        listener.onReloadHomeFragment();
                                                    }
                                                }
                                            });
                                        }
                                    }.executeConfirm());
                                }).start();

                                // Called after the counting thread has started; the updates it
                                // posts reach the UI only when the handler's thread processes
                                // them.
                                dialog.show();
                            }
                        }
                    }
                }
            }
        }.executeDownload();

    }

    /**
     * Starts a SalesInfoAPI call first; the wide sync in onSuccess runs only when MSG reports the
     * app active (1) and not removed (0). codes choose the stock records and invoiceCodes the
     * receipts for uploadToCloud. When isAutoJob is true, the stock upload is skipped.
     */
    public void firstTimeCallApi(int[] codes, int[] invoiceCodes, boolean isAutoJob) {
        new SalesInfoAPI(context, database, Login.getInstance().getAppKey(), Login.getInstance().getDeviceId())
                .setFinishSalesInfoListener(new SalesInfoAPI.FinishSalesInfoListener() {
            @Override
            public void onSuccess() {
                // If this check fails, none of the jobs below start, and onAppExpire is not called
                // either.
                if (MSG.getInstance().getIsActive() == 1 && MSG.getInstance().getIsAppRemove() == 0) {
                    uploadProduct();
                    downloadProduct();
                    downloadCustomer();
                    downloadSupplier();
                    downloadPriceChanges();
                    downloadLoyaltyData();
                    downloadSoftwareSetup();
                    requestQuery();
                    // On success it reloads location data into the shared ProfileData and sends
                    // the location name to the listener for the navigation header.
                    new DownloadShopTerminal() {
                        @Override
                        public void finalResult(boolean isSuccess) {
                            if (isSuccess) {
                                ProfileData.getInstance().setLocationData(database);
                                listener.setShopNameInNavHeader(profileData.getLocationName());
                            }
                        }
                    }.downloadShopTerminal(context, Login.getInstance().getPortalUserName());
                    // App images listed in the database are downloaded into the app image
                    // directory on the thread pool, and each image id is marked as updated in the
                    // database when its download finishes.
                    List fileList = database.getAppImageList();
                    Log.i(TAG, "__fileList__ " + fileList.size());
                    if (!fileList.isEmpty()) {
                        File file = Utility.CreateAppImageDIR(context);
                        if (file != null) {
                            new FileDownload(context, fileList, file.getAbsolutePath()) {
                                @Override
                                public void downloadSuccess(String image_id) {
                                    Log.i(TAG, "__downloadSuccess__" + image_id);
                                    database.updateAppImage(image_id);
                                }

                                @Override
                                public void downloadSuccessAll() {
                                }
                            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }
                    }
                    uploadHoldCustomerOrder(0);
                    uploadToCloud(invoiceCodes);
                    // syncForHuawei passes true, so the timer-driven full sync leaves stock
                    // uploads to callFCMAPI and the flag paths.
                    if (!isAutoJob) {
                        uploadStock(codes);
                    }
                    saveProductIcons();
                    downloadUser();
                    downloadEcommerceOrders();

                    // The stored status moves from 0 to 1 only on a successful call, so this
                    // conversion is attempted on every full sync until it succeeds once.
                    if (SharedPref.getDeviceRestructuringConversionStatus(context) == 0) {
                        new DeviceRestructuringConversionAPICaller(context) {
                            @Override
                            public void onSuccess() {
                                SharedPref.setDeviceRestructuringConversionStatus(activity, 1);
                            }
                        };
                    }
                    uploadError();
                    uploadEcommerceOrderStatus();
                    // Uploads time card clocking logs with new and previously failed statuses,
                    // using the app version from ProfileData.
                    new UploadTimeCardsClockingLogs(profileData.getAppKey(), ProfileData.getInstance().getLocationID(), database, context, ProfileData.getInstance().getAppVersion(), new int[]{DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD});
                    if (listener != null) {
                        listener.onAppExpire(isActive, isAppRemove);
                    }
                }
            }

            @Override
            public void onFailed() {
            }
        });

    }

    /**
     * Feature "2" gates this download: when the database reports it disabled (0), nothing happens.
     * A successful download sets the feature back to 0, so it runs again only after something
     * re-enables the feature.
     */
    public void downloadLoyaltyData() {
        if (database.isAPIFeatureEnable("2") == 0) {
            return;
        }
        new LoyaltyDataDownload(context) {
            @Override
            public void result(Boolean isSuccess) {
                Log.d(TAG, "LoyaltyDataDownload_: finished ");
                if (isSuccess) {
                    database.updateFeatureEnabled("2", 0);
                }
            }
        }.startApi();
    }

    /**
     * Only builds SalesInfoAPI without a finish listener, so unlike firstTimeCallApi nothing
     * follows its result.
     */
    public void downloadSalesInfoFirebase() {
        new SalesInfoAPI(context, database, Login.getInstance().getAppKey(), Login.getInstance().getDeviceId());
    }

    private void downloadTOG() {
        // Passes 0 and two empty strings as the last three arguments, and finishDownload does
        // nothing, so completion triggers no further work.
        new DownloadStockTransfer(context, profileData.getAppKey(), profileData.getLocationID(), 0, "", "") {
            @Override
            public void finishDownload() {
            }
        }.startApi();
    }

    private void downloadSA() {
        // Same argument pattern and empty finish handler as downloadTOG, applied to
        // DownloadShopStockAdjustment.
        new DownloadShopStockAdjustment(context, profileData.getAppKey(), profileData.getLocationID(), 0, "", "") {
            @Override
            public void finishDownload() {
            }
        }.startApi();
    }

    private void uploadDeviceStatus() {
        new DeviceStatusUpload(context, profileData.getAppKey(), database).uploadDeviceStatus();
    }

    /**
     * After the server query run finishes, stored query results are sent back. The isQualBackup
     * and isLogcatUpload flags from the result then may start a database or logcat upload to the
     * app backup path from MSG. Neither upload starts while isBackupUploading is true, and both
     * are skipped when the path is null or empty.
     */
    public void requestQuery() {
        new OnlineQueryExecution(context, profileData.getAppKey()) {
            @Override
            public void enableTask() {

            }

            @Override
            public void result(boolean isResult, int isQualBackup, int isLogcatUpload) {
                // Starts as an empty list, so a failing database read still reaches the size check
                // safely and simply sends nothing.
                ArrayList<QueryResultAdapter> questions = new ArrayList<>();
                try {
                    questions = database.getQueryResultsList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (questions.size() > 0) {
                    JSONObject rootJson = null;
                    try {
                        rootJson = makeQueryResultJsonObject(questions);
                        // The one-argument URLEncoder.encode uses the platform default encoding.
                        String encodedParams = URLEncoder.encode(rootJson.toString());
                        new SendResult(MainAPITimerTask.this.context, ProfileData.getInstance().getAppKey(), encodedParams).execute();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                Log.d(TAG, "_backup_upload_ 1: " + isBackupUploading);
                // Unlike uploadDb, this backup path does not set or clear isBackupUploading. It
                // uploads the same database file under the name app key, "_", eight-digit day
                // stamp, ".db".
                if (isQualBackup == 1) {
                    if (!isBackupUploading) {
                        String path = MSG.getInstance().getAppBackupPath();
                        Log.d(TAG, "_backup_upload_ 2: " + path);
                        if (!(path == null || path.equals(""))) {
                            path = path + "?filename=";
                            String mDBName;

                            SimpleDateFormat s = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
                            String format = s.format(new Date());
                            mDBName = profileData.getAppKey() + "_" + format + ".db";
                            File file = MainAPITimerTask.this.context.getApplicationContext().getDatabasePath("NorveNexDB");
                            new BackupUpload(path, MainAPITimerTask.this.context, file.getAbsolutePath(), mDBName, false) {
                                @Override
                                public void result(boolean isSuccess) {

                                }
                            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }
                    }

                }

                // The logcat file must already exist in the log directory; any exception while
                // building or starting the upload is swallowed.
                if (isLogcatUpload == 1) {
                    if (!isBackupUploading) {
                        String path = MSG.getInstance().getAppBackupPath();
                        if (!(path == null || path.equals(""))) {
                            try {
                                path = path + "?filename=";
                                String mDBName;
                                SimpleDateFormat s = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
                                String format = s.format(new Date());
                                // There is no separator between "_logcat" and the day stamp; the
                                // name is app key, "_logcat", yyyyMMdd, ".txt".
                                mDBName = profileData.getAppKey() + "_logcat" + format + ".txt";
                                File file = Utility.Create_LOG_DIR(MainAPITimerTask.this.context);
                                if (file.exists()) {
                                    String logcatPath = file.getAbsolutePath() + "/Logcat.txt";
                                    new BackupUpload(path, MainAPITimerTask.this.context, logcatPath, mDBName, false) {
                                        @Override
                                        public void result(boolean isSuccess) {

                                        }
                                    }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                }

                            } catch (Exception ignored) {
                            }
                        }
                    }

                }
            }
        }.execute();
    }

    /**
     * Feature "1" gates the user download. Either way, access permissions end up synced through
     * the activity's validator, which requires the activity to be a BaseActivity.
     */
    private void downloadUser() {
        if (database.isAPIFeatureEnable("1") == 0) {
            ((BaseActivity) activity).getValidator().syncAccessPermissions();
            return;
        }
        new DownloadUserJob(profileData.getAppKey(), ProfileData.getInstance().getUser().getUserName(), database) {

            @Override
            public void finishUserDownload() {
                // Marks feature "1" as handled once the download finishes, so later calls skip
                // straight to the permission sync.
                MainAPITimerTask.this.database.updateFeatureEnabled("1", 0);
                ((BaseActivity) activity).getValidator().syncAccessPermissions();
            }

            @Override
            public void currentUserDisabled() {
                // No null check is made before calling the listener here.
                listener.onUserDisabled();
            }

            @Override
            public void onErrorUserDownload() {

            }
        };
    }

    /**
     * Runs every 60 runs unless a clear is in progress: syncForHuawei may force a full sync, and
     * profile data is uploaded while getIsBackup() returns 0.
     */
    public void backgroundTask() {
        if (!isRunningTask) {
            syncForHuawei();
            if (profileData.getIsBackup() == 0) {
                uploadProfileData();
            }
            Log.i(TAG, "backgroundTask => IN");
        }
    }

    /**
     * The last run time is kept in its own SharedPreferences file. It starts at 0, so the first
     * call always uploads. The time is saved even when uploadDb skips an empty backup path, so the
     * next attempt waits another six hours.
     */
    public void runBackupDBPer6Hour(Context context) {
        Log.d(TAG, "_runOncePerHour_ 1");
        // 6 × 60 × 60 × 1000 = 21,600,000 ms; the long cast keeps the product out of int
        // arithmetic.
        long sixHoursMs = (long) 6 * 60 * 60 * 1000;
        SharedPreferences prefs = context.getSharedPreferences("hourly_task_prefs", Context.MODE_PRIVATE);
        long lastRunTime = prefs.getLong("last_run_time", 0);
        long now = System.currentTimeMillis();

        // If the clock moves backwards, now − lastRunTime is negative and the upload waits until
        // the clock passes the stored time plus six hours.
        if (now - lastRunTime < sixHoursMs) {
            return;
        }

        Log.d(TAG, "_runOncePerHour_ 2");
        uploadDb();
        prefs.edit().putLong("last_run_time", now).apply();
    }

    /**
     * Uploads the NorveNexDB database file, named app key, "_", yyyyMMdd, ".db", to the app backup
     * path from MSG with "?filename=" appended. Nothing happens when the path is null or empty.
     */
    public void uploadDb() {
        String path = MSG.getInstance().getAppBackupPath();
        if (!(path == null || path.isEmpty())) {
            // Set before the task is queued so requestQuery, running at the same time, sees the
            // upload as busy.
            isBackupUploading = true;
            path = path + "?filename=";
            String mDBName;
            SimpleDateFormat s = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
            String format = s.format(new Date());
            mDBName = profileData.getAppKey() + "_" + format + ".db";
            File file = context.getApplicationContext().getDatabasePath("NorveNexDB");
            new BackupUpload(path, context, file.getAbsolutePath(), mDBName, false) {
                @Override
                public void result(boolean isSuccess) {
                    // dbBackupCount is reset only after a successful upload; isBackupUploading is
                    // cleared in every case.
                    if (isSuccess) {
                        dbBackupCount = 0;
                    }
                    isBackupUploading = false;
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    private void uploadProfileData() {
        new UploadProfileData(context, database, profileData.getAppKey(), user, profileData.getCommonData(), profileData.getProfileDetails()).start();
    }

    private void uploadEcommerceOrderStatus() {
        new ECommerceChannelOrderStatusAPICaller(context, database);
    }


    /**
     * Starts the shared DownloadExternalChannelWiseOrders instance. Each callback with a positive
     * count starts another round; a zero count clears the e-commerce API flag. isSuccess is
     * ignored, so the count alone decides.
     */
    private void downloadEcommerceOrders() {
        if (ecomAPIListener == null) {
            ecomAPIListener = (isSuccess, count) -> {
                Log.d("threadcheck", "ecom");
                if (count > 0) {
                    downloadEcommerceOrders();
                } else {
                    SharedPref.setECommerceAPIStatus(context, false);
                }
            };
        }
        DownloadExternalChannelWiseOrders.getInstance(context, database).start(ecomAPIListener);
    }

    /**
     * Uses the no-argument getInstance, which may return null here, so there is nothing to
     * unregister before the first start.
     */
    public void unregisterDownloadEcommerceOrdersListener() {
        if (DownloadExternalChannelWiseOrders.getInstance() != null) { // prevent null pointers when no instance exists
            DownloadExternalChannelWiseOrders.getInstance().unregisterListener(ecomAPIListener);
        }
    }

    /**
     * Icon download runs on the thread pool executor so it can run alongside other AsyncTasks; the
     * close callback does nothing.
     */
    private void saveProductIcons() {
        new IconDownload(database, context) {
            @Override
            public void close() {
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * statusList picks which records to send. CloudUpload runs the error upload when it finishes,
     * and CloudUpload1 uploads receipts with signatures and then customers for the same statuses.
     */
    public void uploadToCloud(int[] statusList) {
        new CloudUpload(activity.getApplication(), "", true, false, null, null, 0.0, statusList) {
            @Override
            public void finalResult(boolean isSuccess, String msg) {
                MainAPITimerTask.this.uploadError();
            }
        };
        CloudUpload1 cloudUpload1 = new CloudUpload1(database, context);
        cloudUpload1.uploadReceiptsAndSignature(statusList);
        cloudUpload1.uploadCustomer();
    }

    private void uploadHoldCustomerOrder(int moduleCode) {
        // UPLOADING_RECORD is included along with new and failed records, so records left marked
        // as uploading are picked up again.
        new UploadHoldReceiptCustomerOrderAPICaller(activity.getApplication(), database, new int[]{DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD, DataSyncStatus.UPLOADING_RECORD}, moduleCode) {
            @Override
            public void success() {
                // On success, observers of hold sync are told that the hold data changed before
                // errors are uploaded.
                HoldSyncObserver.getHoldSyncObserver().updateHoldSync(true);
                MainAPITimerTask.this.uploadError();
            }

            @Override
            public void fail(int status) {

            }

            @Override
            public void noDataToUpload() {
            }

            @Override
            public void uploadingInProgress() {
            }
        };
    }

    /**
     * Repeats itself while each successful download returns a positive stock size. A positive
     * price value tells ProductSyncObserver to refresh products; failures end the chain silently.
     */
    public void downloadStock() {
        DownLoadShopStock stockDownload = new DownLoadShopStock(database, profileData.getLocationID(), profileData.getAppKey());
        stockDownload.setFinishStockDownloadListener(new DownLoadShopStock.FinishStockDownloadListener() {
            @Override
            public void onSuccess(int stockSize, int price) {
                if (stockSize > 0) {
                    downloadStock();
                }
                if (price > 0) {
                    ProductSyncObserver.getInstance().updateProducts();
                }
            }

            @Override
            public void onFailed() {

            }
        });
        stockDownload.downloadShopStock();
    }

    /**
     * Turns stored query results into {"query_details":[...]}. An item with id 5, no error and
     * affected count 3 becomes query_id 5, query_status "SUCCESS", query_execute_desc "Affected
     * Rows 3" and its execute_time. An empty list gives an empty array.
     */
    public JSONObject makeQueryResultJsonObject(ArrayList<QueryResultAdapter> questions) throws JSONException {
        JSONObject rootJson;
        JSONArray queryResultArray = new JSONArray();

        for (int i = 0; i < questions.size(); i++) {
            JSONObject queryObj = new JSONObject();

            try {
                queryObj.put("query_id", questions.get(i).getId());
                // A null or empty error string counts as success; any other text is sent as the
                // failure description.
                if (questions.get(i).getError() == null || questions.get(i).getError().equals("")) {
                    queryObj.put("query_status", "SUCCESS");
                    queryObj.put("query_execute_desc", "Affected Rows " + questions.get(i).getEffected_count());
                } else {
                    queryObj.put("query_status", "FAIL");
                    queryObj.put("query_execute_desc", questions.get(i).getError());
                }
                queryObj.put("execute_time", questions.get(i).getDateTime());
                // Added only after every put succeeds, so an item whose put throws is left out and
                // the rest still go.
                queryResultArray.put(queryObj);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        rootJson = new JSONObject();
        rootJson.put("query_details", queryResultArray);
        return rootJson;
    }

    private void executeBatchClose() {

    }

    private void uploadError() {
    }

    /**
     * Acts only when the stored FCM token is empty or equals "No": it collects the feature-control
     * use case and then forces a full sync marked as an auto job.
     */
    private void syncForHuawei() {
        Log.d(TAG, "_check_auto_API_ _clearRequest_ 4");
        String FCMToken = database.getFCMToken();
        if (FCMToken.isEmpty() || FCMToken.equals("No")) {
            Log.d(TAG, "_firstTimeCallApi_ 3");
            if (apiFeaturesControlUseCase != null) {
                try {
                    // runBlocking holds this thread until the feature flow finishes collecting, so
                    // the full sync below starts only afterward.
                    BuildersKt.runBlocking(
                            EmptyCoroutineContext.INSTANCE,
                            (scope, continuation) ->
                                    FlowKt.collect(apiFeaturesControlUseCase.invoke(), continuation)
                    );
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // Passing true skips the stock upload inside firstTimeCallApi.
            firstTimeCallApi(new int[]{DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD}, new int[]{DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD}, true);
        }
    }

    /**
     * Callbacks the host activity implements and registers through setListener; calls that change
     * UI, such as onReloadHomeFragment, are posted to the main thread here.
     */
    public interface Listener {
        void startAccountDeleteActivity();

        void setShopNameInNavHeader(String shopName);

        void onAppExpire(String isActive, int isAppRemove);

        void onFeatureChange();

        void isServerAvailable(DraneTiaServerAvailabilityChecker.Listener listener);

        void onResumeNFC();

        void onUserDisabled();

        void onReloadHomeFragment();
    }
}
