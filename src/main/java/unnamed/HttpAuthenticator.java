package unnamed;

import java.io.IOException;

public interface HttpAuthenticator {

  HttpRequest authenticate(HttpResponse response, HttpRoute route) throws IOException;

  /**
   * Shared default instance, usable wherever an authenticator is required.
   */
  HttpAuthenticator NONE = new NullAuthenticator();
}
