package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import com.syrira.apps.data.models.response.BannerModel;

import java.util.ArrayList;
import java.util.List;

/**
 * What the screens' components and trackers share: the activity and context of a screen module,
 * and the names, labels and positions that analytics reports for checkout steps and banners.
 */
public final class ActivityUtil {

    private ActivityUtil() {
    }

    public static Activity provideActivity(ScreenModule module) {
        return module.provideActivity();
    }

    public static Context provideContext(ScreenModule module) {
        return module.provideContext();
    }

    /** The Android release reported with every event, e.g. "10". */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The screen of a checkout step: 1 cart, 2 shipping, 3 payment. */
    public static String getScreenName(Integer step) {
        if (step == null) {
            return "Checkout";
        }
        switch (step) {
            case 1:
                return "Cart";
            case 2:
                return "Checkout";
            case 3:
                return "Payment";
            default:
                return "Checkout";
        }
    }

    /** The event label of a checkout step, e.g. "Checkout Step 2 - Shipping". */
    public static String getEventLabel(Integer step) {
        if (step == null) {
            return "Checkout";
        }
        switch (step) {
            case 1:
                return "Checkout Step 1 - Cart";
            case 2:
                return "Checkout Step 2 - Shipping";
            case 3:
                return "Checkout Step 3 - Payment";
            default:
                return "Checkout Step " + step;
        }
    }

    /**
     * A home banner as analytics names it: [id, name, position], the position being "Banner N"
     * for the banner at the given (0-based) index.
     */
    public static List<Object> getBannerInfo(BannerModel banner, int index, Resources resources) {
        List<Object> info = new ArrayList<>();
        info.add(String.valueOf(banner.id));
        info.add(banner.name);
        info.add("Banner " + (index + 1));
        return info;
    }

    /** A promotion banner as analytics names it: [id, name, position "Promotion N"]. */
    public static List<Object> getPromotionInfo(BannerModel banner, int index, Resources resources) {
        List<Object> info = new ArrayList<>();
        info.add(String.valueOf(banner.id));
        info.add(banner.name);
        info.add("Promotion " + (index + 1));
        return info;
    }
}
