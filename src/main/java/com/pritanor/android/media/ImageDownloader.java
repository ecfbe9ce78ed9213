package com.pritanor.android.media;

import android.content.Context;
import android.text.TextUtils;

import com.pritanor.android.logger.SMTLogger;
import com.pritanor.android.utility.hash.Md5Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one media file (image, GIF, audio) of a message over HTTP into the app's storage: the
 * cache for notifications, the files folder for the inbox (kept longer). The file is named after
 * the URL's MD5, so a URL is fetched once. download() blocks; call it off the main thread.
 */
public class ImageDownloader {

    private static final String TAG = ImageDownloader.class.getSimpleName();
    private static final int TIMEOUT_MS = 20000;

    protected final Context context;
    protected final String url;
    protected final String type;
    protected final boolean forInbox;

    public ImageDownloader(Context context, String url, String type, boolean forInbox) {
        this.context = context;
        this.url = url;
        this.type = type;
        this.forInbox = forInbox;
    }

    /** The local file's path, or null when there is no URL or the download failed. */
    public String download() {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        File folder = new File(forInbox ? context.getFilesDir() : context.getCacheDir(), forInbox ? "smt_inbox_media" : "smt_pn_media");
        if (!folder.isDirectory() && !folder.mkdirs()) {
            SMTLogger.e(TAG, "No media folder " + folder);
            return null;
        }
        File target = new File(folder, Md5Utils.helper.md5(url) + extension());
        if (target.isFile() && target.length() > 0) {
            return target.getAbsolutePath();
        }
        File partial = new File(folder, target.getName() + ".part");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setInstanceFollowRedirects(true);
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                SMTLogger.e(TAG, "Media " + url + " answered " + code);
                return null;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            if (partial.length() == 0 || !partial.renameTo(target)) {
                partial.delete();
                return null;
            }
            return accept(target) ? target.getAbsolutePath() : null;
        } catch (IOException | RuntimeException e) {
            SMTLogger.e(TAG, "Media " + url + " not downloaded: " + e.getMessage());
            partial.delete();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Whether the downloaded file can be used; a rejected file is deleted by the subclass. */
    protected boolean accept(File file) {
        return true;
    }

    private String extension() {
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        if (dot > slash && path.length() - dot <= 5) {
            return path.substring(dot);
        }
        return "";
    }
}
