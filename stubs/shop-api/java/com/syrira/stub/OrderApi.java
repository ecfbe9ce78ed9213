/*
 * Buying side of the shop API stand-in (ShopApiServer): carts (per user token / guest id: add,
 * quantity, delete, merge, refresh, reorder, promos, vouchers), checkout in its three dialects
 * (v4 pre/place, mapi/v1 and the legacy v2 quote), shipment methods and time slots, pick-up store
 * search, placing orders, the payment page with its success/failure return URLs, order history,
 * and phone-credit orders.
 */
package com.syrira.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.ZonedDateTime;
import java.util.*;

import static com.syrira.stub.Api.*;
import static com.syrira.stub.ShopData.*;

@SuppressWarnings("unchecked")
final class OrderApi {
    private final Api a;
    private final ShopData d;

    OrderApi(Api a) { this.a = a; this.d = a.d; }

    void register() {
        a.route("POST", "v4/cart/add-multiple", this::addMultiple);
        a.route("POST", "v4/cart/add", this::add);
        a.route("PUT", "v4/cart/quantity", this::quantity);
        a.route("DELETE", "v4/cart/products", this::delete);
        a.route("POST", "v4/cart/refresh", this::refresh);
        a.route("POST", "v4/cart/voucher", r -> voucher(r, false));
        a.route("POST", "v4/cart/voucher/cancel", r -> voucher(r, true));
        a.route("POST", "v4/cart/reorder", this::reorder);
        a.route("GET", "v4/cart/{code}", r -> a.cartResponse(r, a.cart(a.cartOwner(r, r.var("code")))));
        a.route("GET", "v4/cart/{code}/total", r -> total(a.cart(a.cartOwner(r, r.var("code")))));
        a.route("GET", "mapi/v1/cart/count/{customerId}", r -> total(a.cart(a.cartOwner(r, r.var("customerId")))));
        a.route("GET", "v5/cart/promo", r -> a.cartPromo(r, a.cart(a.cartOwner(r, null))));
        a.route("POST", "v5/cart/promo", this::addPromo);
        a.route("POST", "v4/checkout/pre", this::pre);
        a.route("POST", "v4/checkout/place", this::place);
        a.route("POST", "mapi/v1/checkout/place-order", this::place);
        a.route("POST", "v4/checkout/shipment-methods/all", r -> { Checkout c = session(r, str(r.json(), "orderNo", null)); setAddress(r, c, lng(r.json(), "addressId", 0), null); return preResponse(r, c); });
        a.route("POST", "mapi/v1/checkout/shipment-methods", r -> { // the address of one seller's shipment (deliveryNo)
            Checkout c = session(r, str(r.json(), "orderNo", null)); setAddress(r, c, lng(r.json(), "addressId", 0), c.ships.get(str(r.json(), "deliveryNo", ""))); return preResponse(r, c); });
        a.route("POST", "v4/checkout/shipment-methods", this::shipmentMethods);
        a.route("POST", "v4/checkout/check-stock", this::checkStock);
        a.route("POST", "mapi/v1/checkout/check-stock", this::checkStock);
        a.route("POST", "v4/checkout/refresh-address", this::refreshAddress);
        a.route("POST", "mapi/v1/checkout/refresh-address", this::refreshAddress);
        a.route("POST", "mapi/v1/checkout/remove-product", this::removeProduct);
        a.route("POST", "v2/checkout/prepare-quote", this::prepareQuote);
        a.route("POST", "v2/checkout/coupon", r -> { Checkout c = quoteSession(r); String code = str(r.json(), "couponCode", "").trim(); applyVoucher(c, code.isEmpty() ? null : code); return quote(r, c); });
        a.route("POST", "v2/checkout/change-address", r -> { Checkout c = quoteSession(r); JsonObject aa = r.json().has("activeAddress") ? r.json().getAsJsonObject("activeAddress") : null; setAddress(r, c, lng(aa, "addressId", 0), null); return quote(r, c); });
        a.route("POST", "v2/checkout/reload-address", r -> quote(r, quoteSession(r)));
        a.route("POST", "v2/checkout/store-inquiry", this::storeInquiry);
        a.route("POST", "v2/checkout/place-order", this::placeQuote);
        a.route("GET", "v4/orders", this::orders);
        a.route("GET", "v4/orders/detail", this::orderDetail);
        a.route("GET", "v2/stores/search", this::storeSearch);
        a.route("POST", "v4/stores/find/kelurahan", r -> findStores(r, "kelurahan"));
        a.route("POST", "mapi/v1/stores/find/kelurahan", r -> findStores(r, "kelurahan"));
        a.route("POST", "v4/stores/find/keyword", r -> findStores(r, "keyword"));
        a.route("POST", "v4/stores/find/location", r -> findStores(r, "location"));
        a.route("POST", "v2/pulsa/order", this::pulsaOrder);
        a.route("GET", "payment/gateway", this::paymentPage);
        a.route("POST", "payment/gateway", this::paymentPage);
        a.route("GET", "payment/{orderNo}/checkout/success", r -> paymentReturn(r, true));
        a.route("GET", "payment/{orderNo}/cancel", r -> paymentReturn(r, false));
    }

    // ---- cart -------------------------------------------------------------------------------

    private Cart callerCart(Req r) { return a.cart(a.cartOwner(r, null)); }

    private Object add(Req r) {
        JsonObject b = r.json();
        Cart c = callerCart(r);
        a.addToCart(c, lng(b, "productId", 0), (int) lng(b, "quantity", 0), bool(b, "replaceQty"));
        String v = str(b, "voucherCode", "").trim();
        if (!v.isEmpty()) applyVoucher(c, v);
        return a.cartResponse(r, c);
    }

    /** Merges a list of products (e.g. the guest cart after login) into the caller's cart, capped at stock. */
    private Object addMultiple(Req r) {
        Cart c = callerCart(r);
        List<String> skipped = new ArrayList<>();
        for (JsonElement e : arr(r.json(), "productQuantityList")) {
            JsonObject q = e.getAsJsonObject();
            JsonObject p = d.product(lng(q, "productId", 0));
            if (p == null || d.stock(p) <= 0) { skipped.add(p == null ? String.valueOf(lng(q, "productId", 0)) : str(p, "name", "")); continue; }
            Line l = c.lines.get(lng(p, "id", 0));
            int want = (int) Math.min(d.stock(p), Math.min(lng(p, "maxSale", 99), (l == null ? 0 : l.qty) + Math.max(1, lng(q, "productQuantity", 1))));
            a.addToCart(c, lng(p, "id", 0), want, true);
        }
        Map<String, Object> out = a.cartResponse(r, c);
        if (!skipped.isEmpty()) out.put("message", "Tidak dapat ditambahkan: " + String.join(", ", skipped));
        return out;
    }

    private Line line(Cart c, long cartProductId) {
        for (Line l : c.lines.values()) if (l.cartProductId == cartProductId) return l;
        throw new ShopApiServer.ApiError(404, "CART_ITEM_NOT_FOUND", "Not Found", "Produk tidak ada di keranjang");
    }

    private Object quantity(Req r) {
        JsonObject b = r.json();
        Cart c = callerCart(r);
        // The app's quantity call fills its header slots with device values (no user token), so the
        // line is found by its cart product id, which is unique across carts.
        for (Cart o : d.carts.values()) for (Line l : o.lines.values()) if (l.cartProductId == lng(b, "cartProductId", 0) && !c.lines.containsValue(l)) c = o;
        Line l = line(c, lng(b, "cartProductId", 0));
        int q = (int) lng(b, "quantity", 0);
        if (q <= 0) c.lines.remove(l.productId); else a.addToCart(c, l.productId, q, true);
        return a.cartResponse(r, c);
    }

    private Object delete(Req r) {
        Cart c = callerCart(r);
        Line l = line(c, lng(r.json(), "cartProductId", 0));
        c.lines.remove(l.productId);
        if (c.lines.isEmpty()) { c.voucher = null; c.promos.clear(); }
        return ok(200, "DELETED", "Produk dihapus dari keranjang");
    }

    private Object total(Cart c) {
        int qty = 0;
        for (Line l : c.lines.values()) qty += l.qty;
        return m("totalProduct", c.lines.size(), "totalQty", qty, "cartId", c.id);
    }

