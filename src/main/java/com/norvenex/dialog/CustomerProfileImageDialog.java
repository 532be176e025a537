package com.norvenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.norvenex.adapter.GetCustomers;
import com.squareup.picasso.Picasso;

import dranetia.NCPOS.R;

/**
 * Shows a customer's profile picture, falling back to the default customer icon.
 */
public class CustomerProfileImageDialog extends Dialog {
    private com.norvenex.adapter.GetCustomers GetCustomers;

    public CustomerProfileImageDialog(Context context, GetCustomers GetCustomers) {
        super(context);
        this.GetCustomers = GetCustomers;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_profile_image_dialog_layout);
        // The id comes from the com.hbb20 library's R class, so the layout must hold a view with
        // that id.
        ImageView img = findViewById(com.hbb20.R.id.image);

        //if Customer data object is null or it does not contain a
        //image URL, add default image
        // otherwise add image from url
        if (GetCustomers != null) {
            // An empty URL shows the default icon. A URL that fails to load also ends on that icon
            // through error().
            if (!GetCustomers.getImageURL().isEmpty()) {
                Picasso.get().load(GetCustomers.getImageURL())
                        .placeholder(R.drawable.ic_customer)
                        .error(R.drawable.ic_customer)
                        .into(img);
            } else {
                setDefaultImage(img);
            }
        } else {
            setDefaultImage(img);
        }
    }

    // set default image for customer profile image view
    private void setDefaultImage(ImageView img) {
        Picasso.get().load(R.drawable.ic_customer)
                .placeholder(R.drawable.ic_customer)
                .error(R.drawable.ic_customer)
                .into(img);
    }
}
