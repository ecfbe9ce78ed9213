package unnamed;

/**
 * The class AutoValue generates for WaitResponse, written in its form: no annotation processor
 * runs in this build.
 */
final class AutoValue_WaitResponse extends WaitResponse {

  private final long nextRequestWaitMillis;

  AutoValue_WaitResponse(
      long nextRequestWaitMillis) {
    this.nextRequestWaitMillis = nextRequestWaitMillis;
  }
}
