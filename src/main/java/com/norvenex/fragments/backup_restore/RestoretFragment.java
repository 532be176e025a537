/*
 * Lists the app-database backups held on a server, lets the user pick one, downloads it to
 * external storage and copies it over the app's SQLite file, then resets some profile settings.
 * RestoreInfo fetches and parses the list into backupList, and the adapter shows one row per
 * entry. A row's Restore button copies that entry's URL and file type into the shared fields
 * backupPath and file_extension before starting BackupDownload, which reads them. The download
 * streams into the file named by backupFile(). After a complete download, importDB(), unzipping
 * first for zip backups, and then setPreviousPassword() run in that order on the UI thread.
 */
package com.norvenex.fragments.backup_restore;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norvenex.fragments.BaseFragment;
import com.norvenex.util.ConnectionDetector;
import com.norvenex.util.DatabaseManager;
import com.norvenex.util.ServiceHandler1;
import com.norvenex.util.SessionManager;
import com.norvenex.util.Utility;

import ir.mahdi.mzip.zip.ZipArchive;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONException;
import org.json.JSONObject;

import dranetia.NCPOS.R;

/**
 * Shows one of three panels at a time: a list, a progress view with a percentage, or an error view
 * whose retry button is reused for two actions.
 */
public class RestoretFragment extends BaseFragment {
    private View rootView;
    Typeface face, faceIcon;
    ListView listview;
    ArrayList<BackupItem> backupList;
    Button btnRetry;
    TextView tvError, btn_back;
    Activity activity;
    public JSONObject jObj;
    public String json;
    public String appKey;
    TextView text;
    private SessionManager session;
    HashMap<String, String> MSGdata;
    String CompanyKey,Software_type;
    String getOldPassword, name, licence;
    View layout;
    int pStatus = 0;
    Dialog dia;
    private Handler handler = new Handler();
    Context context;
    private ProgressDialog pDialog;
    ProgressBar mProgress;
    TextView tv, tvMsg;
    View wrapperProgress, wrapperList, wrapperError;
    /**
     * URL of the backup chosen in the list, stored before BackupDownload starts.
     */
    private String backupPath = "";
    String downloadPath = "";
    String restorePath = "";
    /**
     * Becomes true once the server reports zero backups, so the retry button then opens backup
     * creation instead of reloading the list.
     */
    private boolean create_restore = false;
    /**
     * Starts as "db" and is replaced by the chosen row's file type; it names the local download
     * file, and the value "zip" makes importDB extract it first.
     */
    String file_extension = "db";

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
        this.activity = activity;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.restore, container, false);
        System.out.println("_currentFrag_ " + " RestoretFragment");
        session = new SessionManager(context);
        MSGdata = dataBase.getMSGDetails();
        faceIcon = Typeface.createFromAsset(context.getAssets(), "Font-Awesome-5-Free-Solid-900.otf");
        // Prefix ending in a dot; backupFile() appends the extension, so "db" gives the file
        // draneTia.db in the external storage root.
        downloadPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/draneTia.";
        // Zip backups are extracted here, and importDB then reads the entry NorveNexDB from this
        // directory.
        restorePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();


        LayoutInflater inflater_ = getActivity().getLayoutInflater();
        layout = inflater_.inflate(R.layout.toast_layout, (ViewGroup) rootView.findViewById(R.id.toastText));
        text = (TextView) layout.findViewById(R.id.toastText);

        listview = (ListView) rootView.findViewById(R.id.listview);
        btnRetry = (Button) rootView.findViewById(R.id.btnRetry);
        tvError = (TextView) rootView.findViewById(R.id.tvError);
        btn_back = (TextView) rootView.findViewById(R.id.btn_back);

        Resources res = getResources();
        Drawable drawable = res.getDrawable(R.drawable.progress_pracentage);
        mProgress = (ProgressBar) rootView.findViewById(R.id.circularProgressbar);
        mProgress.setProgress(0);
        mProgress.setSecondaryProgress(100);
        mProgress.setMax(100);
        mProgress.setProgressDrawable(drawable);
        tv = (TextView) rootView.findViewById(R.id.tv);
        tvMsg = (TextView) rootView.findViewById(R.id.tvMsg);
        wrapperProgress = rootView.findViewById(R.id.wrapperProgress);
        wrapperList = rootView.findViewById(R.id.wrapperList);
        wrapperError = rootView.findViewById(R.id.wrapperError);

        wrapperProgress.setVisibility(View.GONE);

        tvMsg.setTypeface(face);
        tv.setTypeface(face);
        tvError.setTypeface(face);
        btnRetry.setTypeface(face);
        btn_back.setTypeface(faceIcon);

        backupList = new ArrayList<>();
        // The list is fetched only when a connection is detected; otherwise the error panel shows
        // the no-internet message instead.
        if(new ConnectionDetector(context).isConnectingToInternet()) {
            new RestoreInfo().execute();
        }else{
            wrapperError.setVisibility(View.VISIBLE);
            tvError.setText(getResources().getString(R.string.restore_fragment_buy_now_no_internet));
        }

        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After an empty result, this opens the data upload screen with the backup type
                // and resets the fragment session, rather than retrying.
                if(create_restore){
                    Bundle bundle = new Bundle();
                    bundle.putString("Type", getResources().getString(R.string.restore_fragment_backup));
                    getNavigator().toDataUploadFragment(1, bundle);
                    session.createFragmentSession(0);
                }else{
                    if(new ConnectionDetector(context).isConnectingToInternet()) {
                        new RestoreInfo().execute();
                        wrapperError.setVisibility(View.GONE);
                    }else{
                        wrapperError.setVisibility(View.VISIBLE);
                        tvError.setText(getResources().getString(R.string.restore_fragment_buy_now_no_internet));
                    }
                }
            }
        });

        // Both branches leave the list visible and the progress view hidden, so returning here
        // never leaves the progress panel on screen.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utility.showBackArrow(activity, context)) {
                    getNavigator().removeThisFragment();
                } else {
                    activity.onBackPressed();
                    btn_back.setVisibility(View.GONE);
                }

                wrapperList.setVisibility(View.VISIBLE);
                wrapperProgress.setVisibility(View.GONE);
            }
        });

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The label shows a percentage during download and becomes "OK" only after a
                // completed restore, so tapping it closes the fragment only at that point.
                if (tv.getText().toString().equals("OK")) {
                    getNavigator().removeThisFragment();
                }
            }
        });

        return rootView;
    }

    /**
     * Posts an action and key to the backup service and turns the JSON reply into BackupItem rows.
     */
    class RestoreInfo extends AsyncTask<String, Void, JSONObject> {

        public RestoreInfo(){

        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is not cancellable, so the screen stays blocked until onPostExecute
            // dismisses it.
            @SuppressLint("InflateParams") View pv = LayoutInflater.from(context).inflate(R.layout.progress, null);
            pDialog = new ProgressDialog(context);
            pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();
            pDialog.setContentView(pv);
        }

        @Override
        protected JSONObject doInBackground(String... params){

            ServiceHandler1 jParser;

            try {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("action", "APP_DB");
                map.put("key", appKey);

                jParser = ServiceHandler1.getInstance();
                json = jParser.makeHttpRequest("https://dev.pos-vendor.example/modules/download_app_db_backups.php", 2,
                        map);
                jObj = new JSONObject(json);

                Log.e("JSON Parser", "parsing data " + jObj.toString());
            } catch (JSONException e) {
                // After a parse error the method returns the field jObj as it already stands,
                // which is null on the first run and leads to the not-found message.
                Log.e("JSON Parser", "Error parsing data " + e.toString());
            }

            return jObj;
        }

        protected void onPostExecute(JSONObject jObj) {

            pDialog.dismiss();
            System.out.println("tttt backup info " + jObj);

            if (jObj != null) {
                try {
                    // Expects a "result" object holding Status, no_of_backups and one object per
                    // backup keyed by its index as a string; for example, no_of_backups 2 reads
                    // the keys "0" and "1".
                    JSONObject json = jObj.getJSONObject("result");
                    int Status = Integer.parseInt(json.getString("Status"));
                    if (Status == 1) {
                        int no_items  = json.getInt("no_of_backups");

                        for(int i = 0; i<no_items; i++){
                            // Each entry needs backup_time, file_type and download_url; a missing
                            // key throws into the catch below, after the earlier items were
                            // already added, and the adapter is then not set.
                            JSONObject backup = json.getJSONObject("" + i);
                            BackupItem item = new BackupItem();
                            item.backup_time = backup.getString("backup_time");
                            item.file_extension = backup.getString("file_type");
                            // The download URL arrives URL-encoded and is decoded as UTF-8 before
                            // the download uses it.
                            item.url = URLDecoder.decode(backup.getString("download_url"), "UTF-8");

                            backupList.add(item);
                        }
                        listview.setAdapter(BackupAdapter);
                        // With zero backups the error panel is shown, and the retry button is
                        // relabelled and switched to creating a restore point.
                        if(no_items > 0) {
                            wrapperError.setVisibility(View.GONE);
                        }else{
                            wrapperError.setVisibility(View.VISIBLE);
                            btnRetry.setText(getResources().getString(R.string.restore_fragment_create_restore_point));
                            tvError.setText(getResources().getString(R.string.restore_fragment_restore_not_found));
                            create_restore = true;
                        }
                    }
                } catch (Exception e) {
                    System.out.println("tttt backup info " + e.getMessage());
                }
            }else{
                // A null reply, whether from no response or a failed parse, shows the not-found
                // message.
                wrapperError.setVisibility(View.VISIBLE);
                tvError.setText(getResources().getString(R.string.restore_fragment_restore_not_found));
            }
        }
    }

    /**
     * One backup row: the decoded download URL, the time shown in the list and the file type used
     * as the local extension.
     */
    class BackupItem{
        String url;
        String backup_time;
        String file_extension;
    }

    /**
     * Reads backupList directly, and getItem returns the position itself, so rows are always
     * looked up by index.
     */
    private BaseAdapter BackupAdapter = new BaseAdapter() {

        @Override
        public int getCount() {
            return backupList.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_restore, null);

            TextView tvTime = (TextView) v.findViewById(R.id.tvTime);
            final Button btnRestore = (Button) v.findViewById(R.id.btnRestore);

            tvTime.setTypeface(face);
            btnRestore.setTypeface(face);

            tvTime.setText(backupList.get(position).backup_time);

            btnRestore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without file permission the click does nothing, and the row stays enabled so
                    // the user can try again.
                    if (!Utility.checkFilePemision(activity)) {
                        return;
                    }
                    // Disabling the button stops a second download of the same row while this one
                    // runs.
                    btnRestore.setEnabled(false);
                    // The shared fields must be set before execute(), because BackupDownload and
                    // backupFile() read them rather than taking parameters.
                    backupPath = backupList.get(position).url;
                    file_extension = backupList.get(position).file_extension;
                    wrapperList.setVisibility(View.GONE);
                    wrapperProgress.setVisibility(View.VISIBLE);

                    // Resetting the progress after execute() still comes first, because progress
                    // updates are posted to the UI thread and run only after this handler returns.
                    new BackupDownload().execute();
                    mProgress.setProgress(0);
                    tv.setText("0%");
                    tvMsg.setText(getResources().getString(R.string.restore_fragment_msg_restore_processing));
                }
            });
            return v;
        }
    };

    /**
     * Downloads backupPath into backupFile(), reporting percent progress, and restores only when
     * every expected byte arrived.
     */
    class BackupDownload extends AsyncTask<String,Integer,Void> {
        /**
         * Stays false on any exception, including an IOException from backupFile() for a bad
         * extension, so nothing is then written over the database.
         */
        private boolean downloaded = false;

        public  BackupDownload(){
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... params) {

            int count;
            Utility.Create_MY_IMAGES_DIR2();

            try {
                URL url = new URL(backupPath);
                URLConnection conection = url.openConnection();
                conection.connect();
                // Returns -1 when the server sends no length, in which case no progress is
                // published and any completed stream counts as downloaded.
                int lenghtOfFile = conection.getContentLength();

                InputStream input = new BufferedInputStream(url.openStream());
                OutputStream output = new FileOutputStream(backupFile());

                byte data[] = new byte[1024];
                long total = 0;

                // Progress is the running total times 100 over the length; with a length of 2048,
                // the first 1024 bytes give 50. Because total is a long, the multiplication does
                // not overflow on large files.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    if (lenghtOfFile > 0) {
                        publishProgress((int) (total * 100 / lenghtOfFile));
                    }
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
                // A download that breaks off short of its length is no backup.
                downloaded = lenghtOfFile <= 0 || total == lenghtOfFile;
            } catch (Exception e) {
                Log.i("App errer", "Internet down");
                Log.e("YourApp", "Well that didn't work out so well...");
                Log.e("YourApp", e.getMessage());
            }
            return null;
        }

        /**
         * Runs on the UI thread after doInBackground, so it may touch the views.
         */
        protected void onPostExecute(Void v) {
            //runs on UI thread; importDB sets the result message
            if (!downloaded) {
                // Nothing is restored over the live database from a failed download.
                btn_back.setVisibility(View.VISIBLE);
                tvMsg.setText(context.getResources().getString(R.string.restore_fragment_restore_msg_fail));
                return;
            }
            // importDB writes its own success or failure message; the steps after it still run
            // when the import failed.
            importDB(context);
            btn_back.setVisibility(View.VISIBLE);
            try {

                tv.setText("OK");
                // These calls use the database after its file was replaced; a corrupt restored
                // file shows the try-again message instead.
                dataBase.ubdateIconStatus(0);
                setPreviousPassword();
            } catch (SQLiteDatabaseCorruptException e) {
                e.printStackTrace();
                tvMsg.setText(getResources().getString(R.string.restore_fragment_toast_try_agin));
            }
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            mProgress.setProgress(progress[0]);
            tv.setText(progress[0] + "%");
        }
    }

    /**
     * Overwrites the app's NorveNexDB file with the downloaded backup and reports the outcome in
     * tvMsg; every error ends in the failure message.
     */
    public void importDB(Context context) {
        try {
            File sd = Environment.getExternalStorageDirectory();

            // When the external storage root is not writable, nothing is read or copied, and only
            // the failure message is shown.
            if (sd.canWrite()) {

                String currentDBPath = context.getApplicationContext().getDatabasePath("NorveNexDB").getAbsolutePath();
                File currentDB = new File(currentDBPath);
                File backupDB = backupFile();

                // A zip backup is extracted into Downloads, and its top-level entry named
                // NorveNexDB becomes the source. If that entry is absent, opening it throws and
                // the failure message is shown.
                if(file_extension.equals("zip")){
                    unzip(backupDB, new File(restorePath));
                    backupDB = new File(restorePath + "/NorveNexDB");
                }
                FileChannel src = new FileInputStream(backupDB).getChannel();
                FileChannel dst = new FileOutputStream(currentDB).getChannel();
                // Opening the FileOutputStream has already truncated the current database file,
                // and the copy then writes the whole source from position 0.
                dst.transferFrom(src, 0, src.size());
                src.close();
                dst.close();
                tvMsg.setText(this.context.getResources().getString(R.string.restore_fragment_restore_msg_success));
            } else {
                tvMsg.setText(this.context.getResources().getString(R.string.restore_fragment_restore_msg_fail));
            }

        } catch (Exception e) {
            // Any failure, including an invalid zip entry or extension, ends here with the failure
            // message.
            tvMsg.setText(this.context.getResources().getString(R.string.restore_fragment_restore_msg_fail));
        }
    }

    /**
     * Builds the local file from downloadPath plus file_extension and requires its canonical
     * parent to be the storage root. "db" passes, while an extension such as "/x" gives the parent
     * "draneTia." and throws.
     */
    private File backupFile() throws IOException {
        File base = new File(downloadPath).getParentFile().getCanonicalFile();
        File file = new File(downloadPath + file_extension).getCanonicalFile();
        if (!base.equals(file.getParentFile())) {
            throw new IOException("Invalid backup file type: " + file_extension);
        }
        return file;
    }

    /**
     * Extracts every entry under targetDir, creating directories as needed and overwriting files
     * of the same name.
     */
    private void unzip(File zip, File targetDir) throws IOException {
        String base = targetDir.getCanonicalPath() + File.separator;
        ZipInputStream zin = new ZipInputStream(new BufferedInputStream(new FileInputStream(zip)));
        try {
            ZipEntry entry;
            byte[] buffer = new byte[1024];
            while ((entry = zin.getNextEntry()) != null) {
                File out = new File(targetDir, entry.getName());
                // Each entry must resolve inside targetDir: "../a" resolves outside Downloads and
                // throws, ending extraction with earlier files kept. The added separator stops a
                // sibling directory with a longer name from passing the prefix test.
                if (!out.getCanonicalPath().startsWith(base)) {
                    throw new IOException("Invalid zip entry: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                File parent = out.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                OutputStream os = new FileOutputStream(out);
                try {
                    int n;
                    // read() returns -1 at the end of the current entry, so each file receives
                    // only its own entry's bytes.
                    while ((n = zin.read(buffer)) != -1) {
                        os.write(buffer, 0, n);
                    }
                } finally {
                    os.close();
                }
            }
        } finally {
            zin.close();
        }
    }

    /**
     * No password is set here: it closes the writable connection from dataBase and then applies
     * update() through DatabaseManager.
     */
    public void setPreviousPassword() {
        dataBase.getWritableDatabase().close();
        update();
    }

    /**
     * Sets the password in login rows whose app_id equals CompanyKey. If CompanyKey is null,
     * String.valueOf gives "null", which matches only a literal "null" id.
     */
    public void updateLoginPassword( String getOldPassword_) {

        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();

        //-------------change password--------------//

        ContentValues valuesBill = new ContentValues(); //new data set
        valuesBill.put("password", getOldPassword_);

        String id = CompanyKey;
        database.update("login", valuesBill, "app_id = ?", new String[]{String.valueOf(id)});

        DatabaseManager.getInstance().closeDatabase();

    }
    /**
     * Inserts an admin row into SystemUser with the field name, username "admin", type "admin" and
     * the given password, without checking for an existing admin.
     */
    protected void AddUser( String getOldPassword_) {
        SQLiteDatabase database = null;
        database = DatabaseManager.getInstance().openDatabase();

        String tblUser = "SystemUser";
        String columnusername = "Username";
        String columnName = "Name";
        String columnUsertype = "User_type";
        String columnpassword = "Password";

        String admin = "admin";

        ContentValues valuesBill = new ContentValues(); //new data set

        valuesBill.put(columnName, name);
        valuesBill.put(columnusername, admin);
        valuesBill.put(columnUsertype, "admin");
        valuesBill.put(columnpassword, getOldPassword_);


        database.insert(tblUser, null, valuesBill);

        DatabaseManager.getInstance().closeDatabase();
    }

    /**
     * With a null where-clause, every Profile row gets stock control "1" and its header image
     * cleared and disabled.
     */
    public void update() {
        SQLiteDatabase database = DatabaseManager.getInstance().openDatabase();

        ContentValues valuesBill = new ContentValues();

        valuesBill.put("stock_control", "1");
        valuesBill.put("header_img_path", "");
        valuesBill.put("header_img_status", 0);

        // Opening and closing through DatabaseManager keeps this write on the shared database
        // rather than on the dataBase connection closed just before.
        database.update("Profile", valuesBill, null, null);

        DatabaseManager.getInstance().closeDatabase();
    }

}
