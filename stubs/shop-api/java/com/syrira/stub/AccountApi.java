/*
 * Account side of the shop API stand-in (ShopApiServer): public/search/user tokens, login,
 * logout, register, forgot password, OTP (generate, verify on login/register/phone change, check
 * email), profile, Ponta, addresses and regions, wishlist, shopping lists and reminders, saved phone
 * numbers, phone credit and bill look-up (e-services), and the O2O store hand-over (pending
 * parcels, receive, pick-up with passcode, signature upload, monthly reports).
 */
package com.syrira.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.time.format.TextStyle;
import java.util.*;

import static com.syrira.stub.Api.*;
import static com.syrira.stub.ShopData.*;

final class AccountApi {
    private static final long OTP_TTL_MS = 5 * 60 * 1000, OTP_LIMIT_WINDOW_MS = 24 * 3600 * 1000L;
    private static final int OTP_RESEND_SECONDS = 60, OTP_MAX_SENDS = 5;
    private final Api a;
    private final ShopData d;
    private final SecureRandom random = new SecureRandom();

    AccountApi(Api a) {
        this.a = a; this.d = a.d;
        for (JsonObject t : d.o2o) {
            if (t.has("receivedDaysAgo")) t.addProperty("timeReceived", a.ts(a.now().minusDays(lng(t, "receivedDaysAgo", 0)).withHour(10).withMinute(0).withSecond(0)));
            if (t.has("pickedDaysAgo")) t.addProperty("timePicked", a.ts(a.now().minusDays(lng(t, "pickedDaysAgo", 0)).withHour(15).withMinute(30).withSecond(0)));
        }
    }

    void register() {
        a.route("POST", "v2/oauth/public", this::publicToken);
        a.route("POST", "mapi/v2/oauth/public", this::publicToken);
        a.route("POST", "search/v1/token", this::searchToken);
        a.route("POST", "search/v1/token/refresh", this::searchToken);
        a.route("POST", "v2/oauth/login", this::login);
        a.route("POST", "v2/oauth/logout", this::logout);
        a.route("POST", "v2/oauth/firebase-token", this::firebaseToken);
        a.route("POST", "v2/account/forgot-password", this::forgotPassword);
        a.route("POST", "v4/account/register", this::registerUser);
        a.route("POST", "v4/otp/generate", this::otpGenerate);
        a.route("POST", "v4/otp/check-email", this::checkEmail);
        a.route("POST", "v4/otp/login", this::otpLogin);
        a.route("POST", "v4/otp/register", this::otpRegister);
        a.route("POST", "v4/otp/phone-number", this::otpPhone);
        a.route("GET", "v4/account/profile/{id}", r -> profile(a.user(r, r.var("id"))));
        a.route("PUT", "v4/account/profile", this::updateProfile);
        a.route("POST", "v4/ponta/connect", r -> ponta(r, "connect"));
        a.route("POST", "v4/ponta/disconnect", r -> ponta(r, "disconnect"));
        a.route("POST", "v4/ponta/refresh", r -> ponta(r, "refresh"));
        for (String base : new String[]{"v2/account/addresses", "mapi/v1/addresses"}) {
            a.route("GET", base, r -> addresses(a.user(r, r.q("userId"), r.q("email"))));
            a.route("POST", base, this::addAddress);
            a.route("DELETE", base, this::deleteAddress);
        }
        a.route("PUT", "v2/account/addresses/coordinate", this::coordinate);
        a.route("PUT", "v2/account/addresses/{email}", this::updateAddress);
        a.route("PUT", "mapi/v1/addresses/{email}", this::updateAddress);
        a.route("GET", "v2/regions/provinces", r -> m("dataProvince", regions(null, "province")));
        a.route("GET", "v2/regions/provinces/{code}/cities", r -> m("dataRegency", regions(r.var("code"), "province")));
        a.route("GET", "v2/regions/districts/{code}/subdistricts", r -> m("dataSubdistricts", regions(r.var("code"), "city")));
        a.route("GET", "v2/regions/subdistricts/{code}/villages", r -> m("dataVillages", regions(r.var("code"), "district")));
        a.route("GET", "mapi/v1/regions/kecamatan/{code}/kelurahan", r -> m("dataVillages", regions(r.var("code"), "district")));
        a.route("GET", "v2/wishlist/{id}", r -> wishlist(r, a.user(r, r.var("id"))));
        a.route("PUT", "v2/wishlist", r -> wishlistChange(r, true));
        a.route("DELETE", "v2/wishlist", r -> wishlistChange(r, false));
        a.route("GET", "v2/shopping-lists", this::lists);
        a.route("GET", "v2/shopping-lists/reminder-types", r -> { List<Object> out = new ArrayList<>(); for (JsonElement e : arr(d.root, "reminderTypes")) out.add(m("reminderId", lng(e.getAsJsonObject(), "id", 0), "reminderName", str(e.getAsJsonObject(), "name", ""))); return m("intervals", out); });
        a.route("POST", "v2/shopping-lists/items", r -> listItems(r, "add"));
        a.route("PUT", "v2/shopping-lists/items", r -> listItems(r, "update"));
        a.route("DELETE", "v2/shopping-lists/items", r -> listItems(r, "delete"));
        a.route("GET", "v2/shopping-lists/detail", r -> { ShoppingList l = list(r, r.q("listId"), r.q("email")); return m("shoppingLists", List.of(listJson(r, l, true)), "page", 1, "limit", 1, "totalList", 1); });
        a.route("GET", "v2/shopping-lists/internal", r -> { ShoppingList l = list(r, r.q("listId"), r.q("username")); return m("item", List.of(m("reminderId", l.reminderType, "intervalId", l.reminderValue, "intervalLabel", reminderLabel(l)))); });
        a.route("POST", "v2/shopping-lists", this::createList);
        a.route("PUT", "v2/shopping-lists", this::updateList);
        a.route("DELETE", "v2/shopping-lists", r -> { ShoppingList l = list(r, r.q("listId"), r.q("email")); d.lists.remove(l.id); return ok(200, "DELETED", "Daftar belanja dihapus"); });
        a.route("GET", "v2/pulsa", r -> pulsa(r));
        for (String v : new String[]{"v2", "v4"}) {
            a.route("GET", v + "/pulsa/phone-numbers/{customerId}", r -> phones(a.user(r, r.var("customerId"))));
            a.route("PUT", v + "/pulsa/phone-numbers", r -> phoneChange(r, true));
            a.route("DELETE", v + "/pulsa/phone-numbers", r -> phoneChange(r, false));
        }
        a.route("GET", "v3/eservices", this::eservices);
        a.route("GET", "v3/eservices/detail/{userId}", this::eserviceDetail);
        a.route("POST", "v3/eservices/customer", this::billCustomer);
        a.route("GET", "v2/o2o/transactions/pending", this::o2oPending);
        a.route("GET", "v2/o2o/transactions/summaries", this::o2oSummaries);
        a.route("GET", "v2/o2o/transactions/summaries/{referral}", this::o2oSummaryDetail);
        a.route("GET", "v2/o2o/shipments/{delivery}", this::o2oShipment);
        a.route("POST", "v2/o2o/shipments/receive", this::o2oReceive);
        a.route("POST", "v2/o2o/shipments/pickup", this::o2oPickup);
        a.route("POST", "v2/o2o/shipments/signature", this::o2oSignature);
    }

    // ---- tokens & login ---------------------------------------------------------------------

    private Object publicToken(Req r) {
        String id = str(r.json(), "uniqueId", "").trim();
        if (id.isEmpty()) throw bad("VALIDATION", "uniqueId wajib diisi");
        return m("token", a.server.token("p", id), "requestId", UUID.randomUUID().toString(), "refresh", 86400, "refreshUrl", r.base + "v2/oauth/public");
    }

    private Object searchToken(Req r) {
        String id = str(r.json(), "uniqueId", "").trim();
        if (id.isEmpty()) throw bad("VALIDATION", "uniqueId wajib diisi");
        return m("token", a.server.token("s", id));
    }

