package com.pritanor.android.media;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Downloads the picture of a big-image message; a file that does not decode as an image is
 * deleted and the download counts as failed.
 */
public class BigImageDownloader extends ImageDownloader {

    public BigImageDownloader(Context context, String url, String type, boolean forInbox) {
        super(context, url, type, forInbox);
    }

    @Override
    protected boolean accept(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        if (bounds.outWidth > 0 && bounds.outHeight > 0) {
            return true;
        }
        file.delete();
        return false;
    }
}
