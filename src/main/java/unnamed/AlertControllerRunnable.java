/*
 * Holds an AlertController and two views so that a later call to run passes the controller's A
 * value and both views to the static AlertController.c; construction itself calls nothing.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertController;

public class AlertControllerRunnable implements Runnable {
    public final AlertController controller;
    public final View firstView;
    public final View secondView;

    public AlertControllerRunnable(AlertController controller, View firstView, View secondView) {
        this.controller = controller;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override // java.lang.Runnable
    public void run() {
        AlertController.c(this.controller.A, this.firstView, this.secondView);
    }
}