    private Map<String, Object> session(Req r, JsonObject u) {
        boolean staff = bool(u, "o2oStaff");
        return m("token", a.server.issueUserToken(email(u)), "requestId", UUID.randomUUID().toString(), "refresh", 3600, "refreshUrl", r.base + "v2/oauth/login",
                "o2oFlag", staff, "papaFlag", staff, "mapFlag", true, "papaStore", staff ? str(u, "o2oStore", null) : null,
                "user", m("userId", String.valueOf(lng(u, "id", 0)), "firstName", str(u, "firstName", ""), "lastName", str(u, "lastName", ""),
                        "gender", lng(u, "gender", 0), "email", str(u, "email", ""), "groupId", List.of(lng(u, "groupId", 1))));
    }

    /** The app sends passwords base64-encoded (AuthBodyLoginModel, VerifyOTPLoginRequest.AuthParams, Register, PontaRequest). */
    private static String password(JsonObject o) {
        try { return new String(Base64.getDecoder().decode(str(o, "password", "")), StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { return ""; }
    }

    private static String mask(String phone) { return phone.length() < 8 ? phone : phone.substring(0, 4) + "****" + phone.substring(phone.length() - 4); }

    /** A Google login (type 2) is for the account its ID token (a JWT) names in the payload's "email" claim. */
    private static String googleEmail(String idToken, String email) {
        String[] parts = idToken.split("\\.");
        try {
            String claimed = str(com.google.gson.JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject(), "email", "");
            if (claimed.equalsIgnoreCase(email)) return claimed;
        } catch (RuntimeException e) {
            // not a Google ID token
        }
        throw new ShopApiServer.ApiError(401, "04", "INVALID_TOKEN_SOCMED", "Login Google gagal, silakan coba lagi");
    }

    private Object login(Req r) {
        JsonObject b = r.json();
        String email = str(b, "email", "").trim();
        boolean social = !str(b, "tokenSocmed", "").isEmpty() || lng(b, "type", 0) > 0;
        if (email.isEmpty()) throw bad("VALIDATION", "Email wajib diisi");
        if (lng(b, "type", 0) == 2) email = googleEmail(str(b, "tokenSocmed", ""), email);
        JsonObject u = d.user(email);
        if (u == null && social) {
            d.socialSignups.add(email.toLowerCase(Locale.ROOT));   // the OTP login with the number registers it
            throw new ShopApiServer.ApiError(403, "02", "OTP_REQUIRED_NEED_NUMBER", "Masukkan nomor ponsel untuk mendaftar", m("email", email));
        }
        if (u == null) throw new ShopApiServer.ApiError(401, "01", "USER_NOT_FOUND", "Email belum terdaftar");
        if (!social && !password(b).equals(str(u, "password", null))) throw new ShopApiServer.ApiError(401, "00", "WRONG_PASSWORD", "Email atau kata sandi salah");
        if (a.server.loginOtpRequired) {
            Otp o = issueOtp(str(u, "phone", ""));
            throw new ShopApiServer.ApiError(403, "03", "OTP_REQUIRED", "Masukkan kode OTP yang dikirim ke " + mask(o.phone),
                    m("email", str(u, "email", ""), "phone", o.phone, "time", o.time, "sent", o.sent, "otpResendSecondsInterval", OTP_RESEND_SECONDS));
        }
        return session(r, u);
    }

    private Object logout(Req r) {
        String t = r.bearer();
        // an expired session still signs out: its user is then the one the body names
        JsonObject u = a.server.checkToken("u", t) != null ? a.tokenUser(r) : null;
        if (u == null) u = d.user(str(r.json(), "email", ""));
        if (u == null) throw unauthorized("Tidak ada sesi yang aktif");
        a.server.revoke(t);
        return m("status", 200, "code", "LOGGED_OUT", "message", "Berhasil keluar");
    }

    private Object firebaseToken(Req r) {
        JsonObject b = r.json();
        JsonObject u = a.user(r, str(b, "email", null), str(b, "userId", null));
        if (str(b, "firebaseToken", "").trim().isEmpty()) throw bad("VALIDATION", "firebaseToken wajib diisi");
        return m("status", 200, "code", "VALID", "message", "Token tersimpan");
    }

    private Object forgotPassword(Req r) {
        String email = str(r.json(), "email", "").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw bad("VALIDATION", "Format email tidak valid");
        if (d.user(email) == null) throw new ShopApiServer.ApiError(404, "EMAIL_NOT_FOUND", "Not Found", "Email " + email + " belum terdaftar");
        return m("status", 200, "code", "VALID", "message", "Tautan atur ulang kata sandi telah dikirim ke " + email);
    }

    private JsonObject newUser(JsonObject reg, String phone) {
        String name = need(reg, "name", "Nama"), email = need(reg, "email", "Email"), pass = password(reg);
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw bad("VALIDATION", "Format email tidak valid");
        boolean social = pass.isEmpty() && d.socialSignups.contains(email.toLowerCase(Locale.ROOT));
        if (pass.length() < 6 && !social) throw bad("VALIDATION", "Kata sandi minimal 6 karakter");
        if (d.user(email) != null) throw new ShopApiServer.ApiError(409, "ERR_DUPLICATE", "Conflict", "Email sudah terdaftar");
        if (phone != null && d.user(phone) != null) throw new ShopApiServer.ApiError(409, "ERR_DUPLICATE", "Conflict", "Nomor ponsel sudah terdaftar");
        JsonObject u = new JsonObject();
        String[] parts = name.trim().split("\\s+", 2);
        u.addProperty("id", d.nextId()); u.addProperty("email", email.toLowerCase(Locale.ROOT));
        if (!social) u.addProperty("password", pass);
        u.addProperty("firstName", parts[0]); u.addProperty("lastName", parts.length > 1 ? parts[1] : ""); u.addProperty("groupId", 1);
        u.addProperty("newsletter", lng(reg, "subscribeNewsletter", 0)); u.addProperty("storeId", 1);
        if (phone != null) u.addProperty("phone", phone);
        d.users.add(u);
        return u;
    }

    private Object registerUser(Req r) {
        newUser(r.json(), null);
        return status(201, m("status", 201, "code", "REGISTERED", "message", "Pendaftaran berhasil, silakan masuk"));
    }

    // ---- OTP --------------------------------------------------------------------------------

    private String validPhone(String p) {
        String n = normPhone(p);
        if (!n.matches("08\\d{8,11}")) throw bad("INVALID_PHONE", "Nomor ponsel tidak valid");
        return n;
    }

    private Otp issueOtp(String phone) {
        String n = validPhone(phone);
        Otp o = d.otps.get(n);
        int sent = o == null || a.now().toInstant().toEpochMilli() - o.time > OTP_LIMIT_WINDOW_MS ? 0 : o.sent;   // the limit lifts a day after the last code
        if (sent >= OTP_MAX_SENDS) throw new ShopApiServer.ApiError(429, "429", "OTP_REQUEST_EXCEEDED", "Permintaan OTP melebihi batas, coba lagi nanti");
        o = new Otp();
        o.phone = n; o.code = String.format("%06d", random.nextInt(1_000_000)); o.time = a.now().toInstant().toEpochMilli(); o.sent = sent + 1;
        d.otps.put(n, o);
        return o;
    }

    /** Checks an OTP for a phone; WRONG_OTP / OTP_EXPIRED errors as the app reads them. Returns the phone. */
    private String verifyOtp(JsonObject v, String phoneFallback) {
        String phone = normPhone(str(v, "phone", "").isEmpty() ? phoneFallback : str(v, "phone", ""));
        Otp o = d.otps.get(phone);
        String code = str(v, "inputedCode", "").trim();
        if (o == null) throw new ShopApiServer.ApiError(400, "04", "WRONG_OTP", "Kode OTP belum diminta untuk nomor ini");
        if (a.now().toInstant().toEpochMilli() - o.time > OTP_TTL_MS) throw new ShopApiServer.ApiError(400, "05", "OTP_EXPIRED", "Kode OTP sudah kedaluwarsa, minta kode baru");
        if (!o.code.equals(code)) throw new ShopApiServer.ApiError(400, "04", "WRONG_OTP", "Kode OTP salah");
        d.otps.remove(phone);
        return phone;
    }

    private Object otpGenerate(Req r) {
        JsonObject b = r.json();
        // GenerateOTPRequest(phone, applicationId, ..): the OTP screen and the sign-up dialog pass (e-mail, number).
        Otp o = issueOtp(str(b, "phone", "").contains("@") ? str(b, "applicationId", "") : str(b, "phone", ""));
        JsonObject u = d.user(o.phone);
        return m("status", 200, "code", "00", "message", "Kode OTP dikirim ke " + mask(o.phone), "sent", o.sent, "otpResendSecondsInterval", OTP_RESEND_SECONDS,
                "email", u == null ? null : str(u, "email", null), "data", m("phone", o.phone, "time", o.time, "sent", o.sent, "otpResendSecondsInterval", OTP_RESEND_SECONDS));
    }

    private Object checkEmail(Req r) {
        JsonObject b = r.json();
        String email = str(b, "email", "").trim();
        if (email.isEmpty()) throw bad("VALIDATION", "Email wajib diisi");
        JsonObject u = d.user(email);
        boolean social = !str(b, "tokenSocmed", "").isEmpty() || lng(b, "type", 0) > 0;
        // an e-mail sign-up for an account the shop has is a duplicate; "01" logs a social sign-up in
        if (u != null && !social) throw new ShopApiServer.ApiError(409, "ERR_DUPLICATE", "Conflict", "Email sudah terdaftar");
        if (u == null && social) d.socialSignups.add(email.toLowerCase(Locale.ROOT));
        boolean ready = u != null && !str(u, "phone", "").isEmpty();
        return m("status", 200, "code", ready ? "01" : "00", "email", email, "message", ready ? "Email terdaftar" : "Masukkan nomor ponsel");
    }

    private Object otpLogin(Req r) {
        JsonObject b = r.json();
        JsonObject auth = b.has("authParams") && b.get("authParams").isJsonObject() ? b.getAsJsonObject("authParams") : new JsonObject();
        JsonObject v = b.has("verifyOTPRequest") && b.get("verifyOTPRequest").isJsonObject() ? b.getAsJsonObject("verifyOTPRequest") : new JsonObject();
        String email = str(auth, "email", str(v, "email", ""));
        JsonObject u = d.user(email);
        if (u == null) u = d.user(str(b, "phone", str(v, "phone", "")));
        if (u == null && password(auth).isEmpty() && d.socialSignups.contains(email.toLowerCase(Locale.ROOT))) {
            // a social login the shop asked a number for: the verified number registers the account
            String phone = validPhone(str(b, "phone", str(v, "phone", "")));
            verifyOtp(v, phone);
            JsonObject reg = new JsonObject();
            reg.addProperty("email", email); reg.addProperty("name", email.substring(0, email.indexOf('@')));
            return session(r, newUser(reg, phone));
        }
        if (u == null) throw new ShopApiServer.ApiError(401, "01", "USER_NOT_FOUND", "Akun tidak ditemukan");
        String pass = password(auth);
        if (!pass.isEmpty() && !pass.equals(str(u, "password", ""))) throw new ShopApiServer.ApiError(401, "00", "WRONG_PASSWORD", "Email atau kata sandi salah");
        verifyOtp(v, str(b, "phone", str(u, "phone", "")));
        return session(r, u);
    }

    private Object otpRegister(Req r) {
        JsonObject b = r.json();
        JsonObject v = b.has("verifyOTPRequest") && b.get("verifyOTPRequest").isJsonObject() ? b.getAsJsonObject("verifyOTPRequest") : new JsonObject();
        JsonObject reg = b.has("completeUserData") && b.get("completeUserData").isJsonObject() ? b.getAsJsonObject("completeUserData") : new JsonObject();
        String phone = validPhone(str(b, "phone", str(v, "phone", "")));
        if (d.user(str(reg, "email", "")) != null) throw new ShopApiServer.ApiError(409, "ERR_DUPLICATE", "Conflict", "Email sudah terdaftar");
        verifyOtp(v, phone);
        return session(r, newUser(reg, phone));
    }

    private Object otpPhone(Req r) {
        JsonObject b = r.json();
        JsonObject u = a.user(r, str(b, "email", null));
        String phone = validPhone(str(b, "phone", ""));
        JsonObject other = d.user(phone);
        if (other != null && other != u) throw new ShopApiServer.ApiError(409, "ERR_DUPLICATE", "Conflict", "Nomor ponsel sudah dipakai akun lain");
        verifyOtp(b, phone);
        u.addProperty("phone", phone);
        return m("status", 200, "code", "UPDATED", "message", "Nomor ponsel diperbarui", "email", str(u, "email", ""));
    }

    // ---- profile & ponta --------------------------------------------------------------------

    private JsonObject defaultAddress(String email) {
        JsonObject best = null;
        for (JsonObject ad : d.addressesOf(email)) if (best == null || lng(ad, "defaultShipping", 0) == 1) best = ad;
        return best;
    }

    private Object profile(JsonObject u) {
        JsonObject ad = defaultAddress(email(u));
        String v = str(ad, "villageCode", "");
        String ponta = d.pontaLinks.get(email(u));
        long gender = lng(u, "gender", 0);
        return m("id", lng(u, "id", 0), "name", (str(u, "firstName", "") + " " + str(u, "lastName", "")).trim(), "email", str(u, "email", ""),
                "phone", str(u, "phone", ""), "cellphone", str(u, "phone", ""), "gender", gender, "genderText", gender == 1 ? "Laki-laki" : gender == 2 ? "Perempuan" : "",
                "dateOfBirth", str(u, "dob", null), "groupId", lng(u, "groupId", 1), "storeId", lng(u, "storeId", 1), "typeId", "customer", "countryId", "ID",
                "entityAddressId", ad == null ? 0 : lng(ad, "id", 0), "addressLabel", str(ad, "label", null), "street", str(ad, "street", null), "streetAddress", str(ad, "street", null),
                "regionId", intCode(d.regionCode(v, "province")), "region", ad == null ? null : d.regionName(v, "province"), "cityId", intCode(d.regionCode(v, "city")),
                "city", ad == null ? null : d.regionName(v, "city"), "districtId", intCode(d.regionCode(v, "district")), "district", ad == null ? null : d.regionName(v, "district"),
                "villageId", intCode(v), "village", ad == null ? null : d.regionName(v, "village"), "zipCode", str(ad, "postcode", null),
                "latitude", ad == null ? null : String.valueOf(dbl(ad, "lat", 0)), "longitude", ad == null ? null : String.valueOf(dbl(ad, "lng", 0)),
                "defaultShipment", ad == null ? 0 : 1, "defaultBilling", ad == null ? 0 : 1, "subscribeNewsletter", lng(u, "newsletter", 0),
                "isGoogle", 0, "isFacebook", 0, "isActive", 1, "pontaId", ponta, "pontaBalance", ponta == null ? 0 : pontaAccount(ponta).get("balance").getAsDouble(),
                "employee", false, "corporate", false);
    }

    private static long intCode(String s) { try { return s == null || s.isEmpty() ? 0 : Long.parseLong(s); } catch (NumberFormatException e) { return 0; } }

    private Object updateProfile(Req r) {
        JsonObject b = r.json();
        JsonObject u = a.user(r, str(b, "email", null), b.has("id") && !b.get("id").isJsonNull() ? String.valueOf(lng(b, "id", 0)) : null);
        String newPassword = str(b, "newPassword", "");
        if (!newPassword.isEmpty() && !str(b, "oldPassword", "").equals(str(u, "password", null))) throw bad("VALIDATION", "Kata sandi lama salah");
        String first = str(b, "firstName", null), last = str(b, "lastName", null), name = str(b, "name", null);
        if (name != null && !name.trim().isEmpty() && first == null) { String[] p = name.trim().split("\\s+", 2); first = p[0]; last = p.length > 1 ? p[1] : ""; }
        if (first != null) { if (first.trim().isEmpty()) throw bad("VALIDATION", "Nama wajib diisi"); u.addProperty("firstName", first.trim()); }
        if (last != null) u.addProperty("lastName", last.trim());
        if (b.has("gender") && !b.get("gender").isJsonNull()) {
            long g = lng(b, "gender", 0);
            if (g < 0 || g > 2) throw bad("VALIDATION", "Jenis kelamin tidak valid");
            u.addProperty("gender", g);
        }
        String dob = str(b, "dateOfBirth", str(b, "dob", null));
        if (dob != null && !dob.isEmpty()) {
            String iso = dob.matches("\\d{2}[-/]\\d{2}[-/]\\d{4}") ? dob.substring(6) + "-" + dob.substring(3, 5) + "-" + dob.substring(0, 2) : dob.length() >= 10 ? dob.substring(0, 10) : dob;
            try { if (LocalDate.parse(iso).isAfter(a.now().toLocalDate())) throw bad("VALIDATION", "Tanggal lahir tidak valid"); } catch (java.time.format.DateTimeParseException e) { throw bad("VALIDATION", "Format tanggal lahir tidak valid"); }
            u.addProperty("dob", iso);
        }
        if (b.has("subscribeNewsletter") && !b.get("subscribeNewsletter").isJsonNull()) u.addProperty("newsletter", lng(b, "subscribeNewsletter", 0));
        String phone = str(b, "phone", str(b, "cellphone", null));
        if (phone != null && !phone.isEmpty() && !normPhone(phone).equals(normPhone(str(u, "phone", ""))))
            throw bad("OTP_REQUIRED", "Ubah nomor ponsel melalui verifikasi OTP");
        if (!newPassword.isEmpty()) u.addProperty("password", newPassword);
        return ok(200, "UPD_OK", "Profil berhasil diperbarui");
    }

    private JsonObject pontaAccount(String id) {
        for (JsonElement e : arr(d.root, "ponta")) if (str(e.getAsJsonObject(), "pontaId", "").equals(id)) return e.getAsJsonObject();
        return null;
    }

    private Object ponta(Req r, String action) {
        JsonObject u = a.tokenUser(r);
        if (u == null) throw unauthorized("Silakan masuk terlebih dahulu");
        JsonObject b = r.json();
        String linked = d.pontaLinks.get(email(u));
        switch (action) {
            case "connect": {
                JsonObject acc = pontaAccount(str(b, "pontaId", ""));
                if (acc == null || !str(acc, "password", "").equals(password(b))) throw bad("PONTA_INVALID", "ID Ponta atau kata sandi salah");
                for (Map.Entry<String, String> e : d.pontaLinks.entrySet())
                    if (e.getValue().equals(str(acc, "pontaId", "")) && !e.getKey().equals(email(u))) throw new ShopApiServer.ApiError(409, "PONTA_USED", "Conflict", "Kartu Ponta sudah terhubung ke akun lain");
                d.pontaLinks.put(email(u), str(acc, "pontaId", ""));
                return m("pontaId", str(acc, "pontaId", ""), "pontaBalance", dbl(acc, "balance", 0));
            }
            case "refresh": {
                if (linked == null) throw notFound("Akun belum terhubung ke Ponta");
                return m("pontaId", linked, "pontaBalance", dbl(pontaAccount(linked), "balance", 0));
            }
            default:
                if (linked == null) throw notFound("Akun belum terhubung ke Ponta");
                d.pontaLinks.remove(email(u));
                return ok(200, "DISCONNECTED", "Ponta berhasil diputus");
        }
    }

    // ---- addresses & regions ----------------------------------------------------------------

    private Object addresses(JsonObject u) {
        List<Object> out = new ArrayList<>();
        for (JsonObject ad : d.addressesOf(email(u))) {
            String v = str(ad, "villageCode", "");
            out.add(m("addressId", lng(ad, "id", 0), "label", str(ad, "label", ""), "name", str(ad, "name", ""), "phone", str(ad, "phone", ""), "telephone", str(ad, "phone", ""),
                    "street", str(ad, "street", ""), "postcode", str(ad, "postcode", ""), "countryId", "ID",
                    "regionId", intCode(d.regionCode(v, "province")), "region", d.regionName(v, "province"), "cityId", intCode(d.regionCode(v, "city")), "city", d.regionName(v, "city"),
                    "kecamatanId", intCode(d.regionCode(v, "district")), "kecamatan", d.regionName(v, "district"), "kelurahanId", intCode(v), "kelurahanIdX", intCode(v),
                    "kelurahan", d.regionName(v, "village"), "latitude", String.valueOf(dbl(ad, "lat", 0)), "longitude", String.valueOf(dbl(ad, "lng", 0)),
                    "shipDefault", lng(ad, "defaultShipping", 0), "billDefault", lng(ad, "defaultBilling", 0), "goSendEnable", lng(d.regionByCode.get(v), "goSend", 0), "goSendIsPicked", pointPicked(ad)));
        }
        return m("data", out);
    }

    /** 1 when the address has its map point, as the checkout's haveLatLng decides; 0 otherwise. */
    static int pointPicked(JsonObject ad) { return dbl(ad, "lat", 0) != 0 || dbl(ad, "lng", 0) != 0 ? 1 : 0; }

    /** Fills an address from a request body (add or update); region codes must exist and agree. */
    private void fillAddress(JsonObject ad, JsonObject b, boolean create) {
        String village = String.valueOf(lng(b, "kelurahanId", 0));
        if (create || lng(b, "kelurahanId", 0) > 0) {
            JsonObject v = d.regionByCode.get(village);
            if (v == null || !"village".equals(str(v, "level", ""))) throw bad("VALIDATION", "Kelurahan wajib dipilih");
            long dist = lng(b, "kecamatanId", 0), city = lng(b, "cityId", 0), prov = lng(b, "regionId", 0);
            if ((dist > 0 && !String.valueOf(dist).equals(d.regionCode(village, "district"))) || (city > 0 && !String.valueOf(city).equals(d.regionCode(village, "city")))
                    || (prov > 0 && !String.valueOf(prov).equals(d.regionCode(village, "province")))) throw bad("VALIDATION", "Wilayah alamat tidak sesuai");
            ad.addProperty("villageCode", village);
            ad.addProperty("postcode", str(b, "zipCode", "").isEmpty() ? String.valueOf(lng(v, "postcode", 0)) : str(b, "zipCode", ""));
            if (str(b, "latitude", "").isEmpty()) { ad.addProperty("lat", dbl(v, "lat", 0)); ad.addProperty("lng", dbl(v, "lng", 0)); }
        }
        for (String[] k : new String[][]{{"name", "name"}, {"phone", "phone"}, {"street", "street"}, {"addressLabel", "label"}}) {
            String val = str(b, k[0], null);
            if (val != null && !val.trim().isEmpty()) ad.addProperty(k[1], val.trim());
            else if (create && !k[0].equals("addressLabel")) throw bad("VALIDATION", (k[0].equals("name") ? "Nama penerima" : k[0].equals("phone") ? "Nomor telepon" : "Alamat") + " wajib diisi");
        }
        if (!str(ad, "phone", "").isEmpty() && !normPhone(str(ad, "phone", "")).matches("0\\d{8,12}")) throw bad("VALIDATION", "Nomor telepon tidak valid");
        if (!str(b, "latitude", "").isEmpty()) { ad.addProperty("lat", Double.parseDouble(str(b, "latitude", "0"))); ad.addProperty("lng", Double.parseDouble(str(b, "longitude", "0"))); }
        if (!ad.has("label")) ad.addProperty("label", "Alamat " + (d.addressesOf(str(ad, "email", "")).size() + 1));
    }

    private void makeDefault(JsonObject ad) {
        for (JsonObject o : d.addressesOf(str(ad, "email", ""))) { o.addProperty("defaultShipping", o == ad ? 1 : 0); o.addProperty("defaultBilling", o == ad ? 1 : 0); }
    }

    private Object addAddress(Req r) {
        JsonObject b = r.json();
        JsonObject u = a.user(r, str(b, "email", null));
        JsonObject ad = new JsonObject();
        ad.addProperty("id", d.nextId()); ad.addProperty("email", email(u));
        fillAddress(ad, b, true);
        requireFreeLabel(u, str(ad, "label", ""), null);
        boolean first = d.addressesOf(email(u)).isEmpty();
        d.addresses.add(ad);
        if (first || lng(b, "defaultShipment", 0) == 1) makeDefault(ad);
        return ok(200, "CR_OK", "Alamat berhasil ditambahkan");
    }

    private JsonObject ownAddress(JsonObject u, long id) {
        JsonObject ad = d.address(id);
        if (ad == null || !str(ad, "email", "").equalsIgnoreCase(email(u))) throw notFound("Alamat " + id + " tidak ditemukan");
        return ad;
    }

    /** An account's address labels are its own, in any letter case; the address being edited keeps its label. */
    private void requireFreeLabel(JsonObject u, String label, JsonObject edited) {
        for (JsonObject o : d.addressesOf(email(u))) if (o != edited && str(o, "label", "").equalsIgnoreCase(label)) throw bad("DUPLICATE_LABEL", "Label alamat \"" + label + "\" sudah dipakai");
    }

    private Object updateAddress(Req r) {
        JsonObject b = r.json();
        JsonObject u = a.user(r, r.var("email"), str(b, "email", null));
        JsonObject ad = ownAddress(u, lng(b, "entityAddressId", 0));
        JsonObject draft = ad.deepCopy();   // a refused edit leaves the address as it was
        fillAddress(draft, b, false);
        requireFreeLabel(u, str(draft, "label", ""), ad);
        for (Map.Entry<String, JsonElement> e : draft.entrySet()) ad.add(e.getKey(), e.getValue());
        if (lng(b, "defaultShipment", 0) == 1) makeDefault(ad);
        return ok(200, "UPDATED", "Alamat berhasil diperbarui");
    }

    private Object deleteAddress(Req r) {
        JsonObject b = r.json();
        JsonObject u = a.user(r, str(b, "email", null));
        JsonObject ad = ownAddress(u, lng(b, "entityId", 0));
        d.addresses.remove(ad);
        if (lng(ad, "defaultShipping", 0) == 1 && !d.addressesOf(email(u)).isEmpty()) makeDefault(d.addressesOf(email(u)).get(0));
        Map<String, Object> out = ok(200, "DEL_OK", "Alamat berhasil dihapus");
        out.put("data", m("entityId", lng(ad, "id", 0), "addressLabel", str(ad, "label", "")));   // the deleted record
        return out;
    }

    private Object coordinate(Req r) {
        JsonObject b = r.json();
        JsonObject u = a.user(r, str(b, "email", null));
        JsonObject ad = ownAddress(u, lng(b, "entityAddressId", 0));
        double lat = Double.parseDouble(need(b, "latitude", "Latitude")), lon = Double.parseDouble(need(b, "longitude", "Longitude"));
        if (Math.abs(lat) > 90 || Math.abs(lon) > 180) throw bad("VALIDATION", "Koordinat tidak valid");
        ad.addProperty("lat", lat); ad.addProperty("lng", lon);
        return ok(200, "UPDATED", "Titik lokasi diperbarui");
    }

    /** Children of a region (or the provinces); 404 for an unknown or wrong-level parent. */
    private List<Object> regions(String parent, String parentLevel) {
        JsonArray src;
        if (parent == null) src = arr(d.root, "regions");
        else {
            JsonObject p = d.regionByCode.get(parent);
            if (p == null || !parentLevel.equals(str(p, "level", ""))) throw notFound("Wilayah " + parent + " tidak ditemukan");
            src = arr(p, parentLevel.equals("province") ? "cities" : parentLevel.equals("city") ? "districts" : "villages");
        }
        List<Object> out = new ArrayList<>();
        for (JsonElement e : src) {
            JsonObject x = e.getAsJsonObject();
            String code = str(x, "code", ""), name = str(x, "name", "");
            switch (str(x, "level", "")) {
                case "province": out.add(m("provinceCode", code, "provinceName", name)); break;
                case "city": out.add(m("regencyCode", code, "regencyName", name, "goSendEnable", lng(x, "goSend", 0))); break;
                case "district": out.add(m("subdistrictCode", code, "subdistrictName", name)); break;
                default: {
                    double lat = dbl(x, "lat", 0), lon = dbl(x, "lng", 0), s = 0.01;
                    out.add(m("villageCode", code, "villageName", name, "postcode", lng(x, "postcode", 0), "gosendEnable", lng(x, "goSend", 0), "center", m("lat", lat, "lng", lon),
                            "fences", List.of(m("lat", lat - s, "lng", lon - s), m("lat", lat - s, "lng", lon + s), m("lat", lat + s, "lng", lon + s), m("lat", lat + s, "lng", lon - s))));
                }
            }
        }
        return out;
    }

    // ---- wishlist ---------------------------------------------------------------------------

    private Object wishlist(Req r, JsonObject u) {
        List<Object> ps = new ArrayList<>();
        for (Map.Entry<Long, String> e : d.wishlists.getOrDefault(email(u), new LinkedHashMap<>()).entrySet()) {
            JsonObject p = d.product(e.getKey());
            if (p == null) continue;
            Map<String, Object> pm = a.productModel(r, p);
            pm.put("wishlishAddedAt", e.getValue()); pm.put("wishlistQty", 1);
            ps.add(pm);
        }
        return m("wishlistId", lng(u, "id", 0), "email", str(u, "email", ""), "products", ps);
    }

    private Object wishlistChange(Req r, boolean add) {
        JsonObject b = r.json();
        JsonObject u = a.user(r, str(b, "email", null));
        LinkedHashMap<Long, String> w = d.wishlists.computeIfAbsent(email(u), k -> new LinkedHashMap<>());
        if (arr(b, "products").size() == 0) throw bad("VALIDATION", "Pilih produk");
        for (JsonElement e : arr(b, "products")) {
            long id = lng(e.getAsJsonObject(), "id", 0);
            JsonObject p = a.productOr404(String.valueOf(id));
            if (add) w.put(lng(p, "id", 0), a.ts(a.now()));
            else if (w.remove(id) == null) throw notFound("Produk tidak ada di wishlist");
        }
        return add ? status(201, m("status", 201, "code", "ADDED", "message", "Produk ditambahkan ke wishlist"))
                : m("status", 200, "code", "DELETED", "message", "Produk dihapus dari wishlist");
    }

    // ---- shopping lists ---------------------------------------------------------------------

    private String reminderLabel(ShoppingList l) {
        if (!l.active || l.reminderType == 0) return "Tidak ada pengingat";
        switch (l.reminderType) {
            case 1: return "Setiap hari";
            case 2: return "Setiap " + java.time.DayOfWeek.of(Math.max(1, Math.min(7, l.reminderValue))).getDisplayName(TextStyle.FULL, new Locale("id"));
            default: return "Setiap tanggal " + l.reminderValue;
        }
    }

    private Map<String, Object> listJson(Req r, ShoppingList l, boolean withItems) {
        List<Object> items = new ArrayList<>();
        int qty = 0; double subtotal = 0;
        for (Map.Entry<Integer, long[]> e : l.items.entrySet()) {
            JsonObject p = d.product(e.getValue()[0]);
            if (p == null) continue;
            int q = (int) e.getValue()[1];
            qty += q; subtotal += d.unitPrice(p, q) * q;
            List<Object> tiers = new ArrayList<>();
            for (JsonElement t : arr(p, "tiers")) tiers.add(m("tierQty", lng(t.getAsJsonObject(), "qty", 0), "tierPrice", dbl(t.getAsJsonObject(), "price", 0)));
            String img = a.url(r, str(p, "image", null));
            items.add(m("id", e.getKey(), "itemId", e.getKey(), "productId", lng(p, "id", 0), "sku", str(p, "sku", ""), "title", str(p, "name", ""), "brand", str(p, "brand", ""),
                    "price", (long) d.basePrice(p), "priceSpecial", (long) d.specialPrice(p), "discount", a.discountPercent(p), "qtyList", q, "qty", d.stock(p), "inStock", d.stock(p) > 0,
                    "imageThumb", img, "imageSmall", img, "manageStock", 1, "qtyIncrement", 1, "qtyMin", 1, "qtyMinSale", 1, "qtyMaxSale", lng(p, "maxSale", 99),
                    "namaToko", a.sellerName(p), "sellerLocation", a.sellerCity(p), "type", str(p, "type", "simple"), "tierObject", tiers, "status", 1));
        }
        JsonObject u = d.user(l.email);
        return m("listId", l.id, "title", l.title, "totalItems", l.items.size(), "totalQty", qty, "subtotal", subtotal, "editable", true, "customerId", lng(u, "id", 0),
                "reminder", m("id", l.id, "type", l.reminderType, "typeLabel", l.reminderType == 0 ? null : reminderTypeName(l.reminderType), "value", l.reminderValue,
                        "valueLabel", reminderLabel(l), "active", l.active), "items", withItems ? items : null);
    }

    private String reminderTypeName(int type) {
        for (JsonElement e : arr(d.root, "reminderTypes")) if (lng(e.getAsJsonObject(), "id", 0) == type) return str(e.getAsJsonObject(), "name", "");
        return null;
    }

    private ShoppingList list(Req r, String id, String email) {
        JsonObject u = a.user(r, email);
        ShoppingList l = null;
        try { l = d.lists.get(Integer.parseInt(id)); } catch (NumberFormatException ignored) { }
        if (l == null || !l.email.equalsIgnoreCase(email(u))) throw notFound("Daftar belanja " + id + " tidak ditemukan");
        return l;
    }

    private Object lists(Req r) {
        JsonObject u = a.user(r, r.q("email"));
        int page = Math.max(1, r.qi("page", 1)), size = Math.max(1, r.qi("pageSize", 10));
        List<ShoppingList> mine = new ArrayList<>();
        for (ShoppingList l : d.lists.values()) if (l.email.equalsIgnoreCase(email(u))) mine.add(l);
        if (r.qb("sorted")) mine.sort(Comparator.comparing(l -> l.title.toLowerCase(Locale.ROOT)));
        List<Object> out = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) out.add(listJson(r, mine.get(i), true));
        return m("shoppingLists", out, "page", page, "limit", size, "totalList", mine.size());
    }

    private void setReminder(ShoppingList l, JsonObject b) {
        if (b.has("type") && !b.get("type").isJsonNull()) {
            int type = (int) lng(b, "type", 0), value = (int) lng(b, "value", 0);
            if (type < 0 || type > 3 || (type == 2 && (value < 1 || value > 7)) || (type == 3 && (value < 1 || value > 28))) throw bad("VALIDATION", "Pengingat tidak valid");
            l.reminderType = type; l.reminderValue = value;
        }
        if (b.has("status") && !b.get("status").isJsonNull()) l.active = b.get("status").getAsBoolean() && l.reminderType > 0;
    }

    private void addItem(ShoppingList l, long productId, int qty) {
        JsonObject p = a.productOr404(String.valueOf(productId));
        if (qty <= 0) throw bad("INVALID_QTY", "Jumlah harus lebih dari 0");
        for (long[] it : l.items.values()) if (it[0] == lng(p, "id", 0)) { it[1] += qty; return; }
        l.items.put((int) d.nextId(), new long[]{lng(p, "id", 0), qty});
    }

    private Object createList(Req r) {
        JsonObject b = r.json();
        JsonObject u = a.user(r, str(b, "email", null));
        String title = need(b, "title", "Nama daftar");
        for (ShoppingList o : d.lists.values()) if (o.email.equalsIgnoreCase(email(u)) && o.title.equalsIgnoreCase(title)) throw new ShopApiServer.ApiError(409, "DUPLICATE_TITLE", "Conflict", "Daftar \"" + title + "\" sudah ada");
        ShoppingList l = new ShoppingList();
        l.id = (int) d.nextId(); l.email = email(u); l.title = title;
        setReminder(l, b);
        for (JsonElement e : arr(b, "items")) addItem(l, lng(e.getAsJsonObject(), "productId", 0), (int) Math.max(1, lng(e.getAsJsonObject(), "qtyList", 1)));
        d.lists.put(l.id, l);
        return status(201, m("id", l.id));
    }

    private Object updateList(Req r) {
        JsonObject b = r.json();
        ShoppingList l = list(r, String.valueOf(lng(b, "listId", 0)), str(b, "email", null));
        String title = str(b, "title", "").trim();
        if (!title.isEmpty()) l.title = title;
        setReminder(l, b);
        return ok(200, "UPDATED", "Daftar belanja diperbarui");
    }

    private Object listItems(Req r, String action) {
        JsonObject b = r.json();
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : arr(b, "itemId")) ids.add(e.getAsInt());
        if (action.equals("delete")) {
            JsonObject u = a.user(r, str(b, "email", null));
            int removed = 0;
            for (ShoppingList l : d.lists.values()) if (l.email.equalsIgnoreCase(email(u))) for (Integer id : ids) if (l.items.remove(id) != null) removed++;
            if (removed == 0) throw notFound("Barang tidak ditemukan di daftar belanja");
            return ok(200, "DELETED", removed + " barang dihapus");
        }
        ShoppingList l = list(r, String.valueOf(lng(b, "listId", 0)), str(b, "email", null));
        if (action.equals("add")) {
            if (lng(b, "productId", 0) > 0) addItem(l, lng(b, "productId", 0), (int) Math.max(1, lng(b, "qtyList", 1)));
            // An item repeating the product given on its own is that same product, added once.
            for (JsonElement e : arr(b, "items")) if (lng(e.getAsJsonObject(), "productId", 0) != lng(b, "productId", 0)) addItem(l, lng(e.getAsJsonObject(), "productId", 0), (int) Math.max(1, lng(e.getAsJsonObject(), "qtyList", 1)));
            return ok(200, "ADDED", "Barang ditambahkan ke " + l.title);
        }
        Map<Integer, Integer> changes = new LinkedHashMap<>();
        for (Integer id : ids) changes.put(id, (int) lng(b, "qtyList", 1));
        for (JsonElement e : arr(b, "items")) changes.put((int) lng(e.getAsJsonObject(), "itemId", lng(e.getAsJsonObject(), "id", 0)), (int) lng(e.getAsJsonObject(), "qtyList", 1));
        if (changes.isEmpty() && lng(b, "productId", 0) > 0)
            for (Map.Entry<Integer, long[]> it : l.items.entrySet()) if (it.getValue()[0] == lng(b, "productId", 0)) changes.put(it.getKey(), (int) lng(b, "qtyList", 1));
        for (Map.Entry<Integer, Integer> c : changes.entrySet()) {
            long[] it = l.items.get(c.getKey());
            if (it == null) throw notFound("Barang " + c.getKey() + " tidak ada di daftar");
            if (c.getValue() <= 0) l.items.remove(c.getKey()); else it[1] = c.getValue();
        }
        return ok(200, "UPDATED", "Daftar belanja diperbarui");
    }

