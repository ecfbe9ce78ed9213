/*
 * Success callback that closes the RealmDatabase instance handed to it at construction.
 */
package unnamed;

public class DialogCloseCallback implements RealmDatabase.Callbacks.SuccessCallback {

    public final RealmDatabase dialog;

    public DialogCloseCallback(CompositeDisposablePresenter presenter, RealmDatabase dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess() {
        dialog.close();
    }
}
