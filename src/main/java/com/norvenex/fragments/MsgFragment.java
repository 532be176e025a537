/*
 * Shows stored app messages as collapsible cards, reads them through DataBase and writes read and
 * delete flags straight to the AppMSG table. onAttach creates the DataBase, and onCreateView loads
 * the messages and binds MsgAdapter. The adapter's click handlers update the table, reload msgList
 * and refresh the rows. msgList is the state that the fragment and adapter share, and the empty
 * view wapper_no_item is shown when a load returns null or an empty list. A configuration change
 * replaces the whole fragment with a new instance.
 */
package com.norvenex.fragments;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvenex.adapter.GetAppMSG;
import com.norvenex.adapter.MesgExpandableList;
import com.norvenex.util.DataBase;
import com.norvenex.util.DatabaseManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import dranetia.NCPOS.R;

public class MsgFragment extends Fragment {

    Activity context;

    DataBase db;

    /**
     * Header list and title-keyed map that prepareListData fills for an expandable list.
     */
    MesgExpandableList exAdapter;
    List<String> listDataHeader;
    HashMap<String, GetAppMSG> listDataChild;
    TextView text;

    private ExpandableListView expListView;
    private List<GetAppMSG> msgList;
    private Typeface face;
    private Typeface faceIcon;
    View rootView;
    RecyclerView recycler_view;
    ListView list_alert;
    View wapper_no_item;
    View layout;
    /**
     * Replaced by prepareListData with the result of getMSGData.
     */
    ArrayList<GetAppMSG> AppMSGArray = new ArrayList<GetAppMSG>();

    /**
     * The DataBase is built here so it exists before onCreateView queries it.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
        db = new DataBase(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.msg_layout, container, false);
        System.out.println("_currentFrag_  MsgFragment");

        // face styles the toast text; both fonts are loaded from assets each time the view is
        // created.
        face = Typeface.createFromAsset(context.getAssets(), "fonts/BhashitaComplexBoldEnglish.ttf");
        faceIcon = Typeface.createFromAsset(context.getAssets(), "Font-Awesome-5-Free-Solid-900.otf");

        LayoutInflater inflate = context.getLayoutInflater();
        layout = inflate.inflate(R.layout.toast_layout, (ViewGroup) rootView.findViewById(R.id.toastText));

        text = (TextView) layout.findViewById(R.id.toastText);

        wapper_no_item = rootView.findViewById(R.id.wapper_no_item);
        recycler_view = (RecyclerView) rootView.findViewById(R.id.recycler_view);

        // A null result takes the toast branch. A non-null but empty list still installs the
        // adapter and then shows the empty view.
        if(db.getAppMSGData() != null){
            wapper_no_item.setVisibility(View.GONE);
            msgList = db.getAppMSGData();

            MsgAdapter mAdapter = new MsgAdapter();
            // A one-column grid, so the cards stack like a vertical list.
            GridLayoutManager mLayoutManager = new GridLayoutManager(context, 1);
            recycler_view.setLayoutManager(mLayoutManager);
            recycler_view.setItemAnimator(new DefaultItemAnimator());
            recycler_view.setAdapter(mAdapter);

            if(msgList.size() == 0){
                wapper_no_item.setVisibility(View.VISIBLE);
            }

        } else {

            text.setText(getResources().getString(R.string.msg_fragment_app_no_msgs));
            text.setTypeface(face);

            // A custom toast view, centred on the screen, that carries the no-messages text.
            Toast toast = new Toast(context);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(400000);
            toast.setView(layout);
            toast.show();

            wapper_no_item.setVisibility(View.VISIBLE);
        }

        return rootView;
    }

    /**
     * Keeps headers in load order and maps each title to its message. Two messages with the same
     * title keep both headers, but the map holds only the later message.
     */
    private void prepareListData() {
        AppMSGArray = db.getMSGData();

        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, GetAppMSG>();

        for(int i = 0; i < AppMSGArray.size(); i++) {

            listDataHeader.add(AppMSGArray.get(i).getmsgTitle());
            listDataChild.put(listDataHeader.get(i), AppMSGArray.get(i)); // Header, Child data

        }
    }

    public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.MyViewHolder> {

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView title, msgBody;
            public View wapper_header, msgView;
            public ImageView icon_open;
            public Button btnDelete;

            /**
             * 1 means collapsed and 0 means expanded; each bind resets it to 1.
             */
            public int slide;


            public MyViewHolder(View view) {
                super(view);
                title = (TextView) view.findViewById(R.id.msgTitle);
                msgBody = (TextView) view.findViewById(R.id.msgBody);
                wapper_header = view.findViewById(R.id.wapper_header);
                msgView = view.findViewById(R.id.msgView);
                icon_open = (ImageView) view.findViewById(R.id.icon_open);
                btnDelete = (Button) view.findViewById(R.id.btnDelete);
                slide = 0;
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.msg_body, parent, false);

            return new MyViewHolder(itemView);
        }

