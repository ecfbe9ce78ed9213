package unnamed;

/**
 * Hands back the same call for every request; the request only has to be non-null.
 */
public final class FixedClientFactory implements Call.CallFactory {
    public final Call client;

    @Override
    public final Call newCall(final Request request) {
        NullChecks.checkArgumentNotNull(request, "call");
        Call embeddedOkHttpCall = this.client;
        return embeddedOkHttpCall;
    }

    public FixedClientFactory(Call client) {
        this.client = client;
    }
}
