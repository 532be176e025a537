/*
 * A LinearLayout hosts a ZXing DecoratedBarcodeView, decodes one barcode at a time, plays a beep
 * and passes the text to a BarcodeListener. The constructor inflates the layout and then sets up
 * views, the view model and listeners, in that order. Flash and camera-side state live in
 * DraneTiaBarcodeScannerViewModel, scoped to the hosting Activity. An observer applies each new
 * state to the torch and the camera. After each result the preview pauses, and resumeCamera arms
 * the next single decode; the rescan button and camera switches both call it.
 */
package com.valvovo.core.util.barcodescanner;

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

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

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

    /**
     * Used only as the log tag when a decoded value is logged.
     */
    private static final String QR_TAG = "ScanQRActivity";

    private Context context;
    private Activity activity;

    private DraneTiaBarcodeScannerViewModel draneTiaBarcodeScannerViewModel;

    private ImageButton closeButton;
    private CloseButtonListener closeButtonListener;

    private DecoratedBarcodeView decoratedBarcodeView;
    private Button buttonReScanBarCode;

    private ImageButton buttonToggleCamera, buttonToggleFlash;

    private BarcodeListener barcodeListener;


    public DraneTiaBarcodeScanner(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        this.context = unwrap(context);
        // The cast needs an Activity somewhere in the context chain; if unwrap finds none, it
        // returns the last context it reached and this cast throws.
        this.activity = (Activity) this.context;

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.dranetia_barcode_scanner_layout, this);

        // The order is required: initObjects reads views set by initViews, and initListeners uses
        // the view model created in initObjects.
        initViews();
        initObjects();
        initListeners();
    }

    // Walks the ContextWrapper chain down to the hosting Activity.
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
        // The Activity must be a ViewModelStoreOwner; every scanner in the same Activity gets the
        // same view model, so flash and camera state are shared between them.
        draneTiaBarcodeScannerViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(DraneTiaBarcodeScannerViewModel.class);
        initQrBarCode();
    }

    private void initListeners() {
        // Each state change runs both setters, so a flash toggle also runs switchCamera, which
        // pauses the camera, reapplies the camera settings and restarts decoding.
        draneTiaBarcodeScannerViewModel.getScannerUiState().observe((LifecycleOwner) activity, new Observer<ScannerUiState>() {
            @Override
            public void onChanged(ScannerUiState scannerUiState) {
                switchFlashlight(scannerUiState.getFlashState());
                switchCamera(scannerUiState.getCameraSideState());
            }
        });

        buttonReScanBarCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resumeCamera();
            }
        });

        // Without flash hardware the button is only hidden; its click listener below is still
        // attached.
        if (!hasFlash()) {
            buttonToggleFlash.setVisibility(GONE);
        }

        buttonToggleFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                draneTiaBarcodeScannerViewModel.toggleFlashLight();
            }
        });

        // A click listener is attached only when the device has a front-facing camera.
        if (!hasFrontCamera()) {
            buttonToggleCamera.setVisibility(GONE);
        } else {
            buttonToggleCamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    draneTiaBarcodeScannerViewModel.toggleCamera();
                }
            });
        }
    }

    public void initQrBarCode() {
        List<BarcodeFormat> formatList = Arrays.asList(
                BarcodeFormat.CODE_39,
                BarcodeFormat.CODE_93,
                BarcodeFormat.CODE_128,
                BarcodeFormat.QR_CODE,
                BarcodeFormat.UPC_EAN_EXTENSION,
                BarcodeFormat.UPC_A,
                BarcodeFormat.UPC_E,
                BarcodeFormat.RSS_14,
                BarcodeFormat.RSS_EXPANDED,
                BarcodeFormat.AZTEC,
                BarcodeFormat.CODABAR,
                BarcodeFormat.DATA_MATRIX,
                BarcodeFormat.EAN_8,
                BarcodeFormat.EAN_13,
                BarcodeFormat.ITF,
                BarcodeFormat.MAXICODE,
                BarcodeFormat.PDF_417
        );

        // Limits decoding to the formats listed above; any format left off the list is not
        // recognised.
        decoratedBarcodeView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formatList));
        // Lets scan options carried by the Activity's intent configure the view.
        decoratedBarcodeView.initializeFromIntent(activity.getIntent());
        // callback is assigned by a field initializer, so it already holds a value when the
        // constructor reaches this call, even though it is declared further down.
        decoratedBarcodeView.decodeSingle(callback);
    }

    private boolean hasFlash() {
        return getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    public BarcodeListener getBarcodeListener() {
        return barcodeListener;
    }

    public void setBarcodeListener(BarcodeListener barcodeListener) {
        this.barcodeListener = barcodeListener;
    }

    public void resumeCamera() {
        // A single decode stops after one result, so it has to be armed again before the preview
        // resumes, or the camera would run without decoding.
        decoratedBarcodeView.decodeSingle(callback);
        decoratedBarcodeView.resume();
    }

    public void pauseCamera() {
        // Blocks until the camera has actually paused, which lets callers rely on it being stopped
        // once this returns.
        decoratedBarcodeView.pauseAndWait();
    }

    public void switchFlashlight(Boolean isFlashOn) {
        // The argument is a Boolean that gets unboxed here, so passing null throws
        // NullPointerException.
        if (!isFlashOn) {
            decoratedBarcodeView.setTorchOff();
            buttonToggleFlash.setImageResource(R.drawable.flash_off);
        } else {
            decoratedBarcodeView.setTorchOn();
            buttonToggleFlash.setImageResource(R.drawable.flash_on);
        }
    }

    private boolean hasFrontCamera() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int cameraCount = Camera.getNumberOfCameras();
        // Uses the legacy Camera API; with no cameras the loop body never runs and the result is
        // false.
        for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the index of the first front-facing camera in the legacy camera list.
     */
    private int getFrontCameraId() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int cameraCount = Camera.getNumberOfCameras();
        for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
        return Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    /**
     * false selects the back camera and true the front one; both branches pause and wait, apply
     * new CameraSettings, then restart decoding through resumeCamera. If a step throws, the
     * exception is only logged and the camera can stay paused.
     */
    public void switchCamera(Boolean cameraSide) {
        if (cameraSide == false) {
            decoratedBarcodeView.pauseAndWait();
            CameraSettings cameraSettings = new CameraSettings();
            try {
                cameraSettings.setRequestedCameraId(Camera.CameraInfo.CAMERA_FACING_BACK);
                decoratedBarcodeView.getBarcodeView().setCameraSettings(cameraSettings);
                resumeCamera();
            } catch (Exception e) {
                Log.i("TAG", "onClick: " + e.getMessage());
            }
        } else {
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

    private final BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            // A new MediaPlayer is made for each scan and released when playback completes, so
            // players do not pile up over repeated scans.
            MediaPlayer mp = MediaPlayer.create(context, R.raw.scanner_beep);
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();

            // Tabs and newlines are removed, so "12\t34" arrives as "1234"; a BarcodeListener must
            // be set before the first scan completes.
            barcodeListener.onBarcodeDetect(result.getText().replaceAll("[\\n\\t]", ""));
            Log.e(QR_TAG, result.getText());
            // Scanning stops after one result and continues only through resumeCamera.
            decoratedBarcodeView.pause();
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };

    /**
     * The close button stays hidden until this is called; a click waits for the camera to pause
     * and then calls the listener.
     */
    public void showCloseButton(CloseButtonListener closeButtonListener) {
        this.closeButtonListener = closeButtonListener;
        closeButton.setVisibility(VISIBLE);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                pauseCamera();
                closeButtonListener.onClose();
            }
        });
    }

    public interface CloseButtonListener{
        void onClose();
    }

    public interface BarcodeListener {
        void onBarcodeDetect(String barcodeValue);
    }
}
