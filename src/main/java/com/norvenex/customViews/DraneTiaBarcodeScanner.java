/*
 * Wraps a DecoratedBarcodeView in an inflated layout. It scans one barcode at a time in many ZXing
 * formats and hands the text to a BarcodeListener. Construction inflates the layout, finds the
 * child views, sets up the decoder and arms the single-shot callback, then wires the rescan, flash
 * and camera buttons. After each decode the callback pauses the view, so the rescan button or the
 * host must call resumeCamera before another code can be read. The flash and camera flags record
 * only what these methods last requested.
 */
package com.norvenex.customViews;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.journeyapps.barcodescanner.camera.CameraSettings;

import java.util.Arrays;
import java.util.List;

import dranetia.NCPOS.R;

public class DraneTiaBarcodeScanner extends LinearLayout {

    private static final String QR_TAG = "ScanQRActivity";
    private DecoratedBarcodeView decoratedBarcodeView;
    private BarcodeListener barcodeListener;
    private ImageButton closeButton, buttonToggleFlash, buttonToggleCamera;
    private Button buttonReScanBarCode;
    private CloseButtonListener closeButtonListener;
    private Context context;
    private Activity activity;

    /**
     * Both start false in initObjects. switchFlashlight and switchCamera choose their branch from
     * the current value and then flip it, so the flags follow only changes made through those
     * methods.
     */
    private boolean isFlashOn, isCameraFront;

    public DraneTiaBarcodeScanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context must resolve to an Activity, because the next line casts it and
        // initQrBarCode reads that activity's intent.
        this.context = unwrap(context);
        this.activity = (Activity) this.context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as root attaches the layout's children here, which initViews
        // needs before it can find them. initObjects and initListeners both use the fields that
        // initViews sets, so it runs first.
        layoutInflater.inflate(R.layout.dranetia_barcode_scanner_layout, this);
        initViews();
        initObjects();
        initListeners();
    }

    /**
     * Peels ContextWrapper layers until it reaches an Activity or a context that is not a wrapper.
     * For example, a theme wrapper around an activity yields that activity, while an application
     * context is returned unchanged.
     */
    public Context unwrap(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }


    private void initViews() {
        decoratedBarcodeView = findViewById(R.id.barcode_scanner_journeyapps);
        buttonReScanBarCode = findViewById(R.id.barCodeReScan);
        buttonToggleCamera = findViewById(R.id.barCodeToggleCamera);
        buttonToggleFlash = findViewById(R.id.barCodeToggleFlash);
        closeButton = findViewById(R.id.close_barcode);

    }

    private void initObjects() {
        isFlashOn = false;
        isCameraFront = false;
        initQrBarCode();
    }

    private void initListeners() {
        buttonReScanBarCode.setOnClickListener(view ->
                resumeCamera()
        );

        // On a device without a flash the toggle is hidden, though the listener below is still
        // attached.
        if (!hasFlash()) {
            buttonToggleFlash.setVisibility(GONE);
        }
        buttonToggleFlash.setOnClickListener(view ->
                switchFlashlight()
        );
        // The camera toggle gets a listener only when some camera faces front, so the button
        // reaches switchCamera only on devices that have one.
        if (!hasFrontCamera()) {
            buttonToggleCamera.setVisibility(GONE);
        } else {
            buttonToggleCamera.setOnClickListener(view -> switchCamera());
        }
    }

    public void initQrBarCode() {
        // The decoder is limited to this list, so a format left out is never reported even when
        // the camera sees it.
        List<BarcodeFormat> formats = Arrays.asList(BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128,
                BarcodeFormat.QR_CODE, BarcodeFormat.UPC_EAN_EXTENSION, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
                BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED, BarcodeFormat.AZTEC, BarcodeFormat.CODABAR,
                BarcodeFormat.DATA_MATRIX, BarcodeFormat.EAN_8, BarcodeFormat.EAN_13, BarcodeFormat.ITF,
                BarcodeFormat.MAXICODE, BarcodeFormat.PDF_417);

        decoratedBarcodeView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats));
        decoratedBarcodeView.initializeFromIntent(activity.getIntent());
        // decodeSingle delivers at most one result to callback and is re-armed in resumeCamera.
        // The camera preview is not started here.
        decoratedBarcodeView.decodeSingle(callback);
    }

    private boolean hasFlash() {
        return getContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    /**
     * Re-arms the single-shot decode before resuming, because each arming yields only one result
     * and the callback pauses the view after it.
     */
    public void resumeCamera() {
        decoratedBarcodeView.decodeSingle(callback);
        decoratedBarcodeView.resume();
    }

    public void pauseCamera() {
        decoratedBarcodeView.pause();
    }

    /**
     * Flips the flag, then sets the torch and the icon to match, so all three stay in step. From
     * the initial false state, one tap turns the torch on and shows flash_on.
     */
    public void switchFlashlight() {
        if (isFlashOn) {
            isFlashOn = false;
            decoratedBarcodeView.setTorchOff();
            buttonToggleFlash.setImageResource(R.drawable.flash_off);
        } else {
            isFlashOn = true;
            decoratedBarcodeView.setTorchOn();
            buttonToggleFlash.setImageResource(R.drawable.flash_on);
        }
    }

    /**
     * Walks every camera index with the legacy Camera API and returns true at the first
     * front-facing one. With zero cameras it returns false.
     */
    private boolean hasFrontCamera() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int cameraCount = Camera.getNumberOfCameras();
        for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
            Camera.getCameraInfo(camIdx, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the index of the first front-facing camera. If none is found, it returns the
     * CAMERA_FACING_FRONT constant itself as the id.
     */
    private int getFrontCameraId() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int cameraCount = Camera.getNumberOfCameras();
        for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
            Camera.getCameraInfo(camIdx, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return camIdx;
            }
        }
        return Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    /**
     * Each branch flips isCameraFront before its try block. The flag therefore changes even when
     * applying the settings throws, and in that case only a log line is written.
     */
    public void switchCamera() {
        if (isCameraFront) {
            isCameraFront = false;
            // pauseAndWait returns once the camera is closed, so resumeCamera reopens it with the
            // new settings.
            decoratedBarcodeView.pauseAndWait();
            CameraSettings cameraSettings = new CameraSettings();
            try {
                // The CAMERA_FACING_BACK constant is passed directly as the requested camera id.
                cameraSettings.setRequestedCameraId(Camera.CameraInfo.CAMERA_FACING_BACK);
                decoratedBarcodeView.getBarcodeView().setCameraSettings(cameraSettings);
                resumeCamera();
            } catch (Exception e) {
                Log.i("TAG", "onClick: " + e.getMessage());
            }
        } else {
            isCameraFront = true;
            decoratedBarcodeView.pauseAndWait();
            CameraSettings cameraSettings = new CameraSettings();
            try {
                cameraSettings.setRequestedCameraId(getFrontCameraId());
                decoratedBarcodeView.getBarcodeView().setCameraSettings(cameraSettings);
                resumeCamera();
            } catch (Exception e) {
                Log.i("TAG", "onClick: " + e.getMessage());
            }
        }

    }

    /**
     * Runs once per armed decode: it beeps, passes the text to the listener, then pauses the view
     * until resumeCamera is called. setBarcodeListener must be called before the first barcode is
     * read.
     */
    private final BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            MediaPlayer beep = MediaPlayer.create(context, R.raw.scanner_beep);
            // A new player is created for every scan, so each one releases itself when playback
            // completes.
            beep.setOnCompletionListener(mp -> mp.release());
            beep.start();
            // Newlines and tabs are removed, so AB, a newline, then 12 reaches the listener as
            // AB12. The log line below records the raw text.
            barcodeListener.onBarcodeDetect(result.getText().replaceAll("[\\n\\t]", ""));
            Log.e(QR_TAG, result.getText());
            decoratedBarcodeView.pause();
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };

    public BarcodeListener getBarcodeListener() {
        return barcodeListener;
    }

    public void setBarcodeListener(BarcodeListener barcodeListener) {
        this.barcodeListener = barcodeListener;
    }

    public interface BarcodeListener {
        void onBarcodeDetect(String barcode);
    }

    public interface CloseButtonListener{
        void onClose();
    }

    /**
     * Shows the close button and wires its click to pause the camera before calling onClose, so
     * the preview is stopped by the time the host reacts.
     */
    public void showCloseButton(CloseButtonListener closeButtonListener){
        this.closeButtonListener = closeButtonListener;
        closeButton.setVisibility(VISIBLE);
        closeButton.setOnClickListener(view -> {
            pauseCamera();
            closeButtonListener.onClose();
        });
    }

}
