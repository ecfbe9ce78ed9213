/*
 * When run, ends scanning on timeout: the owner's activity gets result code 0 and a SCAN intent
 * with TIMEOUT set, and then the owner closes.
 */
package unnamed;

import android.content.Intent;

public class ScanTimeoutRunnable implements Runnable {
    public final CaptureController owner;

    public ScanTimeoutRunnable(CaptureController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Intent intent = new Intent("com.google.zxing.client.android.SCAN");
        intent.putExtra("TIMEOUT", true);
        this.owner.activity.setResult(0, intent);
        this.owner.closeAndFinish();
    }
}
