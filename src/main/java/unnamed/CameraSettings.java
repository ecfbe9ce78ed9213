package unnamed;

/**
 * Camera options read by CameraAutoFocusManager.
 */
public class CameraSettings {
    public boolean autoFocusEnabled = true;
}
