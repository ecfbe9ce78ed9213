/*
 * Builds a follow-up request from a response and route; NONE supplies a shared NullAuthenticator.
 */
package unnamed;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import java.io.IOException;

public interface HttpAuthenticator {

  Request authenticate(Response response, Route route) throws IOException;

  HttpAuthenticator NONE = new NullAuthenticator();
}
