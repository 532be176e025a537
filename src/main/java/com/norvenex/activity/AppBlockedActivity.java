/*
 * Shows the blocked screen with the app key and, when available, the partner contact details, then
 * constructs a SalesInfoAPI from the database and the login's app key and device id; the instance
 * is not kept, so its constructor is the only point where it runs.
 */
package com.norvenex.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvenex.job.SalesInfoAPI;
import com.norvenex.models.Login;
import com.norvenex.util.DataBase;
import com.norvenex.util.ProfileData;

import dranetia.NCPOS.R;

public class AppBlockedActivity extends AppCompatActivity {
    private static final String TAG = "AppBlockedActivity";

    private TextView contact_partner;
    private DataBase dataBase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_blocked);
        contact_partner=findViewById(R.id.contact_partner);
        dataBase =new DataBase(AppBlockedActivity.this);
        try {
            contact_partner.setText(getString(R.string.app_blocked_activity_master_key_is)+" "+ ProfileData.getInstance().getAppKey()+"\n"+dataBase.getPartnerContactDetails());
        } catch (Exception e){
            contact_partner.setText(getString(R.string.app_blocked_activity_master_key_is)+" "+ ProfileData.getInstance().getAppKey());
        }
        new SalesInfoAPI(AppBlockedActivity.this,dataBase, Login.getInstance().getAppKey(),Login.getInstance().getDeviceId());
    }
}
