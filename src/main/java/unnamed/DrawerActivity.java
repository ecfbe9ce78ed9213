/*
 * Base for screens with a sliding side drawer that holds a category menu and an account section.
 * onCreate takes a DrawerPresenter from the screen component, makes this activity its view and
 * registers for EventBus user events. bindViews then fills the view fields and wires the account
 * buttons. Menus arrive through onMenuLoaded or onCachedMenuLoaded, which fill the
 * DrawerMenuAdapter and call setupMenuList. menuMode records which of the two ran, so
 * onMenuItemClicked can choose how to navigate. Login state comes from SessionManager and is
 * checked again in onResume against MenuSingleton.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syrira.apps.Syrira;
import com.syrira.apps.R;
import com.syrira.apps.customs.SyriraSlidingPaneLayout;
import com.syrira.apps.customs.AnimatedExpandableListView;
import com.syrira.apps.data.models.v2.MenuModel;
import com.syrira.apps.data.models.v2.MenuSingleton;
import com.syrira.apps.data.models.v2.UserModel;
import com.syrira.apps.ui.account.AccountActivity;
import com.syrira.apps.ui.syriraService.SyriraServiceActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class DrawerActivity extends BaseActivity implements MenuView, BaseView2 {

  /**
   * Extra key that tells AccountActivity which page to open; profileButton passes 0.
   */
  public static final String ACCOUNT_SELECTED_PAGE_INDICATOR = "ACCOUNT_SELECTED_PAGE";
  /**
   * Values of menuMode. onCachedMenuLoaded sets MENU_CACHED, and only onCreate sets MENU_FRESH.
   */
  private static final int MENU_CACHED = 1;
  private static final int MENU_FRESH = 0;

  /**
   * Taken from the screen component in onCreate; its view field points back to this activity until
   * onDestroy.
   */
  public DrawerPresenter presenter;
  public SyriraSlidingPaneLayout slideLayout;
  public AnimatedExpandableListView menuList;
  public SwipeRefreshLayout refreshLayout;
  public FrameLayout loadingView;
  public DrawerMenuAdapter menuAdapter;
  public LinearLayout loginRegisterWrapper;
  public LinearLayout accountInfoWrapper;
  public ImageView userPhoto;
  public TextView userName;
  public TextView userEmail;
  public LinearLayout accountActionWrapper;
  public TextView logoutButton;
  public TextView profileButton;
  public TextView loginButton;
  public TextView registerButton;
  public int menuMode;
  /**
   * Holds the dialog from the latest showLoading so hideLoading can dismiss it; null until
   * showLoading runs.
   */
  public AlertDialog dialog = null;

  @Override
  public void onMenuLoaded(List<MenuModel> menus) {
    // menuMode is not touched here, so after a cached load, clicks keep going through
    // openCategory.
    menuAdapter.menuView = this;
    menuAdapter.menuItems = menus;
    menuAdapter.notifyDataSetChanged();
    if (menuList != null) menuList.setEnabled(true);
    refreshLayout.setRefreshing(false);
    loadingView.setVisibility(View.GONE);
    // An empty result leaves the list as is, since setupMenuList would ask the presenter to load
    // again.
    if (menuAdapter.getGroupCount() > 0) setupMenuList();
  }

  @Override
  public void setMenuEnabled(boolean enabled) {
    if (menuList != null) menuList.setEnabled(enabled);
  }

  @Override
  public void reloadMenu() {
    // menuList is null until bindViews runs, so a reload before that does nothing.
    if (menuList == null) {
      return;
    }

    menuList.setEnabled(false);
    loadingView.setVisibility(View.VISIBLE);
    // While the shared list stays empty, setupMenuList's group click handler consumes clicks with
    // no action, since it checks positions against this list.
    MenuSingleton.getInstance().drawerMenu.clear();
    presenter.loadMenu();
  }

  @Override
  public void onServiceState(boolean isSyriraService) {
    if (isSyriraService) {
      Intent intent = new Intent(this, SyriraServiceActivity.class);
      startActivity(intent);
    } else {
      CheckoutNavigator.openServiceActivity(this, 0L, null);
    }
  }

  @Override
  public void updateCartBadge() {
    super.updateCartBadge();
  }

  @Override
  public void showLoading() {
    AlertDialogBuilder alertDialogBuilder = AlertDialogBuilder.create(this, false);
    alertDialogBuilder.setTitleAndMessage(null, "Mohon tunggu beberapa saat..");
    alertDialogBuilder.showDialog();
    // Each call replaces the stored reference, so hideLoading dismisses only the newest dialog.
    dialog = alertDialogBuilder.dialog;
  }

  @Override
  public void hideLoading() {
    // Nothing to dismiss if showLoading never ran. The field is not cleared after dismissing.
    if (dialog == null) {
      return;
    }
    dialog.dismiss();
  }

  @Override
  public void showUserInfo(String email, String name, int gender) {
    setLoggedInState(true);

    if (name != null) {
      userName.setText(name);
      userName.setVisibility(View.VISIBLE);
    } else {
      userName.setVisibility(View.GONE);
    }

    userEmail.setText(email);
    userEmail.setVisibility(View.VISIBLE);

    // Gender 1 and 2 each pick a silhouette; any other value keeps whatever image the photo view
    // already shows.
    switch (gender) {
      case 1:
        userPhoto.setImageResource(R.drawable.silhoutte_man);
        break;
      case 2:
        userPhoto.setImageResource(R.drawable.silhoutte_women);
        break;
    }
  }

  /**
   * Shows either the login/register block or the account info and actions, never both at once.
   */
  public final void setLoggedInState(boolean isLoggedIn) {
    loginRegisterWrapper.setVisibility(isLoggedIn ? View.GONE : View.VISIBLE);
    accountInfoWrapper.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);
    accountActionWrapper.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);
  }

  @Override
  public void refreshUserInfo() {
    // slideLayout is null before bindViews, so nothing here runs until the views exist.
    if (slideLayout == null) return;
    // User info goes through the presenter's view rather than this, so it shows only while the
    // presenter is attached. A logged-in session with no stored user shows the logged-out state,
    // and a null email is shown as an empty string.
    if (presenter.isViewAttached()) {
      boolean isLoggedIn = SessionManager.isLoggedIn();
      UserModel user = SessionManager.getUser(Syrira.getInstance().getGson());
      if (isLoggedIn && user != null) {
        String email = user.getEmail();
        ((MenuView) presenter.view)
            .showUserInfo(email == null ? "" : email, user.getName(), user.getGender());
      } else {
        ((MenuView) presenter.view).showLoggedOut();
      }
    }
    refreshLayout.setColorSchemeResources(
        R.color.refresh_progress_1, R.color.refresh_progress_2, R.color.refresh_progress_3);
    refreshLayout.setDistanceToTriggerSync(200);
    // Each call replaces the refresh listener, so a swipe always triggers reloadMenu on this
    // activity.
    refreshLayout.setOnRefreshListener(
        new SwipeRefreshLayout.OnRefreshListener() {
          @Override
          public void onRefresh() {
            reloadMenu();
          }
        });
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The presenter must be set before anything that calls its methods, such as reloadMenu or
    // refreshUserInfo.
    presenter =
        (DrawerPresenter)
            ((ApplicationComponentImpl.ScreenComponentImpl) activityComponent)
                .this$0.drawerPresenterProvider.get();
    menuAdapter = new DrawerMenuAdapter();
    presenter.view = this;
    EventBus.getDefault().register(this);
    // Starts the adapter on the shared drawer menu list before any load has finished.
    menuAdapter.menuItems = MenuSingleton.getInstance().drawerMenu;
    menuAdapter.menuView = this;
    this.menuMode = MENU_FRESH;
    if (menuList != null) menuList.invalidate();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    // Clearing the view stops the presenter from referring to this activity after it is destroyed.
    presenter.view = null;
  }

  @Override
  public void onResume() {
    super.onResume();
    boolean isLoggedIn = SessionManager.isLoggedIn();
    // A mismatch means login state changed since the menu was built. For example, a menu built
    // while logged out (false) with the session now logged in (true) drops the cached menus and
    // reloads.
    if (MenuSingleton.getInstance().isLogin() != isLoggedIn) {
      presenter.getCachedMenus().clear();
      if (presenter.isViewAttached()) {
        ((MenuView) presenter.view).reloadMenu();
      }
    }
  }

  /**
   * EventBus calls this for each posted UserModel while registered, between onCreate and
   * onDestroy. The user is saved first, so refreshUserInfo reads it back from SessionManager.
   */
  @Subscribe
  public void onUserEvent(UserModel user) {
    SessionManager.saveUser(Syrira.getInstance().getGson(), user);
    if (presenter.isViewAttached()) {
      ((MenuView) presenter.view).refreshUserInfo();
    }
  }

  @Override
  public void onLogoutSuccess() {
    AppUtils.showShortToast(this, getString(R.string.auth_logout_successfully));
    countCartItems();
    invalidateOptionsMenu();
  }

  @Override
  public void showNoInternet() {
    AppUtils.showShortToast(this, getString(R.string.no_inet_connection));
  }

  @Override
  public void showError(String errorMessage) {
    // A null message falls back to the generic server-problem text.
    if (errorMessage != null) {
      AppUtils.showShortToast(this, errorMessage);
    } else {
      AppUtils.showShortToast(this, getString(R.string.problem_with_server));
    }
  }

  @Override
  public void showLoggedOut() {
    setLoggedInState(false);
  }

  @Override
  public void onCachedMenuLoaded(List<MenuModel> menus) {
    menuAdapter.menuItems = menus;
    // Marks the menu as cached so onMenuItemClicked routes clicks through openCategory.
    this.menuMode = MENU_CACHED;
    menuAdapter.notifyDataSetChanged();
    menuList.setEnabled(true);
    loadingView.setVisibility(View.GONE);
    refreshLayout.setRefreshing(false);
    menuAdapter.menuView = this;
    if (menuAdapter.getGroupCount() > 0) setupMenuList();
  }

  public void onMenuItemClicked(MenuModel menuModel) {
    // A menuMode other than the two constants does nothing.
    switch (menuMode) {
      case MENU_FRESH:
        if (slideLayout != null && slideLayout.isOpen()) slideLayout.closePane();
        // With a pending action, the item goes through openCategory, which always uses the plain
        // "Category - " label.
        if (hasPendingAction) {
          openCategory(menuModel);
          return;
        }
        String title = "Category - ";
        // The id is trimmed and compared ignoring case, so " 2299 " gets the label Pulsa; every
        // other id keeps "Category - ".
        if (menuModel.getMenuId() != null && menuModel.getMenuId().trim().equalsIgnoreCase("2299"))
          title = "Pulsa";
        CheckoutNavigator.navigateToProductList(this, menuModel.getMenuId(), menuModel.getTitle(), title);
        break;
      case MENU_CACHED:
        // In cached mode, navigation happens only when hasPendingAction is set; otherwise the
        // click just closes the pane.
        openCategory(menuModel);
        break;
    }
  }

  /**
   * Must run after the layout is set so findViewById finds these ids. Methods such as reloadMenu
   * and refreshUserInfo return early while the fields are still null.
   */
  public void bindViews() {
    this.slideLayout = findViewById(R.id.slideLayout);
    this.menuList = findViewById(R.id.menu_list);
    this.refreshLayout = findViewById(R.id.menu_refresh);
    this.loadingView = findViewById(R.id.menu_loading);
    this.loginRegisterWrapper = findViewById(R.id.drawer_menu_loginregister_wrapper);
    this.accountInfoWrapper = findViewById(R.id.drawer_menu_accountinfo_wrapper);
    this.userPhoto = findViewById(R.id.drawer_menu_user_photo);
    this.userName = findViewById(R.id.drawer_menu_user_name);
    this.userEmail = findViewById(R.id.drawer_menu_user_email);
    this.accountActionWrapper = findViewById(R.id.drawer_menu_accountaction_wrapper);
    this.loginButton = findViewById(R.id.drawer_menu_login);
    this.logoutButton = findViewById(R.id.drawer_menu_accountaction_logout);
    this.profileButton = findViewById(R.id.drawer_menu_accountaction_profile);
    this.registerButton = findViewById(R.id.drawer_menu_register);
    // Each listener first checks that its block is shown, so clicks on the block hidden by
    // setLoggedInState do nothing.
    loginButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            if (!loginRegisterWrapper.isShown()) return;
            // Login and register open the auth page with the same request code 3313 and differ
            // only in the last argument: 0 here, 1 for register.
            CheckoutNavigator.openAuthPage(DrawerActivity.this, 3313, 0);
          }
        });
    logoutButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            if (!accountActionWrapper.isShown()) return;
            DrawerPresenter drawerPresenter = presenter;
            if (drawerPresenter != null && drawerPresenter.isViewAttached()) {
              ((MenuView) drawerPresenter.view).showLoading();
              // The local session, tracking user id and search token are cleared before a new
              // public token is requested with the device's Android ID. LogoutCallback receives
              // the result for this presenter.
              SessionManager.clearSession();
              Syrira.getInstance().getGtmServices().userId = null;
              Syrira.getInstance().setSearchToken(null);
              Syrira.getInstance()
                  .getAuthController()
                  .getPublicToken(
                      AppUtils.getAndroidId(((MenuView) drawerPresenter.view).getViewContext()),
                      new LogoutCallback(drawerPresenter));
            }
          }
        });
    profileButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            if (!accountActionWrapper.isShown()) return;
            Intent accountIntent = new Intent(DrawerActivity.this, AccountActivity.class);
            accountIntent.putExtra(ACCOUNT_SELECTED_PAGE_INDICATOR, 0);
            // Uses the same request code 3313 as the auth page.
            startActivityForResult(accountIntent, 3313);
          }
        });
    registerButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            if (!loginRegisterWrapper.isShown()) return;
            CheckoutNavigator.openAuthPage(DrawerActivity.this, 3313, 1);
          }
        });
  }

  public void setupMenuList() {
    // A missing or empty adapter asks the presenter to load rather than attaching an empty list.
    if (menuAdapter == null || menuAdapter.getGroupCount() <= 0) {
      presenter.loadMenu();
    } else {
      // If there are items but no bound list, nothing is attached.
      if (menuList == null) return;
      menuList.setAdapter(menuAdapter);
      menuList.setVerticalScrollBarEnabled(false);
      menuList.setOnGroupClickListener(
          new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(
                ExpandableListView expandableListView, View view, int position, long id) {
              if (menuList == null) return false;
              // Tapping an expanded group collapses it. Tapping a collapsed one first collapses
              // every other group, so at most one stays open.
              if (menuList.isGroupExpanded(position)) {
                menuList.collapseGroupAnimated(position);
              } else {
                // collapse any group that is still expanded
                for (int i = 0; i < menuList.getExpandableListAdapter().getGroupCount(); i++)
                  if (menuList.isGroupExpanded(i)) menuList.collapseGroupAnimated(i);
                // The group is looked up in MenuSingleton's list, not in the adapter's items. A
                // position past its end is consumed with no action.
                if (position >= MenuSingleton.getInstance().drawerMenu.size()) return true;
                final MenuModel selectedGroupMenu =
                    MenuSingleton.getInstance().drawerMenu.get(position);
                if (selectedGroupMenu.getChilds() != null
                    && selectedGroupMenu.getChilds().size() != 0) {
                  AnimatedExpandableListView animatedList = menuList;
                  // The last group expands through expandGroup(position, true). Other groups
                  // choose between expanding directly and expanding with an animation.
                  boolean isLastItem = position == animatedList.adapter.getGroupCount() - 1;
                  if (isLastItem) {
                    /* handle if last item */
                    animatedList.expandGroup(position, true);
                  } else {
                    int flatPosition =
                        animatedList.getFlatListPosition(
                            ExpandableListView.getPackedPositionForGroup(position));
                    if (flatPosition != -1) {
                      // Converts the flat position to an index among the visible child views. For
                      // example, flat position 7 with first visible position 3 gives child 4,
                      // which is used only if it is below getChildCount.
                      int childIndex = flatPosition - animatedList.getFirstVisiblePosition();
                      if (childIndex < animatedList.getChildCount()) {
                        View child = animatedList.getChildAt(childIndex);
                        // group header reaches the bottom edge of the list
                        if (child != null && child.getBottom() >= animatedList.getBottom()) {
                          // If the header reaches the list's bottom edge, the group is expanded
                          // without calling startExpandAnimation, with animationHeight set to -1.
                          animatedList.adapter.getGroupInfo(position).animationHeight = -1;
                          animatedList.expandGroup(position);
                          return true;
                        }
                      }
                    }
                    // Otherwise the expand animation starts from 0 before the group opens.
                    AnimatedExpandableListView.AnimatedAdapter.startExpandAnimation(
                        animatedList.adapter, position, 0);
                    animatedList.expandGroup(position);
                  }
                } else {
                  // A group without children acts as a leaf item and is handed to the adapter's
                  // menuView, cast to DrawerActivity, through onMenuItemClicked.
                  if (((DrawerMenuAdapter) menuList.getExpandableListAdapter()).menuView != null)
                    ((DrawerActivity)
                            ((DrawerMenuAdapter) menuList.getExpandableListAdapter()).menuView)
                        .onMenuItemClicked(selectedGroupMenu);
                }
              }
              // Once the list exists, every click is consumed, so ExpandableListView's default
              // expand and collapse never run on top of the handling above.
              return true;
            }
          });
      // The loading overlay is hidden only once the menu is attached.
      loadingView.setVisibility(View.GONE);
    }
  }

  public void openCategory(MenuModel menuModel) {
    if (slideLayout != null && slideLayout.isOpen()) slideLayout.closePane();
    // Navigates only with a pending action, always with the label "Category - ", even for id 2299.
    if (hasPendingAction) {
      CheckoutNavigator.navigateToProductList(this, menuModel.getMenuId(), menuModel.getTitle(), "Category - ");
    }
  }
}
