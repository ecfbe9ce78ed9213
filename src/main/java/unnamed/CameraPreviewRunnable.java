/*
 * Checks the manager's preview flag on the calling thread, then posts a task to the manager's
 * handler. That task rechecks the wrapper's camera and the wrapper's own preview flag before
 * storing the frame callback in the shared forwarder and registering the forwarder for one frame.
 */
package unnamed;

import android.hardware.Camera;

/**
 * Queues a one-shot preview frame request on the camera thread while the camera is open.
 */
public class CameraPreviewRunnable implements Runnable {
    public final UpdatePresenter cameraManager;
    public final FrameCallback previewCallback;

    public CameraPreviewRunnable(UpdatePresenter cameraManager, FrameCallback previewCallback) {
        this.cameraManager = cameraManager;
        this.previewCallback = previewCallback;
    }

    @Override
    public void run() {
        // This first check is only an early exit; the state can change before the posted task
        // runs, which is why the task checks again.
        if (!cameraManager.previewing) {
            return;
        }

        cameraManager.handler.post(new Runnable() {
            @Override
            public void run() {
                CameraWrapper cameraWrapper = cameraManager.cameraWrapper;
                Camera camera = cameraWrapper.camera;
                if (camera != null && cameraWrapper.previewing) {
                    CameraWrapper.PreviewForwarder forwarder = cameraWrapper.previewForwarder;
                    // The forwarder belongs to the wrapper, so this replaces whatever callback an
                    // earlier request stored.
                    forwarder.callback = previewCallback;
                    // A one-shot callback delivers at most one frame, so each further frame needs
                    // another run of this runnable.
                    camera.setOneShotPreviewCallback(forwarder);
                }
            }
        });
    }
}
