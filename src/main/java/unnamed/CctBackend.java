package unnamed;

import java.net.URL;

/** The request and response of one upload to the CCT log endpoint. */
public final class CctBackend {

    /** One upload: where it goes, the batch it carries and the API key. */
    public static final class CctRequest {
        public final URL url;
        public final Object body;
        public final String apiKey;

        public CctRequest(URL url, Object body, String apiKey) {
            this.url = url;
            this.body = body;
            this.apiKey = apiKey;
        }
    }

    /** The answer: the HTTP code, a redirect target if the server sent one, and the next wait. */
    public static final class CctResponse {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public CctResponse(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