    /** Current price and stock of the products the app holds locally. */
    private Object refresh(Req r) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : arr(r.json(), "productQuantityList")) {
            JsonObject q = e.getAsJsonObject();
            JsonObject p = d.product(lng(q, "productId", 0));
            if (p == null) continue;
            Map<String, Object> pm = a.productModel(r, p);
            int qty = (int) Math.max(1, lng(q, "productQuantity", 1));
            pm.put("priceSpecial", d.unitPrice(p, qty) < d.basePrice(p) ? d.unitPrice(p, qty) : 0);
            out.add(pm);
        }
        return m("checkPrice", out);
    }

    private void applyVoucher(Cart c, String code) {
        if (code == null) { c.voucher = null; return; }
        d.voucherDiscount(code, d.cartSubtotal(c), a.now());
        c.voucher = str(d.voucherDef(code), "code", code);
    }

    private void applyVoucher(Checkout co, String code) {
        if (code == null) { co.voucher = null; return; }
        d.voucherDiscount(code, subtotal(co), a.now());
        co.voucher = str(d.voucherDef(code), "code", code);
    }

    private Object voucher(Req r, boolean cancel) {
        JsonObject b = r.json();
        Cart c = lng(b, "cartId", 0) > 0 ? a.cartById(lng(b, "cartId", 0)) : null;
        if (c == null) c = callerCart(r);
        String code = str(b, "voucherCode", "").trim();
        if (cancel) {
            if (c.voucher == null) throw bad("NO_VOUCHER", "Tidak ada voucher yang dipakai");
            code = c.voucher;
            c.voucher = null;
        } else {
            if (code.isEmpty()) throw bad("VALIDATION", "Kode voucher wajib diisi");
            if (c.lines.isEmpty()) throw bad("CART_EMPTY", "Keranjang masih kosong");
            applyVoucher(c, code);
        }
        double disc = cancel ? 0 : a.voucherDiscount(c);
        JsonObject v = d.voucherDef(code);
        List<Object> details = new ArrayList<>();
        double sub = d.cartSubtotal(c);
        for (Line l : c.lines.values()) {
            JsonObject p = d.product(l.productId);
            if (p != null && sub > 0) details.add(m("productId", l.productId, "quantity", l.qty, "discountAmount", Math.floor(disc * d.unitPrice(p, l.qty) * l.qty / sub), "transactionOrderProductId", l.cartProductId));
        }
        return m("promoVoucher", m("cartId", c.id, "discountAmount", disc, "promoList", List.of(m("promoId", Math.abs(code.hashCode() % 10000), "promoName", str(v, "name", code),
                "voucherCode", str(v, "code", code), "promoDescription", str(v, "name", ""), "discountAmount", disc, "result", !cancel,
                "reason", cancel ? "Voucher dibatalkan" : "Voucher berhasil dipakai", "listPromoItemDetails", details))));
    }

    private Object reorder(Req r) {
        String no = str(r.json(), "orderNo", "");
        Order o = d.orders.get(no);
        JsonObject u = a.tokenUser(r);
        if (o == null || (u != null && !o.email.equalsIgnoreCase(email(u)))) throw notFound("Pesanan " + no + " tidak ditemukan");
        // The app's reorder call fills its header slots with device values (no user token), so the
        // cart is the order's owner's.
        Cart c = a.cart(u != null ? email(u) : o.email);
        for (Item it : o.items) {
            JsonObject p = d.product(it.productId);
            if (p == null || d.stock(p) <= 0) continue;
            Line l = c.lines.get(it.productId);
            a.addToCart(c, it.productId, (int) Math.min(d.stock(p), Math.min(lng(p, "maxSale", 99), (l == null ? 0 : l.qty) + it.qty)), true);
        }
        return m("cart", a.cartModel(r, c), "promo", a.cartPromo(r, c));
    }

    private Object addPromo(Req r) {
        Cart c = callerCart(r);
        Map<Long, Integer> before = new HashMap<>();
        c.lines.forEach((id, l) -> before.put(id, l.qty));
        Set<Integer> promosBefore = new HashSet<>(c.promos);
        try {
            for (JsonElement e : arr(r.json(), "productPromoQuantities")) {
                JsonObject pp = e.getAsJsonObject();
                long promoId = lng(pp, "promoID", 0);
                JsonObject promo = null;
                for (JsonElement pe : arr(d.root, "promotions")) if (lng(pe.getAsJsonObject(), "promoId", -1) == promoId) promo = pe.getAsJsonObject();
                if (promo == null) throw notFound("Promo " + promoId + " tidak ditemukan");
                for (JsonElement q : arr(pp, "productQuantityList"))
                    a.addToCart(c, lng(q.getAsJsonObject(), "productId", 0), (int) Math.max(1, lng(q.getAsJsonObject(), "productQuantity", 1)), false);
                if (d.cartSubtotal(c) < dbl(promo, "minPurchase", 0)) throw bad("PROMO_NOT_REACHED", "Belanja minimal " + rp(dbl(promo, "minPurchase", 0)) + " untuk promo ini");
                c.promos.add((int) promoId);
            }
        } catch (ShopApiServer.ApiError refused) {   // a refused promo leaves the cart as it was
            c.lines.keySet().retainAll(before.keySet());
            c.lines.forEach((id, l) -> l.qty = before.get(id));
            c.promos.retainAll(promosBefore);
            throw refused;
        }
        return a.cartResponse(r, c);
    }

    // ---- checkout sessions ------------------------------------------------------------------

    private JsonObject buyer(Req r, String email) {
        JsonObject u = a.tokenUser(r);
        if (u == null) u = d.user(email);
        if (u == null) throw unauthorized("Silakan masuk untuk melanjutkan pembayaran");
        return u;
    }

    private Checkout newSession(JsonObject u, Map<Long, Integer> items, String owner) {
        if (items.isEmpty()) throw bad("CART_EMPTY", "Keranjang belanja kosong");
        Checkout co = new Checkout();
        co.orderNo = d.newOrderNo(a.now()); co.email = email(u); co.owner = owner;
        co.items.putAll(items);
        for (JsonObject ad : d.addressesOf(co.email)) if (co.addressId == 0 || lng(ad, "defaultShipping", 0) == 1) co.addressId = lng(ad, "id", 0);
        Map<Long, Ship> bySeller = new LinkedHashMap<>();
        for (Long pid : items.keySet()) {
            JsonObject p = d.product(pid);
            if (p == null) throw notFound("Produk " + pid + " tidak ditemukan");
            Ship s = bySeller.computeIfAbsent(lng(p, "sellerId", 0), k -> { Ship x = new Ship(); x.sellerId = k; x.deliveryNo = co.orderNo + "-" + (bySeller.size() + 1); return x; });
            s.productIds.add(pid);
        }
        for (Ship s : bySeller.values()) { s.addressId = co.addressId; co.ships.put(s.deliveryNo, s); }
        d.checkouts.put(co.orderNo, co);
        return co;
    }

    private Checkout session(Req r, String orderNo) {
        Checkout co = orderNo == null ? null : d.checkouts.get(orderNo);
        if (co == null) throw notFound("Sesi checkout " + orderNo + " tidak ditemukan");
        JsonObject u = a.tokenUser(r);
        if (u != null && !co.email.equalsIgnoreCase(email(u))) throw new ShopApiServer.ApiError(403, "403", "Forbidden", "Bukan pesanan Anda");
        return co;
    }

    /** Sends one shipment (or, with only null, the whole order) to an address; each seller's shipment keeps its own. */
    private void setAddress(Req r, Checkout co, long addressId, Ship only) {
        if (addressId <= 0) return;
        JsonObject ad = d.address(addressId);
        if (ad == null || !str(ad, "email", "").equalsIgnoreCase(co.email)) throw notFound("Alamat " + addressId + " tidak ditemukan");
        if (only == null) co.addressId = addressId;
        for (Ship s : co.ships.values()) {
            if (only != null && s != only) continue;
            s.addressId = addressId;
            if (s.method != null && methodRate(co, s, s.method) < 0) s.method = null;
        }
    }

    private double subtotal(Checkout co) {
        double s = 0;
        for (Map.Entry<Long, Integer> e : co.items.entrySet()) { JsonObject p = d.product(e.getKey()); if (p != null) s += d.unitPrice(p, e.getValue()) * e.getValue(); }
        return s;
    }

    private String addressCity(Ship s) { JsonObject ad = d.address(s.addressId); return ad == null ? null : d.regionCode(str(ad, "villageCode", ""), "city"); }

    private boolean canPickup(Ship s) {
        for (Long pid : s.productIds) if (!bool(d.product(pid), "pickup")) return false;
        return true;
    }

    /** Rate of a method for a shipment, or -1 when the seller/route/items do not allow it. */
    private double methodRate(Checkout co, Ship s, String code) {
        JsonObject c = d.courier(code), seller = d.seller(s.sellerId);
        if (c == null) return -1;
        boolean offered = false;
        for (JsonElement e : arr(seller, "couriers")) offered |= e.getAsString().equalsIgnoreCase(code);
        if (!offered) return -1;
        if (bool(c, "pickup")) return canPickup(s) ? 0 : -1;
        String to = addressCity(s);
        if (to == null) return -1;
        Map<Long, Integer> w = new LinkedHashMap<>();
        for (Long pid : s.productIds) w.put(pid, co.items.get(pid));
        return d.rate(c, d.weight(w), str(seller, "cityCode", ""), to);
    }

    private List<Object> methods(Req r, Checkout co, Ship s) {
        List<Object> out = new ArrayList<>();
        JsonObject seller = d.seller(s.sellerId);
        for (JsonElement e : arr(seller, "couriers")) {
            JsonObject c = d.courier(e.getAsString());
            double rate = methodRate(co, s, e.getAsString());
            if (c == null || rate < 0) continue;
            boolean sel = e.getAsString().equalsIgnoreCase(s.method), pickup = bool(c, "pickup");
            JsonObject slot = d.timeSlot(s.slotId);
            JsonObject store = d.store(s.storeId);
            out.add(m("carrierId", lng(c, "carrierId", 0), "code", str(c, "code", ""), "label", str(c, "label", ""), "nama", str(c, "label", ""),
                    "logisticName", str(c, "logisticName", ""), "logoUrl", a.url(r, str(c, "logo", null)), "rate", (long) rate, "totalRate", rate,
                    "totalRateText", rate == 0 ? "Gratis" : rp(rate), "discountRate", 0, "proRate", false,
                    "estimated", str(c, "estimated", ""), "keterangan", pickup ? "Ambil pesanan di toko pilihan" : str(c, "estimated", ""),
                    "origin", d.regionName(str(seller, "cityCode", ""), "city"), "destination", pickup ? null : d.regionName(addressCity(s), "city"),
                    "error", false, "selected", sel, "selectedStoreId", sel && pickup ? s.storeId : null, "selectedDate", sel ? s.date : null,
                    "selectedTimeSlot", sel && slot != null ? m("id", lng(slot, "id", 0), "code", str(slot, "code", ""), "desc", str(slot, "desc", "")) : null,
                    "storeList", pickup ? storesNear(addressCity(s)) : null, "storeLocation", sel && store != null ? str(store, "name", "") + ", " + str(store, "address", "") : null,
                    "shipmentAdditionalDescription", pickup ? "Pesanan siap diambil sesuai jadwal yang dipilih" : null));
        }
        return out;
    }

    private List<Object> storesNear(String cityCode) {
        List<JsonObject> l = new ArrayList<>(d.stores);
        l.sort(Comparator.comparingInt(s -> d.regionCode(str(s, "villageCode", ""), "city").equals(cityCode) ? 0 : 1));
        List<Object> out = new ArrayList<>();
        for (JsonObject s : l) out.add(storeModel(s, null));
        return out;
    }

    private Map<String, Object> addressResponse(JsonObject ad, boolean selected) {
        String v = str(ad, "villageCode", "");
        return m("id", lng(ad, "id", 0), "receiverName", str(ad, "name", ""), "receiverPhone", str(ad, "phone", ""), "description", str(ad, "label", ""),
                "address1", str(ad, "street", ""), "postCode", str(ad, "postcode", ""), "selected", selected,
                "provinsiId", lng0(d.regionCode(v, "province")), "provinsiNama", d.regionName(v, "province"), "kotaId", lng0(d.regionCode(v, "city")), "kotaNama", d.regionName(v, "city"),
                "kecamatanId", lng0(d.regionCode(v, "district")), "kecamatanNama", d.regionName(v, "district"), "kelurahanId", lng0(v), "kelurahanNama", d.regionName(v, "village"),
                "goSendEnable", lng(d.regionByCode.get(v), "goSend", 0), "goSendIsPicked", AccountApi.pointPicked(ad), "latitude", dbl(ad, "lat", 0), "longitude", dbl(ad, "lng", 0));
    }

    private static long lng0(String s) { try { return Long.parseLong(s); } catch (NumberFormatException e) { return 0; } }

    /** PreCheckoutResponse of a session. */
    private Map<String, Object> preResponse(Req r, Checkout co) {
        List<Object> addrs = new ArrayList<>(), ships = new ArrayList<>();
        Map<String, Object> selected = null;
        for (JsonObject ad : d.addressesOf(co.email)) {
            Map<String, Object> x = addressResponse(ad, lng(ad, "id", 0) == co.addressId);
            addrs.add(x);
            if (lng(ad, "id", 0) == co.addressId) selected = x;
        }
        double total = 0;
        JsonObject u = d.user(co.email);
        for (Ship s : co.ships.values()) {
            if (s.method == null) for (JsonElement e : arr(d.seller(s.sellerId), "couriers")) {
                JsonObject c = d.courier(e.getAsString());
                if (s.method == null && c != null && !bool(c, "pickup") && methodRate(co, s, e.getAsString()) >= 0) s.method = str(c, "code", null);
            }
            List<Object> items = new ArrayList<>(); double sub = 0, weight = 0; int idx = 0;
            for (Long pid : s.productIds) {
                JsonObject p = d.product(pid); int q = co.items.get(pid); double unit = d.unitPrice(p, q);
                co.quoted.put(pid, unit);
                boolean oos = d.stock(p) < q;
                items.add(m("id", pid, "qty", q, "sku", str(p, "sku", ""), "skuSeller", str(p, "sku", ""), "name", str(p, "name", ""), "price", unit, "amount", unit * q,
                        "amountFinal", unit * q, "discount", (d.basePrice(p) - unit) * q, "image", a.url(r, str(p, "image", null)), "groceries", bool(p, "groceries"),
                        "pickupAvailbility", bool(p, "pickup"), "weight", dbl(p, "weight", 0.1), "height", 10, "length", 10, "width", 10, "index", idx++,
                        "errorMessage", oos ? (d.stock(p) == 0 ? "Stok habis" : "Stok tersisa " + d.stock(p)) : null));
                sub += unit * q; weight += dbl(p, "weight", 0.1) * q;
            }
            double fee = s.method == null ? 0 : Math.max(0, methodRate(co, s, s.method));
            JsonObject seller = d.seller(s.sellerId), c = d.courier(s.method);
            List<Object> logistics = new ArrayList<>();
            for (JsonElement e : arr(seller, "couriers")) { JsonObject cc = d.courier(e.getAsString()); if (cc != null) logistics.add(m("logisticType", str(cc, "logisticName", ""), "logisticLogo", a.url(r, str(cc, "logo", null)))); }
            boolean pickup = c != null && bool(c, "pickup");
            ships.add(m("deliveryNo", s.deliveryNo, "deliveryId", Math.abs(s.deliveryNo.hashCode()), "uniqueId", s.deliveryNo, "addressId", s.addressId,
                    "deliveryMethod", s.method, "deliveryType", c == null ? null : str(c, "label", ""), "deliveryTypeInfo", c == null ? null : str(c, "estimated", ""),
                    "deliveryStore", s.storeId, "deliveryStatus", "draft", "shippingName", c == null ? null : str(c, "label", ""), "billingName", str(u, "firstName", "") + " " + str(u, "lastName", ""),
                    "deliveryFee", fee, "baseDeliveryFee", fee, "deliveryFeeDiscount", 0, "canPickup", canPickup(s), "ambilDiTokoSelected", pickup, "companyId", s.sellerId,
                    "items", items, "shipmentMethods", methods(r, co, s), "subtotal", sub, "subtotalAmountFinal", sub, "subtotalDiscount", 0, "supportMultiFC", false,
                    "pengirimanNama", pickup ? null : str(c, "label", null), "pengirimanKeterangan", pickup ? null : str(c, "estimated", null),
                    "pengambilanNama", pickup && d.store(s.storeId) != null ? str(d.store(s.storeId), "name", null) : null,
                    "pengambilanKeterangan", pickup && s.date != null ? s.date : null,
                    "errorMessage", s.method == null ? (s.addressId == 0 ? "Pilih alamat pengiriman" : "Pilih metode pengiriman") : null,
                    "sellerData", m("id", s.sellerId, "shopName", str(seller, "name", ""), "firstName", str(seller, "name", ""), "email", "seller" + s.sellerId + "@shop.example",
                            "city", d.regionName(str(seller, "cityCode", ""), "city"), "cityId", lng0(str(seller, "cityCode", "")),
                            "regionId", lng0(d.regionCode(str(seller, "cityCode", ""), "province")), "regionName", d.regionName(str(seller, "cityCode", ""), "province"), "logistics", logistics)));
            total += sub;
        }
        double disc = 0;
        if (co.voucher != null) try { disc = d.voucherDiscount(co.voucher, total, a.now()); } catch (ShopApiServer.ApiError e) { co.voucher = null; }
        String ponta = d.pontaLinks.get(co.email);
        double promo = d.promoDiscount(co.promos, total), paid = total - disc - promo;
        return m("orderNo", co.orderNo, "totalAmount", total, "totalDiscount", promo, "voucherAmount", disc, "totalMaxDeliveryDiscount", 0,
                "totalAmountFinal", paid, // without the shipping, which the checkout screens add to it
                "pontaPoint", Math.floor(paid / 1000), "pontaMessagePositive", ponta != null ? "Anda akan mendapat " + (long) Math.floor(paid / 1000) + " poin Ponta" : null,
                "addresses", addrs, "selectedAddress", selected, "customerInfo", m("email", co.email, "pontaId", ponta), "shipments", ships);
    }

    private Object pre(Req r) {
        JsonObject b = r.json();
        JsonObject u = buyer(r, str(b, "email", null));
        Cart c = lng(b, "cartId", 0) > 0 ? a.cartById(lng(b, "cartId", 0)) : null;
        if (c == null) c = a.cart(email(u));
        if (!c.owner.equals(email(u)) && !c.owner.startsWith("guest:")) throw new ShopApiServer.ApiError(403, "403", "Forbidden", "Bukan keranjang Anda");
        // the cart then opens the address form (CartPresenter's ADDRESS_NOT_FOUND)
        if (d.addressesOf(email(u)).isEmpty()) throw new ShopApiServer.ApiError(400, "ADDRESS_NOT_FOUND", "ADDRESS_NOT_FOUND", "Tambahkan alamat pengiriman dahulu");
        Map<Long, Integer> items = new LinkedHashMap<>();
        for (Line l : c.lines.values()) items.put(l.productId, l.qty);
        Checkout co = newSession(u, items, c.owner);
        if (c.voucher != null) try { applyVoucher(co, c.voucher); } catch (ShopApiServer.ApiError ignored) { }
        co.promos.addAll(c.promos);
        return preResponse(r, co);
    }

    private Object shipmentMethods(Req r) {
        JsonObject b = r.json();
        Checkout co = session(r, str(b, "orderNo", null));
        Ship s = co.ships.get(str(b, "deliveryNo", ""));
        if (s == null) throw notFound("Pengiriman " + str(b, "deliveryNo", "") + " tidak ditemukan");
        setAddress(r, co, lng(b, "addressId", 0), s);
        return m("shipmentMethods", methods(r, co, s));
    }

    private List<Object> slotsFor(JsonObject store, int days) {
        List<Object> out = new ArrayList<>();
        ZonedDateTime now = a.now();
        for (int i = 0; i < days; i++) {
            ZonedDateTime day = now.plusDays(i);
            boolean open = true;
            for (JsonElement cd : arr(store, "closedDays")) if (cd.getAsInt() == day.getDayOfWeek().getValue()) open = false;
            List<Object> slots = new ArrayList<>();
            for (JsonElement t : arr(d.root, "timeSlots")) {
                JsonObject ts = t.getAsJsonObject();
                if (open && (i > 0 || lng(ts, "endHour", 24) > now.getHour() + 1)) slots.add(m("id", lng(ts, "id", 0), "code", str(ts, "code", ""), "desc", str(ts, "desc", ""), "endHour", lng(ts, "endHour", 0)));
            }
            out.add(m("date", day.toLocalDate().toString(), "open", open && !slots.isEmpty(), "message", !open ? "Toko tutup" : slots.isEmpty() ? "Slot hari ini sudah penuh" : null, "timeSlots", slots));
        }
        return out;
    }

    /** Whether the store still offers this day's slot. */
    private boolean offered(JsonObject store, String date, long slotId) {
        for (Object day : slotsFor(store, 3)) {
            Map<String, Object> dm = (Map<String, Object>) day;
            if (date.equals(dm.get("date"))) for (Object t : (List<Object>) dm.get("timeSlots")) if (Long.valueOf(slotId).equals(((Map<String, Object>) t).get("id"))) return true;
        }
        return false;
    }

    private List<Object> shortItems(Map<Long, Integer> items, Collection<Long> ids) {
        List<Object> out = new ArrayList<>();
        for (Long pid : ids) {
            JsonObject p = d.product(pid); int q = items.get(pid);
            if (p != null && d.stock(p) < q) out.add(m("productId", pid, "qty", d.stock(p), "qtyInCart", q, "manageStock", true, "minSaleQty", 1, "minQty", 1, "incrementsQty", 1,
                    "maxSaleQty", lng(p, "maxSale", 99), "message", d.stock(p) == 0 ? str(p, "name", "") + " habis" : "Stok " + str(p, "name", "") + " tersisa " + d.stock(p)));
        }
        return out;
    }

    private Object checkStock(Req r) {
        JsonObject b = r.json();
        Checkout co = session(r, str(b, "orderNo", null));
        Ship s = co.ships.get(str(b, "deliveryNo", str(b, "uniqueId", "")));
        if (s == null && co.ships.size() == 1) s = co.ships.values().iterator().next();
        if (s == null) throw notFound("Pengiriman tidak ditemukan");
        String storeId = str(b, "storeId", "");
        JsonObject store = storeId.isEmpty() ? null : d.store(storeId);
        if (!storeId.isEmpty() && store == null) throw notFound("Toko " + storeId + " tidak ditemukan");
        String code = str(b, "logisticCode", "");
        if (!code.isEmpty()) {
            if (methodRate(co, s, code) < 0) throw bad("SHIPMENT_UNAVAILABLE", "Metode " + code + " tidak tersedia untuk pesanan ini");
            s.method = d.courier(code) == null ? code : str(d.courier(code), "code", code);
        }
        if (store != null) s.storeId = storeId;
        List<Object> problems = shortItems(co.items, s.productIds);
        return m("status", 200, "message", problems.isEmpty() ? "Stok tersedia" : "Sebagian stok tidak mencukupi", "stockAvailable", problems.isEmpty(), "coverable", problems.isEmpty(),
                "problemProducts", problems, "papa", false, "storeLocation", store == null ? null : str(store, "name", "") + ", " + str(store, "address", ""),
                "storeTimeSlots", store == null ? List.of() : slotsFor(store, 3));
    }

    private Object refreshAddress(Req r) {
        JsonObject b = r.json();
        Checkout co = str(b, "orderNo", "").isEmpty() ? null : session(r, str(b, "orderNo", null));
        String email = co != null ? co.email : email(a.user(r, str(b, "email", null)));
        List<Object> out = new ArrayList<>();
        for (JsonObject ad : d.addressesOf(email)) out.add(addressResponse(ad, co != null && lng(ad, "id", 0) == co.addressId));
        return m("addressList", out);
    }

    private Object removeProduct(Req r) {
        JsonObject b = r.json();
        Checkout co = session(r, str(b, "orderNo", null));
        long pid = lng(b, "productId", 0);
        if (co.items.remove(pid) == null) throw notFound("Produk " + pid + " tidak ada di pesanan");
        co.ships.values().forEach(s -> s.productIds.remove(pid));
        co.ships.values().removeIf(s -> s.productIds.isEmpty());
        List<String> promoErrors = new ArrayList<>();
        if (co.voucher != null) try { d.voucherDiscount(co.voucher, subtotal(co), a.now()); } catch (ShopApiServer.ApiError e) { promoErrors.add(e.getMessage()); co.voucher = null; }
        return m("preCheckout", preResponse(r, co), "listPromoError", promoErrors);
    }

    /** Applies the choices sent with the order (the pre-checkout body: its order number, address and shipments) and validates them.
     *  The legacy app fills the v4 call's query slots with device values (root check, IMEIs, model, serial, ...), so they are not read. */
    private Object place(Req r) {
        JsonObject b = r.json();
        Checkout co = session(r, str(b, "orderNo", null));
        if (b.has("selectedAddress") && b.get("selectedAddress").isJsonObject()) setAddress(r, co, lng(b.getAsJsonObject("selectedAddress"), "id", 0), null);
        for (JsonElement se : arr(b, "shipments")) {
            JsonObject sj = se.getAsJsonObject();
            Ship s = co.ships.get(str(sj, "deliveryNo", ""));
            if (s == null) continue;
            setAddress(r, co, lng(sj, "addressId", 0), s);
            for (JsonElement me : arr(sj, "shipmentMethods")) {
                JsonObject mj = me.getAsJsonObject();
                if (!bool(mj, "selected")) continue;
                s.method = str(mj, "code", s.method);
                if (!str(mj, "selectedStoreId", "").isEmpty()) s.storeId = str(mj, "selectedStoreId", null);
                if (!str(mj, "selectedDate", "").isEmpty()) s.date = str(mj, "selectedDate", null);
                if (mj.has("selectedTimeSlot") && mj.get("selectedTimeSlot").isJsonObject()) s.slotId = lng(mj.getAsJsonObject("selectedTimeSlot"), "id", 0);
            }
            if (!str(sj, "deliveryStore", "").isEmpty() && s.storeId == null) s.storeId = str(sj, "deliveryStore", null);
        }
        return placeOrder(r, co, null);
    }

    private Object placeOrder(Req r, Checkout co, String paymentCode) {
        if (co.items.isEmpty()) throw bad("CART_EMPTY", "Tidak ada produk di pesanan");
        double fees = 0;
        for (Ship s : co.ships.values()) {
            if (s.method == null) throw bad("SHIPMENT_REQUIRED", "Pilih metode pengiriman untuk semua pesanan");
            double rate = methodRate(co, s, s.method);
            if (rate < 0) throw bad("SHIPMENT_UNAVAILABLE", s.addressId == 0 ? "Pilih alamat pengiriman" : "Metode pengiriman " + s.method + " tidak tersedia");
            if (bool(d.courier(s.method), "pickup") && d.store(s.storeId) == null) throw bad("STORE_REQUIRED", "Pilih toko pengambilan");
            if (bool(d.courier(s.method), "pickup") && s.date != null && !offered(d.store(s.storeId), s.date, s.slotId)) throw bad("SLOT_UNAVAILABLE", "Jadwal pengambilan sudah tidak tersedia, pilih jadwal lain");
            fees += rate;
            s.fee = rate;
        }
        List<Object> problems = shortItems(co.items, co.items.keySet());
        if (!problems.isEmpty()) throw new ShopApiServer.ApiError(400, "OUT_OF_STOCK", "Bad Request", (String) ((Map<String, Object>) problems.get(0)).get("message"), problems);
        Order o = new Order();
        o.id = d.nextId(); o.orderNo = co.orderNo; o.email = co.email; o.createdAt = a.now().withNano(0); o.dueAt = o.createdAt.plusHours(24);
        o.paymentCode = paymentCode == null || paymentCode.isEmpty() ? "VA_BCA" : paymentCode;
        Ship first = co.ships.values().iterator().next();
        o.address = d.address(first.addressId); o.voucher = co.voucher;
        o.courier = first.method; o.storeId = first.storeId; o.ships.addAll(co.ships.values());
        for (Map.Entry<Long, Integer> e : co.items.entrySet()) {
            JsonObject p = d.product(e.getKey());
            Item it = new Item(); it.productId = e.getKey(); it.sellerId = lng(p, "sellerId", 0); it.name = str(p, "name", ""); it.sku = str(p, "sku", "");
            it.image = str(p, "image", ""); it.qty = e.getValue(); it.price = co.quoted.getOrDefault(it.productId, d.unitPrice(p, it.qty));   // the price the checkout showed
            o.items.add(it); o.subtotal += it.price * it.qty;
        }
        o.discount = (co.voucher == null ? 0 : d.voucherDiscount(co.voucher, o.subtotal, a.now())) + d.promoDiscount(co.promos, o.subtotal);
        for (Item it : o.items) {   // stock goes only with an order the shop takes
            JsonObject p = d.product(it.productId);
            p.addProperty("stock", d.stock(p) - it.qty);
            p.addProperty("sold", lng(p, "sold", 0) + it.qty);
        }
        o.shipping = fees; o.total = o.subtotal - o.discount + fees;
        o.history.add(new String[]{"pending", o.createdAt.toString()});
        d.orders.put(o.orderNo, o);
        Cart c = d.carts.get(co.owner);
        if (c == null) c = d.carts.get(co.email);
        if (c != null) { for (Long pid : co.items.keySet()) c.lines.remove(pid); c.voucher = null; c.promos.clear(); }
        d.checkouts.remove(co.orderNo);
        return placeResponse(r, o, null);
    }

    private Map<String, Object> placeResponse(Req r, Order o, Object pulsa) {
        return m("method", "post", "paymentUrl", r.base + "payment/gateway", "orderNumber", o.orderNo, "orderIds", List.of(o.id),
                "params", List.of(m("key", "orderNo", "value", o.orderNo), m("key", "amount", "value", String.valueOf((long) o.total)),
                        m("key", "email", "value", o.email), m("key", "paymentCode", "value", o.paymentCode)),
                "cookies", List.of(m("key", "syrira_order", "value", a.server.token("p", "order:" + o.orderNo))), "googlePulsaObject", pulsa);
    }

    // ---- legacy v2 quote --------------------------------------------------------------------

    private Checkout quoteSession(Req r) { return session(r, str(r.json(), "orderNumber", null)); }

    private Object prepareQuote(Req r) {
        JsonObject b = r.json();
        JsonObject u = buyer(r, str(b, "email", null));
        Map<Long, Integer> items = new LinkedHashMap<>();
        for (JsonElement e : arr(b, "products")) items.merge(lng(e.getAsJsonObject(), "productId", 0), (int) Math.max(1, lng(e.getAsJsonObject(), "qty", 1)), Integer::sum);
        Cart c = a.cart(email(u));
        if (items.isEmpty()) for (Line l : c.lines.values()) items.put(l.productId, l.qty);
        Checkout co = newSession(u, items, c.owner);
        if (c.voucher != null) try { applyVoucher(co, c.voucher); } catch (ShopApiServer.ApiError ignored) { }
        co.promos.addAll(c.promos);
        Map<String, Object> q = quote(r, co);
        double sub = (Double) q.get("subTotal"), grand = (Double) q.get("grandTotal");
        return m("quote", q, "code", 200, "message", "OK", "problemProducts", shortItems(co.items, co.items.keySet()),
                "checkoutSubtotal", sub, "checkoutShipping", grand - (Double) q.get("subTotalWithDiscount"), "checkoutGrandTotal", grand);
    }

    private Map<String, Object> quoteAddress(JsonObject ad, long selectedId) {
        String v = str(ad, "villageCode", "");
        return m("addressId", lng(ad, "id", 0), "label", str(ad, "label", ""), "street", str(ad, "street", ""), "postcode", str(ad, "postcode", ""),
                "region", d.regionName(v, "province"), "cityId", d.regionCode(v, "city"), "kecamatan", d.regionName(v, "district"), "kelurahan", d.regionName(v, "village"),
                "kelurahanId", lng0(v), "latitude", String.valueOf(dbl(ad, "lat", 0)), "longitude", String.valueOf(dbl(ad, "lng", 0)), "goSendEnable", lng(d.regionByCode.get(v), "goSend", 0),
                "selected", lng(ad, "id", 0) == selectedId ? 1 : 0, "isEditable", true);
    }

    /** QuotationModel of a session. */
    private Map<String, Object> quote(Req r, Checkout co) {
        Map<String, Object> pre = preResponse(r, co);
        List<Object> addrs = new ArrayList<>(), sellers = new ArrayList<>();
        Map<String, Object> active = null;
        for (JsonObject ad : d.addressesOf(co.email)) { Map<String, Object> x = quoteAddress(ad, co.addressId); addrs.add(x); if (lng(ad, "id", 0) == co.addressId) active = x; }
        int qty = 0;
        for (Ship s : co.ships.values()) {
            JsonObject seller = d.seller(s.sellerId);
            List<Object> prods = new ArrayList<>();
            for (Long pid : s.productIds) {
                JsonObject p = d.product(pid); int q = co.items.get(pid); double unit = d.unitPrice(p, q);
                qty += q;
                prods.add(m("productId", pid, "productName", str(p, "name", ""), "sku", str(p, "sku", ""), "skuSeller", str(p, "sku", ""), "brand", str(p, "brand", ""),
                        "qty", q, "qtyInStock", d.stock(p), "inStock", d.stock(p) > 0 ? 1 : 0, "oos", d.stock(p) < q, "oosMessage", d.stock(p) < q ? "Stok tersisa " + d.stock(p) : null,
                        "price", d.basePrice(p), "finalPrice", unit, "discountAmount", (d.basePrice(p) - unit) * q, "rowTotal", unit * q, "weight", dbl(p, "weight", 0.1),
                        "imageThumb", a.url(r, str(p, "image", null)), "isGrocery", bool(p, "groceries") ? 1 : 0, "packageHeight", 10, "packageLenght", 10, "packageWidth", 10));
            }
            List<Object> sm = new ArrayList<>();
            for (Object mo : methods(r, co, s)) {
                Map<String, Object> mm = (Map<String, Object>) mo;
                JsonObject store = d.store(s.storeId);
                JsonObject slot = d.timeSlot(s.slotId);
                boolean sel = Boolean.TRUE.equals(mm.get("selected"));
                sm.add(m("code", mm.get("code"), "carriers", mm.get("logisticName"), "label", mm.get("label"), "price", String.valueOf(mm.get("rate")), "estimate", mm.get("estimated"),
                        "description", mm.get("keterangan"), "selected", sel, "stores", mm.get("storeList"), "selectedStoreId", mm.get("selectedStoreId"),
                        "info", sel && store != null ? m("alfaStoreId", s.storeId, "nama", str(store, "name", ""), "keterangan", str(store, "address", ""), "storeCodeLocation", str(store, "branchId", ""),
                                "tanggal", s.date, "timeSlotId", s.slotId, "slotCode", slot == null ? null : str(slot, "code", ""), "waktu", slot == null ? null : str(slot, "desc", "")) : null));
            }
            sellers.add(m("mageUserId", s.sellerId, "shopTitle", str(seller, "name", ""), "cityId", str(seller, "cityCode", ""), "province", d.regionName(str(seller, "cityCode", ""), "province"),
                    "complocality", d.regionName(str(seller, "cityCode", ""), "city"), "jne", true, "goSend", arr(seller, "couriers").toString().contains("INSTANT"),
                    "productList", prods, "shipmentMethodModels", sm, "sellerAdditionalData", List.of(m("key", "deliveryNo", "value", s.deliveryNo))));
        }
        double sub = (Double) pre.get("totalAmount"), disc = (Double) pre.get("voucherAmount"), grand = (Double) pre.get("totalAmountFinal");
        for (Object sh : (List<Object>) pre.get("shipments")) grand += (Double) ((Map<String, Object>) sh).get("deliveryFee");
        return m("orderNumber", co.orderNo, "quoteId", Math.abs(co.orderNo.hashCode() % 1000000), "email", co.email, "activeAddress", active, "addreses", addrs,
                "couponCode", co.voucher, "discount", disc, "promotions", co.voucher == null ? List.of() : List.of(m("name", str(d.voucherDef(co.voucher), "name", co.voucher), "totalDiscount", disc)),
                "subTotal", sub, "subTotalWithDiscount", sub - disc, "grandTotal", grand, "itemCount", co.items.size(), "itemQty", qty, "maxShippingDiscountAmount", 0,
                "sellerList", sellers, "source", "mobile", "questionnaires", List.of(), "quoteAdditionalData", List.of());
    }

    private Object storeInquiry(Req r) {
        JsonObject b = r.json();
        JsonObject store = d.store(str(b, "storeId", ""));
        if (store == null) throw notFound("Toko " + str(b, "storeId", "") + " tidak ditemukan");
        Map<Long, Integer> items = new LinkedHashMap<>();
        for (JsonElement e : arr(b, "products")) items.put(lng(e.getAsJsonObject(), "productId", 0), (int) Math.max(1, lng(e.getAsJsonObject(), "qty", 1)));
        Checkout co = str(b, "orderNumber", "").isEmpty() ? null : d.checkouts.get(str(b, "orderNumber", ""));
        if (items.isEmpty() && co != null) items.putAll(co.items);
        List<Object> problems = shortItems(items, items.keySet());
        if (!problems.isEmpty()) throw new ShopApiServer.ApiError(400, "OUT_OF_STOCK", "Bad Request", "Stok di toko tidak mencukupi", problems);
        if (co != null) for (Ship s : co.ships.values()) if (canPickup(s)) { s.method = "SP"; s.storeId = str(store, "id", null); }
        List<Object> schedules = new ArrayList<>();
        for (Object day : slotsFor(store, 3)) {
            Map<String, Object> dm = (Map<String, Object>) day;
            List<Object> infos = new ArrayList<>();
            for (Object t : (List<Object>) dm.get("timeSlots")) {
                Map<String, Object> tm = (Map<String, Object>) t;
                infos.add(m("alfaStoreId", str(store, "id", ""), "nama", str(store, "name", ""), "keterangan", str(store, "address", ""), "storeCodeLocation", str(store, "branchId", ""),
                        "tanggal", dm.get("date"), "waktu", tm.get("desc"), "slotCode", tm.get("code"), "timeSlotId", tm.get("id")));
            }
            if (!infos.isEmpty()) schedules.add(m("date", dm.get("date"), "infos", infos));
        }
        return m("schedules", schedules, "storeLocation", str(store, "name", "") + ", " + str(store, "address", ""));
    }

    private Object placeQuote(Req r) {
        JsonObject b = r.json();
        Checkout co = quoteSession(r);
        for (JsonElement se : arr(b, "sellerList")) {
            JsonObject sj = se.getAsJsonObject();
            for (Ship s : co.ships.values()) {
                if (s.sellerId != lng(sj, "mageUserId", -1)) continue;
                for (JsonElement me : arr(sj, "shipmentMethodModels")) {
                    JsonObject mj = me.getAsJsonObject();
                    if (!bool(mj, "selected")) continue;
                    s.method = str(mj, "code", s.method);
                    if (!str(mj, "selectedStoreId", "").isEmpty()) s.storeId = str(mj, "selectedStoreId", null);
                    JsonObject info = mj.has("info") && mj.get("info").isJsonObject() ? mj.getAsJsonObject("info") : null;
                    if (info != null) { s.storeId = str(info, "alfaStoreId", s.storeId); s.date = str(info, "tanggal", s.date); s.slotId = lng(info, "timeSlotId", s.slotId); }
                }
            }
        }
        JsonObject aa = b.has("activeAddress") && b.get("activeAddress").isJsonObject() ? b.getAsJsonObject("activeAddress") : null;
        if (lng(aa, "addressId", 0) > 0) setAddress(r, co, lng(aa, "addressId", 0), null);
        String coupon = str(b, "couponCode", "");
        if (!coupon.isEmpty()) applyVoucher(co, coupon);
        return placeOrder(r, co, null);
    }

    // ---- orders -----------------------------------------------------------------------------

    /** Where paying a pending order again leads: GoPay's app for a GoPay order, else the shop's payment page. */
    private String payAgainLink(Req r, Order o) {
        return "GOPAY".equals(o.paymentCode) ? "gojek://gopay/payment?orderNo=" + o.orderNo : r.base + "payment/gateway?orderNo=" + o.orderNo;
    }

    /** The words the order screens show for each status (the app's status filter sends the keys). */
    private static final Map<String, String> STATUS_NAMES = Map.of("pending", "Menunggu Pembayaran", "processing", "Dalam Proses", "complete", "Selesai", "expired", "Batal");

    private Map<String, Object> orderModel(Req r, Order o) {
        String st = d.statusOf(o);
        boolean unpaid = "pending".equals(st) && !"paid".equals(o.paymentState);   // the deadline and the pay-again link stand while it waits for payment
        List<Object> statuses = new ArrayList<>();
        int seq = 0;
        for (String[] h : o.history) statuses.add(m("name", STATUS_NAMES.getOrDefault(h[0], h[0]), "date", a.ts(ZonedDateTime.parse(h[1])), "sequence", String.valueOf(++seq)));
        if ("expired".equals(st)) statuses.add(m("name", STATUS_NAMES.get("expired"), "date", a.ts(o.dueAt), "sequence", String.valueOf(++seq)));
        List<Map<String, Object>> details = new ArrayList<>();
        if (o.ships.isEmpty()) details.add(shipment(r, o, st, statuses, o.address, o.courier, o.storeId, null, o.items, o.subtotal, o.shipping, o.discount, o.total));
        double discount = o.discount;   // an order's discount is taken off its shipments' products in turn
        for (Ship s : o.ships) {
            List<Item> items = new ArrayList<>();
            double sub = 0;
            for (Item it : o.items) if (s.productIds.contains(it.productId)) { items.add(it); sub += it.price * it.qty; }
            double take = Math.min(discount, sub);
            JsonObject slot = d.timeSlot(s.slotId);
            String pickUp = s.date == null || slot == null ? null : "Diambil " + s.date + ", " + str(slot, "desc", "");
            details.add(shipment(r, o, st, statuses, d.address(s.addressId), s.method, s.storeId, pickUp, items, sub, s.fee, take, sub - take + s.fee));
            discount -= take;
        }
        if ("pulsa".equals(o.type)) {
            Map<String, Object> detail = details.get(0);
            detail.put("pulsaPhoneNumber", o.pulsaPhone);
            detail.put("pulsaInfoObject", m("telephone", o.pulsaPhone, "provider", o.pulsaOperator, "nominal", o.nominal, "price", String.valueOf((long) o.total), "pulsa_product_id", String.valueOf(o.items.get(0).productId)));
        }
        return m("alfaOrder", o.orderNo, "orderStatus", STATUS_NAMES.getOrDefault(st, st), "createdDate", a.ts(o.createdAt), "dueDate", unpaid ? a.ts(o.dueAt) : null,
                "methodPayment", "GOPAY".equals(o.paymentCode) ? "GoPay" : "VA_BCA".equals(o.paymentCode) ? "BCA Virtual Account" : o.paymentCode,
                "paymentInfo", "paid".equals(o.paymentState) ? "Lunas" : "failed".equals(o.paymentState) ? "Pembayaran gagal" : "expired".equals(st) ? "Pembayaran kedaluwarsa" : "Menunggu pembayaran",
                "deeplinkContinuePayment", unpaid ? payAgainLink(r, o) : null,
                "virtualFlag", "pulsa".equals(o.type), "virtualProductRef", o.pulsaPhone,
                "countSubtotal", o.subtotal, "countShipping", o.shipping, "countDiscount", o.discount, "countDiscountShipping", 0, "countTotal", o.total, "detailOrderHistory", details);
    }

    /** One shipment of an order: its address (a pick-up's store, under courier code "SP", with its chosen day and time), courier, amounts and products. */
    private Map<String, Object> shipment(Req r, Order o, String st, List<Object> statuses, JsonObject address, String courier, String storeId,
                                         String pickUp, List<Item> items, double subtotal, double shipping, double discount, double total) {
        List<Object> prods = new ArrayList<>();
        int qty = 0;
        for (Item it : items) {
            prods.add(m("productId", it.productId, "name", it.name, "sku", it.sku, "price", it.price, "priceTotal", it.price * it.qty, "qtyOrdered", String.valueOf(it.qty), "prodImage", a.url(r, it.image)));
            qty += it.qty;
        }
        JsonObject c = d.courier(courier), store = bool(c, "pickup") ? d.store(storeId) : null;
        String v = store != null ? str(store, "villageCode", "") : address == null ? "" : str(address, "villageCode", "");
        List<Object> addrs = store != null ? List.of(m("addressType", "shipping", "street", str(store, "name", "") + ", " + str(store, "address", ""), "city", d.regionName(v, "city"),
                "region", d.regionName(v, "province"), "postcode", str(store, "postCode", ""), "telephone", str(store, "phoneNumber", "")))
                : address == null ? List.of() : List.of(m("addressType", "shipping", "street", str(address, "street", ""), "city", d.regionName(v, "city"),
                "region", d.regionName(v, "province"), "postcode", str(address, "postcode", ""), "telephone", str(address, "phone", "")));
        return m("incrementId", o.orderNo, "status", st, "state", st, "orderCreated", a.ts(o.createdAt), "orderUpdated", a.ts(ZonedDateTime.parse(o.history.get(o.history.size() - 1)[1])),
                "totalQtyOrdered", qty, "subTotal", subtotal, "subtotal", subtotal, "shippingAmount", shipping, "shippingDiscountAmount", 0, "discountAmount", discount,
                "discount_amount", discount, "grandTotal", String.valueOf((long) total), "kurir", c == null || store != null ? courier : str(c, "label", ""), "awb", o.awb,
                "shippingAddressId", address == null ? null : lng(address, "id", 0), "expectedTime", c == null ? null : store != null && pickUp != null ? pickUp : str(c, "estimated", null),
                "historyProducts", prods, "historyStatuses", statuses, "historyAddresses", addrs);
    }

    private Object orders(Req r) {
        JsonObject u = a.user(r, r.q("email"));
        String status = r.q("status"), no = r.q("orderNo"), from = r.q("startDate"), to = r.q("endDate");
        int page = Math.max(1, r.qi("page", 1)), limit = 10;
        List<Order> mine = new ArrayList<>();
        for (Order o : d.orders.values()) {
            if (!o.email.equalsIgnoreCase(email(u))) continue;
            if (status != null && !status.isEmpty() && !status.equalsIgnoreCase(d.statusOf(o))) continue;
            if (no != null && !no.isEmpty() && !o.orderNo.contains(no)) continue;
            String day = o.createdAt.toLocalDate().toString();
            if (from != null && !from.isEmpty() && day.compareTo(from.substring(0, Math.min(10, from.length()))) < 0) continue;
            if (to != null && !to.isEmpty() && day.compareTo(to.substring(0, Math.min(10, to.length()))) > 0) continue;
            mine.add(o);
        }
        mine.sort((x, y) -> y.createdAt.compareTo(x.createdAt));
        List<Object> data = new ArrayList<>();
        for (int i = (page - 1) * limit; i < Math.min(mine.size(), page * limit); i++) data.add(orderModel(r, mine.get(i)));
        return m("page", page, "limit", limit, "offset", (page - 1) * limit, "status", List.of("pending", "processing", "complete", "expired"), "data", data);
    }

    private Object orderDetail(Req r) {
        JsonObject u = a.user(r, r.q("email"));
        Order o = d.orders.get(Optional.ofNullable(r.q("orderNo")).orElse(""));
        if (o == null || !o.email.equalsIgnoreCase(email(u))) throw notFound("Pesanan " + r.q("orderNo") + " tidak ditemukan");
        return m("headDetailHistory", orderModel(r, o));
    }

    // ---- stores -----------------------------------------------------------------------------

    private Map<String, Object> storeModel(JsonObject s, Double km) {
        String v = str(s, "villageCode", "");
        return m("id", str(s, "id", ""), "branchId", str(s, "branchId", ""), "name", str(s, "name", ""),
                "address", str(s, "address", "") + ", " + d.regionName(v, "village") + ", " + d.regionName(v, "city"), "postCode", str(s, "postCode", ""),
                "phoneNumber", str(s, "phoneNumber", ""), "description", km == null ? "Buka 08:00 - 21:00" : String.format(Locale.ROOT, "%.1f km", km), "favorite", false, "selected", false);
    }

    private Object storeSearch(Req r) {
        String name = lower(r.q("storeName")), text = lower(r.q("search")), city = lower(r.q("city"));
        List<Object> out = new ArrayList<>();
        for (JsonObject s : d.stores) {
            String v = str(s, "villageCode", "");
            if (!name.isEmpty() && !lower(str(s, "name", "")).contains(name)) continue;
            if (!text.isEmpty() && !lower(str(s, "name", "") + " " + str(s, "address", "") + " " + d.regionName(v, "village") + " " + d.regionName(v, "district")).contains(text)) continue;
            if (!city.isEmpty() && !d.regionCode(v, "city").equals(city) && !lower(d.regionName(v, "city")).contains(city)) continue;
            out.add(storeModel(s, null));
        }
        return m("stores", out);
    }

    private static String lower(String s) { return s == null ? "" : s.trim().toLowerCase(Locale.ROOT); }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    private Object findStores(Req r, String mode) {
        JsonObject b = r.json();
        int limit = (int) (lng(b, "limit", 0) > 0 ? lng(b, "limit", 0) : 10);
        List<Object[]> hits = new ArrayList<>();
        for (JsonObject s : d.stores) {
            String v = str(s, "villageCode", "");
            switch (mode) {
                case "kelurahan": {
                    String k = String.valueOf(lng(b, "kelurahanId", 0));
                    if (d.regionByCode.get(k) == null) throw notFound("Kelurahan " + k + " tidak ditemukan");
                    int rank = v.equals(k) ? 0 : d.regionCode(v, "district").equals(d.regionCode(k, "district")) ? 1 : d.regionCode(v, "city").equals(d.regionCode(k, "city")) ? 2 : -1;
                    if (rank >= 0) hits.add(new Object[]{s, (double) rank, null});
                    break;
                }
                case "keyword": {
                    String k = lower(str(b, "keyword", ""));
                    if (k.isEmpty()) throw bad("VALIDATION", "Kata kunci wajib diisi");
                    if (lower(str(s, "name", "") + " " + str(s, "address", "") + " " + d.regionName(v, "village") + " " + d.regionName(v, "district") + " " + d.regionName(v, "city")).contains(k))
                        hits.add(new Object[]{s, 0.0, null});
                    break;
                }
                default: {
                    double dist = km(dbl(b, "latitude", 0), dbl(b, "longitude", 0), dbl(s, "lat", 0), dbl(s, "lng", 0));
                    long max = lng(b, "distance", 0);
                    if (max <= 0 || dist <= (max >= 1000 ? max / 1000.0 : max)) hits.add(new Object[]{s, dist, dist});
                }
            }
        }
        hits.sort(Comparator.comparingDouble(x -> (Double) x[1]));
        List<Object> out = new ArrayList<>();
        for (Object[] h : hits) if (out.size() < limit) out.add(storeModel((JsonObject) h[0], (Double) h[2]));
        return m("stores", out);
    }

    // ---- phone credit -----------------------------------------------------------------------

    /** Operator (or bill provider) and nominal for a phone/customer number and a product id or sku. */
    private Object pulsaOrder(Req r) {
        JsonObject b = r.json();
        JsonObject u = buyer(r, str(b, "email", null));
        String number = str(b, "phoneNumber", "").trim();
        if (number.isEmpty()) throw bad("VALIDATION", "Nomor tujuan wajib diisi");
        JsonObject item = arr(b, "products").size() > 0 ? arr(b, "products").get(0).getAsJsonObject() : null;
        if (item == null) throw bad("VALIDATION", "Pilih nominal terlebih dahulu");
        List<JsonObject> providers = new ArrayList<>();
        JsonObject op = null;
        boolean bill = lng(b, "deliveryType", 1) == 2 || "pln".equalsIgnoreCase(str(b, "type", ""));
        if (bill) {
            for (JsonElement s : arr(d.root, "eservices")) for (JsonElement p : arr(s.getAsJsonObject(), "providers")) providers.add(p.getAsJsonObject());
            if (!number.matches("\\d{11,12}")) throw bad("INVALID_NUMBER", "Nomor meter/ID pelanggan harus 11-12 digit");
        } else {
            String phone = ShopData.normPhone(number);
            if (!phone.matches("08\\d{8,11}")) throw bad("INVALID_NUMBER", "Nomor ponsel tidak valid");
            for (JsonElement e : arr(d.root.getAsJsonObject("pulsa"), "operators"))
                for (JsonElement p : arr(e.getAsJsonObject(), "prefixes")) if (phone.startsWith(p.getAsString())) op = e.getAsJsonObject();
            if (op == null) throw bad("UNKNOWN_OPERATOR", "Operator untuk nomor " + number + " tidak dikenali");
            providers.add(op);
            number = phone;
        }
        JsonObject nominal = null, provider = null;
        for (JsonObject p : providers) for (JsonElement n : arr(p, "nominals")) {
            JsonObject nj = n.getAsJsonObject();
            if (lng(nj, "id", -1) == lng(item, "productId", -2) || str(nj, "sku", "-").equalsIgnoreCase(str(item, "sku", "")) || str(nj, "sku", "-").equalsIgnoreCase(str(item, "skuSeller", ""))) { nominal = nj; provider = p; }
        }
        if (nominal == null) throw bad("INVALID_NOMINAL", "Nominal tidak tersedia untuk " + (op != null ? str(op, "operator", "") : "nomor ini"));
        Order o = new Order();
        o.id = d.nextId(); o.orderNo = d.newOrderNo(a.now()); o.email = email(u); o.type = "pulsa"; o.createdAt = a.now().withNano(0); o.dueAt = o.createdAt.plusHours(2);
        o.paymentCode = "VA_BCA"; o.pulsaPhone = number; o.pulsaOperator = str(provider, "operator", ""); o.nominal = str(nominal, "nominal", ""); o.courier = "DIGITAL";
        Item it = new Item(); it.productId = lng(nominal, "id", 0); it.name = str(provider, "operator", "") + " " + str(nominal, "nominal", ""); it.sku = str(nominal, "sku", "");
        it.image = str(provider, "image", ""); it.qty = 1; it.price = dbl(nominal, "price", 0);
        o.items.add(it); o.subtotal = it.price; o.total = it.price + dbl(nominal, "adminPrice", 0);
        o.history.add(new String[]{"pending", o.createdAt.toString()});
        d.orders.put(o.orderNo, o);
        Map<String, Object> nm = m("id", lng(nominal, "id", 0), "nominal", str(nominal, "nominal", ""), "price", dbl(nominal, "price", 0), "adminPrice", dbl(nominal, "adminPrice", 0),
                "sku", str(nominal, "sku", ""), "skuSeller", str(nominal, "sku", ""), "nominalCode", lng(nominal, "id", 0), "desc", str(provider, "operator", "") + " " + str(nominal, "nominal", ""));
        return placeResponse(r, o, m("brandConfigured", true, "nominalConfigured", true, "checkoutStep2Done", true, "transactionDone", false, "affiliation", str(provider, "operator", ""), "nominalModel", nm));
    }

    // ---- payment page -----------------------------------------------------------------------

    /** The payment gateway page; its links lead to ".../checkout/success?..." (paid, the app's success address), a syrira:// / storeapp:// return (failed) or an e-wallet app (gojek://). */
    private Object paymentPage(Req r) {
        Map<String, List<String>> f = new LinkedHashMap<>(r.queryMap());
        if ("POST".equals(r.method)) form(r.text()).forEach((k, v) -> f.computeIfAbsent(k, x -> new ArrayList<>()).addAll(v));
        String no = f.containsKey("orderNo") ? f.get("orderNo").get(0) : null;
        Order o = no == null ? null : d.orders.get(no);
        if (o == null) return new ShopApiServer.Raw(404, "text/html; charset=utf-8", ("<html><body><h3>Pesanan tidak ditemukan</h3><a href=\"syrira://payment/failed\">Kembali</a></body></html>").getBytes(), null);
        String st = d.statusOf(o);
        StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Pembayaran</title></head><body>");
        h.append("<h3>Pembayaran ").append(o.orderNo).append("</h3><p>Total: ").append(rp(o.total)).append("</p><p>Metode: ").append(o.paymentCode).append("</p>");
        if (!"pending".equals(st) || "paid".equals(o.paymentState)) h.append("<p id=\"state\">Status: ").append(STATUS_NAMES.getOrDefault(st, st)).append("</p>");
        else h.append("<p><a id=\"pay\" href=\"").append(r.base).append("payment/").append(o.orderNo).append("/checkout/success?orderNo=").append(o.orderNo).append("&status=paid\">Bayar sekarang</a></p>")
                .append("<p><a id=\"cancel\" href=\"").append(r.base).append("payment/").append(o.orderNo).append("/cancel?orderNo=").append(o.orderNo).append("\">Batalkan</a></p>")
                .append("<p><a id=\"cancel-legacy\" href=\"").append(r.base).append("payment/").append(o.orderNo).append("/cancel?orderNo=").append(o.orderNo).append("&scheme=storeapp\">Batalkan (aplikasi lama)</a></p>")
                .append("<p><a id=\"ewallet\" href=\"gojek://gopay/payment?orderNo=").append(o.orderNo).append("\">Bayar dengan GoPay</a></p>");
        return ShopApiServer.Raw.html(h.append("</body></html>").toString());
    }

    private Object paymentReturn(Req r, boolean success) {
        Order o = d.orders.get(r.var("orderNo"));
        if (o == null) return new ShopApiServer.Raw(404, "text/html; charset=utf-8", "<html><body><h3>Pesanan tidak ditemukan</h3></body></html>".getBytes(), null);
        if (success) {
            if ("expired".equals(d.statusOf(o)))
                return ShopApiServer.Raw.redirect(("storeapp".equals(r.q("scheme")) ? "storeapp" : "syrira") + "://payment/failed?orderNo=" + o.orderNo + "&reason=expired");
            if (!"paid".equals(o.paymentState)) {
                o.paymentState = "paid";
                if ("pending".equals(o.status)) { o.status = "pulsa".equals(o.type) ? "complete" : "processing"; o.history.add(new String[]{o.status, a.now().withNano(0).toString()}); }
            }
            return ShopApiServer.Raw.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Pembayaran berhasil</title></head><body><h3>Pembayaran berhasil</h3><p>Pesanan "
                    + o.orderNo + " sedang diproses.</p></body></html>");
        }
        if (!"paid".equals(o.paymentState)) o.paymentState = "failed";
        return ShopApiServer.Raw.redirect(("storeapp".equals(r.q("scheme")) ? "storeapp" : "syrira") + "://payment/failed?orderNo=" + o.orderNo);
    }
}
