/*
 * Static helpers that Android screens call to open shopping, checkout, payment, search and browser
 * screens with fixed extras and request codes, and to unwind those screens again.
 * handleActivityResult reads the request code, the result code and the PaymentFinishedKey or
 * BreakFinishKey extras that finishWithPaymentSuccess, finishWithCancelledPayment and
 * handleBackPressed write, and uses them to decide which screens finish. Other groups of helpers
 * cover 150 ms value-animator shortcuts, theme and styled-attribute lookups, picking an image type
 * or orientation from an ordered list of header parsers, building Open Graph share JSON, emergency
 * update headers kept in the "application" preferences, and UTM campaign values kept for 30 days
 * in the "analytic" preferences. Two static fields hold state between calls: the lazily created
 * analytics logger and the last emergency header that was shown.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.util.Pair;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import com.syrira.apps.Syrira;
import com.syrira.apps.R;
import com.syrira.apps.data.models.search.Filter;
import com.syrira.apps.data.models.v2.EmergencyModel;
import com.syrira.apps.data.models.v5.remote.GetPapaResponse;
import com.syrira.apps.modules.browser.BrowserActivity;
import com.syrira.apps.modules.checkoutNeo.CheckoutNeoActivity;
import com.syrira.apps.modules.payment.PaymentActivity;
import com.syrira.apps.ui.activities.CheckoutActivity;
import com.syrira.apps.ui.activities.HomeActivity;
import com.syrira.apps.ui.activities.WishlistActivity;
import com.syrira.apps.ui.syriraService.SyriraServiceActivity;
import com.syrira.apps.ui.authentication.AuthActivity;
import com.syrira.apps.ui.cart.CartActivity;
import com.syrira.apps.ui.o2o.menu.O2OMenuActivity;
import com.syrira.apps.ui.orderHistory.detail.OrderHistoryDetailActivity;
import com.syrira.apps.ui.orderHistory.parent.OrderHistoryActivity;
import com.syrira.apps.ui.productDetail.ProductDetailsActivity;
import com.syrira.apps.ui.productListing.ProductListActivity;
import com.syrira.apps.ui.productSearch.ProductSearchActivity;
import com.syrira.apps.ui.shoppingList.detail.ShoppingListDetailActivity;
import com.syrira.apps.ui.shoppingList.list.ShoppingListActivity;
import com.syrira.apps.ui.staticPage.StaticPageActivity;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.facebook.HttpMethod;
import com.facebook.appevents.InternalAppEventsLogger;
import com.facebook.appevents.codeless.internal.ViewHierarchy;
import com.facebook.internal.Utility;
import com.facebook.share.internal.OpenGraphJSONUtility;
import com.google.android.datatransport.runtime.retries.Function;
import com.google.android.datatransport.runtime.retries.RetryStrategy;
import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.internal.ViewUtils;
import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.share.model.ShareOpenGraphObject;
import com.facebook.share.model.SharePhoto;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CheckoutNavigator {
    /**
     * Created by getAnalyticsLogger on its first call that has a usable context, then returned to
     * every later caller; it stays null until that call.
     */
    public static InternalAppEventsLogger analyticsLogger;

    /**
     * Returns null while the application singleton is unavailable, so every caller has to check
     * for null, as getFirebaseToken and the UTM helpers do through getAnalyticsPrefs.
     */
    public static SharedPreferences getFirebasePrefs() {
        Syrira appClass = Syrira.getInstance();
        return appClass == null ? null : appClass.getSharedPreferences("firebase", Context.MODE_PRIVATE);
    }

    /**
     * ArgbEvaluator interpolates each colour channel on its own, so a red-to-blue tween passes
     * through purple shades rather than stepping through raw integer values; each frame goes to a
     * ColorTransitionListener built from imageView and ignoreTint.
     */
    public static void animateImageColor(Context context, Drawable image, ImageView imageView, int from, int to, final boolean ignoreTint) {
        ValueAnimator colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), from, to);
        colorAnimator.setDuration(150);
        colorAnimator.addUpdateListener(new ColorTransitionListener(imageView, null, ignoreTint));
        colorAnimator.start();
    }

    /**
     * Returns "" for a null context, when the application singleton is missing, or when no token
     * was ever saved; otherwise the "firebase_token" value from the application's "firebase"
     * preferences.
     */
    public static String getFirebaseToken(Context context) {
        if (context == null) {
            return "";
        } else if (getFirebasePrefs() == null) {
            return "";
        } else {
            SharedPreferences prefs = context.getSharedPreferences("firebase", Context.MODE_PRIVATE);
            return getFirebasePrefs().getString("firebase_token", "");
        }
    }

    /**
     * The int endpoints become float frames, so from 0 to 1 gives a full fade in 150 ms;
     * FloatViewUpdater applies each frame to the view.
     */
    public static void animateViewAlpha(final View view, int from, int to) {
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(from, to);
        alphaAnimator.setDuration(150);
        alphaAnimator.addUpdateListener(new FloatViewUpdater(view));
        alphaAnimator.start();
    }

    /**
     * From API 24 the "MMMd" pattern goes through DateFormats.getPatternFormat; older devices use
     * DateFormats' month-day format. formatRelativeDate calls this for times in the current year.
     */
    public static String formatMonthDay(long millis, Locale locale) {
        if (Build.VERSION.SDK_INT >= 24) {
            return DateFormats.getPatternFormat("MMMd", locale).format(new Date(millis));
        } else {
            return DateFormats.getMonthDayFormat(locale).format(new Date(millis));
        }
    }

    public static void animateTextColor(final TextView view, int from, int to) {
        ValueAnimator colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), from, to);
        colorAnimator.setDuration(150);
        colorAnimator.addUpdateListener(new TextColorUpdater(view));
        colorAnimator.start();
    }

    /**
     * A null stream yields UNKNOWN_ORIENTATION without consulting any parser. mark() only works on
     * a stream that supports marking, so a stream without that support is first wrapped in a
     * RecyclableBufferedInputStream that draws its buffers from byteArrayPool; the start is then
     * marked with a 5242880-byte read limit before the parsers read it.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers, final InputStream is, final ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }

        final InputStream is2 = !is.markSupported() ? new RecyclableBufferedInputStream(is, byteArrayPool) : is;
        is2.mark(5242880);
        return getOrientationFromParsers(parsers, new OrientationStreamReader(is2, byteArrayPool));
    }

    public static void animateTextAlpha(final TextView view, float from, float to) {
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(from, to);
        alphaAnimator.setDuration(150);
        alphaAnimator.addUpdateListener(new TextAlphaUpdater(view));
        alphaAnimator.start();
    }

    /**
     * Parsers are asked in list order and the first known orientation wins, so list order sets
     * priority; an empty list, or a list in which every parser reports unknown, yields
     * UNKNOWN_ORIENTATION.
     */
    public static int getOrientationFromParsers(List<ImageHeaderParser> parsers,
                                                OrientationParser sizeParser) throws IOException {
        for (int i = 0, size = parsers.size(); i < size; i++) {
            int orientation = sizeParser.getOrientation(parsers.get(i));
            if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                return orientation;
            }
        }
        return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    /**
     * Returns null unless both tint and mode are set. The colour is the one the tint list gives
     * for the drawable's current state set, with transparent as the fallback, so a list that has
     * an entry for the pressed state gives that colour while the drawable is pressed.
     */
    public static PorterDuffColorFilter createTintFilter(Drawable drawable, ColorStateList tint, PorterDuff.Mode tintMode) {
        if (tint == null || tintMode == null) {
            return null;
        }

        final int color = tint.getColorForState(drawable.getState(), Color.TRANSPARENT);
        return new PorterDuffColorFilter(color, tintMode);
    }

    public static int getScreenSizeCategory(Context context) {
        return getScreenSize(context.getResources());
    }

    public static void animateViewAlphaInt(final View view, int from, int to) {
        ValueAnimator opacityAnimator = ValueAnimator.ofFloat(from, to);
        opacityAnimator.setDuration(150L);
        opacityAnimator.addUpdateListener(new ViewAlphaUpdater(view));
        opacityAnimator.start();
    }

    /**
     * Reads the integer resource screenSize, which resource qualifiers can vary per device;
     * getGridColumns turns it into a column count.
     */
    public static int getScreenSize(Resources r) {
        return r.getInteger(R.integer.screenSize);
    }

    /**
     * Animates an ARGB colour from from to to over 150 ms, handing each frame to ViewColorUpdater.
     */
    public static void animateViewColor(final View view, int from, int to) {
        ValueAnimator colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), from, to);
        colorAnimator.setDuration(150);
        colorAnimator.addUpdateListener(new ViewColorUpdater(view));
        colorAnimator.start();
    }

    /**
     * Example: "Uploader" becomes "TransportRuntime.Uploader".
     */
    public static String prefixTransportTag(String s) {
        return "TransportRuntime." + s;
    }

    /**
     * A float tween over 150 ms whose frames go to WidthAnimatorListener.
     */
    public static void animateViewScale(final View view, float from, float to) {
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(from, to);
        scaleAnimator.setDuration(150);
        scaleAnimator.addUpdateListener(new WidthAnimatorListener(view));
        scaleAnimator.start();
    }

    /**
     * With forceCompat the drawable itself is changed: any old filter is cleared first so it does
     * not stay in place, an SRC_IN filter is set, and the same object is returned. Otherwise the
     * drawable is wrapped and mutated so the tint does not spread to other drawables sharing its
     * state, and the returned wrapper, not the argument, carries the tint, so callers must use the
     * return value.
     */
    public static Drawable tintDrawable(Drawable drawable, int color, boolean forceCompat) {
        if (forceCompat) {
            drawable.clearColorFilter();
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            drawable.invalidateSelf();
            return drawable;
        }
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTint(wrappedDrawable, color);
        return wrappedDrawable;
    }

    /**
     * Only the exact schemes "https" and "http" are opened in the in-app browser; any other scheme
     * returns false so the caller can try another handler, such as handleSyriraDeepLink.
     */
    public static final boolean openHttpLink(Activity activity, Uri uri) {
        if (!Intrinsics.areEqual(uri.getScheme(), "https") && !Intrinsics.areEqual(uri.getScheme(), "http")) {
            return false;
        }

        DeeplinkNavigator.openInBrowser(activity, uri.toString());
        return true;
    }

    /**
     * Works like getOrientation: a null stream gives ImageType.UNKNOWN, a stream without mark
     * support is wrapped in a pooled buffered stream, and the start is marked before each parser
     * is tried through ImageTypeStreamReader.
     */
    public static ImageHeaderParser.ImageType getImageType(List<ImageHeaderParser> parsers,
                                                           final InputStream is,
                                                           final ArrayPool byteArrayPool)
            throws IOException {

        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        final InputStream is2 = !is.markSupported() ? new RecyclableBufferedInputStream(is, byteArrayPool) : is;

        is2.mark(5242880);
        return getImageTypeFromParsers(parsers, new ImageTypeStreamReader(is2));
    }

    /**
     * The first string must be the same length as the second or exactly one character longer,
     * otherwise IllegalArgumentException. Example: "abc" and "de" give "adbec", and "ab" and "cd"
     * give "acbd"; "a" and "bc" (difference -1) throw.
     */
    public static String interleaveStrings(String firstString, String secondString) {
        final int difference = firstString.length() - secondString.length();
        if (difference < 0 || difference > 1)
            throw new IllegalArgumentException("Invalid input received");

        int length = firstString.length() + secondString.length();
        StringBuilder result = new StringBuilder(length);

        for (int i = 0; i < firstString.length(); i++) {
            result.append(firstString.charAt(i));
            if (secondString.length() > i)
                result.append(secondString.charAt(i));
        }
        return result.toString();
    }

    /**
     * The first parser that reports a type other than UNKNOWN decides the result; an empty list
     * yields UNKNOWN.
     */
    public static ImageHeaderParser.ImageType getImageTypeFromParsers(List<ImageHeaderParser> parsers,
                                                                      ImageTypeParser parser)
            throws IOException {
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser.ImageType type = parser.getType(parsers.get(i));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Same API split as formatMonthDay, with the year added: pattern "yMMMd" from API 24,
     * DateFormats' year-month-day format before that.
     */
    public static String formatFullDate(long millis, Locale locale) {
        if (Build.VERSION.SDK_INT >= 24) {
            return DateFormats.getPatternFormat("yMMMd", locale).format(new Date(millis));
        } else {
            return DateFormats.getYearMonthDayFormat(locale).format(new Date(millis));
        }
    }

    /**
     * The manufacturer string is lowercased with Locale.ENGLISH so the comparison does not depend
     * on the device locale; "LGE" and "Samsung" both match, any other manufacturer does not.
     */
    public static boolean isLegacyVendor() {
        return Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals("lge") ||
                Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals("samsung");
    }

    /**
     * Whitespace counts as content, so " " is not empty.
     */
    public static boolean isNullOrEmpty(CharSequence value) {
        return ((value == null) || (value.length() == 0));
    }

    public static boolean isRtl(View view) {
        return ViewCompat.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * True only for a content scheme whose authority is exactly "media"; a null uri gives false.
     */
    public static boolean isMediaContentUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * Non-TextViews give false. For a TextView the result is true when it is a password field
     * (input type 128 or a password transformation), when its whitespace-stripped text passes the
     * Luhn check, when its input type is 96, 112 or 3, or when it counts as an email; it is false
     * only for other text that is neither a card number nor an email.
     */
    public static boolean isValidCardOrEmailInput(View view) {
        boolean success = false;
        String content;

        if (view instanceof TextView) {
            TextView targetView = (TextView)view;

            if ((targetView.getInputType() != 128) && // password variation
                    !(targetView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                content = ViewHierarchy.getTextOfView(targetView);
                // Whitespace is removed before the length and digit checks, so "4111 1111 1111
                // 1111" is checked as 16 digits.
                content = content.replaceAll("\\s","");
                // Luhn checksum over 12 to 19 digits
                boolean isCardNumber = false;
                int digitLength = content.length();
                if ((digitLength >= 12) && (digitLength <= 19)) {
                    boolean isParsingEven = false;
                    boolean allDigits = true;
                    int sum = 0;
                    int cardNum;
                    // Walks from the rightmost digit and doubles every second one; a doubled value
                    // above 9 becomes (n % 10) + 1, its digit sum, so 16 becomes 7. Example
                    // "4111111111111111": fifteen ones contribute 8 + 7 * 2 = 22, and the leading
                    // 4 is doubled to 8, giving 30, which is divisible by 10. Any non-digit, such
                    // as '-', stops the loop and rules out a card.
                    for (int index = digitLength - 1; index >= 0; index--) {
                        cardNum = content.charAt(index) - '0';
                        if ((cardNum < 0) || (cardNum > 9)) {
                            allDigits = false;
                            break;
                        }
                        if (isParsingEven) {
                            cardNum *= 2;
                        }
                        if (cardNum > 9) {
                            cardNum = (cardNum % 10) + 1;
                        }

                        sum += cardNum;
                        isParsingEven = !isParsingEven;
                    }

                    if (allDigits && sum % 10 == 0)
                        isCardNumber = true;
                }

                // Reached when the text is not a card number; input types 96, 112 and 3 skip the
                // email test and count as accepted.
                if (!isCardNumber && !(targetView.getInputType() == 96) &&
                        !(targetView.getInputType() == 112) &&
                        !(targetView.getInputType() == 3)) {

                    // validate an email content
                    boolean isEmail = false;
                    // Compared with ==, so only the exact input type 32 counts as email here,
                    // whatever the text is.
                    if (targetView.getInputType() == 32) {
                        isEmail = true;
                    } else {
                        // Determines if this TextView contains an email address
                        content = ViewHierarchy.getTextOfView(targetView);
                        if (content == null || content.length() == 0) {
                            isEmail = false;
                        } else {
                            Pattern emailPatt = Patterns.EMAIL_ADDRESS;
                            Matcher m = emailPatt.matcher(content);

                            if (m.matches())
                                isEmail = true;
                        }
                    }

                    if (!isEmail)
                        return false;
                }
            }
            success = true;
        }

        return success;
    }

    /**
     * The overlay's alpha is scaled by colorAlpha and rounded, then composited over the opaque
     * base. Example: an overlay with alpha 255 and colorAlpha 0.5 gets alpha Math.round(127.5) =
     * 128, so the result is roughly a half-and-half blend of the two colours.
     */
    public static int blendColorWithAlpha(int opaqueBaseColor, int baseAlphaColor, float colorAlpha) {
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(baseAlphaColor, Math.round(Color.alpha(baseAlphaColor) * colorAlpha)), opaqueBaseColor);
    }

    /**
     * The context must be an Activity because of the cast before startActivityForResult. A cart
     * screen finishes itself first; checkout screens attach the cart bundle; the service screen
     * adds service_code = true. Request code 1101 is the one handleActivityResult treats as the
     * payment flow, so the payment result unwinds the screens below.
     */
    public static void startPaymentActivity(Context context, Bundle cart, String orderNumber, boolean isPromoDisabled) {
        Intent paymentIntent = new Intent(context, PaymentActivity.class);
        paymentIntent.putExtra("place_order_response", orderNumber);
        paymentIntent.putExtra("promo_enabled", isPromoDisabled);

        if (context instanceof CartActivity) {
            final CartActivity cartActivity = (CartActivity) context;
            cartActivity.finish();
        } else if (context instanceof CheckoutActivity) {
            paymentIntent.putExtra("cart", cart);
        } else if (context instanceof SyriraServiceActivity) {
            paymentIntent.putExtra("service_code", true);
        } else if (context instanceof CheckoutNeoActivity) {
            paymentIntent.putExtra("cart", cart);
        }
        ((Activity)context).startActivityForResult(paymentIntent, 1101);
    }

    /**
     * Unlike startPaymentActivity, this closes the cart and checkout screens and starts payment
     * with no request code, so no result comes back to them; the service screen stays open and
     * only adds service_code = true.
     */
    public static void finishAndStartPayment(Context context, String orderNumber) {
        Intent paymentIntent = new Intent(context, PaymentActivity.class);
        paymentIntent.putExtra("place_order_response", orderNumber);

        if (context instanceof CartActivity) {
            final CartActivity cartActivity = (CartActivity) context;
            cartActivity.finish();
        } else if (context instanceof CheckoutActivity) {
            final CheckoutActivity activity = (CheckoutActivity) context;
            activity.finish();
        } else if (context instanceof CheckoutNeoActivity) {
            final CheckoutNeoActivity activity = (CheckoutNeoActivity) context;
            activity.finish();
        } else if (context instanceof SyriraServiceActivity) {
            paymentIntent.putExtra("service_code", true);
        }
        context.startActivity(paymentIntent);
    }

    /**
     * An empty barcode opens plain search. Request code 102 is the one handleActivityResult
     * watches for a finished payment coming back through search.
     */
    public static void openBarcodeSearch(Activity activity, String barcode) {
        final Intent intent = new Intent(activity, ProductSearchActivity.class);
        if (barcode.length() > 0) {
            intent.putExtra("barcodeValue", barcode);
        }
        activity.startActivityForResult(intent, 102);
    }

    public static GraphRequest createStagingImageRequest(
            AccessToken accessToken,
            Uri photouri,
            GraphRequest.Callback callback) throws FileNotFoundException {
        boolean isPath = (photouri != null && "file".equalsIgnoreCase(photouri.getScheme()));
        GraphRequest request = null;
        if (isPath) {
            String path = photouri.getPath();
            ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
            GraphRequest.ParcelableResourceWithMimeType<ParcelFileDescriptor> resourceWithMimeType =
                    new GraphRequest.ParcelableResourceWithMimeType<>(descriptor,"image/png");
            Bundle parameters = new Bundle(1);
            parameters.putParcelable("file", resourceWithMimeType);
            request = new GraphRequest(accessToken, "me/staging_resources", parameters, HttpMethod.POST, callback);
        } else {
            boolean isContent = photouri != null && "content".equalsIgnoreCase(photouri.getScheme());
            if (isContent) {
                GraphRequest.ParcelableResourceWithMimeType<Uri> resourceWithMimeType =
                        new GraphRequest.ParcelableResourceWithMimeType<>(photouri, "image/png");
                Bundle parameters = new Bundle(1);
                parameters.putParcelable("file", resourceWithMimeType);
                request = new GraphRequest(accessToken, "me/staging_resources", parameters, HttpMethod.POST, callback);
            } else {
                throw new FacebookException("The image Uri must be either a file:// or content:// Uri");
            }
        }
        return request;
    }

    /**
     * Takes the first run of optional signs and digits joined by ',' or '.' and parses it with the
     * current locale's NumberFormat. Example with a locale that groups with ',' and uses '.' for
     * decimals: "Rp 1,250.50 total" gives "1,250.50", which parses to 1250.5. Text without digits
     * returns 0, and so does a run the locale cannot parse.
     */
    public static double parseFirstNumber(String text) {
        double num = 0;

        try{
            Matcher matcher = Pattern.compile("[-+]*\\d+([\\,\\.]\\d+)*([\\.\\,]\\d+)?", Pattern.MULTILINE).matcher( text );

            if(matcher.find()){
                String intermediate = matcher.group(0);
                num = NumberFormat.getNumberInstance(Utility.getCurrentLocale()).parse(intermediate).doubleValue();
            }
        }catch(ParseException pe){
            return num;
        }

        return num;
    }

    public static void openO2OMenu(Activity activity) {
        Intent intent = new Intent(activity, O2OMenuActivity.class);
        activity.startActivity(intent);
    }

    /**
     * ISO-8859-1 encodes each char as one byte, so str.length() is also the byte count handed to
     * the digest. The 20-byte digest becomes 40 lowercase hex characters.
     */
    public static String sha1Hex(String str) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest digest = MessageDigest.getInstance("SHA-1");
        String value = null;

        // encode input text into byte array and calculate checksum
        digest.update(str.getBytes("iso-8859-1"), 0, str.length());
        byte[] sha1hash = digest.digest();

        // convert byte array into String
        StringBuilder hexStr = new StringBuilder();
        for (byte data : sha1hash) {
            // The byte is promoted to int with sign extension, and the mask keeps only the wanted
            // nibble. Example: (byte) 0xA7 is -89, >>> 4 then & 0x0F gives 10, which appends 'a';
            // the low nibble 7 appends '7'.
            int halfOfByte = (data >>> 4) & 0x0F;
            int twoHalves = 0;
            do {
                if (0 <= halfOfByte && halfOfByte <= 9) {
                    hexStr.append((char) ('0' + halfOfByte));
                } else {
                    hexStr.append((char) ('a' + (halfOfByte - 10)));
                }
                halfOfByte = data & 0x0F;
            } while(twoHalves++ < 1);
        }
        value = hexStr.toString();

        return value;
    }

    /**
     * Request code 1101 lets a payment finished from the order history screens unwind through
     * handleActivityResult.
     */
    public static void openOrderHistory(Activity activity) {
        Intent intent = new Intent(activity, OrderHistoryActivity.class);
        activity.startActivityForResult(intent, 1101);
    }

    /**
     * The class lock makes concurrent first calls create a single logger. A null context falls
     * back to the SDK's application context, and null is returned only when neither exists. The
     * context of the first successful call is the one kept; later contexts are ignored once the
     * logger exists.
     */
    public static InternalAppEventsLogger getAnalyticsLogger(Context context) {
        synchronized (CheckoutNavigator.class) {
            if (context == null) {
                context = FacebookSdk.getApplicationContext();
            }
            if (context == null) {
                return null;
            }
            if (analyticsLogger == null) {
                analyticsLogger = new InternalAppEventsLogger(context,
                        FacebookSdk.getApplicationId());
            }
            return analyticsLogger;
        }
    }

    /**
     * Puts exactly one extra, under the caller's key, into the intent.
     */
    public static void openStaticPage(Activity activity, String keyAndValue, String value) {
        Intent intent = new Intent(activity, StaticPageActivity.class);
        intent.putExtra(keyAndValue, value);
        activity.startActivity(intent);
    }

    public static final boolean handleSyriraDeepLink(Activity activity, Uri uri) {
        // Returns true for every syrira URI, even when the host is null or matches no case, so
        // the caller does not handle it further.
        if (!Intrinsics.areEqual(uri.getScheme(), "syrira")) {
           return false;
        }

        String host = uri.getHost();
        if (host != null) {
            host = host.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(host, "(this as java.lang.String).toLowerCase()");
        } else {
            host = null;
        }

        if (host != null) {
            // Several hosts share a target: "selcat", "brand" and "promo" all open the same fixed
            // catalog link, and "pulsa" and "virtual" both open the virtual product screen.
            // "shoppinglist" passes only the path, and "scan", "officialstore" and "deals" use no
            // part of the uri.
            switch (host) {
                case "shoppinglist":
                    DeeplinkNavigator.openShoppingList(activity, uri.getPath());
                    break;
                case "officialstore":
                    DeeplinkNavigator.openOfficialStore(activity);
                    break;
                case "search":
                    DeeplinkNavigator.openSearch(activity, uri.toString());
                    break;
                case "selcat":
                    DeeplinkNavigator.openPromotion(activity, "syrira://catalog/10065");
                    break;
                case "seller":
                    DeeplinkNavigator.openSeller(activity, uri.toString());
                    break;
                case "pdp":
                    DeeplinkNavigator.openProductDetail(activity, uri.toString());
                    break;
                case "scan":
                    DeeplinkNavigator.openScanner(activity);
                    break;
                case "category":
                    DeeplinkNavigator.openPromotionLink(activity, uri.toString());
                    break;
                case "brand":
                    DeeplinkNavigator.openPromotion(activity, "syrira://catalog/10065");
                    break;
                case "deals":
                    DeeplinkNavigator.openDeals(activity);
                    break;
                case "promo":
                    DeeplinkNavigator.openPromotion(activity, "syrira://catalog/10065");
                    break;
                case "pulsa":
                    DeeplinkNavigator.openVirtualProduct(activity, uri.toString());
                    break;
                case "virtual":
                    DeeplinkNavigator.openVirtualProduct(activity, uri.toString());
                    break;
                case "catalog":
                    DeeplinkNavigator.openPromotion(activity, uri.toString());
                    break;
                case "webview":
                    DeeplinkNavigator.openWebView(activity, uri.toString());
                    break;
                case "virtuals":
                    DeeplinkNavigator.openVirtuals(activity, uri.toString());
                    break;
            }
        }
        return true;
    }

    public static void openWishlist(Activity activity) {
        Intent wishlistIntent = new Intent(activity, WishlistActivity.class);
        activity.startActivity(wishlistIntent);
    }

    /**
     * Each byte is formatted as two lowercase, zero-padded hex digits; Formatter prints a negative
     * Byte as its unsigned value, so {0x0A, (byte) 0xFF} gives "0aff".
     */
    public static String toHexString(byte[] bytes) {
        StringBuffer sb = new StringBuffer();

        for(int i = 0; i < bytes.length; i++) {
            sb.append(String.format("%02x", bytes[i]));
        }

        return sb.toString();
    }

    /**
     * Ids other than 3, 5, 9, 14, 15 and 16 return defaultMode, which is null when the caller
     * passes null.
     */
    public static PorterDuff.Mode blendModeFromId(
            int id, PorterDuff.Mode defaultMode) {
        switch (id) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return defaultMode;
        }
    }

    /**
     * Only sets the result; the caller must finish. RESULT_CANCELED together with
     * PaymentFinishedKey = true makes handleActivityResult in the screen below finish it as well.
     */
    public static void finishWithCancelledPayment(Activity activity) {
        Intent intetWithPaymentResult = new Intent();
        intetWithPaymentResult.putExtra("PaymentFinishedKey", true);
        activity.setResult(Activity.RESULT_CANCELED, intetWithPaymentResult);
    }

    /**
     * The set's length is the latest start delay plus duration among the animators; example:
     * (delay 100, 200 ms) and (delay 0, 250 ms) give 300. A 0-to-0 ValueAnimator of that length is
     * inserted at index 0 so the set lasts at least that long. The list is changed in place, so it
     * must allow add.
     */
    public static void playAnimatorsTogether(AnimatorSet animatorSet, List<Animator> animators) {
        long totalDuration = 0;
        int numAnimations = animators.size();
        for (int i = 0; i < numAnimations; i++) {
            Animator animator = animators.get(i);
            final long endTime = animator.getStartDelay() + animator.getDuration();
            totalDuration = Math.max(totalDuration, endTime);
        }
        ValueAnimator dummyAnimatorSet = ValueAnimator.ofInt(0, 0);
        dummyAnimatorSet.setDuration(totalDuration);
        animators.add(0, dummyAnimatorSet);
        animatorSet.playTogether(animators);
    }

    public static void checkArgument(boolean expression, String errorMessage) {
        if (!expression) throw new IllegalArgumentException(errorMessage);
    }

    /**
     * The header is base64 (default flags) JSON for EmergencyModel. Any exception, such as bad
     * base64, bad JSON or a missing application singleton, is swallowed and leaves the stored
     * state unchanged; a payload without android.update also changes nothing.
     */
    public static void handleEmergencyUpdate(Context context, String element) {
        try {
            byte[] decodedEncodedUserInfo = Base64.decode(element, 0);
            String decEm = new String(decodedEncodedUserInfo);

            GsonHelper h = new GsonHelper();
            EmergencyModel model = h.fromJson(decEm, EmergencyModel.class);

            if (model != null &&
                    model.getAndroid() != null &&
                    model.getAndroid().getUpdate() != null) {
                long increment = SessionManager.getStoredIncrement();
                // Applies the update when no increment is stored (-1 or lower) or the incoming
                // increment is higher. Example: stored 5 with incoming 5 gives false and goes to
                // clearUpdateInfo; incoming 6 applies; with stored -1 any incoming value applies.
                boolean isActionUpdate = increment > -1 && model.getAndroid().getUpdate().getIncrement() <= increment ? false : true;

                if (isActionUpdate) {
                    boolean isOptionalUpdate = model.getAndroid().getUpdate().getOptional() > 0 ? true : false;
                    long emIncrement = model.getAndroid().getUpdate().getIncrement();
                    String emVerMin = "";
                    String emVerMax = "";

                    // save increment
                    SharedPreferences prefs = Syrira.getInstance().getSharedPreferences("application", Context.MODE_PRIVATE);
                    Intrinsics.checkNotNull(prefs);
                    // The new increment is saved first, so the next header with the same increment
                    // falls to the clear branch.
                    prefs.edit().putLong("SYRIRA_EM_INCREMENT", emIncrement).apply();

                    if (model.getAndroid().getUpdate().getVersionMin() != null) {
                        if (model.getAndroid().getUpdate().getVersionMin().length() > 0) {
                            emVerMin = model.getAndroid().getUpdate().getVersionMin().trim();
                            SessionManager.setMinVersion(emVerMin);
                        }
                    }

                    if (model.getAndroid().getUpdate().getVersionMax() != null) {
                        if (model.getAndroid().getUpdate().getVersionMax().length() > 0) {
                            emVerMax = model.getAndroid().getUpdate().getVersionMax().trim();
                            SessionManager.setMaxVersion(emVerMax);
                        }
                    }

                    // A missing or empty store URL leaves the previously saved SYRIRA_EM_STOREURL
                    // in place; the description below follows the same rule.
                    if (model.getAndroid().getUpdate().getStoreUrl() != null) {
                        if (model.getAndroid().getUpdate().getStoreUrl().length() > 0) {
                            final String emStoreURL = model.getAndroid().getUpdate().getStoreUrl();
                            Intrinsics.checkNotNullParameter(emStoreURL, "emStoreURL");
                            SharedPreferences prefs2 = Syrira.getInstance().getSharedPreferences("application", Context.MODE_PRIVATE);
                            Intrinsics.checkNotNull(prefs2);
                            prefs2.edit().putString("SYRIRA_EM_STOREURL", emStoreURL).apply();
                        }
                    }

                    if (model.getAndroid().getUpdate().getDescription() != null) {
                        if (model.getAndroid().getUpdate().getDescription().length() > 0) {
                            final String emDescription = model.getAndroid().getUpdate().getDescription();
                            Intrinsics.checkNotNullParameter(emDescription, "emDescription");
                            SharedPreferences prefs3 = Syrira.getInstance().getSharedPreferences("application", Context.MODE_PRIVATE);
                            Intrinsics.checkNotNull(prefs3);
                            prefs3.edit().putString("SYRIRA_EM_DESCRIPTION", emDescription).apply();
                        }
                    }

                    // Written again here, so a minimum or maximum version missing from the payload
                    // is stored as "" rather than keeping an older value.
                    SessionManager.setMinVersion(emVerMin);
                    SessionManager.setMaxVersion(emVerMax);

                    // save the optional update flag
                    SharedPreferences prefs4 = Syrira.getInstance().getSharedPreferences("application", Context.MODE_PRIVATE);
                    Intrinsics.checkNotNull(prefs4);
                    prefs4.edit().putBoolean("SYRIRA_UPDATE_OPTIONAL", isOptionalUpdate).apply();
                } else {
                    // An increment at or below the stored one clears the stored update information
                    // through SessionManager.
                    SessionManager.clearUpdateInfo();
                }
            }
        } catch (Exception exc) {
        }
    }

    /** The last Emergency header shown, so the same header on every answer shows one dialog. */
    public static String lastEmergencyShown;

    /**
     * Handles the Emergency response header. Its payload (base64 JSON, see EmergencyModel) updates
     * the stored update rules through handleEmergencyUpdate. An Activity context then shows the
     * header's text in a dialog: the update description when the payload has one, else the header
     * text as sent. A store URL in the payload adds an update button that opens it.
     */
    public static void showEmergency(Context context, String emergency) {
        if (context == null || emergency == null || emergency.trim().length() == 0) {
            return;
        }
        // handleEmergencyUpdate runs on every call, before the duplicate check below, so a
        // repeated header goes through the increment comparison again each time.
        handleEmergencyUpdate(context, emergency);

        String text = emergency;
        String storeUrl = "";
        try {
            // Decoded a second time here to pick the dialog text. A parsed model with an android
            // section starts from "", so a payload without a description shows no dialog, while a
            // header that fails to decode is shown as raw text.
            EmergencyModel model = new GsonHelper().fromJson(new String(Base64.decode(emergency, 0)), EmergencyModel.class);
            if (model != null && model.getAndroid() != null) {
                text = "";
                if (model.getAndroid().getUpdate() != null) {
                    if (model.getAndroid().getUpdate().getDescription() != null) {
                        text = model.getAndroid().getUpdate().getDescription().trim();
                    }
                    if (model.getAndroid().getUpdate().getStoreUrl() != null) {
                        storeUrl = model.getAndroid().getUpdate().getStoreUrl().trim();
                    }
                }
            }
        } catch (Exception exc) {
            // Not a base64 JSON payload: the header text itself is shown.
        }

        // The duplicate check compares the whole header string with the static lastEmergencyShown,
        // so the same header shows once per process, while any change to it shows again.
        if (text.length() == 0 || emergency.equals(lastEmergencyShown)) {
            return;
        }
        // A non-Activity context or a finishing activity shows nothing and records nothing, so a
        // later call with a live Activity can still show the same header.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        // The header is recorded before the dialog is built, so a second call made while the
        // dialog is open does not stack another one.
        lastEmergencyShown = emergency;

        final Activity activity = (Activity) context;
        final String url = storeUrl;
        MessageDialog dialog = new MessageDialog(activity);
        dialog.setMessage(text);
        dialog.setCancelable(true);
        if (url.length() > 0) {
            dialog.setPositiveButton(activity.getString(R.string.label_update), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    d.dismiss();
                    // An ACTION_VIEW intent for the store URL; any failure, such as no app able to
                    // open it, is only printed.
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            dialog.setNegativeButton(activity.getString(R.string.label_later), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    d.dismiss();
                }
            });
        } else {
            dialog.setPositiveButton(activity.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    d.dismiss();
                }
            });
        }
        dialog.show();
    }

    /**
     * True only when Uri.parse succeeds, DeepLinkValidator allows the scheme and UrlValidator
     * allows the host; any exception along the way is printed and gives false.
     */
    public static final boolean isValidDeepLink(String url) {
        Intrinsics.checkNotNullParameter(url, "url");

        try {
            Uri spec = Uri.parse(url);
            if (spec == null) {
                return false;
            } else if (!DeepLinkValidator.isAllowedScheme(spec)) {
                String scheme = spec.getScheme();
                return false;
            } else if (!UrlValidator.isAllowedHost(spec)) {
                String authority = spec.getHost();
                return false;
            }

            return true;
        } catch (Exception exc) {
            exc.printStackTrace();
            return false;
        }
    }

    /**
     * Nested arrays recurse here and objects go through buildShareJsonObject with the same flag,
     * so the two methods call each other down the JSON tree; other values are copied as they are,
     * in order.
     */
    public static JSONArray transformJsonArray(JSONArray jsonArray, boolean isOpenGraphAction) throws JSONException {
        JSONArray newArray = new JSONArray();
        for (int i = 0; i < jsonArray.length(); i ++) {
            Object value = jsonArray.get(i);
            if (value instanceof JSONArray){
                value = transformJsonArray((JSONArray) value, isOpenGraphAction);
            } else if (value instanceof JSONObject) {
                value = buildShareJsonObject((JSONObject) value, isOpenGraphAction);
            }
            newArray.put(value);
        }
        return newArray;
    }

    public static <T> T requireNonNull(T reference, String message) {
        if (reference == null) throw new NullPointerException(message);

        return reference;
    }


    /**
     * Returns a JSONObject representation of the share content.
     */
    public static JSONObject buildShareJsonObject(JSONObject obj, boolean isOpenGraphAction) {
        if (obj == null) {
            return null;
        }
        try {
            JSONObject out = new JSONObject();
            JSONObject og = new JSONObject();
            JSONArray keys = obj.names();
            for (int i = 0; i < keys.length(); i++) {
                String aKey = keys.getString(i);
                Object value = obj.get(aKey);
                if (value instanceof JSONObject) {
                    // Nested objects and arrays are always converted with isOpenGraphAction true,
                    // whatever flag the outer call received.
                    value = buildShareJsonObject((JSONObject) value, true);
                } else if (value instanceof JSONArray) {
                    value = transformJsonArray((JSONArray) value, true);
                }
                String ns = null, key = null;
                // Splits at the first colon when at least one character follows it: "og:title"
                // gives namespace "og" and key "title", while "title:" keeps the whole string as
                // the key with no namespace.
                int colon = aKey.indexOf(':');
                if (colon != -1 && aKey.length() > colon + 1) {
                    ns = aKey.substring(0, colon);
                    key = aKey.substring(colon + 1);
                } else {
                    key = aKey;
                }

                Pair<String, String> fbPair = new Pair<String, String>(ns, key);
                String namespace = fbPair.first;
                key = fbPair.second;

                // In Open Graph mode, "fbsdk:" keys keep their full name at the top level, "og:"
                // and unprefixed keys go to the top under the short key, and other namespaces go
                // into "data". Example: {"og:title":"A","myapp:rating":5} gives
                // {"title":"A","data":{"rating":5}}. When two keys reduce to the same short key,
                // put keeps whichever is processed last.
                if (isOpenGraphAction) {
                    if (namespace != null && namespace.equals("fbsdk")) {
                        out.put(aKey, value);
                    } else if (namespace == null || namespace.equals("og")) {
                        out.put(key, value);
                    } else {
                        og.put(key, value);
                    }
                } else {
                    if (namespace != null && namespace.equals("fb")) {
                        out.put(aKey, value);
                    } else {
                        out.put(key, value);
                    }
                }
            }
            if (og.length() > 0) {
                out.put("data", og);
            }
            return out;
        } catch (JSONException e) {
            throw new FacebookException("Failed to create json object from share content");
        }
    }

    /**
     * From API 21 the property animator, which updates the widget's reveal info, runs together
     * with a platform circular reveal that starts at the widget's current reveal radius; the
     * widget therefore needs a non-null RevealInfo and must be a View. Below API 21 only the
     * property animator is returned.
     */
    public static Animator createRevealAnimator(CircularRevealWidget revealable, float centerX, float centerY, float endRadius) {
        if (Build.VERSION.SDK_INT >= 21) {
            Animator revealAnimator =
                    ObjectAnimator.ofObject(
                            revealable,
                            CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL,
                            CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL,
                            new CircularRevealWidget.RevealInfo(centerX, centerY, endRadius));
            CircularRevealWidget.RevealInfo revealInfo = revealable.getRevealInfo();
            if (revealInfo == null) {
                throw new IllegalStateException(
                        "Caller must set a non-null RevealInfo before calling this.");
            }
            float startRadius = revealInfo.radius;
            Animator circularRevealAnimator =
                    ViewAnimationUtils.createCircularReveal(
                            (View) revealable, (int) centerX, (int) centerY, startRadius, endRadius);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(revealAnimator, circularRevealAnimator);
            return animatorSet;
        } else {
            return ObjectAnimator.ofObject(
                    revealable,
                    CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL,
                    CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL,
                    new CircularRevealWidget.RevealInfo(centerX, centerY, endRadius));
        }
    }

    public static TypedValue resolveThemeAttribute(Context context, int attributeResId) {
        TypedValue tmpValue = new TypedValue();
        // resolveRefs = true follows attribute references to their final value; null is returned
        // when the theme does not define the attribute.
        boolean success = context.getTheme().resolveAttribute(attributeResId, tmpValue, true);
        return success ? tmpValue : null;
    }

    public static void logFormatted(String key, String format, Object data) {
        prefixTransportTag(key);
        String.format(format, data);
    }

    /**
     * The fallback is used when the attribute is missing or resolves to a type other than boolean,
     * such as an integer.
     */
    public static boolean resolveBooleanAttribute(Context context, int attributeResId, boolean fallbackValue) {
        TypedValue tmpValue = resolveThemeAttribute(context, attributeResId);
        return (tmpValue != null && tmpValue.type == TypedValue.TYPE_INT_BOOLEAN)
                ? tmpValue.data != 0
                : fallbackValue;
    }

    /**
     * Example: (0,0) to (3,4) gives 5. Math.hypot is computed in double and then narrowed to
     * float.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot((double) (x2 - x1), (double) (y2 - y1));
    }

    /**
     * The error message fills %1$s with the caller's label and %2$s with the attribute's resource
     * name. On success the raw data of the resolved value is returned.
     */
    public static int resolveRequiredThemeAttribute(
            Context context, int attributeResId, String errorStringBaseFormat) {
        TypedValue tmpValue = resolveThemeAttribute(context, attributeResId);
        if (tmpValue == null) {
            throw new IllegalArgumentException(
                    String.format(
                            "%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                            errorStringBaseFormat, context.getResources().getResourceName(attributeResId)));
        }
        return tmpValue.data;
    }

    /**
     * Returns the largest of the four corner distances; ties fall through to a later corner with
     * the same value. Example: point (0,0) in the box 0,0,100,50 gives corner distances 0, 100,
     * about 111.8 and 50, so about 111.8.
     */
    public static float maxDistanceToCorners(float x, float y, float left, float top, float right, float bottom) {
        float distance1 = distance(x, y, left, top);
        float distance2 = distance(x, y, right, top);
        float distance3 = distance(x, y, right, bottom);
        float distance4 = distance(x, y, left, bottom);

        return (distance1 > distance2 && distance1 > distance3 && distance1 > distance4) ? distance1
                : (distance2 > distance3 && distance2 > distance4 ? distance2 : (distance3 > distance4 ? distance3 : distance4));
    }

    public static <TInput, TResult, TException extends Throwable> TResult retryWithRedirects(
            int redirects,
            TInput input,
            Function<TInput, TResult, TException> action,
            RetryStrategy<TInput, TResult> redirectExtractor)
            throws TException {
        // With fewer than one redirect allowed, the action runs once and its result is returned
        // with no redirect handling.
        if (redirects < 1) {
            return action.apply(input);
        }

        TResult result;
        do {
            result = action.apply(input);
            // The generic types are cast to the Cct request and response types, so this loop only
            // works with those types; other inputs fail with ClassCastException.
            CctBackendAdapter adapter = (CctBackendAdapter) redirectExtractor;
            CctBackend.CctRequest request = (CctBackend.CctRequest) input;
            CctBackend.CctResponse response = (CctBackend.CctResponse) result;
            URL redirect = response.redirectUrl;
            if (redirect != null) {
                logFormatted("CctTransportBackend", "Following redirect to: %s", redirect);

                // The follow-up request keeps the body and API key and changes only the URL.
                input = (TInput) new CctBackend.CctRequest(response.redirectUrl, request.body, request.apiKey);
            } else {
                input = null;
            }
        } while (input != null && --redirects >= 1);
        return result;
    }

    /**
     * The listener receives true from the accept button and false from the reject button. The
     * dialog is not cancelable, so only the buttons close it; an exception from show() is printed
     * rather than thrown.
     */
    public static final void showConfirmDialog(Activity activity,
                                               String message,
                                               String acceptText,
                                               String rejectText,
                                               final Function1<? super Boolean, Unit> listener) {

        final ConfirmDialog.DialogButton okButton = new ConfirmDialog.DialogButton();
        okButton.setText(acceptText);
        okButton.setOnClickListener(new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialogInterface, int which) {
                listener.invoke(true);
            }
        });

        ConfirmDialog.DialogButton cancelButton = new ConfirmDialog.DialogButton();
        cancelButton.setText(rejectText);
        cancelButton.setOnClickListener(new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialogInterface, int which) {
                listener.invoke(false);
            }
        });

        Intrinsics.checkNotNullParameter(activity, "context");
        ConfirmDialog confirmDialog = new ConfirmDialog(activity);
        confirmDialog.cancelable = false;
        confirmDialog.setMessage(message);
        confirmDialog.setPositiveButton(okButton);
        confirmDialog.setNegativeButton(cancelButton);
        try {
            confirmDialog.show();
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * The five UTM fields and a timestamp are written in one apply(); loadUtmParams uses the
     * timestamp for its 30-day expiry. A null field is stored as a removal of its key, which
     * loadUtmParams then reads back as null.
     */
    public static void saveUtmParams(Campaign campaign) {
        if (getAnalyticsPrefs() == null) return;

        getAnalyticsPrefs().edit().putLong("timestamp", System.currentTimeMillis()).putString("utm_source", campaign.source)
                .putString("utm_medium", campaign.medium).putString("utm_campaign", campaign.name).putString("utm_content", campaign.content).putString("utm_term", campaign.term)
                .apply();
    }

    /**
     * The padding at the time of this call, with start and end relative to layout direction, is
     * handed to InsetsListener together with destinationPadding.
     */
    public static void applyWindowInsets(View view, final ViewUtils.OnApplyWindowInsetsListener destinationPadding) {
        ViewUtils.RelativePadding initialPadding =
                new ViewUtils.RelativePadding(
                        ViewCompat.getPaddingStart(view),
                        view.getPaddingTop(),
                        view.getPaddingEnd(),
                        view.getPaddingBottom());

        ViewCompat.setOnApplyWindowInsetsListener(view, new InsetsListener(destinationPadding, initialPadding));
        // An attached view asks for insets now (requestApplyInsets from API 20,
        // requestFitSystemWindows before); a detached view gets an AttachStateListener instead.
        if (view.isAttachedToWindow()) {
            if (Build.VERSION.SDK_INT >= 20) {
                view.requestApplyInsets();
            } else {
                view.requestFitSystemWindows();
            }
        } else {
            view.addOnAttachStateChangeListener(new AttachStateListener());
        }
    }

    /**
     * The service id and code are sent only when the id is 4158 and the code is non-empty;
     * otherwise the service screen opens with no extras.
     */
    public static void openServiceActivity(Activity activity, long serviceId, String serviceCode) {
        final Intent intent = new Intent(activity, SyriraServiceActivity.class);
        if (serviceId == 4158L && serviceCode != null && serviceCode.length() > 0) {
            intent.putExtra("service_id", serviceId);
            intent.putExtra("service_code", serviceCode);
        }
        activity.startActivity(intent);
    }

    /**
     * Example: 16 dp on a display with density 2.0 gives 32.0 px.
     */
    public static float dpToPx(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** Back to the home screen, closing the screens above it. */
    public static void navigateToHome(Activity activity) {
        Intent intent = new Intent(activity, com.syrira.apps.ui.home.HomeNeoActivity.class);
        // CLEAR_TOP with SINGLE_TOP closes the screens above an existing home screen and delivers
        // this intent to that instance rather than creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    /** Product grid columns: 3 on tablets (screen size 7 or 10), else 2. */
    public static int getGridColumns(Resources r) {
        int type = getScreenSize(r);
        return type == 7 || type == 10 ? 3 : 2;
    }

    /**
     * Leaving a screen with back: the result carries BreakFinishKey, so the screen below consumes
     * it in handleActivityResult without finishing.
     */
    public static void handleBackPressed(Activity activity) {
        // Only sets the result; the caller still has to finish.
        Intent intent = new Intent();
        intent.putExtra("BreakFinishKey", true);
        activity.setResult(Activity.RESULT_CANCELED, intent);
    }

    public static void openCart(Activity activity) {
        final Intent intent = new Intent(activity, CartActivity.class);
        // Request code 1101 ties the cart to the payment unwinding in handleActivityResult.
        activity.startActivityForResult(intent, 1101);
    }

    /**
     * Any screen that started this one with request code 1101 and passes its result through
     * handleActivityResult also calls this method on RESULT_OK, so a finished payment closes the
     * chain one screen at a time.
     */
    public static void finishWithPaymentSuccess(Activity activity) {
        Intent intetWithPaymentResult = new Intent();
        intetWithPaymentResult.putExtra("PaymentFinishedKey", true);
        activity.setResult(Activity.RESULT_OK, intetWithPaymentResult);
        activity.finish();
    }

    /**
     * cid "0" returns to the home page: on the home screen it closes the sliding pane and selects
     * the first page, and any other screen finishes. cid "2299" fetches configurations through
     * PreferencesStore and ConfigurationHandler unless the service screen is already open. Any
     * other cid opens a product list with request code 101, and an open product list finishes so
     * lists do not stack.
     */
    public static void navigateToProductList(Activity activity, String cid, String categoryName, String categoryPrefix) {
        if (cid == null) { cid = ""; }
        if (categoryName == null) { categoryName = ""; }

        if (cid.equalsIgnoreCase("0")) {
            if (!(activity instanceof HomeActivity)) {
                activity.finish();
            } else {
                // The pane may not be set up yet; the resulting NullPointerException is printed
                // and the first page is still selected.
                try {
                    if (((HomeActivity) activity).slidingPaneLayout.isOpen()) {
                        ((HomeActivity) activity).slidingPaneLayout.closePane();
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                ((HomeActivity) activity).selectFirstPage();
            }
        } else if (cid.equalsIgnoreCase("2299")) {
            if (!(activity instanceof SyriraServiceActivity)) {
                PreferencesStore preferencesStore = new PreferencesStore(Syrira.getInstance());
                RetryListener retryListener = new RetryListener(activity);
                preferencesStore.initialize();
                preferencesStore.getService().getConfigurations(new ConfigurationHandler(preferencesStore, retryListener));
            }
        } else {
            Intent intent = new Intent(activity, ProductListActivity.class);
            intent.putExtra("cid", cid);
            intent.putExtra("categoryName", categoryName);
            intent.putExtra("categoryPrefix", categoryPrefix);
            activity.startActivityForResult(intent, 101);

            if( activity instanceof  ProductListActivity){
                activity.finish();
            }
        }
    }

    public static void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        String className = activity .getClass().getCanonicalName();

        if (data != null && data.getBooleanExtra("BreakFinishKey", false)) {
            // consume the activity result without processing it
            return;
        }

        // finish with RESULT_OK when the payment finished
        if (resultCode == Activity.RESULT_OK) {
            // Any RESULT_OK from request 1101 finishes this screen with success, with or without
            // extras; the other codes listed need PaymentFinishedKey = true in the data.
            if (requestCode == 1101) {
                finishWithPaymentSuccess(activity);
            } else if ((requestCode == 102 ||
                    requestCode == 3317 ||
                    requestCode == 3309 ||
                    requestCode == 1002) && data != null) {
                if (data.hasExtra("PaymentFinishedKey")){
                    if (data.getBooleanExtra("PaymentFinishedKey",false)) {
                        finishWithPaymentSuccess(activity);
                    }
                }
            }
        } else {
            // On a non-OK result, request 1101 on a cart, checkout, order detail or either
            // CheckoutActivity class finishes the screen when PaymentFinishedKey is true. Only the
            // imported CheckoutActivity also passes a cancelled result with the key down, so its
            // own caller closes too.
            if (requestCode == 1101 &&
                    (activity instanceof CartActivity ||
                            activity instanceof CheckoutActivity ||
                            activity instanceof com.syrira.apps.modules.checkout.CheckoutActivity ||
                            activity instanceof CheckoutNeoActivity ||
                            activity instanceof OrderHistoryDetailActivity)
            ) {
                if (data != null && data.hasExtra("PaymentFinishedKey")) {
                    if (data.getBooleanExtra("PaymentFinishedKey", false)) {
                        if (activity instanceof CheckoutActivity) {
                            finishWithCancelledPayment(activity);
                        }
                        activity.finish();
                    }
                }
            } else if (requestCode == 102 &&
                    activity instanceof ProductDetailsActivity
            ){
                if (data != null && data.hasExtra("PaymentFinishedKey")) {
                    if (data.getBooleanExtra("PaymentFinishedKey", false)) {
                        activity.finish();
                    }
                }
            }
        }
    }

    /**
     * Same cid rules as navigateToProductList, with two differences: here the pane is null-checked
     * directly, and cid "2299" opens the service screen at once instead of fetching
     * configurations. The filters travel as a parcelable list extra.
     */
    public static void navigateToProductListWithFilters(Activity activity, ArrayList<Filter> filers, String cid, String categoryName, String categoryPrefix) {
        if (cid == null) { cid = ""; }

        if (cid.equalsIgnoreCase("0")) {
            if (activity instanceof HomeActivity) {
                SlidingPaneLayout w = ((HomeActivity) activity).slidingPaneLayout;
                if (w != null && w.isOpen()) {

                    ((HomeActivity) activity).slidingPaneLayout.closePane();
                }
                ((HomeActivity) activity).selectFirstPage();
            } else {
                activity.finish();
            }
        } else if (cid.equalsIgnoreCase("2299")) {
            if (!(activity instanceof SyriraServiceActivity)) {
                activity.startActivity(new Intent(activity, SyriraServiceActivity.class));
            }
        } else {
            Intent intent = new Intent(activity, ProductListActivity.class);
            intent.putParcelableArrayListExtra("filters", filers);
            intent.putExtra("cid", cid);
            intent.putExtra("categoryName", "");
            intent.putExtra("categoryPrefix", categoryPrefix);
            activity.startActivityForResult(intent, 101);

            if( activity instanceof  ProductListActivity){
                activity.finish();
            }
        }
    }

    public static SharedPreferences getAnalyticsPrefs(){
        Syrira appClass = Syrira.getInstance();
        return appClass == null ? null : appClass.getSharedPreferences("analytic", Context.MODE_PRIVATE);
    }

    /**
     * null becomes JSONObject.NULL. String, Boolean, Double, Float, Integer and Long are returned
     * unchanged, while other types such as Short throw IllegalArgumentException. Open Graph
     * objects and Lists are converted entry by entry through this method. A SharePhoto becomes
     * {"url": ...} only when options is non-null and its URL is a web URL; with null options it
     * becomes null.
     */
    public static Object toJsonValue(Object value, OpenGraphJSONUtility.PhotoJSONProcessor options) throws JSONException {
        if (value == null) {
            return JSONObject.NULL;
        } else if ((value instanceof String) ||
                (value instanceof Boolean) ||
                (value instanceof Double) ||
                (value instanceof Float) ||
                (value instanceof Integer) ||
                (value instanceof Long)) {
            return value;
        } else if (value instanceof SharePhoto) {
            if (options != null) {
                SharePhoto photo = (SharePhoto) value;
                Uri photoUri = photo.getImageUrl();

                if (!Utility.isWebUri(photoUri)) {
                    throw new FacebookException(
                            "Only web images may be used in OG objects shared via the web dialog");
                }
                JSONObject photoJSONObject = new JSONObject();
                try {
                    photoJSONObject.put("url", photoUri.toString());
                } catch (JSONException e) {
                    throw new FacebookException("Unable to attach images", e);
                }
                return photoJSONObject;
            } else {
                return null;
            }
        } else if (value instanceof ShareOpenGraphObject) {
            ShareOpenGraphObject graphObject = (ShareOpenGraphObject) value;
            JSONObject jsonObject = new JSONObject();
            for (String key : graphObject.keySet()) {
                Object o = graphObject.get(key);
                jsonObject.put(key, toJsonValue(o, options));
            }
            return jsonObject;
        } else if (value instanceof List) {
            final List<Object> list = (List<Object>) value;
            final JSONArray jsonArray = new JSONArray();
            for (Object o : list) {
                jsonArray.put(toJsonValue(o, options));
            }
            return jsonArray;
        } else {
            throw new IllegalArgumentException("Invalid object found for JSON serialization: " + value.toString());
        }
    }

    public static Campaign loadUtmParams() {
        if (getAnalyticsPrefs() == null) return null;

        // A missing timestamp reads as 0, so the computed age is the whole current time, which is
        // far beyond 30 days; the stored values are cleared and null is returned.
        long timestamp = System.currentTimeMillis() - getAnalyticsPrefs().getLong("timestamp", 0);

        // Example: values saved 31 days ago are wiped and null is returned; values saved 29 days
        // ago come back with whichever fields were stored, and the others are null.
        if (timestamp > TimeUnit.DAYS.toMillis(30)) {
            if (getAnalyticsPrefs() != null) {
                getAnalyticsPrefs().edit().clear().apply();
            }
            return null;
        }

        Campaign campaign = new Campaign();
        campaign.source = getAnalyticsPrefs().getString("utm_source", null);
        campaign.medium = getAnalyticsPrefs().getString("utm_medium", null);
        campaign.name = getAnalyticsPrefs().getString("utm_campaign", null);
        campaign.content = getAnalyticsPrefs().getString("utm_content", null);
        campaign.term = getAnalyticsPrefs().getString("utm_term", null);
        return campaign;
    }

    public static void openAuthPage(Activity activity, int requestCode, int page) {
        Intent authCodeIntent = new Intent(activity, AuthActivity.class);
        authCodeIntent.putExtra("AUTH_SELECTED_PAGE", page);
        activity.startActivityForResult(authCodeIntent, requestCode);
    }

    /**
     * Returns the raw data of the resolved value, for example a colour int for a colour attribute,
     * or defaultValue when the theme lacks the attribute.
     */
    public static int resolveThemeIntOrDefault(Context context, int attributeResId, int defaultValue) {
        TypedValue tmpValue = resolveThemeAttribute(context, attributeResId);
        return tmpValue != null ? tmpValue.data : defaultValue;
    }

    /**
     * A null response opens nothing; otherwise the whole response travels to the browser screen as
     * the "papa_mode" extra.
     */
    public static void openBrowserWithPapa(Activity activity, GetPapaResponse response) {
        if (response != null) {
            String papaUrl = response.getPapaUrl();
            String ssoId = response.getDecodedU();
            String ssoCode = response.getDecodedP();
            String storeId = response.getStoreCode();

            Intent intent = new Intent(activity, BrowserActivity.class);
            intent.putExtra("papa_mode", response);
            activity.startActivity(intent);
        }
    }

    /**
     * The view's class name becomes the label in the error raised when the attribute is missing.
     */
    public static int resolveViewThemeAttribute(View view, int attributeResId) {
        return resolveRequiredThemeAttribute(
                view.getContext(), attributeResId, view.getClass().getCanonicalName());
    }

    /**
     * An empty id opens nothing. The source is trimmed, and the CartActivity flag tells the detail
     * screen it was opened from the cart. Request code 1101 lets a payment finished from the
     * detail screen unwind back through handleActivityResult.
     */
    public static void openProductDetail(Activity activity, String productId, int quantity, String productListSource) {
        if (productId.length() > 0) {
            final Intent intent = new Intent(activity, ProductDetailsActivity.class);
            if (activity instanceof CartActivity) {
                intent.putExtra("CartActivity", true);
            }
            intent.putExtra("product_id", productId);
            intent.putExtra("quantity", quantity);
            if (productListSource != null) {
                intent.putExtra("PRODUCT_LIST_SOURCE", productListSource.trim());
            }
            activity.startActivityForResult(intent, 1101);
        }
    }

    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        if (attributes.hasValue(index)) {
            // Resource id 0 means no resource, for example a literal colour in XML; that case and
            // a failed AppCompat lookup fall through to the TypedArray's own colour list.
            final int resource = attributes.getResourceId(index, 0/*Resources.ID_NULL*/);
            if (resource != 0) {
                final ColorStateList value = AppCompatResources.getColorStateList(context, resource);
                if (value != null) {
                    return value;
                }
            }
        }

        return attributes.getColorStateList(index);
    }

    /**
     * All three arguments must be non-null, and each non-empty one becomes its own extra; request
     * code 102 matches the search branch of handleActivityResult.
     */
    public static void openProductSearch(Activity activity, String categoryId, String barcode, String keyword) {
        final Intent intent = new Intent(activity, ProductSearchActivity.class);
        if (barcode.length() > 0) {
            intent.putExtra("barcodeValue", barcode);
        }
        if (keyword.length() > 0) {
            intent.putExtra("keywordValue", keyword);
        }
        if (categoryId.length() > 0) {
            intent.putExtra("categoryIdValue", categoryId);
        }
        activity.startActivityForResult(intent, 102);
    }

    /**
     * Same lookup order as getColorStateList, reading the wrapped TypedArray for the resource id
     * before falling back to TintTypedArray.
     */
    public static ColorStateList getColorStateListFromStyle(Context context, TintTypedArray styleAttributes, int index) {
        if (styleAttributes.getWrappedTypeArray().hasValue(index)) {
            int resource = styleAttributes.getWrappedTypeArray().getResourceId(index, 0 /*Resources.ID_NULL*/);
            if (resource != 0 ) {
                ColorStateList value = AppCompatResources.getColorStateList(context, resource);
                if (value != null) {
                    return value;
                }
            }
        }
        return styleAttributes.getColorStateList(index);
    }

    public static void openShoppingList(Activity activity) {
        Intent intent = new Intent(activity, ShoppingListActivity.class);
        activity.startActivityForResult(intent, 1101);
    }

    public static String formatDate(long millis) {
        return formatRelativeDate(millis, null);
    }

    public static void openShoppingListDetail(Activity activity, String shoppingListId) {
        if (shoppingListId.length() > 0) {
            Intent intent = new Intent(activity, ShoppingListDetailActivity.class);
            intent.putExtra("shoppinglist_id", shoppingListId);
            activity.startActivityForResult(intent, 1101);
        }
    }

    /**
     * A given formatter always wins. Otherwise a time in the current calendar year is shown as
     * month and day, and a time in any other year also includes the year.
     */
    public static String formatRelativeDate(long millis, SimpleDateFormat formatter) {
        Calendar nowDate = DateFormats.getTodayCalendar();
        Calendar yourDate = DateFormats.getCalendar();
        yourDate.setTimeInMillis(millis);
        if (formatter != null) {
            return formatter.format(new Date(millis));
        } else if (nowDate.get(Calendar.YEAR) == yourDate.get(Calendar.YEAR)) {
            return formatMonthDay(millis, Locale.getDefault());
        }  else {
            return formatFullDate(millis, Locale.getDefault());
        }
    }

    /**
     * An empty url opens nothing.
     */
    public static void openUrlInBrowser(Activity activity, String url) {
        if (url.length() > 0) {
            Intent intent = new Intent(activity, BrowserActivity.class);
            intent.putExtra("url", url);
            activity.startActivity(intent);
        }
    }

    public static Drawable getDrawableAttribute(Context context, TypedArray attributes, int index) {
        if (attributes.hasValue(index)) {
            // Resource id 0 means the attribute holds no resource reference, so the TypedArray's
            // own drawable is used instead.
            final int resource = attributes.getResourceId(index, 0 /* Resources.ID_NULL */);
            if (resource != 0) {
                final Drawable value = AppCompatResources.getDrawable(context, resource);
                if (value != null) {
                    return value;
                }
            }
        }

        return attributes.getDrawable(index);
    }

    /**
     * A 150 ms float tween whose frames go to ViewYUpdater.
     */
    public static void animateViewY(final View view, float from, float to) {
        ValueAnimator translationYAnimator = ValueAnimator.ofFloat(from, to);
        translationYAnimator.setDuration(150);
        translationYAnimator.addUpdateListener(new ViewYUpdater(view));
        translationYAnimator.start();
    }

    public static boolean isWithinBounds(int width, int height) {
        // Integer.MIN_VALUE in either dimension gives false; otherwise only the upper limits
        // apply. Example: 512 by 384 gives true, 513 by 10 gives false, and negative sizes other
        // than MIN_VALUE pass.
        return width != Integer.MIN_VALUE
                && height != Integer.MIN_VALUE
                && width <= 512
                && height <= 384;
    }

    public static float lerp(float startValue, float endValue, float fraction) {
        // Not clamped: between 0 and 100, a fraction of 0.25 gives 25 and a fraction of 1.5 gives
        // 150.
        return (fraction * endValue) + ((1.0F - fraction) * startValue);
    }

    /**
     * Shows an error of a request (tag names the request, for the log) with its title and message;
     * the button (buttonId names it in the dialog layouts) closes it and then runs listener.
     */
    public static void showErrorHandler(Context context, String title, String message, String tag,
                                        int buttonId, final View.OnClickListener listener) {
        // The message is logged before the activity check, so it is recorded even when no dialog
        // can be shown.
        android.util.Log.d("ErrorHandler", tag + ": " + message);
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        new android.app.AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) {
                            // The listener is called with a null view, since the click comes from
                            // the dialog and not from a view.
                            listener.onClick(null);
                        }
                    }
                })
                .show();
    }
}
