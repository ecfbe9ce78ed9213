/*
 * An OkHttp Call.Factory that ignores the request it receives and returns the same prebuilt Call
 * each time.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.Request;

public final class FixedClientFactory implements Call.Factory {
    public final Call client;

    @Override
    public final Call newCall(final Request request) {
        Intrinsics.checkNotNullParameter(request, "call");
        return this.client;
    }

    public FixedClientFactory(Call client) {
        this.client = client;
    }
}
