/*
 * Stand-in for the device camera that the barcode scanner looks through (on a phone: the camera
 * preview of the zxing scanner). There is no camera here: whoever drives the app puts a picture
 * in front of it with show(), or names a picture file in the intent extra "SCAN_PICTURE"; the
 * scanner takes that picture as the camera's frame.
 */
package com.syrira.apps.customs;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class ScannerCamera {
    private static Bitmap picture;

    private ScannerCamera() {
    }

    /** Puts a picture in front of the camera (null: nothing in view). */
    public static synchronized void show(Bitmap bitmap) {
        picture = bitmap;
    }

    /** The camera's current frame, or null when nothing is in view. */
    public static synchronized Bitmap takePicture(Intent intent) {
        if (picture != null) {
            return picture;
        }
        String path = intent == null ? null : intent.getStringExtra("SCAN_PICTURE");
        return path == null ? null : BitmapFactory.decodeFile(path);
    }
}
