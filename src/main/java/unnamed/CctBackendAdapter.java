package unnamed;

import com.google.android.datatransport.runtime.retries.RetryStrategy;

/** Follows a redirect of the CCT endpoint: the same body and key sent to the new URL. */
public final class CctBackendAdapter implements RetryStrategy<CctBackend.CctRequest, CctBackend.CctResponse> {

    @Override
    public CctBackend.CctRequest shouldRetry(CctBackend.CctRequest request, CctBackend.CctResponse response) {
        if (response.redirectUrl != null) {
            return new CctBackend.CctRequest(response.redirectUrl, request.body, request.apiKey);
        }
        return null;
    }
}
