package com.syrira.apps.data.remote;

import android.os.Handler;
import android.os.Looper;

import com.syrira.apps.Syrira;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a page (the HTML of an event or promo page) in the background and hands its text to
 * the listener on the main thread, so a WebView can show it with its own base URL. A failed or
 * unsuccessful download reports null.
 */
public class URLLoader {

    public interface URLLoaderListener {
        void onLoaded(String data);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Inject
    public URLLoader() {
    }

    public Call load(String url, final URLLoaderListener listener) {
        OkHttpClient client = Syrira.getInstance().getRetrofitHelper().client;
        Call call = client.newCall(new Request.Builder().url(url).get().build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(listener, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = null;
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful() && body != null) {
                        data = body.string();
                    }
                }
                deliver(listener, data);
            }
        });
        return call;
    }

    private void deliver(final URLLoaderListener listener, final String data) {
        if (listener != null) {
            mainHandler.post(() -> listener.onLoaded(data));
        }
    }
}
