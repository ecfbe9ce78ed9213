package unnamed;

import android.widget.CompoundButton;

/**
 * Profile page newsletter switch: 1 subscribes, 0 unsubscribes.
 */
public class NewsletterCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AccountProfileFragment fragment;

    public NewsletterCheckListener(AccountProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.presenter.profileRequest.setSubscribeNewsletter(isChecked ? 1 : 0);
    }
}
