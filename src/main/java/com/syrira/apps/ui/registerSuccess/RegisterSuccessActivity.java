package com.syrira.apps.ui.registerSuccess;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.syrira.apps.R;

/**
 * Shown once a registration went through (the auth screen is already closed). It tells the user
 * the account is ready; the button, like back, returns to where the user came from.
 */
public class RegisterSuccessActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(20);
        title.setText(getString(R.string.register_success_title));
        root.addView(title);

        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setPadding(0, pad / 2, 0, pad);
        message.setText(getString(R.string.register_success_message));
        root.addView(message);

        Button continueButton = new Button(this);
        continueButton.setText(getString(R.string.register_success_continue));
        continueButton.setOnClickListener(v -> finish());
        root.addView(continueButton);

        setContentView(root);
        setResult(RESULT_OK);
    }
}
