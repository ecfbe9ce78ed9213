/*
 * Success screen with an order button and a start button, each wired to a listener object that is
 * given this activity. A ScreenTracker is created and named at the end of onCreate and released in
 * onStop before the superclass stop runs.
 */
package com.syrira.apps.ui.activities;

import android.os.Bundle;
import android.widget.Button;

import com.syrira.apps.R;

import unnamed.BaseActivity;
import unnamed.OrderClickListener;
import unnamed.ScreenTracker;
import unnamed.StartClickListener;

public class SuccessActivity extends BaseActivity {

    public Button orderButton;
    public Button startButton;
    public ScreenTracker tracker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success);
        orderButton = findViewById(R.id.success_order);
        startButton = findViewById(R.id.success_start);

        orderButton.setOnClickListener(new OrderClickListener(this));
        startButton.setOnClickListener(new StartClickListener(this));

        tracker = new ScreenTracker();
        tracker.setScreenName("Success Activity");
    }

    @Override
    public void onStop() {
        // tracker is assigned only as the last step of onCreate, so this check covers a stop that
        // comes before that assignment.
        if (tracker != null) {
            tracker.release();
        }

        super.onStop();
    }
}
