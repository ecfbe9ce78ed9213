package unnamed;

/**
 * The Ponta login dialog opened from the profile page: the typed card and password are linked
 * through the page's Ponta helper (the answer comes back to the page); cancelling the dialog puts
 * the switch back off.
 */
public class PontaLoginCallback implements PontaLoginDialog.LoginCallback {
    public final AccountProfileFragment fragment;

    public PontaLoginCallback(AccountProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLogin(String pontaId, String password) {
        fragment.setLoadingVisible(true);
        fragment.profileHelper.connect(pontaId, password);
    }

    @Override
    public void onCancel() {
        fragment.pontaPointLayout.setVisibility(android.view.View.GONE);
        fragment.resetPontaSwitch();
    }
}
