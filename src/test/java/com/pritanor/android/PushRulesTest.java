package com.pritanor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pritanor.android.db.DataBaseService;
import com.pritanor.android.notification.NotificationDataParser;
import com.pritanor.android.notification.models.SMTNotificationData;

import org.junit.Test;

import java.lang.ref.WeakReference;

/** The rules the push jobs rest on: reading payloads, one delivery per trid, expiry. */
public class PushRulesTest extends PushTestBase {

    private final NotificationDataParser parser = new NotificationDataParser();

    @Test
    public void payloadsOfEachTypeAreReadAndMalformedOnesDropped() {
        String parts = ",\"image\":\"https://cdn.shop.example/m.png\",\"pnMeta\":{\"c\":7},\"smtAttributes\":{\"campaign\":\"x\"},"
                + "\"customPayload\":{\"productId\":42},\"publishedDate\":\"2024-01-05T10:30:00\",\"carousel\":["
                + "{\"imgUrl\":\"u1\",\"imgTitle\":\"A\",\"imgMsg\":\"a\",\"imgDeeplink\":\"syrira://a\"},{\"imgUrl\":\"u2\",\"imgTitle\":\"B\"}],"
                + "\"actionButton\":[{\"actionName\":\"Buy\",\"actionDeeplink\":\"syrira://cart\"},{\"actionDeeplink\":\"syrira://nameless\"}]";
        String type = "carouselPortrait";
        SMTNotificationData d = parser.parse(message("t-" + type, type, parts), 3);
        assertEquals(type, d.mNotificationType);
        assertEquals("Title t-" + type, d.mTitle);
        assertEquals(3, d.mSource);
        assertEquals("{\"c\":7}", d.mPNMeta);
        assertEquals("x", d.mSmtAttributePayload.get("campaign"));
        assertEquals(42, ((Number) d.mCustomPayload.get("productId")).intValue());
        assertEquals(1704450600000L, d.mPublishedTimeStamp);
        assertEquals(2, d.mCarouselList.size());
        assertEquals("syrira://a", d.mCarouselList.get(0).imgDeeplink);
        assertEquals("B", d.mCarouselList.get(1).imgTitle);
        assertEquals("a button without a name is left out", 1, d.mActionButtonList.size());
        assertEquals("syrira://cart", d.mActionButtonList.get(0).actionDeeplink);
        assertEquals("image", parser.parse("{\"trid\":\"d1\",\"image\":\"https://cdn.shop.example/m.png\"}", 1).mNotificationType);
        assertEquals("simple", parser.parse("{\"trid\":\"d2\",\"type\":\"video\"}", 1).mNotificationType);
        assertEquals("a carousel without items", "image", parser.parse("{\"trid\":\"d3\",\"type\":\"carouselLandscape\",\"image\":\"u\",\"carousel\":[]}", 1).mNotificationType);
        assertEquals("simple", parser.parse("{\"trid\":\"d4\",\"type\":\"carouselPortrait\"}", 1).mNotificationType);
        // FCM's data map: as JSON with the message as a string, and in the map's toString() form
        assertEquals("Title w1", parser.parse("{\"smtSrc\":\"Smartech\",\"smtPayload\":\"{\\\"trid\\\":\\\"w1\\\",\\\"title\\\":\\\"Title w1\\\"}\"}", 1).mTitle);
        assertEquals("Title w2", parser.parse("{smtSrc=Smartech, smtPayload={\"trid\":\"w2\",\"title\":\"Title w2\"}}", 1).mTitle);

        for (String bad : new String[]{"", "not json", "[1,2]", "{\"title\":\"no trid\"}", "{\"trid\":\"  \"}", "{\"smtSrc\":\"Smartech\",\"smtPayload\":\"{broken\"}"}) {
            assertNull(bad, parser.parse(bad, 1));
        }
        receive("{\"title\":\"no trid\"}");
        receive("{broken");
        receive(message("ok1", "simple", ""));
        awaitEvent("ok1", "pn_delivered");
        assertEquals("only the well-formed message is shown", 1, shown().size());
        assertEquals(1, DataBaseService.getInstance(new WeakReference<>(app)).getAllRecords().size());
    }

    @Test
    public void aTridAlreadyDeliveredIsDropped() {
        receive(message("d1", "simple", ""));
        shownTitled("Title d1");
        notifications.cancelAll();
        receive("{\"trid\":\"d1\",\"title\":\"Again\"}");
        server.pushNotification(message("d1", "simple", ""));
        server.pushNotification(message("d2", "simple", ""));
        pollPushAmp();
        shownTitled("Title d2");
        awaitEvent("d2", "pn_delivered");
        assertNull("the FCM repeat is not shown", find("Again"));
        assertNull("the PushAmp repeat is not shown", find("Title d1"));
        assertEquals("delivered once", 1, events("d1").size());
    }

    @Test
    public void anExpiredMessageIsNotShown() {
        long now = System.currentTimeMillis();
        receive(message("e1", "simple", ",\"expiry\":" + (now / 1000 - 60)));
        receive(message("e2", "simple", ",\"expiry\":" + (now - 60_000)));
        receive(message("e3", "simple", ",\"expiry\":\"" + (now / 1000 + 3600) + "\""));
        shownTitled("Title e3");
        awaitEvent("e3", "pn_delivered");
        assertEquals(1, shown().size());
        DataBaseService store = DataBaseService.getInstance(new WeakReference<>(app));
        assertFalse("expired (seconds) kept out of the inbox", store.isStored("e1"));
        assertFalse("expired (ms) kept out of the inbox", store.isStored("e2"));
        assertTrue(events("e1").isEmpty() && events("e2").isEmpty());
        assertNotNull(store.getRecord("e3"));
    }
}
