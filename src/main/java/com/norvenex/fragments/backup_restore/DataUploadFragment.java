/*
 * Uploads locally stored sales data to the cloud and shows the progress on a circular bar with a
 * percentage label. The upload button and the update icon follow the same path: an asynchronous
 * internet check, then a confirmation dialog, then a progress step worked out from the number of
 * invoice lines, then `uploadDataForClear`. `uploadDataForClear` creates a `CloudUpload` for new
 * and previously failed records. On success, it calls itself again while any invoices remain in
 * the local database; on failure, it shows "Fail" and the retry link. The static
 * `CloudUpload.isRunning` flag is shared with `CloudUpload`. It is set at the start of each pass
 * and cleared when the run ends or the fragment is destroyed, and result callbacks update the UI
 * only while it is set. The label `tv` doubles as state: its text "OK" or "Fail" tells the tap
 * handlers whether a run has finished.
 */
package com.norvenex.fragments.backup_restore;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.norvenex.dialog.ConformDiolog;
import com.norvenex.fragments.BaseFragment;
import com.norvenex.job.CheckInternet;
import com.norvenex.models.DataSyncStatus;
import com.norvenex.util.CloudUpload;
import com.norvenex.util.Utility;

import dranetia.NCPOS.R;

/**
 * Use the {@link DataUploadFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DataUploadFragment extends BaseFragment {
    /**
     * Argument keys that `newInstance` writes into the fragment's bundle.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private Context context;
    private Activity activity;

    /*toast*/
    private View layout;
    private TextView text;
    private Typeface face;
    /**
     * The user name taken from the fragment arguments and passed to each `CloudUpload`.
     */
    private String uname;
    private TextView btnTextTry;
    /**
     * Shows the percentage during a run, then "OK" or "Fail"; the click handlers compare against
     * those two texts.
     */
    TextView tv;
    TextView tvMsg1;
    ProgressBar mProgress;
    View wrapper_progress;
    /**
     * The progress step handed to `CloudUpload`. It starts at 50 and is recalculated from the
     * invoice line count before each run.
     */
    int jobProgress = 50;

    private OnFragmentInteractionListener mListener;

    public DataUploadFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DataUploadFragment.
     */
    public static DataUploadFragment newInstance(String param1, String param2) {
        DataUploadFragment fragment = new DataUploadFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the host as both `context` and `activity`. Every later handler uses these fields, so
     * they must be set before `onCreateView` runs.
     */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        this.context = context;
        this.activity = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_data_upload, container, false);
        System.out.println("_currentFrag_  DataUploadFragment");
        // Both fonts are loaded from app assets each time the view is created; `face` is used for
        // the titles, messages and toast text.
        face = Typeface.createFromAsset(context.getAssets(),
                "fonts/BhashitaComplexBoldEnglish.ttf");

        Typeface fontAwesome = Typeface.createFromAsset(context.getAssets(),
                "Font-Awesome-5-Free-Solid-900.otf");

        LayoutInflater inflater1 = getActivity().getLayoutInflater();
        layout = inflater1.inflate(R.layout.toast_layout,
                (ViewGroup) view.findViewById(R.id.toastText));
        text = (TextView) layout.findViewById(R.id.toastText);

        text.setTypeface(face);


        // Needs arguments containing "uname", because `getArguments()` is dereferenced without a
        // null check.
        uname = getArguments().getString("uname");
        TextView title = (TextView) view.findViewById(com.hbb20.R.id.title);
        TextView btnBack = (TextView) view.findViewById(R.id.btn_back);
        TextView tvTitleOne = (TextView) view.findViewById(R.id.tvTitleOne);
        btnBack.setTypeface(fontAwesome);
        tvTitleOne.setTypeface(face);
        ImageView imgUpdate = (ImageView) view.findViewById(R.id.imgUpdate);
        Button btnUpgrade = (Button) view.findViewById(R.id.btnUpgrade);
        mProgress = (ProgressBar) view.findViewById(R.id.circularProgressbar);
        tv = (TextView) view.findViewById(R.id.tv);
        tvMsg1 = (TextView) view.findViewById(R.id.tvMsg1);
        btnTextTry = (TextView) view.findViewById(R.id.tv_btnTry);
        wrapper_progress = view.findViewById(R.id.wrapper_progress);

        title.setTypeface(face);
        btnTextTry.setTypeface(face);
        tvMsg1.setTypeface(face);


        tvTitleOne.setText(context.getResources().getString(R.string.data_upload_frag_backup));


        // Sets the maximum to 100 so that progress values read as percentages. The secondary layer
        // is filled completely and the main progress starts at 0.
        Drawable draw = context.getResources().getDrawable(R.drawable.progress_pracentage);
        mProgress.setProgress(0);   // Main Progress
        mProgress.setSecondaryProgress(100); // Secondary Progress
        mProgress.setMax(100); // Maximum Progress
        mProgress.setProgressDrawable(draw);


        String versionName = "";
        try {
            versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // `Utility.showBackArrow` decides whether the back button removes this fragment through
        // the navigator or passes the press to the activity.
        btnBack.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {

                if (Utility.showBackArrow(activity, context)) {
                    getNavigator().removeThisFragment();
                } else {
                    activity.onBackPressed();
                }
            }
        });


        // Tapping the label clears the message and hides the retry link. It hides the progress
        // panel only once the label reads "OK" or "Fail", so a tap during a run, while the label
        // shows a percentage, leaves the panel visible.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tvMsg1.setText("");

                btnTextTry.setVisibility(View.GONE);

                if (tv.getText().toString().equals("OK")) {
                    wrapper_progress.setVisibility(View.GONE);

                } else if (tv.getText().toString().equals("Fail")) {

                    wrapper_progress.setVisibility(View.GONE);

                }
            }
        });

        // Acts only after a failure: it hides the progress panel and itself, and a new run is
        // started again from the upload button or the update icon.
        btnTextTry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tv.getText().toString().equals("Fail")) {
                    wrapper_progress.setVisibility(View.GONE);
                    btnTextTry.setVisibility(View.GONE);
                }

            }
        });

        Utility.createBackLink(btnTextTry, context.getResources().getString(R.string.data_upload_frag_btn_try_agin));
        btnTextTry.setVisibility(View.GONE);


        // The upload button checks for internet first and asks for confirmation only when a
        // connection is reported.
        btnUpgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The check runs on the shared thread pool, and `result` receives its outcome.
                new CheckInternet(context) {
                    @Override
                    public void result(Boolean isInternet) {

                        if (isInternet) {

                            ConformDiolog d = new ConformDiolog(activity) {
                                @Override
                                public void conform(String value) {

                                    // Lines are counted in batches of 2000, with each batch taking
                                    // 4 steps of the first 50%. For example, 4500 lines give 3
                                    // batches and 50 / 12 = 4 per step. The step is never less
                                    // than 1.
                                    int count = dataBase.getInvoiceLineCount();
                                    int invoiceCount = ((count / 2000) + 1);
                                    jobProgress = Math.max(1, 50 / (invoiceCount * 4));
                                    mProgress.setProgress(0);   // Main Progress
                                    tv.setText("0%");
                                    wrapper_progress.setVisibility(View.VISIBLE);
                                    uploadDataForClear();
                                }

                                @Override
                                public void cancle() {

                                }
                            };
                            d.setTitle(context.getResources().getString(R.string.data_upload_frag_cloud_upload_msg_title));
                            d.setMsgBody(context.getResources().getString(R.string.data_upload_frag_cloud_upload_msg));
                            d.setBtnConformText(context.getResources().getString(R.string.data_upload_frag_btn_ok));
                            d.show();

                        } else {
                            // Without internet, a centred short toast using the reused custom
                            // layout reports the problem and no upload starts.
                            text.setText(context.getResources().getString(R.string.data_upload_frag_login_internet_chk));
                            text.setTypeface(face);
                            Toast toast = new Toast(context);
                            toast.setGravity(
                                    Gravity.CENTER,
                                    0,
                                    0);
                            toast.setDuration(Toast.LENGTH_SHORT);
                            toast.setView(layout);
                            toast.show();
                        }

                    }
                }
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });

        // The update icon follows the same check, confirm and upload path as the upload button.
        imgUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                new CheckInternet(context) {
                    @Override
                    public void result(Boolean isInternet) {

                        if (isInternet) {

                            ConformDiolog d = new ConformDiolog(activity) {
                                @Override
                                public void conform(String value) {
                                    // Sets up the progress the same way as the upload button. For
                                    // example, 0 lines give 1 batch and a step of 50 / 4 = 12,
                                    // while 30000 lines give 16 batches and 50 / 64 = 0, which
                                    // `Math.max` raises to 1.
                                    int count = dataBase.getInvoiceLineCount();
                                    int invoiceCount = ((count / 2000) + 1);
                                    jobProgress = Math.max(1, 50 / (invoiceCount * 4));
                                    mProgress.setProgress(0);   // Main Progress
                                    tv.setText("0%");
                                    wrapper_progress.setVisibility(View.VISIBLE);
                                    uploadDataForClear();
                                }

                                @Override
                                public void cancle() {

                                }
                            };
                            d.setTitle(context.getResources().getString(R.string.data_upload_frag_cloud_upload_msg_title));
                            d.setMsgBody(context.getResources().getString(R.string.data_upload_frag_cloud_upload_msg));
                            d.setBtnConformText(context.getResources().getString(R.string.data_upload_frag_btn_ok));
                            d.show();

                        } else {
                            text.setText(context.getResources().getString(R.string.data_upload_frag_login_internet_chk));
                            text.setTypeface(face);
                            Toast toast = new Toast(context);
                            toast.setGravity(
                                    Gravity.CENTER,
                                    0,
                                    0);
                            toast.setDuration(Toast.LENGTH_SHORT);
                            toast.setView(layout);
                            toast.show();
                        }

                    }
                }
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


            }
        });

        return view;
    }

    /**
     * Forwards the URI to the listener only when one is set; otherwise it does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener reference so that the detached fragment no longer calls into it.
        mListener = null;
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Runs one upload pass and chains further passes from its own result callback until the local
     * invoice list is empty.
     */
    public void uploadDataForClear() {

        // The flag is set before the network check so that the no-network branch below still
        // passes its `isRunning` test and shows the failure.
        CloudUpload.isRunning = true;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            // Passes the progress bar, the label and the step so that `CloudUpload` can update
            // them directly. The status array limits the pass to records that are new or whose
            // earlier upload failed.
            CloudUpload cloudUpload = new CloudUpload(activity.getApplication(), uname, false, false, mProgress, tv, jobProgress, new int[]{DataSyncStatus.NEW_RECORD, DataSyncStatus.UPLOAD_FAILED_RECORD}) {
                @Override
                public void finalResult(boolean result, String resultMessage) {


                    // A successful pass that still leaves invoices in the local database starts
                    // another pass. Only an empty invoice list ends the run with 100% and "OK".
                    if (result) {
                        long backedupCountNew = 0;

                        backedupCountNew = dataBase.getAllInvoices().size();

                        if (backedupCountNew > 0) {

                            uploadDataForClear();
                        } else if (mProgress != null && CloudUpload.isRunning) {
                            mProgress.setProgress(100);
                            tv.setText("OK");
                            tvMsg1.setText(context.getResources().getString(R.string.data_upload_frag_msg_data_backup));

                            CloudUpload.isRunning = false;
                        } else {
                            CloudUpload.isRunning = false;
                        }

                    } else {
                        // On a failed pass, the label shows "Fail", the problem message appears
                        // and the retry link is shown, but only while the run is still marked as
                        // running.
                        if (mProgress != null && CloudUpload.isRunning) {
                            tv.setText("Fail");
                            tvMsg1.setText(context.getResources().getString(R.string.data_upload_frag_msg_backup_problem));
                            btnTextTry.setVisibility(View.VISIBLE);
                            CloudUpload.isRunning = false;
                        } else {
                            CloudUpload.isRunning = false;
                        }
                    }
                }

                public void backUpFourFailed() {


                }
            };
        } else {

            // internet connection not available
            if (mProgress != null && CloudUpload.isRunning) {
                tv.setText("Fail");
                tvMsg1.setText(context.getResources().getString(R.string.data_upload_frag_msg_backup_problem));
                btnTextTry.setVisibility(View.VISIBLE);
            }
            CloudUpload.isRunning = false;

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared flag so that any upload result arriving after the fragment is
        // destroyed skips its UI updates.
        CloudUpload.isRunning = false;
    }
}
