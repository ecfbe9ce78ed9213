package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.syrira.apps.R;
import com.syrira.apps.Syrira;
import com.syrira.apps.data.models.v5.local.PopupBanner;
import com.syrira.apps.data.models.v5.remote.GetHomeResponse;

import java.util.List;

/**
 * The promo popup a signed-in user gets on opening the home shell: the home popup banner marked
 * force_show whose start/end window (milliseconds, either may be missing) contains now; with
 * several, the highest priority wins. Tapping the picture opens its deep link. With no such
 * banner nothing is shown. The popup is built once and shown again by later calls.
 */
public class PromoPopup {

    public final Context context;
    public AlertDialog dialog = null;
    public PopupBanner banner = null;
    public boolean loading = false;

    public PromoPopup(Context context) {
        this.context = context;
    }

    public void show() {
        if (dialog != null) {
            if (!dialog.isShowing() && isScreenAlive()) dialog.show();
            return;
        }
        if (loading) return;
        loading = true;
        Syrira.getInstance().getHomeController().getHome(context, new HomeDataCallback<GetHomeResponse>() {
            @Override
            public void onResponse(GetHomeResponse response) {
                banner = pick(response == null ? null : response.getPopups(), System.currentTimeMillis());
                if (banner != null && isScreenAlive()) build();
            }

            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onDone() {
                loading = false;
            }
        });
    }

    /** The forced popup valid at now with the highest priority, or null. */
    public static PopupBanner pick(List<PopupBanner> popups, long now) {
        if (popups == null) return null;
        PopupBanner best = null;
        for (PopupBanner popup : popups) {
            if (popup == null || popup.getImage() == null || popup.getImage().isEmpty()) continue;
            if (!("1".equals(popup.forceShow) || "true".equalsIgnoreCase(popup.forceShow))) continue;
            if (popup.start != null && popup.start > now) continue;
            if (popup.end != null && popup.end < now) continue;
            int priority = popup.priority == null ? 0 : popup.priority;
            int bestPriority = best == null || best.priority == null ? 0 : best.priority;
            if (best == null || priority > bestPriority) best = popup;
        }
        return best;
    }

    public final boolean isScreenAlive() {
        return !(context instanceof Activity) || !((Activity) context).isFinishing();
    }

    public final void build() {
        View view = LayoutInflater.from(context).inflate(R.layout.neo_pop_up_info, null, false);
        ImageView image = view.findViewById(R.id.image_iv);
        FrameLayout closeWrapper = view.findViewById(R.id.close_bt_wp);
        View close = view.findViewById(R.id.close_bt);
        dialog = new AlertDialog.Builder(context).setView(view).setCancelable(true).create();
        image.setOnClickListener(v -> {
            dialog.dismiss();
            if (context instanceof Activity && banner.getDeeplink() != null && !banner.getDeeplink().isEmpty()) {
                DeepLinkRouter.route((Activity) context, banner.getDeeplink());
            }
        });
        close.setOnClickListener(v -> dialog.dismiss());
        closeWrapper.setVisibility(View.GONE);
        ImageLoader.load(image, banner.getImage(), new ImageLoadListener() {
            @Override
            public void onImageLoaded(ImageView view) {
                closeWrapper.setVisibility(View.VISIBLE);
            }

            @Override
            public void onImageFailed(ImageView view) {
                // A popup without its picture would be empty, so it is not shown.
                dialog.dismiss();
            }
        });
        dialog.show();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
