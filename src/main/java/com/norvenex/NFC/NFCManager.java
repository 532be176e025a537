package com.norvenex.NFC;

import android.nfc.FormatException;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.NdefFormatable;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.norvenex.dialog.DialogSelectCustomer;
import com.norvenex.util.Constant;
import com.norvenex.util.ReceiptDynamicData;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Customer cards on NFC tags. While the activity is in front, a tapped tag is read and the
 * customer id it holds goes to the listener. After enableRegisterNFC, the next tapped tag is
 * written with the receipt's selected customer instead. The tag holds the id as an NDEF text
 * record. On devices without NFC (or with it off) nothing is read, and a write request says so.
 */
public class NFCManager implements NfcAdapter.ReaderCallback, DefaultLifecycleObserver {

    private static final String TAG = "NFCManager";
    private static final int READER_FLAGS = NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_NFC_B
            | NfcAdapter.FLAG_READER_NFC_F | NfcAdapter.FLAG_READER_NFC_V;

    public interface Listener {
        void OnCustomerIdentified(String keyValue);

        void onNFCWriteSuccess();
    }

    private final AppCompatActivity activity;
    private final NfcAdapter nfcAdapter;
    private Listener listener;
    private volatile boolean registerMode = false;

    public NFCManager(AppCompatActivity activity) {
        this.activity = activity;
        this.nfcAdapter = NfcAdapter.getDefaultAdapter(activity);
        activity.getLifecycle().addObserver(this);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private boolean isNFCAvailable() {
        return nfcAdapter != null && nfcAdapter.isEnabled();
    }

    /** The next tag tapped is written with the selected customer's id. */
    public void enableRegisterNFC() {
        if (!isNFCAvailable()) {
            Toast.makeText(activity, nfcAdapter == null ? "NFC is not available on this device" : "NFC is turned off", Toast.LENGTH_LONG).show();
            dismissWaitDialog();
            return;
        }
        registerMode = true;
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        if (isNFCAvailable()) {
            nfcAdapter.enableReaderMode(activity, this, READER_FLAGS, null);
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        if (nfcAdapter != null) {
            nfcAdapter.disableReaderMode(activity);
        }
    }

    @Override
    public void onTagDiscovered(Tag tag) {
        if (registerMode) {
            registerMode = false;
            final boolean written = writeCustomer(tag, ReceiptDynamicData.getInstance().getCustomerId());
            activity.runOnUiThread(() -> {
                dismissWaitDialog();
                if (written) {
                    if (listener != null) {
                        listener.onNFCWriteSuccess();
                    }
                } else {
                    Toast.makeText(activity, "The NFC tag could not be written", Toast.LENGTH_LONG).show();
                }
            });
        } else {
            final String customerId = readCustomer(tag);
            if (customerId != null && !customerId.isEmpty()) {
                activity.runOnUiThread(() -> {
                    if (listener != null) {
                        listener.OnCustomerIdentified(customerId);
                    }
                });
            }
        }
    }

    private String readCustomer(Tag tag) {
        Ndef ndef = Ndef.get(tag);
        if (ndef == null) {
            return null;
        }
        try {
            ndef.connect();
            NdefMessage message = ndef.getNdefMessage();
            if (message == null) {
                return null;
            }
            for (NdefRecord record : message.getRecords()) {
                if (record.getTnf() == NdefRecord.TNF_WELL_KNOWN && Arrays.equals(record.getType(), NdefRecord.RTD_TEXT)) {
                    return parseText(record.getPayload());
                }
            }
        } catch (IOException | FormatException e) {
            Log.e(TAG, "readCustomer: " + e.getMessage());
        } finally {
            try {
                ndef.close();
            } catch (IOException ignored) {
                // Closed either way.
            }
        }
        return null;
    }

    private boolean writeCustomer(Tag tag, String customerId) {
        if (customerId == null || customerId.isEmpty() || customerId.equals(Constant.DEFAULT_CUSTOMER_TYPE)) {
            return false;
        }
        NdefMessage message = new NdefMessage(new NdefRecord[]{NdefRecord.createTextRecord("en", customerId)});
        try {
            Ndef ndef = Ndef.get(tag);
            if (ndef != null) {
                ndef.connect();
                try {
                    if (!ndef.isWritable() || ndef.getMaxSize() < message.toByteArray().length) {
                        return false;
                    }
                    ndef.writeNdefMessage(message);
                    return true;
                } finally {
                    ndef.close();
                }
            }
            NdefFormatable formatable = NdefFormatable.get(tag);
            if (formatable != null) {
                formatable.connect();
                try {
                    formatable.format(message);
                    return true;
                } finally {
                    formatable.close();
                }
            }
        } catch (IOException | FormatException e) {
            Log.e(TAG, "writeCustomer: " + e.getMessage());
        }
        return false;
    }

    /** Text of an NDEF text record: status byte (language code length), language, then text. */
    private static String parseText(byte[] payload) {
        if (payload == null || payload.length == 0) {
            return null;
        }
        int languageLength = payload[0] & 0x3F;
        boolean utf16 = (payload[0] & 0x80) != 0;
        if (1 + languageLength > payload.length) {
            return null;
        }
        return new String(payload, 1 + languageLength, payload.length - 1 - languageLength,
                utf16 ? StandardCharsets.UTF_16 : StandardCharsets.UTF_8).trim();
    }

    private static void dismissWaitDialog() {
        if (DialogSelectCustomer.dialog != null && DialogSelectCustomer.dialog.isShowing()) {
            DialogSelectCustomer.dialog.dismiss();
        }
    }
}
