package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.syrira.apps.Syrira;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * General helpers of the app: network state, toasts, keyboard, price formatting (Indonesian style,
 * '.' between thousands), view expand/collapse animations and device ids.
 */
public final class AppUtils {

    private static DecimalFormat priceFormat;

    private AppUtils() {
    }

    /** Prepares the shared price format. */
    public static void init() {
        priceFormat();
    }

    static synchronized DecimalFormat priceFormat() {
        if (priceFormat == null) {
            DecimalFormat format = new DecimalFormat("###,###,###");
            symbolsLocale(format, "symbols", '.');
            priceFormat = format;
        }
        return priceFormat;
    }

    // ---- build -----------------------------------------------------------------------------

    /** True for the production flavour. */
    public static boolean isLive() {
        Syrira app = Syrira.getInstance();
        FlavorConfig flavor = app != null ? app.flavorConfig : null;
        return flavor == null || "production".equals(flavor.getName());
    }

    public static boolean isDebugBuild() {
        Context context = ContextHelper.getContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Called before a remote-config fetch; tells whether the fetch runs in developer mode. */
    public static boolean beforeRemoteFetch() {
        return isDebugBuild();
    }

    // ---- network and device ----------------------------------------------------------------

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The install's own random id (kept in the session preferences). */
    public static String getDeviceUuid(Context context) {
        return SessionManager.deviceId();
    }

    /** The id sent when asking for a public token: the Android id, else the install id. */
    public static String getDeviceId(Context context) {
        String id = getAndroidId(context);
        return TextUtils.isEmpty(id) ? getDeviceUuid(context) : id;
    }

    public static String getPublicTokenParam(Context context) {
        return getDeviceId(context);
    }

    public static boolean hasPhoneStatePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** The root check that cart, checkout and login requests send (CheckoutPayloadBuilder). */
    public static boolean isDeviceRooted() {
        return new CheckoutPayloadBuilder(Syrira.getInstance()).build();
    }

    // ---- toasts, keyboard, resources -------------------------------------------------------

    public static void showShortToast(Context context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showLongToast(Context context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void focusAndMoveCursorToEnd(EditText editText) {
        editText.requestFocus();
        editText.setSelection(editText.getText() == null ? 0 : editText.getText().length());
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

    /**
     * The metrics of the screen the context shows on (the whole display), or null when the
     * context has no window manager.
     */
    public static android.util.DisplayMetrics getDisplayMetrics2(Context context) {
        if (context == null) {
            return null;
        }
        android.view.WindowManager wm = (android.view.WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null || wm.getDefaultDisplay() == null) {
            return null;
        }
        android.util.DisplayMetrics metrics = new android.util.DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    public static int dpToPx(float dp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /** Enables or disables the view tagged {@code tag} in the activity's content. */
    public static void setEnabledByTag(boolean enabled, Activity activity, String tag) {
        if (activity == null) {
            return;
        }
        View view = activity.getWindow().getDecorView().findViewWithTag(tag);
        if (view != null) {
            view.setEnabled(enabled);
        }
    }

    // ---- text ------------------------------------------------------------------------------

    public static String concat(String first, String second) {
        return String.valueOf(first) + second;
    }

    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }

    public static int textLength(TextView view) {
        return view == null || view.getText() == null ? 0 : view.getText().toString().trim().length();
    }

    public static boolean isValidEmail(CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isLettersOnly(String text) {
        return text != null && text.matches("[\\p{L} .'-]+");
    }

    public static String capitalizeWords(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(text.length());
        boolean start = true;
        for (char c : text.toLowerCase(Locale.getDefault()).toCharArray()) {
            out.append(start ? Character.toUpperCase(c) : c);
            start = Character.isWhitespace(c);
        }
        return out.toString();
    }

    // ---- numbers and prices ----------------------------------------------------------------

    /**
     * Sets {@code separator} as the format's grouping separator (the "symbols" of the format) and
     * returns the locale to format with.
     */
    public static Locale symbolsLocale(DecimalFormat format, String name, char separator) {
        DecimalFormatSymbols symbols = format.getDecimalFormatSymbols();
        symbols.setGroupingSeparator(separator);
        if (separator == '.') {
            symbols.setDecimalSeparator(',');
        }
        format.setDecimalFormatSymbols(symbols);
        return Locale.getDefault();
    }

    /** Whole rupiah with '.' between thousands, e.g. 1500000 gives "1.500.000". */
    public static String formatDouble(double value) {
        return priceFormat().format(value);
    }

    public static String formatPrice(double value) {
        return formatDouble(value);
    }

    public static String formatPrice(Double value) {
        return formatDouble(value == null ? 0d : value);
    }

    public static String formatPrice(String value) {
        if (TextUtils.isEmpty(value)) {
            return formatDouble(0d);
        }
        try {
            return formatDouble(Double.parseDouble(value));
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /** The special price when there is one (above 0), else the normal price. */
    public static double chooseValue(double special, double normal) {
        return special > 0 ? special : normal;
    }

    // ---- view animations -------------------------------------------------------------------

    public static void expand(final View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()) != null
                        ? ((View) view.getParent()).getWidth() : 0, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(Math.max(1, (int) (targetHeight / view.getContext().getResources().getDisplayMetrics().density)));
        view.startAnimation(animation);
    }

    public static void collapse(final View view) {
        final int initialHeight = view.getMeasuredHeight();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(Math.max(1, (int) (initialHeight / view.getContext().getResources().getDisplayMetrics().density)));
        view.startAnimation(animation);
    }

    public static void expandView(View view) {
        expand(view);
    }

    public static void collapseView(View view) {
        collapse(view);
    }

    public static void slideInFromTop(View view, int duration) {
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animation = new TranslateAnimation(0, 0, -view.getHeight(), 0);
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    public static void slideOutToTop(final View view, int duration) {
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -view.getHeight());
        animation.setDuration(duration);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        view.startAnimation(animation);
    }

    // ---- Base64 ----------------------------------------------------------------------------

    /** The UTF-8 bytes of text as Base64 without line breaks (how passwords are sent); null stays null. */
    public static String base64Encode(String text) {
        if (text == null) return null;
        return android.util.Base64.encodeToString(text.getBytes(java.nio.charset.StandardCharsets.UTF_8), android.util.Base64.NO_WRAP);
    }

    /** The UTF-8 text of a Base64 value; null stays null and a value that is not Base64 gives "". */
    public static String base64Decode(String encoded) {
        if (encoded == null) return null;
        try {
            return new String(android.util.Base64.decode(encoded, android.util.Base64.DEFAULT), java.nio.charset.StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
