/*
 * Stand-in for pl.aprilapps.easyphotopicker (EasyImage), which no registry here serves: a failure while taking or reading a picture.
 */
package pl.aprilapps.easyphotopicker;

public class EasyImageException extends Throwable {
    public EasyImageException(String message, Throwable cause) {
        super(message, cause);
    }
}