    // ---- phone credit & e-services ----------------------------------------------------------

    private List<Object> nominals(JsonObject provider) {
        List<Object> out = new ArrayList<>();
        for (JsonElement n : arr(provider, "nominals")) {
            JsonObject nj = n.getAsJsonObject();
            out.add(m("id", lng(nj, "id", 0), "nominal", str(nj, "nominal", ""), "nominalCode", lng(nj, "id", 0), "price", dbl(nj, "price", 0), "adminPrice", dbl(nj, "adminPrice", 0),
                    "sku", str(nj, "sku", ""), "skuSeller", str(nj, "sku", ""), "desc", str(provider, "operator", "") + " Rp" + str(nj, "nominal", "")));
        }
        return out;
    }

    private Object pulsa(Req r) {
        JsonObject pl = d.root.getAsJsonObject("pulsa");
        List<Object> prefix = new ArrayList<>(), group = new ArrayList<>(), data = new ArrayList<>();
        for (JsonElement e : arr(pl, "operators")) {
            JsonObject op = e.getAsJsonObject();
            for (JsonElement p : arr(op, "prefixes")) prefix.add(m("prefix", p.getAsString(), "description", str(op, "operator", ""), "image", a.url(r, str(op, "image", null)), "providerCode", lng(op, "providerCode", 0)));
            group.add(m("providerCode", lng(op, "providerCode", 0), "image", a.url(r, str(op, "image", null)), "local", 1));
            data.add(m("operator", str(op, "operator", ""), "providerCode", lng(op, "providerCode", 0), "nominal", nominals(op)));
        }
        return m("prefix", prefix, "group", group, "data", data, "tnc", str(pl, "tnc", ""));
    }

