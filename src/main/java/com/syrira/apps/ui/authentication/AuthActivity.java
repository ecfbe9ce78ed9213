/*
 * Hosts the login and register pages in a tabbed ViewPager, connects them to an injected
 * AuthPresenter, and sends Google sign-in results back to the page that started them. onCreate
 * builds the adapter, presenter, views and pages in that order, and starts a Dexter permission
 * check whose completion hides the permission overlay and refreshes the session. Two listeners
 * then keep the tabs, the pager, the toolbar title and tracking in step. Back navigation depends
 * on the launch extra AUTH_SELECTED_PAGE and on the current page, and both pages share the
 * activity's progress bar through setLoading.
 */
package com.syrira.apps.ui.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.syrira.apps.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.karumi.dexter.Dexter;

import java.util.ArrayList;

import kotlin.Unit;

import unnamed.ActivityComponent2;
import unnamed.ActivityUtil;
import unnamed.AppUtils;
import unnamed.AuthConfig;
import unnamed.AuthPagerAdapter;
import unnamed.AuthPresenter;
import unnamed.AuthView;
import unnamed.EmailFormData;
import unnamed.BaseActivity;
import unnamed.CheckoutNavigator;
import unnamed.PageTransformer;
import unnamed.PermissionHelper;
import unnamed.PermissionListener;
import unnamed.RegisterFragment;
import unnamed.SessionManager;

/**
 * Authentication activity.
 */
public class AuthActivity extends BaseActivity implements AuthView {
  public static final String TAG = AuthActivity.class.getSimpleName();

  public ViewPager viewPager;

  public TabLayout tabLayout;

  // permission
  public ConstraintLayout permissionLayout;
  /**
   * Created in the constructor so it already exists when onCreate hands its activity and
   * permissions to Dexter.
   */
  public PermissionHelper permissionHelper;

  /**
   * Kept so onActivityResult and onBackPressed can reach the page presenters and layouts; both are
   * assigned in onCreate and are null before it.
   */
  public LoginFragment loginFragment;
  public RegisterFragment registerFragment;

  /**
   * Its fragments list is filled in onCreate in the order login, register, so index 0 is the login
   * page and index 1 is the register page; onBackPressed reads it by index.
   */
  public AuthPagerAdapter pagerAdapter;

  public ProgressBar progressBar;

  /**
   * Taken from the activity component in onCreate, pointed at this activity as its view, and
   * detached in onDestroy.
   */
  public AuthPresenter presenter;

  /**
   * Creates the activity together with its permission helper.
   */
  public AuthActivity() {
    permissionHelper = new PermissionHelper(this);
  }

  /**
   * Called once the permission request is done.
   *
   * @return always null
   */
  public Unit onPermissionDone() {
    // permission
    if (permissionLayout != null) {
      // The layout is looked up in onCreate, so this check keeps a call made before that from
      // failing.
      permissionLayout.setVisibility(View.GONE);
    }

    SessionManager.prepare();
    SessionManager.refresh();
    CheckoutNavigator.getFirebaseToken(AuthActivity.this);
    if (CheckoutNavigator.getFirebasePrefs() != null) {
      CheckoutNavigator.getFirebasePrefs().getString("firebase_token_log", "");
    }

    // Returns null as the Unit value for the Kotlin-typed callback that is passed to
    // PermissionListener as a method reference.
    return null;
  }

  /**
   * A page finished the login: the stored session is reloaded so the screens opened next see the
   * new user.
   */
  public void handleLoginSuccess() {
    SessionManager.refresh();
  }

  @Override public boolean dispatchTouchEvent(MotionEvent ev) {
    try {
      // The keyboard is hidden on every touch before normal dispatch; if either step throws, the
      // event is reported as not handled by returning false.
      AppUtils.hideKeyboard(this);
      return super.dispatchTouchEvent(ev);
    } catch (Exception e) {
    }
    return false;
  }

