/*
 * Shared helpers of the shop API stand-in (ShopApiServer): the request view handlers get, JSON
 * builders, errors, who is calling (Bearer user token, else ids in the request), cart resolution
 * and the product/cart shapes several areas answer with (field names = the app models'
 * @SerializedName names).
 */
package com.syrira.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;

import static com.syrira.stub.ShopData.*;

final class Api {

    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static final class Req {
        final String method, path, query, base;
        final Map<String, String> headers;
        final byte[] body;
        Map<String, String> vars = Collections.emptyMap();
        private Map<String, List<String>> q;
        private JsonObject json;

        Req(String method, String path, String query, Map<String, String> headers, byte[] body, String base) {
            this.method = method; this.path = path; this.query = query; this.headers = headers; this.body = body; this.base = base;
        }

        String var(String name) { return vars.get(name); }

        String header(String name) { return headers.get(name.toLowerCase(Locale.ROOT)); }

        Map<String, List<String>> queryMap() {
            if (q == null) q = form(query);
            return q;
        }

        String q(String name) { List<String> l = queryMap().get(name); return l == null || l.isEmpty() ? null : l.get(0); }

        List<String> qs(String name) { return queryMap().getOrDefault(name, Collections.emptyList()); }

        int qi(String name, int def) { String v = q(name); try { return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v); } catch (NumberFormatException e) { return def; } }

        boolean qb(String name) { return "true".equalsIgnoreCase(q(name)); }

        String text() { return new String(body, StandardCharsets.UTF_8); }

        /** The body as a JSON object ({} when empty); 400 when it is not JSON. */
        JsonObject json() {
            if (json == null) {
                String t = text().trim();
                if (t.isEmpty()) json = new JsonObject();
                else {
                    JsonElement e = JsonParser.parseString(t);
                    if (!e.isJsonObject()) throw new ShopApiServer.ApiError(400, "BAD_REQUEST", "Bad Request", "Body harus berupa objek JSON");
                    json = e.getAsJsonObject();
                }
            }
            return json;
        }