    private Object phones(JsonObject u) {
        List<Object> out = new ArrayList<>();
        d.phoneBooks.getOrDefault(email(u), new LinkedHashMap<>()).forEach((p, l) -> out.add(m("phoneNumber", p, "label", l)));
        return m("data", out);
    }

    private Object phoneChange(Req r, boolean put) {
        JsonObject b = r.json();
        JsonObject u = a.tokenUser(r);
        if (u == null) u = d.user(str(b, "email", ""));
        if (u == null) throw unauthorized("Silakan masuk terlebih dahulu");
        // a service's number: a phone, or a meter or customer id as the electricity services take it
        String number = str(b, "phoneNumber", "").replaceAll("[^0-9]", "");
        if (!number.matches("\\d{8,16}")) throw bad("INVALID_NUMBER", "Nomor tidak valid");
        String phone = number.matches("(08|628).*") ? validPhone(number) : number;
        LinkedHashMap<String, String> book = d.phoneBooks.computeIfAbsent(email(u), k -> new LinkedHashMap<>());
        if (put) {
            boolean isNew = !book.containsKey(phone);
            book.put(phone, str(b, "label", "").trim().isEmpty() ? phone : str(b, "label", "").trim());
            return isNew ? status(201, m("status", 201, "code", "ADDED", "message", "Nomor disimpan")) : m("status", 200, "code", "UPDATED", "message", "Nomor diperbarui");
        }
        if (book.remove(phone) == null) throw notFound("Nomor " + phone + " tidak tersimpan");
        return m("status", 200, "code", "DELETED", "message", "Nomor dihapus");
    }

