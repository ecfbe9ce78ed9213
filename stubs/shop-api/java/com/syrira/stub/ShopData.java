/*
 * The in-memory shop behind the shop API stand-in (ShopApiServer): catalogue, users, regions and
 * the rest read from shop-data.json, plus the state the API changes (carts, checkouts, orders,
 * OTPs, wishlists, shopping lists, reviews, O2O hand-overs). Pricing, vouchers and shipping rates
 * are computed here. Callers hold the lock on this object.
 */
package com.syrira.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.*;

public final class ShopData {

    public static final class Line { public long cartProductId, productId; public int qty; }

    public static final class Cart {
        public long id; public String owner; public String voucher;
        public final LinkedHashMap<Long, Line> lines = new LinkedHashMap<>();
        public final Set<Integer> promos = new LinkedHashSet<>();
    }

    public static final class Item { public long productId, sellerId; public String name, sku, image; public double price; public int qty; }

    public static final class Order {
        public long id; public String orderNo, email, type = "goods", status = "pending", paymentCode, paymentState = "unpaid";
        public final List<Item> items = new ArrayList<>();
        public double subtotal, shipping, discount, total;
        public ZonedDateTime createdAt, dueAt;
        public JsonObject address; public String courier, awb, storeId, voucher, pulsaPhone, pulsaOperator, nominal;
        public final List<String[]> history = new ArrayList<>(); // {status, date}
        public final List<Ship> ships = new ArrayList<>(); // a placed checkout's shipments, one per seller
    }

    public static final class Ship { public String deliveryNo, method, storeId, date; public long sellerId, slotId, addressId; public double fee; public final List<Long> productIds = new ArrayList<>(); }

    public static final class Checkout {
        public String orderNo, email, owner, voucher; public long addressId;
        public final Set<Integer> promos = new LinkedHashSet<>();
        public final LinkedHashMap<Long, Integer> items = new LinkedHashMap<>();
        public final LinkedHashMap<String, Ship> ships = new LinkedHashMap<>();
        public final Map<Long, Double> quoted = new HashMap<>();   // the unit prices the checkout last showed
    }

    public static final class Otp { public String phone, code; public long time; public int sent; }

    public static final class ShoppingList {
        public int id; public String email, title; public int reminderType, reminderValue; public boolean active;
        public final LinkedHashMap<Integer, long[]> items = new LinkedHashMap<>(); // itemId -> {productId, qty}
    }

    final JsonObject root;
    final List<JsonObject> products = new ArrayList<>(), users = new ArrayList<>(), addresses = new ArrayList<>(),
            reviews = new ArrayList<>(), o2o = new ArrayList<>(), stores = new ArrayList<>(), sellers = new ArrayList<>();
    final Map<Long, JsonObject> productById = new LinkedHashMap<>();
    final Map<String, JsonObject> regionByCode = new LinkedHashMap<>(); // code -> {code,name,level,parent,...}
    final Map<String, Cart> carts = new LinkedHashMap<>();
    final Map<String, Checkout> checkouts = new LinkedHashMap<>();
    final LinkedHashMap<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Otp> otps = new LinkedHashMap<>();
    final Map<String, LinkedHashMap<Long, String>> wishlists = new LinkedHashMap<>();
    final Map<Integer, ShoppingList> lists = new LinkedHashMap<>();
    final Map<String, LinkedHashMap<String, String>> phoneBooks = new LinkedHashMap<>();
    final Map<String, String> pontaLinks = new LinkedHashMap<>();
    final Map<String, byte[]> signatures = new LinkedHashMap<>();
    final List<String[]> stockNotifications = new ArrayList<>();
    final Set<String> socialSignups = new HashSet<>(); // emails a Google/Facebook sign-up asked about (check-email): they register without a password
    private long seq = 5000;
    java.util.function.Supplier<ZonedDateTime> clock = ZonedDateTime::now;
    long startEpoch;

