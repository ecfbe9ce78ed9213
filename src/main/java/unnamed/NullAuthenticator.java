package unnamed;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * Authenticator that never answers a challenge: the request is not retried.
 */
public final class NullAuthenticator implements HttpAuthenticator {
  @Override
  public Request authenticate(Response response, Route route) {
    return null;
  }
}