    private Object eservices(Req r) {
        List<Object> services = new ArrayList<>(), banners = new ArrayList<>();
        for (JsonElement e : arr(d.root, "eservices")) {
            JsonObject s = e.getAsJsonObject();
            services.add(m("id", lng(s, "typeId", 0), "typeId", lng(s, "typeId", 0), "name", str(s, "name", ""), "image", a.url(r, str(s, "image", null)),
                    "deeplink", str(s, "deeplink", null), "enabled", bool(s, "enabled"), "new", bool(s, "new")));
        }
        for (JsonElement g : arr(d.root, "bannerGroups")) if (str(g.getAsJsonObject(), "code", "").equals("home.main.subbanner"))
            for (JsonElement b : arr(g.getAsJsonObject(), "banners")) banners.add(m("id", lng(b.getAsJsonObject(), "id", 0), "name", str(b.getAsJsonObject(), "name", ""),
                    "image", a.url(r, str(b.getAsJsonObject(), "image", null)), "deeplink", str(b.getAsJsonObject(), "deeplink", null)));
        return m("services", services, "banners", banners);
    }

    private Object eserviceDetail(Req r) {
        JsonObject s = null;
        for (JsonElement e : arr(d.root, "eservices")) if (String.valueOf(lng(e.getAsJsonObject(), "typeId", -1)).equals(r.var("userId"))) s = e.getAsJsonObject();
        if (s == null) throw notFound("Layanan " + r.var("userId") + " tidak ditemukan");
        if (!bool(s, "enabled")) throw new ShopApiServer.ApiError(503, "SERVICE_UNAVAILABLE", "Service Unavailable", str(s, "name", "") + " sedang tidak tersedia");
        List<Object> data = new ArrayList<>(), prefix = new ArrayList<>(), group = new ArrayList<>();
        JsonArray providers = "pulsa".equals(str(s, "type", "")) ? arr(d.root.getAsJsonObject("pulsa"), "operators") : arr(s, "providers");
        for (JsonElement e : providers) {
            JsonObject p = e.getAsJsonObject();
            data.add(m("operator", str(p, "operator", ""), "providerCode", lng(p, "providerCode", 0), "nominal", nominals(p)));
            group.add(m("providerCode", lng(p, "providerCode", 0), "image", a.url(r, str(p, "image", null))));
            for (JsonElement x : arr(p, "prefixes")) prefix.add(m("prefix", x.getAsString(), "description", str(p, "operator", ""), "image", a.url(r, str(p, "image", null)), "providerCode", lng(p, "providerCode", 0)));
        }
        return m("type", str(s, "type", ""), "deliveryType", lng(s, "deliveryType", 1), "numberTitle", str(s, "numberTitle", ""), "numberHint", str(s, "numberHint", ""),
                "nominalTitle", str(s, "nominalTitle", ""), "nominalInitialText", "Pilih nominal", "saveSwitchTitle", "Simpan nomor", "tnc", str(s, "tnc", str(d.root.getAsJsonObject("pulsa"), "tnc", "")),
                "data", data, "prefix", prefix, "group", group);
    }

