/*
 * Supplies GifDecoder with plain allocations: each call returns a new Bitmap from
 * Bitmap.createBitmap or a fresh int or byte array of the requested size, and nothing is pooled or
 * reused.
 */
package com.pritanor.android.notification.gif;

import android.graphics.Bitmap;

public class DefaultBitmapProvider implements GifDecoder.BitmapProvider
{
    @Override
    public Bitmap createBitmap(final int width, final int height, final Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }
    
    @Override
    public int[] createIntArray(final int size) {
        return new int[size];
    }
    
    @Override
    public byte[] createByteArray(final int size) {
        return new byte[size];
    }
}
