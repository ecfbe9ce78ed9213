/*
 * Touch listener whose onTouch always returns false, so it never consumes an event and the view's
 * normal handling goes on.
 */
package com.syrira.apps.ui.activities;

import android.view.MotionEvent;
import android.view.View;

public class CatalogueTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
