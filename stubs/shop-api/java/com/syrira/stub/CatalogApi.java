/*
 * Catalogue side of the shop API stand-in (ShopApiServer): time, version, configuration, home
 * feeds and banners, categories, search (keyword, filters/facets, sort, paging, barcode, catalog,
 * promotion, seller), autocomplete, popular keywords, product detail and variants, reviews,
 * sellers, static and landing pages, and the generated images the data refers to.
 */
package com.syrira.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.*;
import java.util.stream.Collectors;

import static com.syrira.stub.Api.*;
import static com.syrira.stub.ShopData.*;

@SuppressWarnings("unchecked")
final class CatalogApi {
    private final Api a;
    private final ShopData d;
    private final Map<String, Integer> searchCounts = new HashMap<>();

    CatalogApi(Api a) { this.a = a; this.d = a.d; }

    void register() {
        a.route("GET", "v1/time", r -> time());
        a.route("GET", "mapi/v1/time", r -> time());
        a.route("GET", "v1/version", r -> version());
        a.route("GET", "mapi/v1/version", r -> version());
        a.route("GET", "v1/configurations", r -> m("status", 200, "code", "OK", "configurations", d.root.get("configurations")));
        a.route("GET", "v1/initial", r -> m("response", m("response_code", 200, "response_message", "OK"), "count", arr(d.root, "categories").size(), "data", menus(arr(d.root, "categories"))));
        a.route("GET", "v1/home", this::homeV1);
        a.route("GET", "v5/home", this::homeV5);
        a.route("GET", "v1/sale/{state}", this::sale);
        a.route("GET", "v1/static-pages", r -> m("data", arr(d.root, "staticPages")));
        a.route("GET", "pages/{id}", this::page);
        a.route("GET", "v4/official-stores/landing", r -> landing(r, true));
        a.route("GET", "gomapi/v1/landing/official-stores", r -> landing(r, true));
        a.route("GET", "gomapi/v1/landing/partner-deals", r -> landing(r, false));
        a.route("GET", "gomapi/v1/categories", r -> m("categories", categoryBanners(r, arr(d.root, "categories"))));
        a.route("GET", "search/v1/categories", r -> m("categories", solrCategories(r, arr(d.root, "categories"), 1)));
        a.route("GET", "v5/papa/{code}", this::papa);
        a.route("GET", "v1/products/search", r -> productSearch(r, false));
        a.route("GET", "v1/products/celebros-search", r -> productSearch(r, true));
        a.route("POST", "search/v1/list", r -> list(r, "list", null));
        a.route("POST", "search/v1/barcode", r -> list(r, "barcode", null));
        a.route("POST", "search/v1/catalog", r -> list(r, "catalog", null));
        a.route("POST", "search/v1/promotion", r -> list(r, "promotion", null));
        a.route("POST", "search/v1/sellers/{sellerId}/products", r -> list(r, "seller", r.var("sellerId")));
        a.route("POST", "search/v1/autocomplete", this::autocomplete);
        a.route("POST", "search/v1/popular", this::popular);
        a.route("GET", "v5/sellers/{storeId}", this::seller);
        a.route("GET", "v5/sellers/{storeId}/reviews", this::sellerReviews);
        a.route("POST", "v4/products/notify-stock", this::notifyStock);
        a.route("GET", "v4/products/{id}", r -> detail(r, a.productOr404(r.var("id")), null));
        a.route("GET", "v4/products/{id}/child", this::child);
        a.route("GET", "v2/products/{id}/reviews", this::reviews);
        a.route("GET", "v4/product-reviews/options", r -> m("status", 200, "data", d.root.get("reviewTitles")));
        a.route("GET", "v4/product-reviews/{id}", this::customerReviews);
        a.route("POST", "v4/product-reviews/{id}", this::addReview);
        a.route("GET", "v2/delivery/estimation", this::estimation);
        a.route("GET", "img/{name}", r -> image(r.var("name")));
        a.route("GET", "app/v1/pushamp", this::pushAmp);
        a.route("POST", "app/v1/events", this::pushEvents);
        a.route("POST", "app/v1/token", this::pushToken);
    }

    // ---- basics -----------------------------------------------------------------------------

    private Object time() { return m("timeServer", a.ts(a.now()), "timeZone", a.now().getZone().getId()); }

    private Object version() {
        JsonObject v = d.root.getAsJsonObject("version");
        return m("android", m("id", lng(v, "id", 1), "version", str(v, "version", ""), "buildNumber", lng(v, "buildNumber", 0), "os", "android",
                "description", str(v, "description", ""), "releasedDate", str(v, "releasedDate", ""), "optional", bool(v, "optional")), "sendAttrribute", 1);
    }

    private List<Object> menus(JsonArray cats) {
        List<Object> out = new ArrayList<>(); int pos = 0;
        for (JsonElement e : cats) {
            JsonObject c = e.getAsJsonObject();
            out.add(m("id", String.valueOf(lng(c, "id", 0)), "name", str(c, "name", ""), "position", ++pos, "subCategory", menus(arr(c, "subCategory"))));
        }
        return out;
    }

    private List<Object> banners(Req r, JsonArray list) {
        List<Object> out = new ArrayList<>(); int i = 0;
        for (JsonElement e : list) {
            JsonObject b = e.getAsJsonObject();
            Map<String, Object> o = m("id", lng(b, "id", 0), "name", str(b, "name", ""), "image", a.url(r, str(b, "image", null)), "deeplink", str(b, "deeplink", null), "index", i++);
            for (String k : new String[]{"promoName", "promoDesc", "text", "type", "force_show"}) if (b.has(k)) o.put(k, str(b, k, null));
            if (b.has("priority")) o.put("priority", lng(b, "priority", 0));
            out.add(o);
        }
        return out;
    }

    private List<JsonObject> bySold(List<JsonObject> ps) {
        List<JsonObject> l = new ArrayList<>(ps);
        l.sort((x, y) -> Long.compare(lng(y, "sold", 0), lng(x, "sold", 0)));
        return l;
    }

    // ---- home feeds -------------------------------------------------------------------------

