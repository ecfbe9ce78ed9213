/*
 * Shows a fixed start-up failure screen with the logo, hard-coded title and subtitle strings, and
 * one button whose click finishes the activity.
 */
package com.syrira.apps.ui.activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.syrira.apps.R;

import unnamed.BaseActivity;

public class FailedActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_failed);

        // All four ids must exist in activity_failed; a missing view makes findViewById return
        // null, and the setter calls below would then throw.
        final AppCompatImageView ivLogo = (AppCompatImageView) findViewById(R.id.ivLogo);
        final TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        final TextView tvSubtitle = (TextView) findViewById(R.id.tvSubtitle);
        final Button btnAction = (Button) findViewById(R.id.btnAction);

        ivLogo.setImageResource(R.drawable.ic_logo);
        tvTitle.setText("Terjadi Kesalahan");
        tvSubtitle.setText("Aplikasi tidak dapat dimulai!");
        btnAction.setText("Keluar");

        btnAction.setOnClickListener(v -> finish());
    }
}
