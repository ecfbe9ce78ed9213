/*
 * Stand-in for pl.aprilapps.easyphotopicker (EasyImage), which no registry here serves: where a picked picture came from.
 */
package pl.aprilapps.easyphotopicker;

public enum MediaSource {
    GALLERY, DOCUMENTS, CAMERA_IMAGE, CAMERA_VIDEO, CHOOSER
}