    private Object homeV5(Req r) {
        List<Object> groups = new ArrayList<>();
        for (JsonElement e : arr(d.root, "bannerGroups")) {
            JsonObject g = e.getAsJsonObject();
            groups.add(m("bannerTypeId", lng(g, "id", 0), "bannerTypeCode", str(g, "code", ""), "banners", banners(r, arr(g, "banners"))));
        }
        Map<String, List<Object>> flash = new LinkedHashMap<>();
        for (String s : new String[]{"ongoing", "upcoming", "closed"}) flash.put(s, new ArrayList<>());
        List<Object> newest = new ArrayList<>(), cats = new ArrayList<>(), promoCats = new ArrayList<>(), officials = new ArrayList<>();
        Set<String> brands = new LinkedHashSet<>();
        for (JsonObject p : a.visibleProducts()) {
            String st = d.flashState(p);
            if (st != null) flash.get(st).add(a.productBanner(r, p, "Flash Sale"));
            if (a.isNew(p)) newest.add(a.productBanner(r, p, "Produk Baru"));
            brands.add(str(p, "brand", ""));
        }
        for (JsonElement e : arr(d.root, "categories")) {
            JsonObject c = e.getAsJsonObject(); long id = lng(c, "id", 0);
            cats.add(m("id", id, "name", str(c, "name", ""), "image", a.url(r, str(c, "icon", null)), "deeplink", "shopapp://category/" + id));
            Set<Long> tree = d.categoryTree(id);
            List<Object> deals = new ArrayList<>();
            for (JsonObject p : a.visibleProducts()) if (tree.contains(lng(p, "categoryId", 0)) && a.discountPercent(p) > 0) deals.add(a.productBanner(r, p, str(c, "name", "")));
            if (!deals.isEmpty()) promoCats.add(m("id", id, "name", str(c, "name", ""), "image", a.url(r, str(c, "icon", null)), "deeplink", "shopapp://category/" + id, "banners", deals));
        }
        List<Object> brandBanners = new ArrayList<>(); int bi = 0;
        for (String b : brands) brandBanners.add(m("id", ++bi, "name", b, "image", r.base + "img/brand-" + slug(b) + ".png", "deeplink", "shopapp://search/" + b));
        for (JsonObject s : d.sellers) if (bool(s, "official"))
            officials.add(m("id", lng(s, "id", 0), "name", str(s, "name", ""), "image", a.url(r, str(s, "image", null)), "deeplink", "shopapp://seller/" + lng(s, "id", 0)));
        List<Object> popups = banners(r, arr(d.root, "popups"));
        ZonedDateTime day = a.now().toLocalDate().atStartOfDay(a.now().getZone());
        for (Object p : popups) { ((Map<String, Object>) p).put("start", day.toInstant().toEpochMilli()); ((Map<String, Object>) p).put("end", day.plusDays(7).toInstant().toEpochMilli()); }
        return m("banners", groups, "virtualProducts", services(r), "flashSale", flash, "categories", cats, "categoriesPromo", promoCats,
                "newProducts", newest, "selectedCatalogues", banners(r, arr(d.root, "selectedCatalogues")), "brands", brandBanners,
                "featuredPartners", banners(r, arr(d.root, "partnerDeals")), "officialStores", officials, "popups", popups);
    }

