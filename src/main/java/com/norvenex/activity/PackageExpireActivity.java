/*
 * Shows the package-expired screen with one subscribe button whose action depends on the signed-in
 * user. onCreate binds the button and its listener before it loads the user name and database,
 * which works because a click can only arrive after onCreate returns. The admin user gets the
 * vendor site in a browser; anyone else is logged out and sent to PIN entry.
 */
package com.norvenex.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.norvenex.util.DataBase;
import com.norvenex.util.ProfileData;

import dranetia.NCPOS.R;

public class PackageExpireActivity extends AppCompatActivity {
    private Button subscribe;
    private DataBase dataBase;
    private String userName;
    private Context context = this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_expire);
        findVies();
        buttonClick();
        initials();

    }
    private void initials() {
        userName = ProfileData.getInstance().getUser().getUserName();
        dataBase = new DataBase(PackageExpireActivity.this);
    }
    private void buttonClick() {
        subscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The match is exact and case-sensitive, so only the user name admin opens the
                // site.
                if (userName.equals("admin")){
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://cloud.vendor.example"));
                        context.startActivity(intent);
                    }catch (Exception c){

                    }
                } else {
                    logOut();
                }
            }
        });
    }
    private void logOut() {
        int loginId = dataBase.getLastUserloginId();
        // A login id of zero or below means there is no login row to close, so the update is
        // skipped; the temp resets still run.
        if (loginId > 0) {
            dataBase.updateLoginData(loginId);
        }
        dataBase.resetInvoiceTemp();
        dataBase.resetChargesTemp();
        dataBase.resetPayementTemp();
        startActivity(new Intent(PackageExpireActivity.this, ActivityInsertPin.class));
    }
    private void findVies() {
        subscribe = findViewById(R.id.subscribe);
    }
}
