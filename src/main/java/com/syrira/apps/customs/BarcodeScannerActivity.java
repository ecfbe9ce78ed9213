package com.syrira.apps.customs;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.syrira.apps.R;

import java.util.EnumMap;
import java.util.Map;

import unnamed.CodabarDecoder;

/**
 * The barcode scanner: looks at the camera's frames (ScannerCamera) until one decodes, then
 * answers the caller with RESULT_OK, "SCAN_RESULT" (the code) and "SCAN_RESULT_FORMAT", as the
 * zxing scan intent does (see BarcodeIntentIntegrator). Extras read: "PROMPT_MESSAGE", "TIMEOUT"
 * (ms; then it answers RESULT_CANCELED with "TIMEOUT" true). Back cancels.
 */
public class BarcodeScannerActivity extends AppCompatActivity {

    /** How often a frame is taken. */
    public static final long FRAME_INTERVAL = 200L;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final MultiFormatReader reader = new MultiFormatReader();
    /** The app's own readers (unnamed), tried first; zxing's reader takes the formats they lack. */
    public final Reader[] ownReaders = {new CodabarDecoder()};
    public final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    public TextView promptText;
    public long deadline;
    public boolean finished;

    public final Runnable frameTask = new Runnable() {
        @Override
        public void run() {
            if (finished) {
                return;
            }
            if (scanFrame()) {
                return;
            }
            if (deadline > 0 && System.currentTimeMillis() >= deadline) {
                Intent data = new Intent(BarcodeIntentAction.SCAN);
                data.putExtra("TIMEOUT", true);
                finishWith(RESULT_CANCELED, data);
                return;
            }
            handler.postDelayed(this, FRAME_INTERVAL);
        }
    };

    /** The action of the scan intent. */
    public static final class BarcodeIntentAction {
        public static final String SCAN = "com.google.zxing.client.android.SCAN";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode_scanner);
        promptText = (TextView) findViewById(R.id.scanner_prompt);
        String prompt = getIntent().getStringExtra("PROMPT_MESSAGE");
        if (prompt != null) {
            promptText.setText(prompt);
        }
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
        long timeout = getIntent().getLongExtra("TIMEOUT", 0L);
        deadline = timeout > 0 ? System.currentTimeMillis() + timeout : 0L;
    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.post(frameTask);
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(frameTask);
        super.onPause();
    }

    /** Decodes the camera's current frame; true when a code was found and answered. */
    public boolean scanFrame() {
        Bitmap frame = ScannerCamera.takePicture(getIntent());
        if (frame == null) {
            return false;
        }
        Result result = decode(frame);
        if (result == null) {
            return false;
        }
        Intent data = new Intent(BarcodeIntentAction.SCAN);
        data.putExtra("SCAN_RESULT", result.getText());
        data.putExtra("SCAN_RESULT_FORMAT", result.getBarcodeFormat().toString());
        finishWith(RESULT_OK, data);
        return true;
    }

    /** The code in the picture, or null when there is none. */
    public Result decode(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        for (Reader own : ownReaders) {
            try {
                return own.decode(bitmap, hints);
            } catch (ReaderException e) {
                // not in this reader's format
            }
        }
        try {
            return reader.decodeWithState(bitmap);
        } catch (NotFoundException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    public void finishWith(int resultCode, Intent data) {
        finished = true;
        handler.removeCallbacks(frameTask);
        setResult(resultCode, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        finishWith(RESULT_CANCELED, new Intent(BarcodeIntentAction.SCAN));
    }
}
