/*
 * Shows a subscription-required screen with distributor support contacts and a button that opens
 * the portal. Before that, if API feature 1 is flagged on in the inherited database, it starts a
 * user download job. Once the download finishes, it turns the flag off so later visits skip the
 * download. Of the job's three callbacks, only the finish one acts.
 */
package com.norvenex.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.norvenex.job.DownloadUserJob;
import com.norvenex.models.DistributorDetailsModel;
import com.norvenex.util.DataBase;
import com.norvenex.util.ProfileData;

import dranetia.NCPOS.R;
import dranetia.shreyans.BaseActivity;

public class SubscribeMandatoryActivity extends BaseActivity {

    private static final String TAG = "SubscribeMandatory";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe_mandatory);
        int accessUserDetails = database.isAPIFeatureEnable("1");
        if (accessUserDetails == 1) {
            // The job gets its own DataBase instance, while the finish callback writes through the
            // inherited database field.
            new DownloadUserJob(ProfileData.getInstance().getAppKey(), ProfileData.getInstance().getUser().getUserName(), new DataBase(SubscribeMandatoryActivity.this)) {
                @Override
                public void currentUserDisabled() {
                }

                @Override
                public void finishUserDownload() {
                    database.updateFeatureEnabled("1", 0);
                }

                @Override
                public void onErrorUserDownload() {

                }
            };
        }
        init();
    }

    private void init(){
        TextView supportEmail = findViewById(R.id.support_email);
        TextView supportPhone = findViewById(R.id.support_phone);

        DistributorDetailsModel distributorDetailsModel = database.getDistributorContactDetails();

        if (distributorDetailsModel != null) {
            // String.format with %s turns a null field into the text null.
            supportEmail.setText(String.format("%s", distributorDetailsModel.getSupportEmail()));
            supportPhone.setText(String.format("%s", distributorDetailsModel.getSupportPhone()));
        }

        Button button = findViewById(R.id.action);
        button.setOnClickListener(view -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ProfileData.getInstance().getPortalUrl())));
            } catch (Exception e) {
                Log.d(TAG, e.toString());
            }
        });
    }
}
