package com.syrira.apps.ui.o2o.signature;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.syrira.apps.R;

import unnamed.BaseActivity;
import unnamed.ConnectionErrorDialog;
import unnamed.SignatureEraseListener;
import unnamed.SignatureUploadClickListener;

/**
 * The receiver of a handed-over O2O shipment signs here: draw, erase, and upload the signature
 * for the shipment given as EXTRA_ORDER_ID (SignatureUploadClickListener, with
 * UploadSignaturePresenter hearing the answer). An upload that went through returns RESULT_OK.
 */
public class O2OSignatureActivity extends BaseActivity {
    public static final String TAG = O2OSignatureActivity.class.getSimpleName();
    public static final String EXTRA_ORDER_ID = "orderId";

    public Toolbar toolbar;
    public CoordinatorLayout rootLayout;
    /** The signature pad; canvas and canvasView are the same view. */
    public CanvasView canvasView;
    public CanvasView canvas;
    public View eraseButton;
    public View drawButton;
    /** What is offered while drawing (starting over on a clean sheet). */
    public View drawOptionsView;
    public TextView clearButton;
    public Button uploadButton;
    public View progressView;
    public TextView shipmentText;

    public String orderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_o2o_signature);

        orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);

        toolbar = findViewById(R.id.toolbar);
        rootLayout = findViewById(R.id.rootLayout);
        canvasView = findViewById(R.id.signature_canvas);
        canvas = canvasView;
        eraseButton = findViewById(R.id.signature_erase_button);
        drawButton = findViewById(R.id.signature_draw_button);
        drawOptionsView = findViewById(R.id.signature_draw_options);
        clearButton = findViewById(R.id.signature_clear_button);
        uploadButton = findViewById(R.id.signature_upload_button);
        progressView = findViewById(R.id.progressBarWrapper);
        shipmentText = findViewById(R.id.signature_shipment_text);

        toolbar.setNavigationIcon(R.drawable.ic_gen_arrow);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.tanda_tangan));
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        shipmentText.setText(orderId);
        drawButton.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);

        eraseButton.setOnClickListener(new SignatureEraseListener(this));
        drawButton.setOnClickListener(view -> {
            // Back to the pen: the erase button and the draw options come back.
            drawButton.setVisibility(View.GONE);
            eraseButton.setVisibility(View.VISIBLE);
            drawOptionsView.setVisibility(View.VISIBLE);
            canvasView.setMode(CanvasView.Mode.DRAW);
        });
        clearButton.setOnClickListener(view -> canvasView.clear());
        uploadButton.setOnClickListener(new SignatureUploadClickListener(this));
    }

    public void showMessage(String message) {
        progressView.setVisibility(View.GONE);
        ConnectionErrorDialog dialog = new ConnectionErrorDialog(this);
        dialog.parentView = rootLayout;
        dialog.message = message;
        dialog.actionText = "OK";
        dialog.show();
    }

    /** The signature is stored with the shipment. */
    public void onSignatureUploaded(String message) {
        progressView.setVisibility(View.GONE);
        if (message != null && message.trim().length() > 0) {
            android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_SHORT).show();
        }
        setResult(RESULT_OK);
        finish();
    }
}