    ShopData(Path file) throws IOException {
        root = JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : arr(root, "products")) {
            JsonObject p = e.getAsJsonObject();
            add(p);
            for (JsonElement c : arr(p, "children")) {
                JsonObject child = p.deepCopy();
                child.remove("children"); child.remove("options"); child.remove("barcode");
                for (Map.Entry<String, JsonElement> kv : c.getAsJsonObject().entrySet()) child.add(kv.getKey(), kv.getValue());
                child.addProperty("type", "simple"); child.addProperty("parentId", lng(p, "id", 0)); child.addProperty("visible", false);
                add(child);
            }
        }
        for (JsonElement e : arr(root, "users")) users.add(e.getAsJsonObject());
        for (JsonElement e : arr(root, "addresses")) addresses.add(e.getAsJsonObject());
        for (JsonElement e : arr(root, "reviews")) reviews.add(e.getAsJsonObject());
        for (JsonElement e : arr(root, "o2oTransactions")) o2o.add(e.getAsJsonObject());
        for (JsonElement e : arr(root, "stores")) stores.add(e.getAsJsonObject());
        for (JsonElement e : arr(root, "sellers")) sellers.add(e.getAsJsonObject());
        for (JsonElement pe : arr(root, "regions")) indexRegion(pe.getAsJsonObject(), "province", null);
        for (JsonElement e : arr(root, "shoppingLists")) {
            JsonObject j = e.getAsJsonObject();
            ShoppingList l = new ShoppingList();
            l.id = (int) nextId(); l.email = str(j, "email", ""); l.title = str(j, "title", "");
            l.reminderType = (int) lng(j, "reminderType", 0); l.reminderValue = (int) lng(j, "reminderValue", 0); l.active = j.has("active") && j.get("active").getAsBoolean();
            for (JsonElement it : arr(j, "items")) l.items.put((int) nextId(), new long[]{lng(it.getAsJsonObject(), "productId", 0), lng(it.getAsJsonObject(), "qty", 1)});
            lists.put(l.id, l);
        }
        for (JsonElement e : arr(root, "wishlists")) {
            JsonObject j = e.getAsJsonObject();
            LinkedHashMap<Long, String> w = wishlists.computeIfAbsent(str(j, "email", "").toLowerCase(Locale.ROOT), k -> new LinkedHashMap<>());
            for (JsonElement id : arr(j, "productIds")) w.put(id.getAsLong(), "2024-01-01 10:00:00");
        }
        for (JsonElement e : arr(root, "phoneBook")) {
            JsonObject j = e.getAsJsonObject();
            phoneBooks.computeIfAbsent(str(j, "email", "").toLowerCase(Locale.ROOT), k -> new LinkedHashMap<>()).put(str(j, "phoneNumber", ""), str(j, "label", ""));
        }
    }

    private void add(JsonObject p) { products.add(p); productById.put(lng(p, "id", 0), p); }

    private void indexRegion(JsonObject r, String level, String parent) {
        r.addProperty("level", level);
        if (parent != null) r.addProperty("parent", parent);
        regionByCode.put(str(r, "code", ""), r);
        String childKey = level.equals("province") ? "cities" : level.equals("city") ? "districts" : level.equals("district") ? "villages" : null;
        String childLevel = level.equals("province") ? "city" : level.equals("city") ? "district" : "village";
        if (childKey != null) for (JsonElement c : arr(r, childKey)) indexRegion(c.getAsJsonObject(), childLevel, str(r, "code", ""));
    }

    long nextId() { return ++seq; }

    // ---- small JSON readers ----------------------------------------------------------------

    static JsonArray arr(JsonObject o, String k) { return o != null && o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray(); }
    static String str(JsonObject o, String k, String d) { return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : d; }
    static long lng(JsonObject o, String k, long d) {
        try { return o != null && o.has(k) && !o.get(k).isJsonNull() && !o.get(k).getAsString().isEmpty() ? (long) o.get(k).getAsDouble() : d; } catch (NumberFormatException e) { return d; }
    }
    static double dbl(JsonObject o, String k, double d) { return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsDouble() : d; }
    static boolean bool(JsonObject o, String k) { return o != null && o.has(k) && !o.get(k).isJsonNull() && o.get(k).getAsBoolean(); }

    static String normPhone(String p) {
        if (p == null) return "";
        String d = p.replaceAll("[^0-9]", "");
        if (d.startsWith("62")) d = "0" + d.substring(2);
        else if (d.startsWith("8")) d = "0" + d;
        return d;
    }

    // ---- look-ups --------------------------------------------------------------------------

    /** A user by email, numeric id or phone. */
    JsonObject user(String key) {
        if (key == null || key.isEmpty()) return null;
        for (JsonObject u : users) {
            if (str(u, "email", "").equalsIgnoreCase(key) || String.valueOf(lng(u, "id", -1)).equals(key)
                    || (!normPhone(key).isEmpty() && key.matches("[+0-9 -]{8,}") && normPhone(str(u, "phone", "")).equals(normPhone(key)))) return u;
        }
        return null;
    }

    JsonObject product(long id) { return productById.get(id); }

    JsonObject seller(long id) { for (JsonObject s : sellers) if (lng(s, "id", 0) == id) return s; return null; }

    JsonObject store(String id) { for (JsonObject s : stores) if (str(s, "id", "").equals(id)) return s; return null; }
    JsonObject timeSlot(long id) { for (JsonElement t : arr(root, "timeSlots")) if (lng(t.getAsJsonObject(), "id", 0) == id) return t.getAsJsonObject(); return null; }

    /** A category by id: one of the catalogue's, else the promotions' own (promoCategory, the "all promotions" listing). */
    JsonObject category(long id) {
        JsonObject c = findCategory(arr(root, "categories"), id), promo = root.has("promoCategory") ? root.getAsJsonObject("promoCategory") : null;
        return c == null && lng(promo, "id", -1) == id ? promo : c;
    }

    private JsonObject findCategory(JsonArray cats, long id) {
        for (JsonElement e : cats) {
            JsonObject c = e.getAsJsonObject();
            if (lng(c, "id", 0) == id) return c;
            JsonObject sub = findCategory(arr(c, "subCategory"), id);
            if (sub != null) return sub;
        }
        return null;
    }

    /** Category id and all its descendants. */
    Set<Long> categoryTree(long id) {
        Set<Long> out = new HashSet<>();
        JsonObject c = category(id);
        if (c != null) collect(c, out);
        return out;
    }

    private void collect(JsonObject c, Set<Long> out) { out.add(lng(c, "id", 0)); for (JsonElement s : arr(c, "subCategory")) collect(s.getAsJsonObject(), out); }

    List<JsonObject> addressesOf(String email) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : addresses) if (str(a, "email", "").equalsIgnoreCase(email)) out.add(a);
        return out;
    }

    JsonObject address(long id) { for (JsonObject a : addresses) if (lng(a, "id", 0) == id) return a; return null; }

    /** Name of a region code at a level ("province", "city", "district", "village") above or at the code. */
    String regionName(String code, String level) {
        JsonObject r = regionByCode.get(code);
        while (r != null && !str(r, "level", "").equals(level)) r = regionByCode.get(str(r, "parent", ""));
        return r == null ? "" : str(r, "name", "");
    }

    String regionCode(String code, String level) {
        JsonObject r = regionByCode.get(code);
        while (r != null && !str(r, "level", "").equals(level)) r = regionByCode.get(str(r, "parent", ""));
        return r == null ? "" : str(r, "code", "");
    }

    // ---- pricing ---------------------------------------------------------------------------

    double basePrice(JsonObject p) { return dbl(p, "price", 0); }

    /** Midnight of the day the shop opened, which the seed's planned times count from. */
    ZonedDateTime openingDay() {
        ZoneId zone = clock.get().getZone();
        return Instant.ofEpochSecond(startEpoch).atZone(zone).toLocalDate().atStartOfDay(zone);
    }

    /** Flash sale window {start, end} of a product, anchored to the midnight of the day the shop opened ("flash": {startHours, hours, price}). */
    ZonedDateTime[] flashWindow(JsonObject p) {
        JsonObject f = p.has("flash") ? p.getAsJsonObject("flash") : null;
        if (f == null) return null;
        ZonedDateTime start = openingDay().plusHours(lng(f, "startHours", 0));
        return new ZonedDateTime[]{start, start.plusHours(lng(f, "hours", 24))};
    }

    /** "ongoing", "upcoming", "closed" or null when the product has no flash sale. */
    String flashState(JsonObject p) {
        ZonedDateTime[] w = flashWindow(p);
        if (w == null) return null;
        ZonedDateTime now = clock.get();
        return now.isBefore(w[0]) ? "upcoming" : now.isBefore(w[1]) ? "ongoing" : "closed";
    }

    /** The special price now: an ongoing flash sale price, else the special price, else 0. */
    double specialPrice(JsonObject p) {
        if ("ongoing".equals(flashState(p))) return dbl(p.getAsJsonObject("flash"), "price", dbl(p, "specialPrice", 0));
        return dbl(p, "specialPrice", 0);
    }

    /** The price a product is sold at now: its special price when it has one, else its price. */
    double shownPrice(JsonObject p) { return specialPrice(p) > 0 ? specialPrice(p) : basePrice(p); }

    /** Price of one unit when buying qty: the best tier reached, else the special price, else the price. */
    double unitPrice(JsonObject p, int qty) {
        double price = shownPrice(p);
        for (JsonElement t : arr(p, "tiers")) {
            JsonObject tier = t.getAsJsonObject();
            if (qty >= lng(tier, "qty", Long.MAX_VALUE)) price = Math.min(price, dbl(tier, "price", price));
        }
        return price;
    }

    int stock(JsonObject p) { return (int) lng(p, "stock", 0); }

    /** An amount as the app writes it: "Rp38.000". */
    static String rp(double v) { return "Rp" + String.format(Locale.ROOT, "%,d", (long) v).replace(',', '.'); }

    /** What the taken promotions that a subtotal reaches take off it. */
    double promoDiscount(Set<Integer> promos, double subtotal) {
        double s = 0;
        for (JsonElement e : arr(root, "promotions"))
            if (promos.contains((int) lng(e.getAsJsonObject(), "promoId", 0)) && subtotal >= dbl(e.getAsJsonObject(), "minPurchase", 0)) s += dbl(e.getAsJsonObject(), "discount", 0);
        return s;
    }

    double cartSubtotal(Cart c) {
        double s = 0;
        for (Line l : c.lines.values()) { JsonObject p = product(l.productId); if (p != null) s += unitPrice(p, l.qty) * l.qty; }
        return s;
    }

    // ---- vouchers --------------------------------------------------------------------------

    JsonObject voucherDef(String code) {
        for (JsonElement e : arr(root, "vouchers")) if (str(e.getAsJsonObject(), "code", "").equalsIgnoreCase(code)) return e.getAsJsonObject();
        return null;
    }

    /** The discount a voucher gives on a subtotal; throws a 400 ApiError when it is refused. */
    double voucherDiscount(String code, double subtotal, ZonedDateTime now) {
        JsonObject v = voucherDef(code);
        if (v == null) throw new ShopApiServer.ApiError(400, "VOUCHER_NOT_FOUND", "Bad Request", "Kode voucher " + code + " tidak ditemukan");
        String until = str(v, "validUntil", null);
        if (until != null && now.toLocalDate().toString().compareTo(until) > 0)
            throw new ShopApiServer.ApiError(400, "VOUCHER_EXPIRED", "Bad Request", "Voucher " + code + " sudah tidak berlaku");
        double min = dbl(v, "minSubtotal", 0);
        if (subtotal < min)
            throw new ShopApiServer.ApiError(400, "VOUCHER_MIN_PURCHASE", "Bad Request", "Minimal belanja " + rp(min) + " untuk voucher " + code);
        double d = "percent".equals(str(v, "type", "")) ? subtotal * dbl(v, "value", 0) / 100.0 : dbl(v, "value", 0);
        double max = dbl(v, "max", 0);
        if (max > 0) d = Math.min(d, max);
        return Math.floor(Math.min(d, subtotal));
    }

    // ---- shipping --------------------------------------------------------------------------

    double weight(Map<Long, Integer> items) {
        double w = 0;
        for (Map.Entry<Long, Integer> e : items.entrySet()) { JsonObject p = product(e.getKey()); if (p != null) w += dbl(p, "weight", 0.1) * e.getValue(); }
        return w;
    }

    /** Rate of a courier for a weight, or -1 when it cannot serve the route. */
    double rate(JsonObject courier, double weightKg, String fromCity, String toCity) {
        if (bool(courier, "sameCityOnly") && (toCity == null || !toCity.equals(fromCity))) return -1;
        double kg = Math.max(1, Math.ceil(weightKg));
        double r = dbl(courier, "baseRate", 0) + dbl(courier, "perKg", 0) * (kg - 1);
        if (toCity != null && !toCity.equals(fromCity)) r += dbl(courier, "interCity", 0);
        return r;
    }

    JsonObject courier(String code) {
        for (JsonElement e : arr(root, "couriers")) if (str(e.getAsJsonObject(), "code", "").equalsIgnoreCase(code)) return e.getAsJsonObject();
        return null;
    }

    // ---- orders ----------------------------------------------------------------------------

    /** Status as shown: an unpaid pending order past its due time has expired. */
    String statusOf(Order o) {
        if ("pending".equals(o.status) && !"paid".equals(o.paymentState) && o.dueAt != null && clock.get().isAfter(o.dueAt)) return "expired";
        return o.status;
    }

    /** Orders listed in the data file, dated relative to now ("daysAgo"). */
    void seedOrders() {
        ZonedDateTime now = clock.get();
        startEpoch = now.toEpochSecond();
        for (JsonElement e : arr(root, "orders")) {
            JsonObject j = e.getAsJsonObject();
            Order o = new Order();
            o.id = nextId(); o.orderNo = str(j, "orderNo", newOrderNo(now)); o.email = str(j, "email", "");
            o.status = str(j, "status", "complete"); o.paymentCode = str(j, "payment", "VA_BCA");
            o.paymentState = "pending".equals(o.status) ? "unpaid" : "paid";
            o.createdAt = now.minusDays(lng(j, "daysAgo", 1)).withNano(0); o.dueAt = o.createdAt.plusHours(24);
            o.courier = str(j, "courier", "REG"); o.awb = str(j, "awb", null);
            JsonObject a = address(lng(j, "addressId", 0)); o.address = a;
            for (JsonElement ie : arr(j, "items")) {
                JsonObject ij = ie.getAsJsonObject(); JsonObject p = product(lng(ij, "productId", 0));
                if (p == null) continue;
                Item it = new Item(); it.productId = lng(p, "id", 0); it.sellerId = lng(p, "sellerId", 0); it.name = str(p, "name", "");
                it.sku = str(p, "sku", ""); it.image = str(p, "image", ""); it.qty = (int) lng(ij, "qty", 1); it.price = unitPrice(p, it.qty);
                o.items.add(it); o.subtotal += it.price * it.qty;
            }
            o.shipping = dbl(j, "shipping", 0); o.discount = dbl(j, "discount", 0); o.total = o.subtotal + o.shipping - o.discount;
            o.history.add(new String[]{"pending", o.createdAt.toString()});
            if (!"pending".equals(o.status)) o.history.add(new String[]{"processing", o.createdAt.plusHours(1).toString()});
            if ("complete".equals(o.status)) o.history.add(new String[]{"complete", o.createdAt.plusDays(2).toString()});
            orders.put(o.orderNo, o);
        }
    }

    String newOrderNo(ZonedDateTime now) { return String.format("SO%s%05d", now.toLocalDate().toString().replace("-", ""), nextId()); }
}
