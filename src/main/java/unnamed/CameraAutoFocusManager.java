/*
 * Runs a repeating autofocus loop on a legacy Camera. Each time focusing finishes, the next
 * attempt is scheduled two seconds later through a Handler message, and this repeats until
 * stopAutoFocus sets stopped. The loop runs only when the preferences enable it and the camera's
 * current focus mode is "auto" or "macro". The stopped and focusing flags are shared between the
 * camera callback and the handler.
 */
package unnamed;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Collection;

@SuppressWarnings("deprecation") // camera APIs
public final class CameraAutoFocusManager {

    public static final Collection<String> FOCUS_MODES;

    static {
        FOCUS_MODES = new ArrayList<>(2);
        FOCUS_MODES.add("auto");
        FOCUS_MODES.add("macro");
    }

    public final boolean useAutoFocus;
    public final Camera camera;
    public boolean stopped;
    public boolean focusing;

    public int focusMessageId = 1;

    public final Handler.Callback focusCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(final Message message) {
            if (message.what == focusMessageId) {
                startAutoFocus();
                return true;
            }
            return false;
        }
    };

    /**
     * Built without a Looper, so messages are handled on the thread that constructed this manager.
     */
    public Handler focusHandler = new Handler(focusCallback);

    // Focus results come back on the camera thread; rescheduling happens on the handler.
    public final Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(final boolean success, final Camera camera) {
            focusHandler.post(new Runnable() {
                @Override
                public void run() {
                    focusing = false;
                    scheduleAutoFocus();
                }
            });
        }
    };

    public CameraAutoFocusManager(final Camera camera,
                                  final CameraSettings preferences) {
        this.camera = camera;

        String currentFocusMode = camera.getParameters()
                .getFocusMode();
        useAutoFocus = preferences.autoFocusEnabled && FOCUS_MODES.contains(currentFocusMode);
        stopped = false;
        startAutoFocus();
    }

    public final synchronized void scheduleAutoFocus() {
        // The hasMessages check keeps at most one pending focus message, so repeated calls do not
        // stack up attempts.
        if (!stopped && !focusHandler.hasMessages(focusMessageId)) {
            focusHandler.sendMessageDelayed(focusHandler.obtainMessage(focusMessageId),
                    2000L);
        }
    }

    public final void startAutoFocus() {
        if (useAutoFocus && !stopped && !focusing) {
            try {
                camera.autoFocus(autoFocusCallback);
                focusing = true;
            } catch (RuntimeException re) {
                scheduleAutoFocus();
            }
        }
    }

    public void stopAutoFocus() {
        // Setting stopped first blocks both scheduleAutoFocus and startAutoFocus from starting new
        // attempts.
        stopped = true;
        focusing = false;
        focusHandler.removeMessages(focusMessageId);
        if (useAutoFocus) {
            try {
                camera.cancelAutoFocus();
            } catch (RuntimeException ignored) {}
        }
    }
}
