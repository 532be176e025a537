/*
 * Full-screen dialog that lets the user pick one layout from a list of ItemLayout entries, shown
 * as a two-column grid of preview cards that each have an image and a radio button. onCreate binds
 * the views, chooses portrait or landscape preview images from the loading_layout resource
 * integer, wires the buttons and then attaches the adapter. Tapping a card's image or checking its
 * radio runs cardClick, which records that card's key in selectedLayoutType. The adapter
 * re-derives every card's isSelect from that key on each bind. Save hands the key to the
 * subclass's saveData and closes; back closes without saving.
 */
package com.norvenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.models.ItemLayout;
import com.norvenex.util.CommonMethod;
import com.norvenex.util.Constant;

import java.util.List;

import dranetia.NCPOS.R;

public abstract class ScreenLayoutSelect extends Dialog {

    private ImageView back;
    private RecyclerView rv_layout;
    private Button save;

    private Context context;

    /**
     * Shared with the adapter and changed in place: cardClick and onBindViewHolder both write
     * isSelect on these objects, so the caller's list sees the flags change.
     */
    private List<ItemLayout> itemLayoutList;
    private TextView txtTitle;
    private TextView layout_hint;
    private String title;
    /**
     * Set once in initials and read by onBindViewHolder to choose which pair of preview images to
     * show.
     */
    private int layoutType;
    /**
     * Starts as the caller's current key and is replaced on each card click; Save passes it on, so
     * saving without clicking returns the key given to the constructor.
     */
    private String selectedLayoutType;
    private int from;

    public ScreenLayoutSelect(Context context, List<ItemLayout> itemLayoutList, String selectedLayoutType, String title, int from) {
        super(context, R.style.AppTheme);
        this.context = context;
        this.itemLayoutList = itemLayoutList;
        this.selectedLayoutType = selectedLayoutType;
        this.title = title;
        this.from = from;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_layout_select_dialog);


        // Order matters: findView needs the content view set above, and initials and clickAction
        // dereference the views that findView looks up.
        findView();
        initials();
        clickAction();

        // The adapter is attached last, after layoutType is known, because binding reads it to
        // pick images.
        showList();
    }

    private void initials() {
        // 1 shows the portrait preview images, 2 the landscape ones
        if (context.getResources().getInteger(R.integer.loading_layout) == Constant.layout_land){
            layoutType = 1;
        }else if (context.getResources().getInteger(R.integer.loading_layout) == Constant.layout_normal){
            layoutType = 1;
        }else if (context.getResources().getInteger(R.integer.loading_layout) == Constant.layout_820_normal){
            layoutType = 1;
        }else if (context.getResources().getInteger(R.integer.loading_layout) == Constant.layout_600_normal){
            layoutType = 1;
        }else {
            layoutType = 2;
        }

        txtTitle.setText(title);



        // The hint is shown only when the dialog was opened for the cart layout choice.
        if (from == Constant.screenLayoutCartLayout){
            layout_hint.setVisibility(View.VISIBLE);
        }else {
            layout_hint.setVisibility(View.GONE);
        }

    }

    private void showList() {
        ItemLayoutAdapter adapter = new ItemLayoutAdapter();
        rv_layout.setAdapter(adapter);
        // Two columns, so cards appear in pairs, row by row.
        rv_layout.setLayoutManager(new GridLayoutManager(context, 2));
    }

    private void clickAction() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData(selectedLayoutType);
                dismiss();
            }
        });

    }

    /**
     * Called by Save with the chosen layout key just before the dialog dismisses.
     */
    public abstract void saveData(String key);

    private void cardClick(ItemLayoutAdapter itemLayoutAdapter, int position) {
        // Clears every flag, then negates the tapped one, which therefore always ends true; the
        // key copied next is what binding actually uses to redraw.
        for (int i = 0; i < itemLayoutList.size(); i++) {
            itemLayoutList.get(i).isSelect = false;
        }
        itemLayoutList.get(position).isSelect = !itemLayoutList.get(position).isSelect;
        selectedLayoutType = itemLayoutList.get(position).key;

        // Posting defers the refresh: cardClick can run from onCheckedChanged while a row is being
        // bound, and RecyclerView rejects data-change notifications during a layout pass.
        rv_layout.post(new Runnable() {
            @Override
            public void run() {
                itemLayoutAdapter.notifyDataSetChanged();
            }
        });
    }

    private void findView() {
        back = findViewById(R.id.back_btn_iv);
        save = findViewById(R.id.save);
        rv_layout = findViewById(R.id.rv_layout);
        // The title and the card's image and radio are looked up through com.hbb20.R ids, while
        // the other views use the app's own R.
        txtTitle = findViewById(com.hbb20.R.id.title);
        layout_hint = findViewById(R.id.layout_hint);
    }
    public class ItemLayoutAdapter extends RecyclerView.Adapter<ItemLayoutAdapter.ViewHolder> {

        public class ViewHolder extends RecyclerView.ViewHolder {

            ImageView image;
            RadioButton radio;

            public ViewHolder(View itemView) {
                super(itemView);
                image = itemView.findViewById(com.hbb20.R.id.image);
                radio = itemView.findViewById(com.hbb20.R.id.radio);
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_select_card, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ItemLayout itemLayout = itemLayoutList.get(position);
            holder.radio.setText(itemLayout.name);

            System.out.println("__selectedLayoutType__ " + selectedLayoutType+ " - "+itemLayout.key );
            // isSelect is recomputed from selectedLayoutType here, so the key, not the stored
            // flag, decides the highlighted card; for example, with key B selected, card B gets
            // the enabled image and every other card the disabled one.
            if (itemLayout.key.equals(selectedLayoutType)){
                itemLayout.isSelect = true;
            }else {
                itemLayout.isSelect = false;
            }

            if (itemLayout.isSelect) {
                if (layoutType == 1) {
                    CommonMethod.setBitMap(context, holder.image, itemLayout.portraitEnableImage);
                } else {
                    CommonMethod.setBitMap(context, holder.image, itemLayout.landscapeEnableImage);
                }
            } else {
                if (layoutType == 1) {
                    CommonMethod.setBitMap(context, holder.image, itemLayout.portraitDisableImage);
                } else {
                    CommonMethod.setBitMap(context, holder.image, itemLayout.landscapeDisableImage);
                }
            }

            // Removing the listener first stops setChecked on a recycled holder from firing the
            // previous row's listener and running cardClick for the wrong position.
            holder.radio.setOnCheckedChangeListener(null);
            holder.radio.setChecked(itemLayout.isSelect);

            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cardClick(ItemLayoutAdapter.this, position);
                }
            });

            holder.radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Only a check reacts; unchecking, which happens when another card is picked,
                    // does nothing.
                    if (isChecked) {
                        cardClick(ItemLayoutAdapter.this, position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return itemLayoutList.size();
        }
    }
}
