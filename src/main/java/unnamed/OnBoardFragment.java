package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrira.apps.R;
import com.syrira.apps.modules.splash.SplashActivity;

/**
 * One onboarding page showing an image and a caption. Only the page created with lastPage set also
 * shows the shop button.
 */
public class OnBoardFragment extends BaseFragment implements OnBoardView {

    public OnBoardPresenter presenter;

    public Activity activity;

    public int imageResId = 0;

    public String text = "";

    public boolean isEndPage = false;

    /**
     * Values travel in the arguments Bundle so the system can restore them when it recreates the
     * fragment. The keys must match the ones read in onCreate.
     */
    public static OnBoardFragment newInstance(int resId, String text, boolean lastPage) {
        OnBoardFragment fragment = new OnBoardFragment();
        Bundle args = new Bundle();
        args.putInt("IMAGE_ARG", resId);
        args.putString("TEXT_ARG", text);
        args.putBoolean("IS_END_ARG", lastPage);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Finishing the host activity keeps the back button from returning to onboarding after the
     * splash screen opens.
     */
    @Override
    public void goToSplash() {
        Intent intent = new Intent(activity, SplashActivity.class);
        startActivity(intent);
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resolve the presenter and host activity from the fragment component
        AppComponent.FragmentComponent fragmentComponent = (AppComponent.FragmentComponent) component;
        // Runs before onCreateView, so activity is already set when the view code loads the font
        // from its assets.
        presenter = (OnBoardPresenter) fragmentComponent.appComponent.productPresenterProvider.get();
        activity = ActivityProviders.provideActivity(fragmentComponent.fragmentModule);
        // Cleared again in onDestroy so the presenter stops holding this fragment once it is
        // destroyed.
        presenter.view = this;
        Bundle arguments = getArguments();
        if (arguments != null) {
            imageResId = arguments.getInt("IMAGE_ARG");
            text = arguments.getString("TEXT_ARG");
            isEndPage = arguments.getBoolean("IS_END_ARG", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_on_board, container, false);

        TextView textView = view.findViewById(R.id.onboard_text);
        ImageView imageView = view.findViewById(R.id.onboard_image);
        Button button = view.findViewById(R.id.onboard_shop_button);

        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/Bariol-Bold.ttf");
        textView.setTypeface(typeface);

        // The view is filled only while the text view is still empty and a caption was supplied.
        // With a null caption the image is also left unset.
        if (textView.getText().length() <= 0 && text != null) {
            imageView.setImageResource(imageResId);
            textView.setText(text);

            if (isEndPage) {
                view.findViewById(R.id.onboard_shop_button).setVisibility(View.VISIBLE);
            }
        }

        button.setOnClickListener(new PresenterClickListener(this));

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.view = null;
    }

    @Override
    public void showMessage(String message) {
        AppUtils.showShortToast(activity, message);
    }
    @Override
    public void onEmptyAction() {

    }

}