    private Object billCustomer(Req r) {
        JsonObject b = r.json();
        String no = str(b, "customerNumber", "").trim();
        if (!no.matches("\\d{8,16}")) throw bad("INVALID_NUMBER", "Nomor pelanggan tidak valid");
        for (JsonElement e : arr(d.root, "billCustomers")) {
            JsonObject c = e.getAsJsonObject();
            if (!str(c, "customerNumber", "").equals(no)) continue;
            // The app sends the provider code as skuSeller (and the nominal id as providerCode).
            if (str(b, "skuSeller", "").matches("\\d+") && Long.parseLong(str(b, "skuSeller", "")) != lng(c, "providerCode", 0)) continue;
            // A non-empty message is read by the app as a rejection, so a found customer carries none.
            return m("customerNumber", no, "name", str(c, "name", ""), "segmentation", str(c, "segmentation", ""), "power", str(c, "power", ""), "message", "",
                    "additionalInfo", List.of(m("key", "name", "label", "Nama", "value", str(c, "name", "")), m("key", "address", "label", "Alamat", "value", str(c, "address", "")), m("key", "tariff", "label", "Tarif/Daya", "value", str(c, "segmentation", "") + "/" + str(c, "power", ""))));
        }
        throw notFound("Nomor pelanggan " + no + " tidak ditemukan");
    }

