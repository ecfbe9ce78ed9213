/*
 * Turns the deep link in an incoming Intent into a new NotificationModel row inside the
 * RealmDatabase callback. execute gets a context string from the intent's URI through PromoParser
 * and switches to "pdp" when a deep-link id is present. It then maps the context to a
 * BannerActionModel context plus, for most contexts, one data parameter. The action, and the
 * campaign when one was parsed, are turned into JSON by the GsonHelper and stored on the row with
 * fired set to false. Any early return leaves no row behind.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.syrira.apps.data.models.v2.BannerActionModel;
import com.syrira.apps.data.models.v2.NotificationModel;

public class DeepLinkHandler implements RealmDatabase.Callbacks {

    public final GsonHelper analytics;
    public final Intent intent;

    public DeepLinkHandler(CompositeDisposablePresenter presenter, Intent intent, GsonHelper analytics) {
        this.intent = intent;
        this.analytics = analytics;
    }

    @Override
    public void execute(RealmDatabase realm) {
        if (intent.hasExtra("noId")) {
            intent.getStringExtra("noId");
        }

        Uri uri = PromoParser.parseUri(intent);
        String context = uri == null ? null : PromoParser.parseContext(uri.toString());

        CampaignInfo campaign = PromoParser.parseCampaign(intent);
        BannerActionModel action = new BannerActionModel();

        // Without a URI or a context, the method returns before any row is created.
        if (context == null) {
            return;
        }

        String deepLinkId = null;

        Uri uri1 = PromoParser.parseUri(intent);
        deepLinkId = uri1 == null ? null : PromoParser.parseDeepLinkId(uri1.toString());
        // A non-empty deep-link id overrides the parsed context: a "search" link that carries
        // deep-link id "123" becomes "pdp" with id_product "123".
        if (deepLinkId != null && deepLinkId.length() > 0) {
            context = "pdp";
        }

        // Contexts that need an id return when it is null; "pulsa" stores provider_code even when
        // it is null, "scan" adds no parameter, and any unlisted context reaches default and still
        // creates a row whose action has no context set.
        switch (context) {
            case "pdp":
                String pid = PromoParser.parseId(intent);
                // The deep-link id wins over the id parsed from the intent whenever it is
                // non-empty.
                String id = deepLinkId != null && deepLinkId.length() > 0 ? deepLinkId : pid;
                if (id == null) {
                    return;
                }
                action.setContext(context);
                AppUtils2.addParam("id_product", id, action.getData());
                break;
            case "category":
                id = PromoParser.parseId(intent);
                if (id == null) {
                    return;
                }
                // A category link is stored as the "home" context, keyed by "sequence" rather than
                // a category id.
                action.setContext("home");
                AppUtils2.addParam("sequence", id, action.getData());
                break;
            case "seller":
                id = PromoParser.parseId(intent);
                if (id == null) {
                    return;
                }
                action.setContext(context);
                AppUtils2.addParam("id_seller", id, action.getData());
                break;
            case "promo":
                // Promo ids come from the last segment of the intent's data path rather than from
                // PromoParser: a path ending "/promo/55" gives "55".
                id = intent.getData() == null ? null : intent.getData().getLastPathSegment();
                if (id == null) {
                    return;
                }
                // Both "promo" and "catalog" map to the "catalog" context and differ only in the
                // parameter name, promo_id or category_id.
                action.setContext("catalog");
                AppUtils2.addParam("promo_id", id, action.getData());
                break;
            case "catalog":
                id = PromoParser.parseId(intent);
                if (id == null) {
                    return;
                }
                action.setContext("catalog");
                AppUtils2.addParam("category_id", id, action.getData());
                break;
            case "search":
                id = PromoParser.parseId(intent);
                if (id == null) {
                    return;
                }
                action.setContext(context);
                AppUtils2.addParam("keyword", id, action.getData());
                break;
            case "shoppinglist":
                id = PromoParser.parseId(intent);
                if (id == null) {
                    return;
                }
                action.setContext(context);
                AppUtils2.addParam("id_shoppinglist", id, action.getData());
                break;
            case "pulsa":
                id = PromoParser.parseId(intent);
                action.setContext(context);
                AppUtils2.addParam("provider_code", id, action.getData());
                break;
            case "scan":
                action.setContext("scan");
                break;
            case "webview":
                id = PromoParser.parseId(intent);
                if (id == null) {
                    return;
                }
                action.setContext(context);
                AppUtils2.addParam("url", id, action.getData());
                break;
            default:
                break;
        }
        // The row is created only after the switch, so no path that returns early writes anything.
        NotificationModel noti = realm.createObject(NotificationModel.class);
        noti.setBannerActionModel(analytics.toJson(action));
        noti.setFired(false);

        // Campaign JSON is set only when parsing returned a campaign; otherwise that field keeps
        // the new row's default.
        if (campaign != null) {
            noti.setCampaign(analytics.toJson(campaign));
        }
    }
}