        /**
         * Holders are recycled, so every bind resets colours, body visibility, arrow and slide to
         * the collapsed state. Without this, a reused holder would show the previous row's
         * expansion.
         */
        @Override
        public void onBindViewHolder(final MyViewHolder holder, int position) {
            final GetAppMSG msg = msgList.get(position);
            holder.title.setText(msg.getmsgTitle());
            holder.msgBody.setText(msg.getmsg());
            holder.wapper_header.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.title.setTextColor(context.getResources().getColor(R.color.text_color));
            holder.msgView.setVisibility(View.GONE);
            holder.icon_open.setImageResource(R.drawable.arrow_down);
            holder.slide = 1;

            holder.wapper_header.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Expanding highlights the header and marks the message read. Collapsing only
                    // restores the look and leaves the read flag alone.
                    if (holder.slide == 1) {
                        holder.wapper_header.setBackgroundColor(context.getResources().getColor(R.color.blue));
                        holder.title.setTextColor(context.getResources().getColor(R.color.white));
                        holder.slide = 0;
                        holder.msgView.setVisibility(View.VISIBLE);
                        holder.icon_open.setImageResource(R.drawable.arrow_up);

                        // Runs on every expansion, so opening a card twice repeats the same
                        // update.
                        updateReadMSGFlag(msg.getCODE());
                    } else {
                        holder.wapper_header.setBackgroundColor(context.getResources().getColor(R.color.white));
                        holder.title.setTextColor(context.getResources().getColor(R.color.text_color));
                        holder.slide = 1;
                        holder.msgView.setVisibility(View.GONE);
                        holder.icon_open.setImageResource(R.drawable.arrow_down);
                    }

                }

            });

            holder.btnDelete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Flags the row as deleted, then reloads msgList. A null reload becomes an
                    // empty list, so getItemCount still has a list to size.
                    deleteMSG(msg.getCODE());
                    msgList = db.getAppMSGData();
                    if (msgList == null) {
                        msgList = new ArrayList<GetAppMSG>();
                    }
                    if (msgList.size() == 0) {
                        wapper_no_item.setVisibility(View.VISIBLE);
                    }

                    // A full refresh rebinds every visible row, which also collapses any expanded
                    // cards.
                    notifyDataSetChanged();
                }

            });

        }

        @Override
        public int getItemCount() {
            return msgList.size();
        }
    }


    /**
     * Sets read='1' on rows whose code matches, with code bound as a parameter. Each call pairs
     * openDatabase with closeDatabase on the shared manager.
     */
    public void updateReadMSGFlag(String code){
        System.out.println("Read Update " + code);
        DatabaseManager databaseManager = DatabaseManager.getInstance();
        databaseManager.openDatabase().execSQL("UPDATE AppMSG SET read='1' WHERE code=?", new Object[]{code});
        databaseManager.closeDatabase();
    }

    /**
     * The row stays in AppMSG and is only flagged with msg_delete='1'.
     */
    public void deleteMSG(String code){
        DatabaseManager databaseManager = DatabaseManager.getInstance();
        databaseManager.openDatabase().execSQL("UPDATE AppMSG SET msg_delete='1' WHERE code=?", new Object[]{code});
        databaseManager.closeDatabase();
    }

    /**
     * Shows the view, then moves it up by its own height over one second; setFillAfter keeps it at
     * the end position. A view that has not been laid out has height 0 and does not move.
     */
    public void slideUp(View view) {
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animate = new TranslateAnimation(0, 0,0, view.getHeight() * -1);
        animate.setDuration(1000);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }

    // slide the view from above itself to the current position
    public void slideDown(View view) {
        // Starts one height above the view and ends at its laid-out position.
        TranslateAnimation animate = new TranslateAnimation(0, 0, view.getHeight() * -1, 0);
        animate.setDuration(1000);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }

    /**
     * Rebuilds the screen so the layouts are inflated again for the new configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshFragment();
    }

    /**
     * Replaces whatever is in R.id.container_body_main with a new MsgFragment. Any exception is
     * caught and ignored, for example a null getActivity() after detach, and the current view then
     * stays.
     */
    public void refreshFragment(){
        try{
            Fragment newFragment = new MsgFragment();
            FragmentManager fragmentManager3 = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction3 = fragmentManager3.beginTransaction();
            fragmentTransaction3.replace(R.id.container_body_main, newFragment);
            fragmentTransaction3.commit();
        }catch (Exception e){
        }

    }
}
