package com.pritanor.android.notification.gif;

import android.graphics.Bitmap;

/**
 * No pooling: every call allocates a new bitmap or array of the requested size.
 */
public class DefaultBitmapProvider implements GifDecoder.BitmapProvider
{
    @Override
    public Bitmap createBitmap(final int n, final int n2, final Bitmap.Config config) {
        return Bitmap.createBitmap(n, n2, config);
    }
    
    @Override
    public int[] createIntArray(final int n) {
        return new int[n];
    }
    
    @Override
    public byte[] createByteArray(final int n) {
        return new byte[n];
    }
}