    List<Object> services(Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : arr(d.root, "eservices")) {
            JsonObject s = e.getAsJsonObject();
            out.add(m("id", lng(s, "typeId", 0), "typeId", lng(s, "typeId", 0), "name", str(s, "name", ""), "image", a.url(r, str(s, "image", null)),
                    "deeplink", str(s, "deeplink", null), "enabled", bool(s, "enabled"), "new", bool(s, "new")));
        }
        return out;
    }

    private Object homeV1(Req r) {
        // The app parses pageType as a number: 0 = the home tab (banners, services, promo, flash
        // products), 1 = every product pooled, 2 = a category page (banners coded
        // "<x>.billboard.main" etc., products, sub-categories as buttons).
        List<Object> sections = new ArrayList<>();
        List<Object> bd = new ArrayList<>();
        for (JsonElement e : arr(d.root, "bannerGroups")) {
            JsonObject g = e.getAsJsonObject(); List<Object> bm = new ArrayList<>(); int seq = 0;
            for (JsonElement be : arr(g, "banners")) bm.add(bannerModel(r, be.getAsJsonObject(), ++seq));
            // this answer's pages code their banners "<page>.billboard.main" and "<page>.subpromo.1"
            String code = str(g, "code", "").endsWith("subbanner") ? "home.subpromo.1" : "home.billboard.main";
            bd.add(m("id", lng(g, "id", 0), "name", str(g, "code", ""), "code", code, "banners", bm));
        }
        // the "Top Seller" section shows this as a page: the sellers by units sold
        List<JsonObject> sellers = new ArrayList<>();
        for (JsonElement e : arr(d.root, "sellers")) sellers.add(e.getAsJsonObject());
        StringBuilder topSeller = new StringBuilder();
        for (JsonObject s : bySold(sellers)) topSeller.append("<p>").append(str(s, "name", "")).append("</p>");
        List<Object> top = new ArrayList<>(), all = new ArrayList<>();
        for (JsonObject p : bySold(a.visibleProducts())) { if (top.size() < 6) top.add(a.productModel(r, p)); all.add(a.productModel(r, p)); }
        List<Object> svc = new ArrayList<>();
        for (JsonElement e : arr(d.root, "eservices")) {
            JsonObject s = e.getAsJsonObject();
            svc.add(m("name", str(s, "name", ""), "enabled", bool(s, "enabled"), "new", bool(s, "new"), "typeId", lng(s, "typeId", 0), "image", a.url(r, str(s, "image", null))));
        }
        Map<String, Object> home = m("id", 1, "name", "Beranda", "pageType", "0", "sequence", "1", "banners", bd, "product", top, "topSeller", topSeller.toString(),
                "eServices", svc, "serviceButtonEnable", true);
        JsonObject promo = arr(d.root, "promotions").size() > 0 ? arr(d.root, "promotions").get(0).getAsJsonObject() : null;
        if (promo != null) home.put("allPromo", m("id", lng(promo, "promoId", 0), "title", str(promo, "title", ""),
                "action", bannerAction("shopapp://promo/" + lng(promo, "promoId", 0))));
        sections.add(home);
        sections.add(m("id", 2, "name", "Flash Sale", "pageType", "1", "sequence", "2", "gridType", "2", "product", all, "buttonEnable", 1));
        int seqNo = 2;
        for (JsonElement e : arr(d.root, "categories")) {
            JsonObject c = e.getAsJsonObject(); long id = lng(c, "id", 0);
            Set<Long> tree = d.categoryTree(id);
            List<Object> ps = new ArrayList<>(), bm = new ArrayList<>(); int seq = 0;
            for (JsonObject p : bySold(a.visibleProducts())) if (tree.contains(lng(p, "categoryId", 0))) ps.add(a.productModel(r, p));
            for (JsonElement g : arr(d.root, "bannerGroups")) for (JsonElement b : arr(g.getAsJsonObject(), "banners"))
                if (str(b.getAsJsonObject(), "deeplink", "").equals("shopapp://category/" + id)) bm.add(bannerModel(r, b.getAsJsonObject(), ++seq));
            sections.add(m("id", id, "name", str(c, "name", ""), "pageType", "2", "sequence", String.valueOf(++seqNo), "gridType", "2", "buttonEnable", 1,
                    "product", ps, "categories", menus(arr(c, "subCategory")),
                    "banners", bm.isEmpty() ? List.of() : List.of(m("id", id, "name", str(c, "name", ""), "code", "category.billboard.main", "banners", bm))));
        }
        List<Object> popups = new ArrayList<>();
        ZonedDateTime day = a.now().toLocalDate().atStartOfDay(a.now().getZone());
        for (JsonElement e : arr(d.root, "popups")) {
            JsonObject p = e.getAsJsonObject();
            popups.add(m("id", String.valueOf(lng(p, "id", 0)), "title", str(p, "name", ""), "image", a.url(r, str(p, "image", null)), "url", str(p, "deeplink", null),
                    "start", day.toInstant().toEpochMilli(), "end", day.plusDays(7).toInstant().toEpochMilli()));
        }
        return m("response", m("response_code", 200, "response_message", "OK"), "count", sections.size(), "data", sections,
                "popup", popups.isEmpty() ? null : popups.get(0), "popups", popups, "promoPage", m("link", r.base + "pages/promo", "isActive", !arr(d.root, "promotions").isEmpty()));
    }

    private Map<String, Object> bannerModel(Req r, JsonObject b, int seq) {
        return m("id", lng(b, "id", 0), "name", str(b, "name", ""), "sequence", seq, "src", a.url(r, str(b, "image", null)),
                "action", bannerAction(str(b, "deeplink", "")));
    }

    /** This answer's banners carry the action context and data key the app's banner handler reads, made from the banner's link. */
    private static Map<String, Object> bannerAction(String link) {
        String[] p = link.replaceFirst("^[a-z]+://", "").split("/", 2);
        String value = p.length > 1 ? p[1] : "";
        String[] action = switch (p[0]) {
            case "category", "catalog" -> new String[]{"catalog", "category_id"};
            case "promo" -> new String[]{"promo", "promo_id"};
            case "search" -> new String[]{"search", "keyword"};
            case "pdp" -> new String[]{"pdp", "id_product"};
            case "pulsa" -> new String[]{"pulsa", "provider_code"};
            default -> new String[]{"webview", "url"};
        };
        return m("context", action[0], "data", List.of(m("key", action[1], "value", action[0].equals("webview") ? link : value)));
    }

    private Object sale(Req r) {
        String want = Map.of("ongoing", "ongoing", "incoming", "upcoming", "finished", "closed").get(r.var("state"));
        if (want == null) throw notFound("Status flash sale tidak dikenal: " + r.var("state"));
        List<Object> ps = new ArrayList<>();
        for (JsonObject p : a.visibleProducts()) if (want.equals(d.flashState(p))) ps.add(a.productModel(r, p));
        return m("response", m("response_code", 200, "response_message", "OK"), "count", ps.size(),
                "data", List.of(m("id", 1, "name", "Flash Sale", "pageType", "flashsale", "product", ps)));
    }

    // ---- categories, pages ------------------------------------------------------------------

    private List<Object> categoryBanners(Req r, JsonArray cats) {
        List<Object> out = new ArrayList<>(); int pos = 0;
        for (JsonElement e : cats) {
            JsonObject c = e.getAsJsonObject(); long id = lng(c, "id", 0);
            List<Object> own = new ArrayList<>();
            for (JsonElement g : arr(d.root, "bannerGroups")) for (JsonElement b : arr(g.getAsJsonObject(), "banners"))
                if (str(b.getAsJsonObject(), "deeplink", "").equals("shopapp://category/" + id)) own.add(banners(r, singleton(b)).get(0));
            out.add(m("id", id, "name", str(c, "name", ""), "image", a.url(r, str(c, "icon", null)), "icon", a.url(r, str(c, "icon", null)),
                    "newIcon", a.url(r, str(c, "icon", null)), "deeplink", "shopapp://category/" + id, "position", ++pos,
                    "subCategory", categoryBanners(r, arr(c, "subCategory")), "banner", own));
        }
        return out;
    }

    private static JsonArray singleton(JsonElement e) { JsonArray x = new JsonArray(); x.add(e); return x; }

    private List<Object> solrCategories(Req r, JsonArray cats, int level) {
        List<Object> out = new ArrayList<>(); int pos = 0;
        for (JsonElement e : cats) {
            JsonObject c = e.getAsJsonObject(); long id = lng(c, "id", 0);
            out.add(m("id", id, "name", str(c, "name", ""), "icon", a.url(r, str(c, "icon", null)), "iconHover", a.url(r, str(c, "icon", null)),
                    "url", r.base + "c/" + id, "position", ++pos, "level", level, "subCategory", solrCategories(r, arr(c, "subCategory"), level + 1), "banner", List.of()));
        }
        return out;
    }

    private Object page(Req r) {
        String id = r.var("id");
        StringBuilder body = new StringBuilder();
        if (id.equals("promo")) {
            body.append("<h3>Promo</h3><ul>");
            for (JsonElement e : arr(d.root, "promotions")) body.append("<li>").append(str(e.getAsJsonObject(), "title", "")).append("</li>");
            for (JsonElement e : arr(d.root, "vouchers")) body.append("<li>Voucher <b>").append(str(e.getAsJsonObject(), "code", "")).append("</b>: ").append(str(e.getAsJsonObject(), "name", "")).append("</li>");
            body.append("</ul>");
        } else if (id.startsWith("papa-") && d.store(id.substring(5)) != null) {
            JsonObject st = d.store(id.substring(5));
            body.append("<h3>").append(str(st, "name", "")).append("</h3><p>").append(str(st, "address", "")).append("</p><p>Telp. ").append(str(st, "phoneNumber", "")).append("</p>");
        } else {
            for (JsonElement e : arr(d.root, "staticPages")) if (str(e.getAsJsonObject(), "id", "").equals(id)) body.append(str(e.getAsJsonObject(), "content", ""));
            if (body.length() == 0) return new ShopApiServer.Raw(404, "text/html; charset=utf-8", "<h3>Halaman tidak ditemukan</h3>".getBytes(), null);
        }
        return ShopApiServer.Raw.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + id + "</title></head><body>" + body + "</body></html>");
    }

    private Object landing(Req r, boolean officialStores) {
        StringBuilder h = new StringBuilder("<div class=\"landing\">");
        if (officialStores) {
            h.append("<h2>Official Store</h2>");
            for (JsonObject s : d.sellers) if (bool(s, "official"))
                h.append("<a href=\"shopapp://seller/").append(lng(s, "id", 0)).append("\"><img src=\"").append(a.url(r, str(s, "image", ""))).append("\"/>").append(str(s, "name", "")).append("</a>");
        } else {
            h.append("<h2>Partner Deals</h2>");
            for (JsonElement e : arr(d.root, "partnerDeals")) {
                JsonObject p = e.getAsJsonObject();
                h.append("<a href=\"").append(str(p, "deeplink", "")).append("\"><img src=\"").append(a.url(r, str(p, "image", ""))).append("\"/>")
                        .append(str(p, "promoName", "")).append(" - ").append(str(p, "promoDesc", "")).append("</a>");
            }
        }
        return m("data_count", 1, "datas", List.of(m("tbscp_apps_content", h.append("</div>").toString())));
    }

    private Object papa(Req r) {
        String code = r.var("code");
        JsonObject store = null;
        for (JsonObject s : d.stores) if (str(s, "id", "").equalsIgnoreCase(code) || str(s, "branchId", "").equalsIgnoreCase(code)) store = s;
        if (store == null) throw notFound("Toko " + code + " tidak ditemukan");
        JsonObject u = a.tokenUser(r);
        int count = 0;
        for (Order o : d.orders.values()) if (str(store, "id", "").equals(o.storeId) && (u == null || o.email.equalsIgnoreCase(email(u)))) count++;
        return m("cookies", List.of(m("key", "papa_store", "value", str(store, "id", "")), m("key", "papa_session", "value", a.server.token("p", "papa:" + str(store, "id", "")))),
                "orderCount", count, "papaUrl", r.base + "pages/papa-" + str(store, "id", ""), "u", u == null ? "" : email(u), "p", "", "storeCode", str(store, "id", ""));
    }

    // ---- search -----------------------------------------------------------------------------

    private static String slug(String s) { return s.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("(^-|-$)", ""); }

    private static List<String> words(String s) {
        List<String> out = new ArrayList<>();
        if (s != null) for (String w : s.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) if (!w.isEmpty()) out.add(w);
        return out;
    }

    /** Relevance of a product for a text: name 3, brand 2, keywords/category/sku 1 per word; 0 = no match. */
    private int score(JsonObject p, List<String> q) {
        if (q.isEmpty()) return 1;
        int s = 0;
        for (String w : q) {
            int ws = 0;
            if (str(p, "name", "").toLowerCase(Locale.ROOT).contains(w)) ws += 3;
            if (str(p, "brand", "").toLowerCase(Locale.ROOT).contains(w)) ws += 2;
            if ((str(p, "keywords", "") + " " + a.categoryName(p) + " " + str(p, "sku", "")).toLowerCase(Locale.ROOT).contains(w)) ws += 1;
            if (ws == 0) return 0;
            s += ws;
        }
        return s;
    }

    private static final class Query {
        String text, barcode, name, sort = "relevance", dir = "desc"; Long category, seller; Double min, max; Set<Long> ids;
        final Map<String, List<String>> multi = new LinkedHashMap<>();
    }

    private List<JsonObject> run(Query q, boolean applyPrice, boolean applyMulti) {
        List<String> w = words(q.text);
        Set<Long> tree = q.category == null || q.category <= 0 || q.ids != null ? null : d.categoryTree(q.category);
        List<Object[]> hits = new ArrayList<>();
        for (JsonObject p : a.visibleProducts()) {
            if (q.barcode != null && !q.barcode.equals(str(p, "barcode", ""))) continue;
            if (tree != null && !tree.contains(lng(p, "categoryId", 0))) continue;
            if (q.seller != null && lng(p, "sellerId", 0) != q.seller) continue;
            if (q.ids != null && !q.ids.contains(lng(p, "id", 0))) continue;
            if (applyPrice && q.min != null && d.shownPrice(p) < q.min) continue;
            if (applyPrice && q.max != null && d.shownPrice(p) > q.max) continue;
            if (applyMulti && !multiOk(p, q)) continue;
            int s = score(p, w);
            if (s > 0) hits.add(new Object[]{p, s});
        }
        Comparator<Object[]> c;
        String sort = q.sort == null ? "relevance" : q.sort.toLowerCase(Locale.ROOT);
        boolean asc = "asc".equalsIgnoreCase(q.dir);
        switch (sort) {
            case "price": c = Comparator.comparingDouble(x -> d.shownPrice((JsonObject) x[0])); break;
            case "name": c = Comparator.comparing(x -> str((JsonObject) x[0], "name", "")); break;
            case "newest": case "created_at": case "new": c = Comparator.comparingLong(x -> -lng((JsonObject) x[0], "ageDays", 30)); break;
            case "rating": c = Comparator.comparingDouble(x -> a.rating(lng((JsonObject) x[0], "id", 0))); break;
            case "discount": c = Comparator.comparingInt(x -> a.discountPercent((JsonObject) x[0])); break;
            case "bestseller": case "sold": c = Comparator.comparingLong(x -> lng((JsonObject) x[0], "sold", 0)); break;
            default: // relevance / relevancy / position: best score first, then best sellers
                c = Comparator.<Object[]>comparingInt(x -> (Integer) x[1]).thenComparingLong(x -> lng((JsonObject) x[0], "sold", 0));
                asc = false;
        }
        hits.sort(asc ? c : c.reversed());
        return hits.stream().map(x -> (JsonObject) x[0]).collect(Collectors.toList());
    }

    private boolean multiOk(JsonObject p, Query q) {
        for (Map.Entry<String, List<String>> f : q.multi.entrySet()) {
            if (f.getValue().isEmpty()) continue;
            String v = facetValue(p, f.getKey());
            if (v == null || f.getValue().stream().noneMatch(v::equalsIgnoreCase)) return false;
        }
        return true;
    }

    private String facetValue(JsonObject p, String code) {
        switch (code) {
            case "brand": return str(p, "brand", "");
            case "seller": return a.sellerName(p);
            case "rating": return String.valueOf((int) Math.floor(a.rating(lng(p, "id", 0))));
            default: return null;
        }
    }

    private List<Object> facets(List<JsonObject> base, Query q) {
        List<Object> out = new ArrayList<>();
        String[][] defs = {{"brand", "Merek"}, {"seller", "Penjual"}};
        for (String[] def : defs) {
            Map<String, Integer> counts = new TreeMap<>();
            for (JsonObject p : base) counts.merge(facetValue(p, def[0]), 1, Integer::sum);
            List<Object> res = new ArrayList<>();
            List<String> sel = q.multi.getOrDefault(def[0], List.of());
            counts.forEach((v, n) -> res.add(m("value", v, "count", n, "selected", sel.stream().anyMatch(v::equalsIgnoreCase))));
            out.add(m("label", def[1], "code", def[0], "type", "multi", "result", res));
        }
        return out;
    }

    private Query query(JsonObject b, String mode, String sellerId) {
        Query q = new Query();
        q.text = str(b, "qtext", "").trim();
        long cat = lng(b, "category_id", 0);
        if (cat > 0) q.category = cat;
        if (b.has("sort") && b.get("sort").isJsonObject()) { q.sort = str(b.getAsJsonObject("sort"), "label", "relevance"); q.dir = str(b.getAsJsonObject("sort"), "direction", "desc"); }
        for (JsonElement fe : arr(b, "filter")) {
            JsonObject f = fe.getAsJsonObject(), t = f.has("type") ? f.getAsJsonObject("type") : new JsonObject();
            String code = str(f, "code", "");
            if (t.has("range") && t.get("range").isJsonObject()) {
                JsonObject rg = t.getAsJsonObject("range");
                if (!str(rg, "min_value", "").isEmpty()) q.min = Double.parseDouble(str(rg, "min_value", "0"));
                if (!str(rg, "max_value", "").isEmpty()) q.max = Double.parseDouble(str(rg, "max_value", "0"));
            } else if (t.has("radio") && t.get("radio").isJsonObject()) {
                String v = str(t.getAsJsonObject("radio"), "value", "");
                if (code.equals("category") && v.matches("\\d+")) q.category = Long.parseLong(v);
                else q.multi.computeIfAbsent(code, k -> new ArrayList<>()).add(v);
            } else if (t.has("multi") && t.get("multi").isJsonObject()) {
                List<String> vals = q.multi.computeIfAbsent(code, k -> new ArrayList<>());
                for (JsonElement v : arr(t.getAsJsonObject("multi"), "value")) vals.add(v.getAsString());
            }
        }
        switch (mode) {
            case "barcode":
                q.barcode = str(b, "barcode", q.text).trim();
                if (q.barcode.isEmpty()) throw bad("Barcode wajib diisi");
                q.text = ""; break;
            case "seller":
                try { q.seller = Long.parseLong(sellerId); } catch (NumberFormatException e) { throw notFound("Penjual " + sellerId + " tidak ditemukan"); }
                if (d.seller(q.seller) == null) throw notFound("Penjual " + sellerId + " tidak ditemukan");
                break;
            case "promotion":
                JsonObject promo = null;
                for (JsonElement e : arr(d.root, "promotions"))
                    if (lng(e.getAsJsonObject(), "promoId", -1) == cat || String.valueOf(lng(e.getAsJsonObject(), "promoId", -1)).equals(q.text)) promo = e.getAsJsonObject();
                if (promo == null && "main-promo".equals(q.text)) { // the app's id for all promotions: the promotions' own category
                    q.category = lng(d.root.getAsJsonObject("promoCategory"), "id", 0); q.text = ""; q.ids = promoProductIds(); break;
                }
                if (promo == null) throw notFound("Promo tidak ditemukan");
                q.ids = new HashSet<>();
                for (JsonElement id : arr(promo, "productIds")) q.ids.add(id.getAsLong());
                q.category = null; q.text = ""; q.name = str(promo, "title", null); break;
            case "catalog":
                if (q.category == null) throw bad("category_id wajib diisi");
                if (d.category(q.category) == null) throw notFound("Kategori " + q.category + " tidak ditemukan");
                if (d.category(q.category) == d.root.get("promoCategory")) q.ids = promoProductIds();
                break;
            default:
        }
        return q;
    }

    /** Every product with a discount or in a promotion. */
    private Set<Long> promoProductIds() {
        Set<Long> ids = new HashSet<>();
        for (JsonObject p : a.visibleProducts()) if (a.discountPercent(p) > 0) ids.add(lng(p, "id", 0));
        for (JsonElement e : arr(d.root, "promotions")) for (JsonElement id : arr(e.getAsJsonObject(), "productIds")) ids.add(id.getAsLong());
        return ids;
    }

    private void checkSearchToken(Req r) {
        String t = r.header("token");
        if (t == null || t.isEmpty()) return;
        if (a.server.checkToken("s", t) == null) throw unauthorized("Token pencarian tidak valid");
    }

    private Object list(Req r, String mode, String sellerId) {
        checkSearchToken(r);
        JsonObject b = r.json();
        Query q = query(b, mode, sellerId);
        int rows = (int) Math.max(1, Math.min(100, lng(b, "rows", 10))), page = (int) Math.max(1, lng(b, "page", 1));
        List<JsonObject> beforePrice = run(q, false, true), result = run(q, true, true), forFacets = run(q, true, false);
        if (!q.text.isEmpty() && mode.equals("list") && !result.isEmpty()) searchCounts.merge(q.text.toLowerCase(Locale.ROOT), 1, Integer::sum);
        List<Object> pageItems = new ArrayList<>();
        for (int i = (page - 1) * rows; i < Math.min(result.size(), page * rows); i++) pageItems.add(a.searchProduct(r, result.get(i)));
        Map<Long, Integer> catCounts = new LinkedHashMap<>();
        for (JsonObject p : result) catCounts.merge(lng(p, "categoryId", 0), 1, Integer::sum);
        List<Object> cats = new ArrayList<>();
        catCounts.forEach((id, n) -> cats.add(m("id", String.valueOf(id), "name", str(d.category(id), "name", ""), "count", n)));
        DoubleSummaryStatistics st = beforePrice.stream().mapToDouble(d::shownPrice).summaryStatistics();
        Map<String, Object> sort = m("label", q.sort, "direction", q.dir);
        Map<String, Object> out = m("status", 200, "qtext", str(b, "qtext", ""), "category_id", q.category == null ? 0 : q.category,
                "category_name", q.category == null ? q.name : str(d.category(q.category), "name", null), "rows", rows, "page", page,
                "result", m("result_count", result.size(), "result_products", pageItems, "type", result.isEmpty() ? "no_result_found" : "result_found", // the result-state key the app switches on
                        "message", result.isEmpty() ? (mode.equals("barcode") ? "Produk dengan barcode " + q.barcode + " tidak ditemukan" : "Produk tidak ditemukan") : ""),
                "category", cats, "facet", facets(forFacets, q), "sortString", sort,
                "stats", m("stats_label", "Harga", "stats_min", st.getCount() == 0 ? 0 : st.getMin(), "stats_max", st.getCount() == 0 ? 0 : st.getMax()),
                "barcode", q.barcode, "read_promo", false);
        if (result.isEmpty()) {
            List<Object> popular = new ArrayList<>();
            for (JsonObject p : bySold(a.visibleProducts())) if (popular.size() < 6) popular.add(a.searchProduct(r, p));
            String suggestion = suggest(q.text);
            out.put("suggestion", m("suggested_text", suggestion, "suggested_count", suggestion == null ? 0 : run(textQuery(suggestion), true, true).size(),
                    "suggested_message", suggestion == null ? null : m("message", "Mungkin maksud Anda: " + suggestion, "request", m("qtext", suggestion, "rows", rows, "page", 1)),
                    "default_products", popular));
            out.put("default_result", m("default_products", popular, "default_counts", popular.size(),
                    "default_message", m("message", "Coba produk populer berikut", "request", m("qtext", "", "rows", rows, "page", 1))));
        }
        out.put("promo", m("show_result", true)); // every answer carries it: the app reads show_result to list the results
        if (bool(b, "fetch_promotion") && !result.isEmpty()) {
            for (JsonElement e : arr(d.root, "promotions")) {
                JsonObject pr = e.getAsJsonObject();
                boolean hit = false;
                for (JsonElement id : arr(pr, "productIds")) hit |= result.stream().anyMatch(p -> lng(p, "id", 0) == id.getAsLong());
                if (hit) {
                    out.put("promo", m("type", "banner", "url", "shopapp://promo/" + lng(pr, "promoId", 0), "show_result", true,
                            "banner", List.of(m("banner_url", r.base + "img/promo-" + lng(pr, "promoId", 0) + ".png", "target_url", "shopapp://promo/" + lng(pr, "promoId", 0)))));
                    break;
                }
            }
        }
        return out;
    }

    private Query textQuery(String t) { Query q = new Query(); q.text = t; return q; }

    /** A known word sharing the first three letters of a text with no results (a typo fix). */
    private String suggest(String text) {
        if (text == null || text.length() < 3) return null;
        String head = text.toLowerCase(Locale.ROOT).substring(0, 3);
        for (JsonObject p : bySold(a.visibleProducts())) for (String w : words(str(p, "name", "") + " " + str(p, "keywords", ""))) if (w.startsWith(head) && !w.equals(text)) return w;
        return null;
    }

    private Object productSearch(Req r, boolean celebros) {
        Query q = new Query();
        q.text = Optional.ofNullable(r.q("keyword")).orElse("").trim();
        String cid = r.q("categoryId");
        if (cid != null && cid.matches("\\d+")) q.category = Long.parseLong(cid);
        if (r.q("minPrice") != null && !r.q("minPrice").isEmpty()) q.min = Double.parseDouble(r.q("minPrice"));
        if (r.q("maxPrice") != null && !r.q("maxPrice").isEmpty()) q.max = Double.parseDouble(r.q("maxPrice"));
        if (r.q("barcode") != null && !r.q("barcode").isEmpty()) q.barcode = r.q("barcode").trim();
        String sku = r.q("sku");
        String sort = r.q("sort");
        if (sort != null && !sort.isEmpty()) { String[] s = sort.split("[ ,:]"); q.sort = s[0].replaceFirst("^-", ""); q.dir = sort.startsWith("-") || (s.length > 1 && s[1].equalsIgnoreCase("desc")) ? "desc" : "asc"; }
        int limit = Math.max(1, r.qi("limit", 20)), page = Math.max(1, r.qi("page", 1));
        List<JsonObject> res = run(q, true, true);
        if (sku != null && !sku.isEmpty()) res.removeIf(p -> !str(p, "sku", "").equalsIgnoreCase(sku));
        List<Object> items = new ArrayList<>();
        for (int i = (page - 1) * limit; i < Math.min(res.size(), page * limit); i++) items.add(a.productModel(r, res.get(i)));
        DoubleSummaryStatistics base = res.stream().mapToDouble(d::basePrice).summaryStatistics(), sp = res.stream().mapToDouble(d::shownPrice).summaryStatistics();
        return m("total", res.size(), "subTotal", items.size(), "page", page, "limit", limit, "offset", (page - 1) * limit,
                "wording", res.isEmpty() ? "Produk tidak ditemukan" : res.size() + " produk", "wordingProductTitle", q.text.isEmpty() ? "Semua Produk" : "Hasil untuk \"" + q.text + "\"",
                "stats", m("price", m("min", res.isEmpty() ? 0 : base.getMin(), "max", res.isEmpty() ? 0 : base.getMax()), "priceSpecial", m("min", res.isEmpty() ? 0 : sp.getMin(), "max", res.isEmpty() ? 0 : sp.getMax())),
                "filter", m("barcode", q.barcode, "sku", sku, "priceMin", q.min == null ? 0 : q.min, "priceMax", q.max == null ? 0 : q.max, "cid", cid == null ? List.of() : List.of(cid), "withStats", true),
                "items", items, "notFound", res.isEmpty(), "banners", List.of());
    }

    private Object autocomplete(Req r) {
        checkSearchToken(r);
        JsonObject b = r.json();
        String t = str(b, "qtext", "").trim().toLowerCase(Locale.ROOT);
        int limit = (int) Math.max(1, lng(b, "result_limit", 5)), catLimit = (int) Math.max(0, lng(b, "category_limit", 3));
        List<Object> res = new ArrayList<>();
        Map<Long, Integer> cats = new LinkedHashMap<>();
        if (!t.isEmpty()) {
            Set<String> seen = new LinkedHashSet<>();
            for (JsonElement e : arr(d.root, "popularKeywords")) if (e.getAsString().toLowerCase(Locale.ROOT).startsWith(t)) seen.add(e.getAsString());
            for (JsonObject p : bySold(a.visibleProducts())) {
                if (!(str(p, "name", "") + " " + str(p, "brand", "") + " " + str(p, "keywords", "")).toLowerCase(Locale.ROOT).contains(t)) continue;
                seen.add(str(p, "name", ""));
                cats.merge(lng(p, "categoryId", 0), 1, Integer::sum);
            }
            int pos = 0;
            for (String s : seen) if (res.size() < limit) res.add(m("name", s, "pos", pos++));
        }
        List<Object> cf = new ArrayList<>();
        cats.forEach((id, n) -> { if (cf.size() < catLimit) cf.add(m("id", String.valueOf(id), "name", str(d.category(id), "name", ""), "count", n)); });
        return m("status", 200, "qtext", str(b, "qtext", ""), "response", m("result", res, "category_filter", cf));
    }

    private Object popular(Req r) {
        checkSearchToken(r);
        int limit = (int) Math.max(1, lng(r.json(), "result_limit", 10));
        Map<String, Integer> rank = new LinkedHashMap<>();
        int base = arr(d.root, "popularKeywords").size();
        for (JsonElement e : arr(d.root, "popularKeywords")) rank.put(e.getAsString().toLowerCase(Locale.ROOT), base--);
        searchCounts.forEach((k, n) -> rank.merge(k, n * 10, Integer::sum));
        List<Object> res = new ArrayList<>(); int pos = 0;
        for (Map.Entry<String, Integer> e : rank.entrySet().stream().sorted((x, y) -> y.getValue() - x.getValue()).collect(Collectors.toList()))
            if (res.size() < limit) res.add(m("name", e.getKey(), "pos", pos++));
        return m("status", 200, "response", m("result", res));
    }

    // ---- products & reviews -----------------------------------------------------------------

    private Object detail(Req r, JsonObject p, List<Long> selected) {
        List<Object> options = new ArrayList<>();
        if ("configurable".equals(str(p, "type", ""))) {
            for (JsonElement oe : arr(p, "options")) {
                JsonObject o = oe.getAsJsonObject(); List<Object> vals = new ArrayList<>();
                for (JsonElement ve : arr(o, "values")) {
                    long vid = lng(ve.getAsJsonObject(), "id", 0);
                    if (selected != null && !possible(p, selected, o, vid)) continue;
                    vals.add(m("optionValueId", vid, "value", str(ve.getAsJsonObject(), "value", ""), "selected", selected != null && selected.contains(vid)));
                }
                options.add(m("label", str(o, "label", ""), "optionId", lng(o, "id", 0), "optionValues", vals));
            }
        }
        Map<String, Object> details = a.productDetails(r, p);
        if (selected != null) details.put("productId", 0);
        for (JsonElement e : arr(d.root, "promotions"))   // the first promotion the product is in labels its page
            for (JsonElement id : arr(e.getAsJsonObject(), "productIds"))
                if (id.getAsLong() == lng(p, "id", 0)) details.putIfAbsent("promo", m("label", str(e.getAsJsonObject(), "label", "")));
        List<Object> related = new ArrayList<>();
        for (JsonObject q : bySold(a.visibleProducts()))
            if (q != p && related.size() < 6 && (lng(q, "categoryId", 0) / 10 == lng(p, "categoryId", 0) / 10 || lng(q, "sellerId", 0) == lng(p, "sellerId", 0)))
                related.add(a.productDetails(r, q));
        List<String> opts = new ArrayList<>();
        if (selected != null) for (Long s : selected) opts.add(String.valueOf(s));
        return m("productDetails", details, "options", options, "relatedProducts", List.of(m("relationType", "related", "relatedLabel", "Produk Terkait", "products", related)),
                "installments", List.of(), "installmentConditions", List.of(),
                "requestParams", m("productId", String.valueOf(lng(p, "id", 0)), "qty", 1, "options", opts));
    }

    /** Whether some child has value vid for option o together with the other selected values. */
    private boolean possible(JsonObject parent, List<Long> selected, JsonObject o, long vid) {
        Set<Long> ownValues = new HashSet<>();
        for (JsonElement v : arr(o, "values")) ownValues.add(lng(v.getAsJsonObject(), "id", 0));
        for (JsonElement ce : arr(parent, "children")) {
            Set<Long> cv = new HashSet<>();
            for (JsonElement v : arr(ce.getAsJsonObject(), "optionValues")) cv.add(v.getAsLong());
            if (!cv.contains(vid)) continue;
            boolean ok = true;
            for (Long s : selected) if (!ownValues.contains(s) && !cv.contains(s)) ok = false;
            if (ok) return true;
        }
        return false;
    }

    private Object child(Req r) {
        JsonObject p = a.productOr404(r.var("id"));
        if (p.has("parentId")) p = d.product(lng(p, "parentId", 0));
        List<Long> sel = new ArrayList<>();
        for (String o : r.qs("option")) for (String part : o.split(",")) {
            String[] bits = part.split("[^0-9]+");
            if (bits.length > 0 && !bits[bits.length - 1].isEmpty()) sel.add(Long.parseLong(bits[bits.length - 1]));
        }
        if (!"configurable".equals(str(p, "type", ""))) return detail(r, p, null);
        int groups = arr(p, "options").size();
        for (JsonElement ce : arr(p, "children")) {
            Set<Long> cv = new HashSet<>();
            for (JsonElement v : arr(ce.getAsJsonObject(), "optionValues")) cv.add(v.getAsLong());
            if (sel.size() >= groups && cv.containsAll(sel)) {
                Map<String, Object> out = (Map<String, Object>) detail(r, d.product(lng(ce.getAsJsonObject(), "id", 0)), null);
                ((Map<String, Object>) out.get("requestParams")).put("options", sel.stream().map(String::valueOf).collect(Collectors.toList()));
                return out;
            }
        }
        if (sel.size() >= groups) throw new ShopApiServer.ApiError(404, "VARIANT_NOT_FOUND", "Not Found", "Varian yang dipilih tidak tersedia");
        return detail(r, p, sel);
    }

    private Object reviews(Req r) {
        JsonObject p = a.productOr404(r.var("id"));
        long id = lng(p, "id", 0);
        int page = Math.max(1, r.qi("page", 1)), rows = Math.max(1, r.qi("rows", 10));
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject rv : d.reviews) if (lng(rv, "productId", 0) == id) all.add(rv);
        all.sort((x, y) -> str(y, "createdAt", "").compareTo(str(x, "createdAt", "")));
        List<Object> out = new ArrayList<>();
        for (int i = (page - 1) * rows; i < Math.min(all.size(), page * rows); i++) out.add(a.review(r, all.get(i)));
        return m("reviews_count", all.size(), "ratings_summary", a.rating(id), "product", a.productDetails(r, p), "page", page, "rows", rows, "reviews", out);
    }

    /** A customer's products bought (from completed orders), reviewed or not, or, with detail=true, those they reviewed. */
    private Object customerReviews(Req r) {
        JsonObject u = a.user(r, r.var("id"));
        int page = Math.max(1, r.qi("page", 1)), rows = Math.max(1, r.qi("rows", 10));
        List<Object> all = new ArrayList<>();
        for (Order o : d.orders.values()) {
            if (!o.email.equalsIgnoreCase(email(u)) || !"complete".equals(d.statusOf(o))) continue;
            for (Item it : o.items) {
                JsonObject mine = null;
                for (JsonObject rv : d.reviews) if (lng(rv, "productId", 0) == it.productId && str(rv, "email", "").equalsIgnoreCase(email(u))) mine = rv;
                if (mine == null && r.qb("detail")) continue;
                all.add(m("orderId", o.id, "orderNo", o.orderNo, "productId", it.productId, "productName", it.name, "productImage", a.url(r, it.image),
                        "orderDate", a.ts(o.createdAt), "reviewed", mine != null, "rating", mine == null ? null : dbl(mine, "rating", 0),
                        "title", mine == null ? null : str(mine, "title", null), "detail", mine == null ? null : str(mine, "detail", null),
                        "createdAt", mine == null ? null : str(mine, "createdAt", null)));
            }
        }
        return m("status", 200, "message", "OK", "total", all.size(), "data", all.subList(Math.min(all.size(), (page - 1) * rows), Math.min(all.size(), page * rows)));
    }

    private Object addReview(Req r) {
        JsonObject u = a.user(r, r.var("id"));
        JsonObject b = r.json();
        long pid = lng(b, "productId", 0);
        JsonObject p = a.productOr404(String.valueOf(pid));
        long rating = lng(b, "rating", 0);
        if (rating < 1 || rating > 5) throw bad("INVALID_RATING", "Rating harus 1 sampai 5");
        String title = null;
        for (JsonElement t : arr(d.root, "reviewTitles")) if (lng(t.getAsJsonObject(), "id", -1) == lng(b, "title", 0)) title = str(t.getAsJsonObject(), "title", null);
        for (JsonObject rv : d.reviews)
            if (lng(rv, "productId", 0) == pid && str(rv, "email", "").equalsIgnoreCase(email(u)) && lng(rv, "orderId", 0) == lng(b, "orderId", 0))
                throw new ShopApiServer.ApiError(409, "ALREADY_REVIEWED", "Conflict", "Produk ini sudah Anda ulas");
        JsonObject rv = new JsonObject();
        rv.addProperty("productId", lng(p, "id", 0)); rv.addProperty("orderId", lng(b, "orderId", 0));
        rv.addProperty("user", str(u, "firstName", "")); rv.addProperty("email", email(u)); rv.addProperty("rating", rating);
        rv.addProperty("title", title != null ? title : rating >= 4 ? "Puas" : "Cukup"); rv.addProperty("detail", str(b, "description", ""));
        rv.addProperty("createdAt", a.ts(a.now())); rv.addProperty("status", "approved");
        d.reviews.add(rv);
        return status(201, ok(201, "CREATED", "Terima kasih, ulasan Anda sudah kami terima"));
    }

    private Object notifyStock(Req r) {
        JsonObject b = r.json();
        JsonObject p = a.productOr404(String.valueOf(lng(b, "productId", 0)));
        String email = str(b, "email", "");
        if (!email.contains("@")) { JsonObject u = a.tokenUser(r); if (u == null) throw bad("VALIDATION", "Email wajib diisi"); email = email(u); }
        d.stockNotifications.add(new String[]{String.valueOf(lng(p, "id", 0)), email});
        return status(201, ok(201, "SUBSCRIBED", "Kami akan mengabari " + email + " saat " + str(p, "name", "") + " tersedia kembali"));
    }

    private Object seller(Req r) {
        JsonObject s = sellerOr404(r.var("storeId"));
        long id = lng(s, "id", 0);
        int count = 0;
        for (JsonObject p : a.visibleProducts()) if (lng(p, "sellerId", 0) == id) count++;
        long sold = lng(s, "sold", 0);
        for (Order o : d.orders.values()) for (Item it : o.items) if (it.sellerId == id) sold += it.qty;
        List<Object> logistics = new ArrayList<>();
        for (JsonElement c : arr(s, "couriers")) { JsonObject co = d.courier(c.getAsString()); if (co != null) logistics.add(m("logistic_name", str(co, "label", ""), "logistic_image", a.url(r, str(co, "logo", null)))); }
        JsonObject cl = s.has("closed") ? s.getAsJsonObject("closed") : null; // closure on days fromDays..untilDays after the day the shop opened
        ZonedDateTime from = cl == null ? null : d.openingDay().plusDays(lng(cl, "fromDays", 0)), until = cl == null ? null : d.openingDay().plusDays(lng(cl, "untilDays", 0));
        boolean over = until != null && !a.now().isBefore(until.plusDays(1));
        return m("seller_id", id, "seller_name", str(s, "name", ""), "seller_description", str(s, "description", ""), "sold_products", sold, "products_count", count,
                "seller_display_image", a.url(r, str(s, "image", null)), "seller_main_banner", a.url(r, str(s, "banner", null)), "rating", a.sellerRating(id),
                "review_count", a.sellerReviewCount(id), "logistic_info", logistics, "seller_status", true, "is_closed", from != null && !from.isAfter(a.now()) && !over,
                "closed_from", from == null ? null : from.toLocalDate().toString(), "closed_until", until == null ? null : until.toLocalDate().toString(),
                "closed_message", str(cl, "message", null), "infoBox", from != null && from.isBefore(a.now().plusDays(14)) && !over,
                "seller_location", d.regionName(str(s, "cityCode", ""), "city"));
    }

    private JsonObject sellerOr404(String id) {
        JsonObject s = null;
        try { s = d.seller(Long.parseLong(id)); } catch (NumberFormatException ignored) { }
        if (s == null) throw notFound("Penjual " + id + " tidak ditemukan");
        return s;
    }

    private Object sellerReviews(Req r) {
        long id = lng(sellerOr404(r.var("storeId")), "id", 0);
        int page = Math.max(1, r.qi("page", 1)), size = Math.max(1, r.qi("size", 10));
        List<Object> all = new ArrayList<>();
        for (JsonObject p : a.visibleProducts()) if (lng(p, "sellerId", 0) == id && a.ratingCount(lng(p, "id", 0)) > 0) all.add(a.productDetails(r, p));
        return m("rows", size, "page", page, "num_found", all.size(), "data", all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)));
    }

    private Object estimation(Req r) {
        String city = r.q("cityRC");
        if (city == null || city.isEmpty()) throw bad("VALIDATION", "cityRC wajib diisi");
        if (d.regionByCode.get(city) == null) throw notFound("Kota " + city + " tidak ditemukan");
        double weight = Double.parseDouble(Optional.ofNullable(r.q("weight")).filter(s -> !s.isEmpty()).orElse("1")) * Math.max(1, r.qi("qty", 1));
        List<Object> out = new ArrayList<>();
        for (JsonElement e : arr(d.root, "couriers")) {
            JsonObject c = e.getAsJsonObject();
            if (bool(c, "pickup")) continue;
            double rate = d.rate(c, weight, "3174", city);
            if (rate < 0) continue;
            String[] days = str(c, "estimated", "").replaceAll("[^0-9-]", "").split("-");
            out.add(m("deliveryType", str(c, "label", ""), "service_code", str(c, "code", ""), "price", String.valueOf((long) rate), "estimation", str(c, "estimated", ""),
                    "etd_from", days.length > 0 ? days[0] : "", "etd_thru", days.length > 1 ? days[1] : days.length > 0 ? days[0] : ""));
        }
        return m("status", "OK", "data", out);
    }

    /**
     * Push SDK polling (GET app/v1/pushamp?guid&requestTime=epochSeconds): the notifications of the data (due sendInMinutes
     * after the server started, at their scheduledDate, or when added by ShopApiServer.pushNotification) that this guid
     * was not given yet, each once. Due ones come as notifications; later ones as scheduled, carrying their scheduledDate
     * (UTC) so the SDK shows them then.
     */
    private Object pushAmp(Req r) {
        JsonObject push = push(d);
        String guid = Optional.ofNullable(r.q("guid")).orElse("");
        if (guid.isEmpty()) throw bad("VALIDATION", "guid wajib diisi");
        long now = a.now().toEpochSecond();
        JsonObject given = push.getAsJsonObject("given");
        if (!given.has(guid)) given.add(guid, new JsonArray());
        JsonArray seen = given.getAsJsonArray(guid);
        List<JsonObject> due = new ArrayList<>(), scheduled = new ArrayList<>();
        for (JsonElement e : arr(push, "notifications")) {
            JsonObject n = e.getAsJsonObject(), payload = n.getAsJsonObject("payload").deepCopy();
            JsonPrimitive key = new JsonPrimitive(str(payload, "trid", payload.toString()));
            if (seen.contains(key)) continue;
            seen.add(key);
            long at = n.has("dueAt") ? lng(n, "dueAt", 0) : d.startEpoch + 60 * lng(n, "sendInMinutes", 0);
            if (at <= now) { due.add(payload); continue; }
            if (!payload.has("scheduledDate")) payload.addProperty("scheduledDate", LocalDateTime.ofEpochSecond(at, 0, ZoneOffset.UTC).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
            scheduled.add(payload);
        }
        return m("pushAmpData", m("paEnabled", !push.has("paEnabled") || bool(push, "paEnabled"), "paInterval", lng(push, "paInterval", 15),
                "notifications", due, "scheduledNotifications", scheduled, "excludedStrings", List.of()));
    }

    /** Push SDK events (POST app/v1/events {guid, appBundleId, device, events:[{eventId, eventName, trid, ...}]}): kept with the guid. */
    private Object pushEvents(Req r) {
        JsonObject b = r.json();
        String guid = need(b, "guid", "guid");
        JsonArray events = arr(b, "events");
        if (events.size() == 0) throw bad("VALIDATION", "events wajib diisi");
        for (JsonElement e : events) need(e.getAsJsonObject(), "eventName", "eventName");
        for (JsonElement e : events) {
            JsonObject ev = e.getAsJsonObject().deepCopy();
            ev.addProperty("guid", guid);
            push(d).getAsJsonArray("events").add(ev);
        }
        return m("status", 200, "message", "OK", "received", events.size());
    }

    /** Push token of a device (POST app/v1/token {guid, token, oldToken, gwSource, appBundleId, identity}). */
    private Object pushToken(Req r) {
        JsonObject b = r.json();
        push(d).getAsJsonObject("tokens").addProperty(need(b, "guid", "guid"), need(b, "token", "token"));
        return m("status", 200, "message", "OK");
    }

    /** The push part of the data, with its lists made: notifications, events, given (guid -> trids), tokens (guid -> token). */
    static JsonObject push(ShopData d) {
        if (!d.root.has("push")) d.root.add("push", new JsonObject());
        JsonObject push = d.root.getAsJsonObject("push");
        for (String k : new String[]{"notifications", "events"}) if (!push.has(k)) push.add(k, new JsonArray());
        for (String k : new String[]{"given", "tokens"}) if (!push.has(k)) push.add(k, new JsonObject());
        return push;
    }

    // ---- images -----------------------------------------------------------------------------

    /** A small PNG whose colour comes from the name, so every image URL in the data loads (no AWT needed). */
    private Object image(String name) throws IOException {
        if (!name.matches("[A-Za-z0-9._-]+\\.(png|jpg|jpeg)")) throw notFound("Gambar " + name + " tidak ditemukan");
        byte[] sig = d.signatures.get(name);
        if (sig != null) return new ShopApiServer.Raw(200, name.endsWith(".png") ? "image/png" : "image/jpeg", sig, null);
        int h = name.hashCode(), size = 32;
        ByteArrayOutputStream rows = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            rows.write(0);
            for (int x = 0; x < size; x++) { boolean dot = (x - 16) * (x - 16) + (y - 16) * (y - 16) < 64; rows.write(dot ? 255 : 80 + (h & 0x7f)); rows.write(dot ? 255 : 80 + ((h >> 8) & 0x7f)); rows.write(dot ? 255 : 80 + ((h >> 16) & 0x7f)); }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream dz = new DeflaterOutputStream(z)) { dz.write(rows.toByteArray()); }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return new ShopApiServer.Raw(200, "image/png", png.toByteArray(), null);
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII)); crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(StandardCharsets.US_ASCII)); out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