    // ---- O2O --------------------------------------------------------------------------------

    /** The store staff calling: Bearer user token, else a user token in the token header, else userId/email. */
    private JsonObject staff(Req r, String... keys) {
        JsonObject u = a.tokenUser(r);
        if (u == null) { String t = a.server.checkToken("u", r.header("token")); if (t != null) u = d.user(t); }
        for (String k : keys) if (u == null && k != null) u = d.user(k);
        if (u == null) throw unauthorized("Silakan masuk sebagai petugas toko");
        if (!bool(u, "o2oStaff")) throw new ShopApiServer.ApiError(403, "403", "Forbidden", "Akun ini bukan petugas toko");
        return u;
    }

    private List<JsonObject> storeParcels(JsonObject staff) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : d.o2o) if (str(t, "storeId", "").equals(str(staff, "o2oStore", ""))) out.add(t);
        return out;
    }

    private Map<String, Object> parcel(JsonObject t) {
        String st = str(t, "state", "");
        return m("id", lng(t, "id", 0), "shipmentNo", str(t, "shipmentNo", ""), "awb", str(t, "awb", ""), "customerName", str(t, "customerName", ""),
                "customerPhone", str(t, "customerPhone", ""), "receiverName", str(t, "receiverName", ""), "timeReceived", str(t, "timeReceived", ""), "timePicked", str(t, "timePicked", ""),
                "keterangan", st.equals("in_transit") ? "Dalam perjalanan" : st.equals("received") ? "Menunggu diambil" : "Sudah diambil", "passcode", "");
    }

    private static String day(String v) {
        if (v == null || v.isEmpty()) return null;
        if (v.matches("\\d{9,}")) { long n = Long.parseLong(v); return Instant.ofEpochMilli(n < 100_000_000_000L ? n * 1000 : n).atZone(java.time.ZoneId.of("Asia/Jakarta")).toLocalDate().toString(); }
        return v.length() >= 10 ? v.substring(0, 10) : v;
    }

    private Object o2oPending(Req r) {
        JsonObject u = staff(r, r.q("userId"));
        String from = day(r.q("startDate")), to = day(r.q("endDate"));
        int page = Math.max(1, r.qi("page", 1)), size = 10;
        List<Object> out = new ArrayList<>();
        int i = 0;
        // Newest received first; the report sends its sort in userId, "asc" for oldest first.
        List<JsonObject> parcels = storeParcels(u);
        parcels.sort(Comparator.comparing((JsonObject t) -> str(t, "timeReceived", "")));
        if (!"asc".equalsIgnoreCase(r.q("userId"))) Collections.reverse(parcels);
        for (JsonObject t : parcels) {
            if (!"received".equals(str(t, "state", ""))) continue;
            String dd = day(str(t, "timeReceived", ""));
            if ((from != null && dd.compareTo(from) < 0) || (to != null && dd.compareTo(to) > 0)) continue;
            if (i++ >= (page - 1) * size && out.size() < size) out.add(parcel(t));
        }
        return m("id", lng(u, "id", 0), "transactions", out);
    }

    private JsonObject findParcel(JsonObject u, String no) {
        for (JsonObject t : storeParcels(u)) if (str(t, "shipmentNo", "").equalsIgnoreCase(no) || str(t, "awb", "").equalsIgnoreCase(no)) return t;
        throw notFound("Paket " + no + " tidak ditemukan di toko ini");
    }

    private Object o2oShipment(Req r) {
        JsonObject u = staff(r, r.q("userId"));
        return m("id", lng(u, "id", 0), "transactions", List.of(parcel(findParcel(u, r.var("delivery")))));
    }

    private Object o2oReceive(Req r) {
        JsonObject b = r.json();
        JsonObject u = staff(r, str(b, "email", null));
        JsonObject t = findParcel(u, need(b, "shipmentNo", "Nomor pengiriman"));
        if (!"in_transit".equals(str(t, "state", ""))) throw bad("ALREADY_RECEIVED", "Paket " + str(t, "shipmentNo", "") + " sudah diterima toko");
        t.addProperty("state", "received");
        t.addProperty("timeReceived", a.ts(a.now()));
        return m("status", 200, "code", "RECEIVED", "message", "Paket " + str(t, "shipmentNo", "") + " diterima");
    }

    private Object o2oPickup(Req r) {
        JsonObject b = r.json();
        JsonObject u = staff(r, str(b, "email", null));
        JsonObject t = findParcel(u, need(b, "shipmentNo", "Nomor pengiriman"));
        String st = str(t, "state", "");
        if ("in_transit".equals(st)) throw bad("NOT_RECEIVED", "Paket belum diterima toko");
        if ("picked".equals(st)) throw bad("ALREADY_PICKED", "Paket sudah diambil");
        if (!str(t, "passcode", "").equals(str(b, "passcode", "").trim())) throw bad("WRONG_PASSCODE", "Kode pengambilan salah");
        String receiver = need(b, "receiverName", "Nama penerima");
        t.addProperty("state", "picked"); t.addProperty("receiverName", receiver); t.addProperty("timePicked", a.ts(a.now()));
        return m("status", 200, "code", "PICKED", "message", "Paket diserahkan kepada " + receiver);
    }

    /** multipart/form-data parts: name -> {filename or null, content type, bytes}. */
    private static Map<String, Object[]> multipart(Req r) {
        String ct = Optional.ofNullable(r.header("Content-Type")).orElse("");
        int bi = ct.indexOf("boundary=");
        if (!ct.startsWith("multipart/") || bi < 0) throw bad("VALIDATION", "Kirim sebagai multipart/form-data");
        String boundary = "--" + ct.substring(bi + 9).replace("\"", "").split(";")[0].trim();
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        Map<String, Object[]> out = new LinkedHashMap<>();
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int he = part.indexOf("\r\n\r\n");
            if (he < 0) continue;
            String head = part.substring(0, he), content = part.substring(he + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher n = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head), f = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head),
                    t = java.util.regex.Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
            if (n.find()) out.put(n.group(1), new Object[]{f.find() ? f.group(1) : null, t.find() ? t.group(1).trim() : "text/plain", content.getBytes(StandardCharsets.ISO_8859_1)});
        }
        return out;
    }

    private Object o2oSignature(Req r) {
        JsonObject u = staff(r);
        Map<String, Object[]> parts = multipart(r);
        Object[] no = parts.get("deliveryNumber"), file = parts.get("fileImage");
        if (no == null || file == null) throw bad("VALIDATION", "deliveryNumber dan fileImage wajib dikirim");
        JsonObject t = findParcel(u, new String((byte[]) no[2], StandardCharsets.UTF_8).trim());
        byte[] img = (byte[]) file[2];
        boolean png = img.length > 8 && (img[0] & 0xff) == 0x89 && img[1] == 'P', jpg = img.length > 3 && (img[0] & 0xff) == 0xff && (img[1] & 0xff) == 0xd8;
        if (!png && !jpg) throw bad("VALIDATION", "Tanda tangan harus berupa gambar PNG/JPEG");
        if ("in_transit".equals(str(t, "state", ""))) throw bad("NOT_RECEIVED", "Paket belum diterima toko");
        String name = "sig-" + str(t, "shipmentNo", "").replaceAll("[^A-Za-z0-9-]", "") + (png ? ".png" : ".jpg");
        d.signatures.put(name, img);
        t.addProperty("signature", "img/" + name);
        return m("status", 200, "code", "UPLOADED", "message", "Tanda tangan tersimpan");
    }

    private Object o2oSummaries(Req r) {
        JsonObject u = staff(r, r.q("userId"));
        TreeMap<String, Integer> months = new TreeMap<>(Comparator.reverseOrder());
        for (JsonObject t : storeParcels(u)) if ("picked".equals(str(t, "state", ""))) months.merge(str(t, "timePicked", "").substring(0, 7), 1, Integer::sum);
        List<Object> out = new ArrayList<>();
        months.forEach((code, n) -> {
            java.time.YearMonth ym = java.time.YearMonth.parse(code);
            out.add(m("code", code, "month", ym.getMonth().getDisplayName(TextStyle.FULL, new Locale("id")) + " " + ym.getYear(), "count", n));
        });
        return m("id", lng(u, "id", 0), "transactionSummaries", out);
    }

    private Object o2oSummaryDetail(Req r) {
        JsonObject u = staff(r, r.q("userId"));
        String code = r.var("referral");
        if (!code.matches("\\d{4}-\\d{2}")) throw bad("VALIDATION", "Kode bulan harus yyyy-MM");
        List<Object> out = new ArrayList<>();
        for (JsonObject t : storeParcels(u))
            if ("picked".equals(str(t, "state", "")) && str(t, "timePicked", "").startsWith(code))
                out.add(m("shipmentId", str(t, "shipmentNo", ""), "customerName", str(t, "customerName", ""), "receiverName", str(t, "receiverName", ""),
                        "receiveDate", str(t, "timeReceived", ""), "takenDate", str(t, "timePicked", ""), "signature", a.url(r, str(t, "signature", null))));
        return m("transactionSummariesDetail", out);
    }
}
