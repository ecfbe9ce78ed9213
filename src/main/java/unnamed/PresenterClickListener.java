/*
 * Handles the onboarding click: once the fragment's presenter has a view, it clears the
 * first-launch flag and tells that view to proceed.
 */
package unnamed;

import android.view.View;

import com.syrira.apps.Syrira;

public class PresenterClickListener implements View.OnClickListener {

    public final OnBoardFragment fragment;

    public PresenterClickListener(OnBoardFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(View v) {
        OnBoardPresenter presenter = this.fragment.presenter;
        // Without an attached view the click does nothing and the flag stays set.
        if (!presenter.isViewAttached()) return;

        SessionManager.setFirstLaunch(false);
        
        Syrira.getInstance();
        final OnBoardView view = (OnBoardView) presenter.view;
        view.proceed();

    }
}