        String bearer() {
            String a = header("Authorization");
            return a != null && a.regionMatches(true, 0, "Bearer ", 0, 7) ? a.substring(7).trim() : null;
        }
    }

    final ShopApiServer server;
    final ShopData d;

    Api(ShopApiServer server) { this.server = server; this.d = server.data; }

    void route(String method, String pattern, ShopApiServer.Handler h) { server.route(method, pattern, h); }

    ZonedDateTime now() { return server.now(); }

    String ts(ZonedDateTime t) { return t == null ? null : t.format(TS); }

    // ---- builders & errors ------------------------------------------------------------------

    /** An ordered map from key/value pairs; null values are left out of the JSON by Gson. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) out.put((String) kv[i], kv[i + 1]);
        return out;
    }

    static Map<String, List<String>> form(String s) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return out;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return out;
    }

    static JsonObject parseObject(String s) {
        try { JsonElement e = JsonParser.parseString(s); return e.isJsonObject() ? e.getAsJsonObject() : null; } catch (RuntimeException e) { return null; }
    }

    static String reason(int status) {
        switch (status) {
            case 400: return "Bad Request";
            case 401: return "Unauthorized";
            case 403: return "Forbidden";
            case 404: return "Not Found";
            case 409: return "Conflict";
            case 429: return "Too Many Requests";
            case 500: return "Internal Server Error";
            case 503: return "Service Unavailable";
            default: return "Error";
        }
    }

    static Map<String, Object> errorBody(ShopApiServer.ApiError e, ZonedDateTime now) {
        return m("status", e.status, "code", e.code, "error", e.error, "message", e.getMessage(), "timestamp", now.format(TS), "data", e.data);
    }

    static ShopApiServer.ApiError bad(String message) { return new ShopApiServer.ApiError(400, "BAD_REQUEST", "Bad Request", message); }

    static ShopApiServer.ApiError bad(String code, String message) { return new ShopApiServer.ApiError(400, code, "Bad Request", message); }

    static ShopApiServer.ApiError notFound(String message) { return new ShopApiServer.ApiError(404, "NOT_FOUND", "Not Found", message); }

    static ShopApiServer.ApiError unauthorized(String message) { return new ShopApiServer.ApiError(401, "401", "Unauthorized", message); }

    /** The usual success body {status, code, message}. */
    static Map<String, Object> ok(int status, String code, String message) { return m("status", status, "code", code, "message", message); }

    static ShopApiServer.Status status(int status, Object body) { return new ShopApiServer.Status(status, body); }

    static String need(JsonObject o, String key, String label) {
        String v = str(o, key, "").trim();
        if (v.isEmpty()) throw bad("VALIDATION", label + " wajib diisi");
        return v;
    }

    // ---- who is calling ---------------------------------------------------------------------

    /** The user of a Bearer user token; null without one or with a public token; 401 for a bad token. */
    JsonObject tokenUser(Req r) {
        String t = r.bearer();
        if (t == null || t.isEmpty()) return null;
        String email = server.checkToken("u", t);
        if (email != null) {
            JsonObject u = d.user(email);
            if (u == null) throw unauthorized("Akun tidak ditemukan, silakan masuk kembali");
            return u;
        }
        if (server.checkToken("p", t) != null) return null;
        throw new ShopApiServer.ApiError(401, "401", "RELOGIN_REQUIRED", "Sesi Anda telah berakhir, silakan masuk kembali");
    }

    /** The calling user: from the token, else from the first id/email given; 401 when neither names one. */
    JsonObject user(Req r, String... keys) {
        JsonObject byToken = tokenUser(r);
        JsonObject byKey = null;
        for (String k : keys) if (byKey == null && k != null && !k.isEmpty()) byKey = d.user(k);
        if (byToken != null) {
            if (byKey != null && byKey != byToken) throw new ShopApiServer.ApiError(403, "403", "Forbidden", "Tidak boleh mengakses data pengguna lain");
            return byToken;
        }
        if (byKey != null) return byKey;
        throw unauthorized("Silakan masuk terlebih dahulu");
    }

    static String email(JsonObject u) { return str(u, "email", "").toLowerCase(Locale.ROOT); }

    // ---- urls & products --------------------------------------------------------------------

    String url(Req r, String path) {
        if (path == null || path.isEmpty()) return null;
        return path.startsWith("http://") || path.startsWith("https://") || path.contains("://") ? path : r.base + path.replaceAll("^/+", "");
    }

    List<String> images(JsonObject p) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : arr(p, "images")) out.add(e.getAsString());
        if (out.isEmpty() && p.has("image")) out.add(str(p, "image", ""));
        return out;
    }

    int discountPercent(JsonObject p) {
        double price = d.basePrice(p), sp = d.specialPrice(p);
        return sp > 0 && price > 0 && sp < price ? (int) Math.round((price - sp) * 100 / price) : 0;
    }

    /** The flash sale tab a product is listed under: 1 ongoing, 2 upcoming, 3 closed, 0 none. */
    static int flashSeq(String state) { return state == null ? 0 : List.of("ongoing", "upcoming", "closed").indexOf(state) + 1; }

    String categoryName(JsonObject p) { JsonObject c = d.category(lng(p, "categoryId", 0)); return str(c, "name", ""); }

    String sellerName(JsonObject p) { return str(d.seller(lng(p, "sellerId", 0)), "name", ""); }

    String sellerCity(JsonObject p) {
        JsonObject s = d.seller(lng(p, "sellerId", 0));
        return d.regionName(str(s, "cityCode", ""), "city");
    }

    double rating(long productId) {
        double sum = 0; int n = 0;
        for (JsonObject rv : d.reviews) if (lng(rv, "productId", 0) == productId) { sum += dbl(rv, "rating", 0); n++; }
        return n == 0 ? 0 : Math.round(sum / n * 10) / 10.0;
    }

    int ratingCount(long productId) { int n = 0; for (JsonObject rv : d.reviews) if (lng(rv, "productId", 0) == productId) n++; return n; }

    String created(JsonObject p) { return ts(now().minusDays(lng(p, "ageDays", 30)).withHour(9).withMinute(0).withSecond(0).withNano(0)); }

    boolean isNew(JsonObject p) { return lng(p, "ageDays", 30) <= 14; }

    /** v2 ProductModel. */
    Map<String, Object> productModel(Req r, JsonObject p) {
        long id = lng(p, "id", 0);
        List<Object> imgs = new ArrayList<>(); int pos = 0;
        for (String i : images(p)) imgs.add(m("link", url(r, i), "label", str(p, "name", ""), "position", pos++, "disabled", false));
        List<Object> tiers = new ArrayList<>();
        for (JsonElement t : arr(p, "tiers")) tiers.add(m("tierQty", lng(t.getAsJsonObject(), "qty", 0), "tierPrice", dbl(t.getAsJsonObject(), "price", 0)));
        List<Object> opts = new ArrayList<>();
        for (JsonElement o : arr(p, "options")) opts.add(m("code", str(o.getAsJsonObject(), "code", ""), "label", str(o.getAsJsonObject(), "label", ""), "value", ""));
        ZonedDateTime[] fw = d.flashWindow(p);
        String img = url(r, images(p).isEmpty() ? null : images(p).get(0));
        return m("id", id, "cid", lng(p, "categoryId", 0), "sku", str(p, "sku", ""), "skuSeller", str(p, "sku", ""), "title", str(p, "name", ""),
                "brand", str(p, "brand", ""), "price", d.basePrice(p), "priceSpecial", d.shownPrice(p), "discount", discountPercent(p),
                "inStock", d.stock(p) > 0, "qty", d.stock(p), "manageStock", 1, "status", 1, "type", str(p, "type", "simple"),
                "imageSmall", img, "imageThumb", img, "imagesObject", imgs, "shortDescription", str(p, "shortDescription", ""),
                "description", str(p, "description", ""), "urlKey", "p/" + id, "urlPath", "p/" + id, "categoryName", categoryName(p),
                "weight", dbl(p, "weight", 0.1), "barcode", str(p, "barcode", null), "namaToko", sellerName(p), "sellerLocation", sellerCity(p),
                "storeId", lng(p, "sellerId", 0), "userId", lng(p, "sellerId", 0), "rating", rating(id), "createdAt", created(p), "isNew", isNew(p) ? 1 : 0,
                "isGroceries", bool(p, "groceries") ? 1 : 0, "pickupAvailability", bool(p, "pickup") ? 1 : 0, "bayarDiToko", bool(p, "pickup"),
                "isFlashSale", fw != null ? 1 : 0, "flashStatus", d.flashState(p), "flashSeq", flashSeq(d.flashState(p)), "flashSaleStartDate", fw == null ? null : ts(fw[0]),
                "flashSaleEndDate", fw == null ? null : ts(fw[1]), "qtyMin", 1, "qtyMinSale", 1, "qtyMaxSale", lng(p, "maxSale", 99),
                "qtyIncrement", 1, "tierObject", tiers, "optionModel", opts);
    }

    /** productdetail.ProductDetails. */
    Map<String, Object> productDetails(Req r, JsonObject p) {
        long id = lng(p, "id", 0);
        List<Object> imgs = new ArrayList<>(); int pos = 0;
        for (String i : images(p)) imgs.add(m("link", url(r, i), "label", str(p, "name", ""), "position", pos++, "disabled", false));
        List<Object> tiers = new ArrayList<>();
        for (JsonElement t : arr(p, "tiers")) tiers.add(m("tierQuantity", lng(t.getAsJsonObject(), "qty", 0), "tierPrice", dbl(t.getAsJsonObject(), "price", 0)));
        List<Object> revs = new ArrayList<>();
        for (JsonObject rv : d.reviews) if (lng(rv, "productId", 0) == id && revs.size() < 3) revs.add(review(r, rv));
        JsonObject s = d.seller(lng(p, "sellerId", 0));
        List<Object> logistics = new ArrayList<>();
        for (JsonElement c : arr(s, "couriers")) {
            JsonObject co = d.courier(c.getAsString());
            if (co != null) logistics.add(m("logisticType", str(co, "logisticName", ""), "logisticLogo", url(r, str(co, "logo", null))));
        }
        ZonedDateTime[] fw = d.flashWindow(p);
        int disc = discountPercent(p);
        String img = url(r, images(p).isEmpty() ? null : images(p).get(0));
        return m("productId", id, "name", str(p, "name", ""), "url", r.base + "p/" + id, "brand", str(p, "brand", ""), "sku", str(p, "sku", ""),
                "type", str(p, "type", "simple"), "price", d.basePrice(p), "specialPrice", d.shownPrice(p), "description", str(p, "description", ""),
                "shortDescription", str(p, "shortDescription", ""), "quantity", d.stock(p), "quantityIncrement", 1, "rating", rating(id),
                "ratingCount", ratingCount(id), "reviews", revs, "image", img, "imageThumb", img, "imageSmall", img, "status", 1,
                "isInStock", d.stock(p) > 0, "tierPrices", tiers, "isTierPrice", !tiers.isEmpty(), "isNew", isNew(p), "manageStock", true,
                "imageObject", imgs, "maxSaleQuantity", lng(p, "maxSale", 99), "minSaleQuantity", 1, "minQuantity", 1,
                "isVisible", !p.has("visible") || bool(p, "visible"), "show_price_flag", true, "discountText", disc > 0 ? "-" + disc + "%" : null,
                "discount_percent_flag", disc > 0, "strike_through_flag", disc > 0, "discount", disc, "categoryName", categoryName(p),
                "seller_title", sellerName(p), "seller_id", lng(p, "sellerId", 0), "isFlashSale", "ongoing".equals(d.flashState(p)),
                "flash_start_date", fw == null ? null : fw[0].toLocalDate().toString(), "flash_end_date", fw == null ? null : fw[1].toLocalDate().toString(),
                "flash_start_time", fw == null ? null : fw[0].toLocalTime().toString(), "flash_end_time", fw == null ? null : fw[1].toLocalTime().toString(),
                "timelimit", fw == null ? 0 : Math.max(0, fw[1].toEpochSecond() - now().toEpochSecond()),
                "isGroceries", bool(p, "groceries"), "pickupAvailability", bool(p, "pickup"), "bayarDiToko", bool(p, "pickup"),
                "created_at", created(p), "weight", Math.round(dbl(p, "weight", 0.1) * 1000),
                "sellerData", m("sellerId", lng(s, "id", 0), "sellerTitle", str(s, "name", ""), "sellerUrl", r.base + "sellers/" + lng(s, "id", 0),
                        "sellerCity", d.regionName(str(s, "cityCode", ""), "city"), "sellerRating", sellerRating(lng(s, "id", 0)),
                        "reviewCount", sellerReviewCount(lng(s, "id", 0)), "logistics", logistics, "sellerLogo", url(r, str(s, "image", null))));
    }

    /** The reviews of a seller's products. */
    private List<JsonObject> sellerReviews(long sellerId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rv : d.reviews) { JsonObject p = d.product(lng(rv, "productId", 0)); if (p != null && lng(p, "sellerId", 0) == sellerId) out.add(rv); }
        return out;
    }

    /** The average of the seller's reviews (0 with none). */
    double sellerRating(long sellerId) {
        List<JsonObject> all = sellerReviews(sellerId);
        double sum = 0;
        for (JsonObject rv : all) sum += dbl(rv, "rating", 0);
        return all.isEmpty() ? 0 : Math.round(sum / all.size() * 10) / 10.0;
    }

    int sellerReviewCount(long sellerId) { return sellerReviews(sellerId).size(); }

    Map<String, Object> review(Req r, JsonObject rv) {
        return m("user_name", str(rv, "user", ""), "user_profile_image", url(r, "img/avatar-" + str(rv, "user", "x").toLowerCase(Locale.ROOT).replace(' ', '-') + ".png"),
                "rating", dbl(rv, "rating", 0), "created_at", str(rv, "createdAt", ""), "title", str(rv, "title", ""), "detail", str(rv, "detail", ""),
                "status", str(rv, "status", "approved"));
    }

    /** search.Product (solr). */
    Map<String, Object> searchProduct(Req r, JsonObject p) {
        int disc = discountPercent(p);
        // special_price is the price a tile shows (ProductViewHolder): the base price when there is no discount
        return m("id", lng(p, "id", 0), "sku", str(p, "sku", ""), "name", str(p, "name", ""), "price", d.basePrice(p), "special_price", d.shownPrice(p),
                "image", url(r, images(p).isEmpty() ? null : images(p).get(0)), "desc", str(p, "shortDescription", ""), "created_at", created(p),
                "url", r.base + "p/" + lng(p, "id", 0), "rating", rating(lng(p, "id", 0)), "discount_percent", disc, "is_new", isNew(p),
                "show_price_flag", true, "strike_through_flag", disc > 0, "discount_percent_flag", disc > 0, "brand", str(p, "brand", ""),
                "category", categoryName(p));
    }

    /** v5 local ProductBanner (home feed product tiles). */
    Map<String, Object> productBanner(Req r, JsonObject p, String source) {
        ZonedDateTime[] fw = d.flashWindow(p);
        return m("id", lng(p, "id", 0), "name", str(p, "name", ""), "image", url(r, images(p).isEmpty() ? null : images(p).get(0)),
                "deeplink", "shopapp://pdp/" + lng(p, "id", 0), "price", d.shownPrice(p), "originalPrice", d.basePrice(p),
                "discountPercent", discountPercent(p), "discountFlag", discountPercent(p) > 0,
                "flashSaleStart", fw == null ? null : fw[0].toInstant().toEpochMilli(), "flashSaleEnd", fw == null ? null : fw[1].toInstant().toEpochMilli(),
                "sourceText", source);
    }

    List<JsonObject> visibleProducts() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : d.products) if (!p.has("visible") || bool(p, "visible")) out.add(p);
        return out;
    }

    JsonObject productOr404(String id) {
        JsonObject p = null;
        try { p = d.product(Long.parseLong(id.trim())); } catch (NumberFormatException ignored) { }
        if (p == null) for (JsonObject q : d.products) if (str(q, "sku", "").equalsIgnoreCase(id)) p = q;
        if (p == null) throw new ShopApiServer.ApiError(404, "PRODUCT_NOT_FOUND", "Not Found", "Produk " + id + " tidak ditemukan");
        return p;
    }

    // ---- carts ------------------------------------------------------------------------------

    /**
     * The cart owner: the Bearer user, else a user named (by token, email, id or phone) in the path code
     * or the cart headers, else a guest cart keyed by the device id every call carries.
     */
    String cartOwner(Req r, String code) {
        JsonObject u = tokenUser(r);
        for (String c : new String[]{code, r.header("X-Aurr-User-Id"), r.header("X-Au"), r.header("Authorization"), r.header("X-Aurr-Tenant-Id"),
                r.header("X-Aurr-Device-Id"), r.header("X-Aurr-Mobile-Cart-Id"), r.header("X-Ca")}) {
            if (u != null || c == null || c.trim().isEmpty()) continue;
            String t = server.checkToken("u", c.trim().replaceFirst("(?i)^bearer\\s+", ""));
            u = t != null ? d.user(t) : d.user(c.trim());
        }
        if (u != null) return email(u);
        for (String g : new String[]{r.header("DeviceID"), code, r.header("X-Aurr-Device-Id"), r.header("id")})
            if (g != null && !g.trim().isEmpty()) return "guest:" + g.trim().toLowerCase(Locale.ROOT);
        return "guest:anonymous";
    }

    Cart cart(String owner) {
        return d.carts.computeIfAbsent(owner, k -> { Cart c = new Cart(); c.id = d.nextId(); c.owner = k; return c; });
    }

    Cart cartById(long id) { for (Cart c : d.carts.values()) if (c.id == id) return c; return null; }

    /** Adds (or sets) a quantity, checking stock; 404/400 errors as the app shows them. */
    Line addToCart(Cart c, long productId, int qty, boolean replace) {
        JsonObject p = d.product(productId);
        if (p == null) throw new ShopApiServer.ApiError(404, "PRODUCT_NOT_FOUND", "Not Found", "Produk tidak ditemukan");
        if ("configurable".equals(str(p, "type", ""))) throw bad("OPTION_REQUIRED", "Pilih varian produk terlebih dahulu");
        if (qty <= 0) throw bad("INVALID_QTY", "Jumlah harus lebih dari 0");
        Line l = c.lines.get(productId);
        int target = replace || l == null ? qty : l.qty + qty;
        if (d.stock(p) <= 0) throw bad("OUT_OF_STOCK", str(p, "name", "") + " sedang habis");
        if (target > d.stock(p)) throw bad("INSUFFICIENT_STOCK", "Stok " + str(p, "name", "") + " tersisa " + d.stock(p));
        if (target > lng(p, "maxSale", 99)) throw bad("MAX_SALE_QTY", "Maksimal pembelian " + lng(p, "maxSale", 99) + " per transaksi");
        if (l == null) { l = new Line(); l.cartProductId = d.nextId(); l.productId = productId; c.lines.put(productId, l); }
        l.qty = target;
        return l;
    }

    double voucherDiscount(Cart c) {
        if (c.voucher == null) return 0;
        try { return d.voucherDiscount(c.voucher, d.cartSubtotal(c), now()); } catch (ShopApiServer.ApiError e) { c.voucher = null; return 0; }
    }

    /** v4 CartModel. */
    Map<String, Object> cartModel(Req r, Cart c) {
        List<Object> lines = new ArrayList<>();
        double subtotal = 0, original = 0; int count = 0;
        for (Line l : c.lines.values()) {
            JsonObject p = d.product(l.productId);
            if (p == null) continue;
            double unit = d.unitPrice(p, l.qty), base = d.basePrice(p);
            List<Object> tiers = new ArrayList<>(); StringBuilder tierText = new StringBuilder();
            for (JsonElement t : arr(p, "tiers")) {
                JsonObject tj = t.getAsJsonObject();
                tiers.add(m("tierQuantity", lng(tj, "qty", 0), "tierPrice", dbl(tj, "price", 0)));
                tierText.append(tierText.length() > 0 ? ", " : "").append("Beli ").append(lng(tj, "qty", 0)).append(": Rp").append((long) dbl(tj, "price", 0));
            }
            boolean tiered = !tiers.isEmpty();
            if (!tiered) tiers.add(m("tierQuantity", 1, "tierPrice", unit)); // the cart's quantity control is built from the tiers: one unit at the price
            boolean short_ = l.qty > d.stock(p);
            String img = url(r, images(p).isEmpty() ? null : images(p).get(0));
            lines.add(m("cartProductId", l.cartProductId, "productId", l.productId, "buyQty", l.qty, "qty", l.qty, "stock", d.stock(p),
                    "name", str(p, "name", ""), "sku", str(p, "sku", ""), "skuSeller", str(p, "sku", ""), "brand", str(p, "brand", ""),
                    "categoryName", categoryName(p), "sellerName", sellerName(p), "pSellerLocation", sellerCity(p), "price", base, "lowestPrice", unit, // price: the list price; lowestPrice: what the line is sold at
                    "subtotal", unit * l.qty, "savingPrice", (base - unit) * l.qty, "savingPercentage", base > 0 ? -Math.round((base - unit) * 100 / base) : 0,
                    "weight", dbl(p, "weight", 0.1), "image", img, "smallImage", img, "shortDescription", str(p, "shortDescription", ""),
                    "type", str(p, "type", "simple"), "maxSaleQty", Math.min(lng(p, "maxSale", 99), d.stock(p)), "minSaleQty", 1, "qtyStep", 1, "qtyIncrement", 1,
                    "tierPrice", tiered, "tierPricesList", tiers, "tierString", tierText.toString(), "manageStock", 1,
                    "noStock", d.stock(p) <= 0, "pInStock", d.stock(p) > 0, "pDiscount", discountPercent(p), "pQtyMin", 1,
                    "errorMessage", d.stock(p) <= 0 ? "Stok habis" : short_ ? "Stok tersisa " + d.stock(p) : "", "message", short_ ? "Stok tidak mencukupi" : null));
            subtotal += unit * l.qty; original += base * l.qty; count += l.qty;
        }
        double disc = voucherDiscount(c);
        JsonObject owner = c.owner.startsWith("guest:") ? null : d.user(c.owner);
        return m("cartId", c.id, "userId", owner == null ? 0 : lng(owner, "id", 0), "count", count, "subtotal", subtotal, "subtotalAwal", original,
                "savingPrice", original - subtotal, "voucherCode", c.voucher, "hasVoucher", c.voucher != null, "discountVoucher", disc,
                "grandTotal", subtotal - disc - d.promoDiscount(c.promos, subtotal), "productCart", lines);
    }

    Map<String, Object> cartResponse(Req r, Cart c) { return m("cart", cartModel(r, c), "promo", cartPromo(r, c), "status", 200, "message", "OK"); }

    /** v5 remote Promo for a cart: promotions whose products are in the cart, with the promo meter. */
    Map<String, Object> cartPromo(Req r, Cart c) {
        List<Object> packages = new ArrayList<>(); List<String> names = new ArrayList<>();
        double subtotal = d.cartSubtotal(c), best = 0;
        for (JsonElement e : arr(d.root, "promotions")) {
            JsonObject pr = e.getAsJsonObject();
            double min = dbl(pr, "minPurchase", 0);
            best = Math.max(best, min);
            List<Object> prods = new ArrayList<>();
            for (JsonElement id : arr(pr, "productIds")) { JsonObject p = d.product(id.getAsLong()); if (p != null) prods.add(productDetails(r, p)); }
            boolean reached = subtotal >= min, taken = c.promos.contains((int) lng(pr, "promoId", 0));
            if (reached) names.add(str(pr, "title", ""));
            packages.add(m("promoId", lng(pr, "promoId", 0), "title", str(pr, "title", ""), "label", str(pr, "label", ""), "description", str(pr, "description", ""),
                    "promoRemains", reached ? 0 : (int) Math.ceil(min - subtotal), "products", prods, "promoTaken", taken, "gwpAdded", taken,
                    "promoBalance", (int) Math.max(0, min - subtotal), "promoReason", reached ? null : "Belanja Rp" + (long) (min - subtotal) + " lagi"));
        }
        return m("maxPromoMeter", best, "currentPromometer", Math.min(subtotal, best), "discountAmount", d.promoDiscount(c.promos, subtotal), "data", packages,
                "promoName", names, "label", names.isEmpty() ? null : "Promo tersedia", "usePromo", !names.isEmpty());
    }
}