  /**
   * Prepare toolbar.
   *
   * @param title Title of the page
   */
  public final void setupToolbar(String title) {
    // Also called on every page and tab change and from back handling, so each call reapplies the
    // title, the support action bar and the navigation listener.
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    toolbar.setTitle(title);
    setSupportActionBar(toolbar);
    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
    // The back arrow closes the screen with RESULT_CANCELED, so the caller receives no login
    // result.
    toolbar.setNavigationOnClickListener((View view) -> {
      AuthActivity.this.setResult(RESULT_CANCELED);
      AuthActivity.this.finish();
    });
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Google sign-in started from the login page
    if (requestCode == 201) {
      GoogleSignInAccount account;
      Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
      try {
        // getResult throws ApiException when Google sign-in failed, and that case lands in the
        // catch, which shows a toast.
        account = task.getResult(ApiException.class);
        if (account != null) {
          if (loginFragment != null && loginFragment.presenter != null) {
            // The Google email and ID token go to the login presenter with the login page's
            // captcha, empty strings in the remaining text slots, and the GOOGLE form type.
            loginFragment.presenter.login(account.getEmail(),
                "",
                loginFragment.getCaptcha(),
                account.getIdToken(),
                EmailFormData.GOOGLE,
                "",
                "");
          } else {
            // Reached when the login page or its presenter is not ready; a null account shows
            // nothing at all.
            Toast.makeText(this, "Login Failed", Toast.LENGTH_SHORT).show();
          }
        }
      } catch (ApiException | NullPointerException e) {
        e.printStackTrace();
        Toast.makeText(this, "Login Failed", Toast.LENGTH_SHORT).show();
      }
    // Google sign-in started from the register page
    } else if (requestCode == 301) {
      GoogleSignInAccount account;
      Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
      try {
        account = task.getResult(ApiException.class);
        // Unlike the login branch, a missing page or presenter ends here without any toast.
        if (account != null && registerFragment != null && registerFragment.presenter != null) {
          // Registration starts by checking that the Google email is available, and passes along
          // the display name and ID token.
          registerFragment.presenter.checkEmailAvailability(account.getEmail(),
              account.getDisplayName(),
              account.getIdToken(),
              EmailFormData.GOOGLE,
              "",
              "");
        }
      } catch (ApiException | NullPointerException e) {
        e.printStackTrace();
        Toast.makeText(this, "Register Failed", Toast.LENGTH_SHORT).show();
      }
    }
    // Superclass handling runs after either branch and for every other request code.
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override public void onBackPressed() {
    // When the screen was opened directly on the register page (AUTH_SELECTED_PAGE of 1), back
    // closes it with RESULT_CANCELED instead of moving to the login page.
    if (getIntent().getExtras() != null) {
      int pageIndex = getIntent().getExtras().getInt("AUTH_SELECTED_PAGE", 0);
      if (pageIndex == 1) {
        setResult(RESULT_CANCELED);
        finish();
        return;
      }
    }

    int currentItem = viewPager.getCurrentItem();
    LoginFragment loginFragment = null;
    try {
      // On the register page the cast fails and leaves this local null; the local shadows the
      // field of the same name.
      loginFragment = (LoginFragment) pagerAdapter.fragments.get(currentItem);
    } catch (ClassCastException e) {
    }
    if (currentItem == 0 && loginFragment != null) {
      if (loginFragment.forgotPasswordLayout != null &&
          loginFragment.forgotPasswordLayout.isShown()) {
        // When the forgot-password form is open, back restores the login form if reset is enabled
        // and the screen stays; otherwise, or if the form can't be restored, the activity closes.
        if (!AuthConfig.resetEnabled) {
          super.onBackPressed();
        } else {
          try {
            loginFragment.loginLayout.setVisibility(View.VISIBLE);
            loginFragment.forgotPasswordLayout.setVisibility(View.GONE);
            setupToolbar(getString(R.string.auth_title));
          } catch (NullPointerException e) {
            super.onBackPressed();
          }
        }
        return;
      }
    }

    // Reached on page 0 when the forgot-password form is not showing. With reset enabled, the
    // login layout is shown again and passwordView cleared, and the finally block then closes the
    // activity anyway; a null loginFragment is ignored there.
    if (currentItem == 0) {
      if (!AuthConfig.resetEnabled) {
        super.onBackPressed();
      } else {
        try {
          loginFragment.loginLayout.setVisibility(View.VISIBLE);
          loginFragment.passwordView = null;
          setupToolbar(getString(R.string.auth_title));
        } catch (NullPointerException e) {
        } finally {
          super.onBackPressed();
        }
      }
    } else if (currentItem == 1) {
      // On the register page, back returns to the login page instead of closing.
      viewPager.setCurrentItem(0);
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Create the pager adapter and the presenter
    Context context =
        ActivityUtil.provideContext(((ActivityComponent2.ProviderHolder) activityComponent).module);
    pagerAdapter = new AuthPagerAdapter(context);
    presenter = (AuthPresenter) ((ActivityComponent2.ProviderHolder) activityComponent)
        .getComponent().authPresenterProvider.get();

    setContentView(R.layout.activity_auth);

    presenter.view = this;
    progressBar = (ProgressBar) findViewById(R.id.auth_progressBar);

    FrameLayout rootView = (FrameLayout) findViewById(R.id.auth_root_view);

    viewPager = (ViewPager) findViewById(R.id.auth_pager);

    tabLayout = (TabLayout) findViewById(R.id.auth_pager_tabs);

    // permission
    permissionLayout = (ConstraintLayout) findViewById(R.id.permission_wp);
    TextView permissionTextView = (TextView) findViewById(R.id.permission_tv);
    TextView permissionButton = (TextView) findViewById(R.id.permission_btn);
    ProgressBar permissionProgress = (ProgressBar) findViewById(R.id.permission_pb);
    // The permission check starts before the pages exist; the helper and the onPermissionDone
    // reference are both handed to PermissionListener.
    Dexter.withActivity(permissionHelper.activity)
        .withPermissions(permissionHelper.permissions)
        .withListener(new PermissionListener(permissionHelper, this::onPermissionDone))
        .check();

    setupToolbar(getString(R.string.auth_title));
    loginFragment = new LoginFragment();
    registerFragment = new RegisterFragment();

    // This order fixes the page indices (0 login, 1 register), which onBackPressed,
    // onActivityResult and both listeners rely on.
    ArrayList<Fragment> fragments = new ArrayList<>();
    fragments.add(loginFragment);
    fragments.add(registerFragment);

    pagerAdapter.fragments = fragments;
    viewPager.setAdapter(pagerAdapter);
    // With two pages, a limit of 1 keeps both pages alive, so their layouts and presenters stay
    // reachable from the activity.
    viewPager.setOffscreenPageLimit(1);
    viewPager.setPageTransformer(true, new PageTransformer());

    tabLayout.removeAllTabs();
    for (int i = 0; i < pagerAdapter.getCount(); i++) {
      TabLayout.Tab tab = tabLayout.newTab();
      tab.setText(pagerAdapter.getPageTitle(i).toString());
      // The tag stores the position as a string, for example "1" for the register tab.
      tab.setTag("" + i);
      tabLayout.addTab(tab);
    }

    tabLayout.setTabMode(TabLayout.MODE_FIXED);
    tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.white),
        ContextCompat.getColor(this, R.color.white));
    tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.white));
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
      @Override public void onTabReselected(TabLayout.Tab tab) {
        // A null tab falls back to page 0; otherwise reselecting a tab behaves like selecting it.
        if (tab == null) {
          viewPager.setCurrentItem(0);
        } else {
          onTabSelected(tab);
        }
      }

      @Override public void onTabSelected(TabLayout.Tab tab) {
        if (viewPager == null) {
          return;
        }
        try {
          viewPager.setCurrentItem(tab.getPosition());
        } catch (NullPointerException e) {
        }

        // The default label sits first but only catches positions other than 0 and 1; at position
        // 0 the toolbar and tracking change only when reset is enabled.
        switch (tab.getPosition()) {
        default:
          setupToolbar(getString(R.string.auth_title));
          presenter.tracker.track(getString(R.string.auth_title));
          break;
        case 0:
          if (AuthConfig.resetEnabled) {
            setupToolbar(getString(R.string.auth_password_forgot));
            presenter.tracker.track(getString(R.string.auth_password_forgot));
          }
          break;
        case 1:
          setupToolbar(getString(R.string.auth_title));
          presenter.tracker.track("Autentikasi " +
              getString(R.string.auth_tab_register));
          break;
        }
      }

      @Override public void onTabUnselected(TabLayout.Tab tab) {
      }
    };
    // addOnTabSelectedListener keeps the listener from being registered twice.
    tabLayout.addOnTabSelectedListener(tabSelectedListener);

    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Moves the tab indicator along with the swipe; for example, position 0 at offset 0.5 puts
        // it halfway toward the register tab.
        tabLayout.setScrollPosition(position, positionOffset, true, true);
      }

      @Override public void onPageSelected(int position) {
        // Mirrors the tab listener, but tracks page 0 as a login view when reset is disabled and
        // prefixes most tracked names with "Autentikasi ".
        switch (position) {
        default:
          setupToolbar(getString(R.string.auth_title));
          presenter.tracker.track(getString(R.string.auth_title));
          break;
        case 0:
          if (AuthConfig.resetEnabled) {
            setupToolbar(getString(R.string.auth_password_forgot));
            presenter.tracker.track("Autentikasi " +
                getString(R.string.auth_password_forgot));
          } else {
            presenter.tracker.track("Autentikasi " +
                getString(R.string.auth_login));
          }
          break;
        case 1:
          setupToolbar(getString(R.string.auth_title));
          presenter.tracker.track("Autentikasi " +
              getString(R.string.auth_tab_register));
          break;
        }
      }

      @Override public void onPageScrollStateChanged(int state) {
        // State 0 is ViewPager.SCROLL_STATE_IDLE, so a garbage collection is requested each time a
        // swipe settles.
        if (state == 0) {
          System.gc();
        }
      }
    });

    // Opens on the page given by AUTH_SELECTED_PAGE, defaulting to 0 (login), with a smooth
    // scroll.
    viewPager.setCurrentItem(getIntent().getExtras() != null
        ? getIntent().getExtras().getInt("AUTH_SELECTED_PAGE", 0)
        : 0, true);

    // Tracks a login view at creation, whichever page was chosen.
    presenter.tracker.track("Autentikasi " + getString(R.string.auth_login));
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Detached after the superclass teardown so the presenter no longer refers to this activity.
    presenter.detach();
  }

  @Override public void onStartLoading() {
  }

  /** The pages share the activity's progress bar. */
  @Override public void setLoading(boolean loading) {
    // The null check covers calls that arrive before onCreate has found the bar.
    if (progressBar != null) {
      progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
  }

  @Override public void showError(String message) {
    // Messages are passed to onError, which does nothing with them, so no error is shown.
    onError(message);
  }

  @Override public void onError(String errorMessage) {
  }
}
