/*
 * Backs an expandable list of messages in which each header string maps to one GetAppMSG, so every
 * group has exactly one child showing that message's body. Messages of type 1 get a customer-order
 * heading and a reply button; the heading uses the customer's name when the title matches a stored
 * phone number. Reply opens a dialog where the user types text or picks a template. Confirming
 * sends that text as SMS to the message title through sendMessage. The adapter opens its own
 * DataBase for the customer lookup.
 */
package com.norvenex.adapter;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.telephony.SmsManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.norvenex.util.DataBase;
import com.norvenex.util.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import dranetia.NCPOS.R;

public class MesgExpandableList extends BaseExpandableListAdapter {

    public List<String> _listDataHeader; // header titles
    /**
     * Keyed by the header strings, so each header must have an entry here, since the view methods
     * call methods on the looked-up message.
     */
    public HashMap<String, GetAppMSG> _listDataChild;
    /**
     * Action of the broadcast intent handed to SmsManager for each part sent.
     */
    public static final String ACTION_SMS_SENT="com.sampledev.android.apis.os.SMS_SENT_ACTION";
    /**
     * Holds the most recent reply dialog; each reply tap replaces it with a new one.
     */
    protected Dialog dia1;
    private Context _context;
    private DataBase database;

    public MesgExpandableList(Context context, List<String> listDataHeader,
                              HashMap<String, GetAppMSG> listChildData) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        database = new DataBase(_context);
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // childPosition is ignored because each group has a single child, the header's message.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition));
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final String msgBody = _listDataChild.get(_listDataHeader.get(groupPosition)).getmsg();

        // A recycled view is reused as it is; only a null convertView is inflated.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.msg_body, null);
        }

        TextView txtListChild = (TextView) convertView
                .findViewById(R.id.msgBody);
        Button replay = (Button) convertView
                .findViewById(R.id.replay);

        // Only type 1 messages can be replied to; the button is hidden for any other type, which
        // also resets a recycled view.
        if (_listDataChild.get(_listDataHeader.get(groupPosition)).getMsg_type() == 1) {
            replay.setVisibility(View.VISIBLE);
        } else {
            replay.setVisibility(View.GONE);
        }

        replay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The title is used as the recipient address; String.valueOf turns a null title
                // into the text "null".
                final String strReceipentsList = String.valueOf(_listDataChild.get(_listDataHeader.get(groupPosition)).getmsgTitle());

                dia1 = new Dialog(_context);
                dia1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dia1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dia1.setContentView(R.layout.dialog_replay_msg);
                // Back and outside taps do not dismiss the dialog, so Cancel and a non-empty
                // Confirm are the only ways to close it.
                dia1.setCancelable(false);

                final EditText editNote = (EditText) dia1.findViewById(R.id.editNote);
                Button btnCancel = (Button) dia1.findViewById(R.id.btnCancel);
                Button btnConfirm = (Button) dia1.findViewById(R.id.btnConfirm);
                Spinner st_spinnerType = (Spinner) dia1.findViewById(R.id.st_spinnerType);
                st_spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                        // A chosen template replaces the reply text
                        String template = st_spinnerType.getItemAtPosition(pos).toString();
                        // The "Select Template" entry leaves whatever was typed in place.
                        if (!template.equals("Select Template")) {
                            editNote.setText(template);
                        }
                    }

                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dia1.cancel();
                    }
                });
                btnConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        boolean bEditValue = false;

                        // Empty text keeps the dialog open and shows a toast; anything else is
                        // sent and the dialog is closed.
                        bEditValue = Utility.checkEditableEmpty(editNote.getText());

                        if(bEditValue){
                            Toast.makeText(_context, "No details found", 600).show();
                        }else{
                            String strSmsMesg = editNote.getText().toString();
                            sendMessage(strSmsMesg,strReceipentsList);
                            dia1.cancel();
                        }
                    }
                });

                dia1.show();
            }
        });

        txtListChild.setText("" + msgBody);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Always one child: the body of the header's message.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);

        // For type 1 the header key is replaced by a customer-order heading. The title is matched
        // against stored phone numbers, and the raw title is shown when none matches.
        if(_listDataChild.get(_listDataHeader.get(groupPosition)).getMsg_type() == 1){

            GetCustomers customers = database.getCustomerByPhone(_listDataChild.get(_listDataHeader.get(groupPosition)).getmsgTitle());

            if (customers != null) {
                headerTitle = "Customer Order from " + customers.getCname();
            } else {
                headerTitle = "Customer Order from " + _listDataChild.get(_listDataHeader.get(groupPosition)).getmsgTitle();
            }

        }

        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_group, null);
        }

        TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.lblListHeader);
        lblListHeader.setTypeface(null, Typeface.BOLD);
        lblListHeader.setText(headerTitle);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // false tells the list that ids are positions and may not identify the same item after the
        // data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    public void sendMessage(String smsBody,String strReceipentsList){
        SmsManager smsManager = SmsManager.getDefault();
        // divideMessage splits text longer than one SMS into parts, and each part is then sent as
        // a separate message to the same number.
        ArrayList<String> mSMSMessage = smsManager.divideMessage(smsBody);

        // A failure on any part skips the remaining parts and shows a toast instead of crashing.
        try{

            for (String smsMessage : mSMSMessage) {

                smsManager.sendTextMessage(strReceipentsList, null, smsMessage, PendingIntent.getBroadcast(_context, 0, new Intent(ACTION_SMS_SENT), 0), null);

            }

        }catch (Exception ex){
            Toast.makeText(_context, "Message could not be sent", Toast.LENGTH_LONG).show();
        }

    }
}
