/*
 * Bottom sheet offering three photo actions for a customer image: take a photo, choose one, or
 * remove it. Each option row only forwards its click to an abstract hook, so the subclass decides
 * what each action does and whether the sheet closes.
 */
package com.norvenex.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import dranetia.NCPOS.R;

public abstract class CustomerImageOptionBottomSheetDialog extends BottomSheetDialog {

    public CustomerImageOptionBottomSheetDialog(Context context) {
        super(context, R.style.BottomSheetDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The three option rows are looked up from this layout, so it must be set before
        // findViewById.
        setContentView(R.layout.customer_image_option_bottom_sheet_dialog);

        //declare views
        LinearLayout takePhotoLayout = findViewById(R.id.take_photo);
        LinearLayout choosePhotoLayout = findViewById(R.id.choose_photo);
        LinearLayout removePhotoLayout = findViewById(R.id.remove_photo);

        //on click action for add images from camera
        takePhotoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCameraBottomSheet();
            }
        });

        //on click action for add an images from gallery
        choosePhotoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openGalleryBottomSheet();
            }
        });

        //on click action for remove images
        removePhotoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removePhotoBottomSheet();
            }
        });

    }

    /**
     * Called when the take-photo row is tapped.
     */
    public abstract void openCameraBottomSheet();

    /**
     * Called when the choose-photo row is tapped.
     */
    public abstract void openGalleryBottomSheet();

    /**
     * Called when the remove-photo row is tapped.
     */
    public abstract void removePhotoBottomSheet();

}
