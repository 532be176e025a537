/*
 * Shows a full-screen list of subscription package features read from the local database for the
 * given data type, with a back button and a go-to button. The list uses one column in portrait and
 * two otherwise. onCreate runs binding, user lookup, list filling and click wiring in that order,
 * because each step reads fields set by the step before it. The go-to button is enabled only when
 * the current user name equals "admin", and it opens the subscription web page in an external
 * activity. The inner adapter reads the subscribeProductData field directly, so that list must be
 * loaded before the adapter is attached.
 */
package com.norvenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.models.SubscribeProductData;
import com.norvenex.util.DataBase;
import com.norvenex.util.ProfileData;

import java.util.List;

import dranetia.NCPOS.R;

public class SubscribePackageDialog extends Dialog {

    private final Context context;
    private RecyclerView rv_features;
    /**
     * Passed unchanged to getSubscribePackageData to choose which package rows are listed.
     */
    private int dataType;
    /**
     * Assigned in showList before the adapter is set; the adapter reads it for both item count and
     * binding.
     */
    private List<SubscribeProductData> subscribeProductData;
    private TextView title,go_to;
    private DataBase dataBase;
    private ImageView back;
    private String userName;

    public SubscribePackageDialog(@NonNull Context context,int dataType) {
        // The AppTheme style is passed as the dialog theme, so the dialog is drawn with the app's
        // main theme.
        super(context,R.style.AppTheme);
        this.context = context;
        this.dataType =dataType;
        dataBase = new DataBase(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subscribe_package_dialog);
        findViews();
        initials();
        showList();
        clickAction();
    }

    private void initials() {
        // clickAction calls equals on userName, so this must run before it, and a null user name
        // would throw there.
        userName = ProfileData.getInstance().getUser().getUserName();
    }

    private void showList() {
        // Example: portrait gives a span count of 1, and landscape gives 2. Any value other than
        // ORIENTATION_PORTRAIT, including an undefined orientation, also gives 2.
        int orientation = context.getResources().getConfiguration().orientation;
        int spanCount = 1;
        if (!(orientation == Configuration.ORIENTATION_PORTRAIT)) {
            spanCount = 2;
        }
        // Loaded before the adapter is created, because getItemCount and onBindViewHolder read
        // this field as soon as the adapter is attached.
        subscribeProductData = dataBase.getSubscribePackageData(dataType);
        FeatureAdapter subscribePackageAdapter = new FeatureAdapter();
        rv_features.setLayoutManager(new GridLayoutManager(context,spanCount));
        rv_features.setAdapter(subscribePackageAdapter);
    }

    private void clickAction() {
        // Only the user named "admin" gets a clickable button in the onPrimary colour; any other
        // user sees it greyed out and disabled.
        if(userName.equals("admin")){
            go_to.setEnabled(true);
            go_to.setTextColor(context.getResources().getColor(R.color.onPrimary));
        }else {
            go_to.setTextColor(context.getResources().getColor(R.color.charge_btn_disable));
            go_to.setEnabled(false);
        }
        go_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The dialog is dismissed before the view intent starts. Any exception from
                    // dismissing or launching is caught and ignored, so the click then does
                    // nothing visible.
                    dismiss();
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://cloud.pos-vendor.example/subscribe_inventory"));
                    context.startActivity(intent);
                }catch (Exception e){

                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void findViews() {
        back = findViewById(R.id.back_btn_iv);
        title = findViewById(R.id.title);
        go_to = findViewById(R.id.go_to);
        rv_features = findViewById(R.id.rv_features);
    }

    /**
     * Binds each SubscribeProductData row to one inflated subscribe_package_card, using the list
     * position as the index.
     */
    private class FeatureAdapter extends RecyclerView.Adapter<FeatureAdapter.MyViewHolder> {

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            view = layoutInflater.inflate(R.layout.subscribe_package_card, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            String str_title = subscribeProductData.get(position).titleName;
            String str_desc = subscribeProductData.get(position).titleDesc;
            // Newlines are stripped rather than shown, so "Cloud\nBackup" displays as
            // "CloudBackup".
            holder.title.setText(str_title.replace("\n", ""));
            holder.desc.setText(str_desc.replace("\n", ""));
        }

        @Override
        public int getItemCount() {
            return subscribeProductData.size();
        }

        /**
         * Caches the title and description views of one card so binding does not look them up
         * again.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView title,desc;
            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.title);
                desc = itemView.findViewById(R.id.desc);
            }
        }
    }
}
