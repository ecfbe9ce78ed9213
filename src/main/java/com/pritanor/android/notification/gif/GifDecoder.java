package com.pritanor.android.notification.gif;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.IOException;

/**
 * Decodes the frames of a GIF for GifPlayer, one after the other, with Glide's GIF decoder doing
 * the LZW and disposal work. The frame pointer starts before the first frame: advance() moves to
 * the next frame (wrapping after the last), getNextFrame() renders the current one.
 */
public class GifDecoder {

    /** Where the decoder gets its bitmaps and work arrays. */
    public interface BitmapProvider {
        Bitmap createBitmap(int width, int height, Bitmap.Config config);

        int[] createIntArray(int size);

        byte[] createByteArray(int size);
    }

    private final StandardGifDecoder decoder;

    public GifDecoder() {
        this(new DefaultBitmapProvider());
    }

    public GifDecoder(final BitmapProvider provider) {
        decoder = new StandardGifDecoder(new com.bumptech.glide.gifdecoder.GifDecoder.BitmapProvider() {
            @Override
            public Bitmap obtain(int width, int height, Bitmap.Config config) {
                return provider.createBitmap(width, height, config);
            }

            @Override
            public void release(Bitmap bitmap) {
            }

            @Override
            public byte[] obtainByteArray(int size) {
                return provider.createByteArray(size);
            }

            @Override
            public void release(byte[] bytes) {
            }

            @Override
            public int[] obtainIntArray(int size) {
                return provider.createIntArray(size);
            }

            @Override
            public void release(int[] array) {
            }
        });
    }

    /** Reads the whole GIF; throws when the data is missing or not a GIF with frames. */
    public void read(byte[] data) throws IOException {
        if (data == null || data.length == 0) {
            throw new IOException("No GIF data");
        }
        int status = decoder.read(data);
        if (status != StandardGifDecoder.STATUS_OK || decoder.getFrameCount() <= 0) {
            throw new IOException("Not a readable GIF (status " + status + ")");
        }
    }

    public int getWidth() {
        return decoder.getWidth();
    }

    public int getHeight() {
        return decoder.getHeight();
    }

    public int getFrameCount() {
        return decoder.getFrameCount();
    }

    /** Index of the current frame, -1 before the first advance. */
    public int getCurrentFrameIndex() {
        return decoder.getCurrentFrameIndex();
    }

    /** Moves to the next frame; false when there is no frame to show. */
    public boolean advance() {
        if (decoder.getFrameCount() <= 0) {
            return false;
        }
        decoder.advance();
        return true;
    }

    /** Delay of the current frame in milliseconds. */
    public int getNextDelay() {
        return decoder.getNextDelay();
    }

    public Bitmap getNextFrame() {
        return decoder.getNextFrame();
    }

    /**
     * Puts the pointer on [frameIndex] (-1: before the first frame); false when out of range. The
     * frames before it are decoded on the way, since each frame may draw over the previous one.
     */
    public boolean setFrameIndex(int frameIndex) {
        if (frameIndex < -1 || frameIndex >= decoder.getFrameCount()) {
            return false;
        }
        decoder.resetFrameIndex();
        while (decoder.getCurrentFrameIndex() < frameIndex) {
            decoder.advance();
            if (decoder.getCurrentFrameIndex() < frameIndex) {
                decoder.getNextFrame();
            }
        }
        return true;
    }
}
