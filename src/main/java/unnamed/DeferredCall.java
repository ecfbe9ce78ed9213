/*
 * Runnable that, when run, sets the target controller's state to 3.
 */
package unnamed;

public class DeferredCall implements Runnable {
  public final ShadowDrawerHost target;

  public DeferredCall(ShadowDrawerHost target) {
      this.target = target;
  }

  @Override
  public void run() {
      target.controller.setState(3);
  }
}
