/*
 * Stand-in for pl.aprilapps.easyphotopicker (EasyImage), which no registry here serves. It keeps the members the in-app browser calls: the builder, opening the camera or the
 * gallery, and the steps of handling the picker's result (gallery, document and camera answers),
 * which report to Callbacks. Request codes are EasyImage's: 34961 documents, 34962 gallery,
 * 34963 chooser, 34964 camera picture, 34965 camera video.
 */
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class EasyImage {
    public static final int REQ_DOCUMENTS = 34961;
    public static final int REQ_GALLERY = 34962;
    public static final int REQ_CHOOSER = 34963;
    public static final int REQ_CAMERA_IMAGE = 34964;
    public static final int REQ_CAMERA_VIDEO = 34965;

    public interface Callbacks {
        void onImagePickerError(Throwable error, MediaSource source);

        void onMediaFilesPicked(MediaFile[] imageFiles, MediaSource source);

        void onCanceled(MediaSource source);
    }

    public static class Builder {
        private final Context context;
        private String folderName = "EasyImage";
        private boolean copyImagesToPublicGalleryFolder = false;

        public Builder(Context context) {
            this.context = context;
        }

        public EasyImage build() {
            return new EasyImage(context, folderName, copyImagesToPublicGalleryFolder);
        }
    }

    private final Context context;
    /** The file the camera was asked to write, until its answer is handled. */
    public MediaFile mCameraResource;
    public boolean copyToPublicLocations;
    public String copyToPublicAlbumName;

    private EasyImage(Context context, String folderName, boolean copy) {
        this.context = context;
        this.copyToPublicAlbumName = folderName;
        this.copyToPublicLocations = copy;
    }

    public void openGallery(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQ_GALLERY);
    }

    public void openCameraForImage(Activity activity) {
        try {
            File file = newCacheFile(activity, ".jpg");
            Uri uri = Uri.fromFile(file);
            mCameraResource = new MediaFile(uri, file);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent, REQ_CAMERA_IMAGE);
        } catch (IOException e) {
            e.printStackTrace();
            mCameraResource = null;
        }
    }

    /** Answer of the document picker. */
    public void onPickFile(Intent data, Activity activity, Callbacks callbacks) {
        deliverPicked(data, activity, callbacks, MediaSource.DOCUMENTS);
    }

    /** Answer of the gallery. */
    public void onPickGallery(Intent data, Activity activity, Callbacks callbacks) {
        deliverPicked(data, activity, callbacks, MediaSource.GALLERY);
    }

    /** Answer of the camera: the picture is in the file handed to it by openCameraForImage. */
    public void onPickCameraPicture(Activity activity, Callbacks callbacks) {
        MediaFile taken = mCameraResource;
        if (taken == null || taken.getFile() == null || !taken.getFile().exists() || taken.getFile().length() == 0) {
            callbacks.onImagePickerError(new EasyImageException("Unable to get the picture returned from camera.", null),
                    MediaSource.CAMERA_IMAGE);
        } else {
            if (copyToPublicLocations) {
                List<File> files = new ArrayList<>();
                files.add(taken.getFile());
                new CopyFilesToPublicGallery(files, copyToPublicAlbumName, activity).run();
            }
            callbacks.onMediaFilesPicked(new MediaFile[]{taken}, MediaSource.CAMERA_IMAGE);
        }
        mCameraResource = null;
    }

    /** Forgets the pending camera file. */
    public void clear() {
        mCameraResource = null;
    }

    private void deliverPicked(Intent data, Activity activity, Callbacks callbacks, MediaSource source) {
        try {
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            if (uris.isEmpty()) {
                throw new IOException("No picture was returned.");
            }
            MediaFile[] files = new MediaFile[uris.size()];
            for (int i = 0; i < uris.size(); i++) {
                Uri uri = uris.get(i);
                File file = newCacheFile(activity, ".jpg");
                try (InputStream in = activity.getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    if (in == null) {
                        throw new IOException("Cannot read " + uri);
                    }
                    copy(in, out);
                }
                files[i] = new MediaFile(uri, file);
            }
            callbacks.onMediaFilesPicked(files, source);
        } catch (Throwable error) {
            callbacks.onImagePickerError(new EasyImageException("Unable to get the picked picture.", error), source);
        }
    }

    private static File newCacheFile(Context context, String extension) throws IOException {
        File dir = new File(context.getCacheDir(), "EasyImage");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        return File.createTempFile("ei_" + System.currentTimeMillis(), extension, dir);
    }

    static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
