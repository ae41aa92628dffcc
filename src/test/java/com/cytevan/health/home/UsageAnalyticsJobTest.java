/*
 * Checks that one home visit sends analytics events to the stub server's statistics store: one
 * start event, page views, a click per tab tap and feed exposures. reported() flattens the stored
 * raw reports into events of one kind and keeps only those stamped at or after this test object's
 * creation time. The test waits until pages and exposures exist and exactly three clicks have
 * arrived, and then checks their contents and order.
 */
package com.cytevan.health.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cytevan.health.R;
import com.cytevan.health.stubserver.Main;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** J44 usage analytics: app start, pages, clicks and exposures reach the statistics service. */
public class UsageAnalyticsJobTest extends HomeTestCase {

    /** Events buffered by earlier tests in this process may arrive too: only this visit's count. */
    private final long visitStart = System.currentTimeMillis();

    @Test
    public void visitReportsStartPagesAndEachTabClickOnce() throws Exception {
        signIn(PHONE);
        HomeActivity home = launch(HomeActivity.class, new Intent());
        // Three tab taps; the click assertion below expects them reported in this order with the
        // names "tea_tab_click", "mine_tab_click" and "home_tab_click".
        tap(home.findViewById(R.id.home_bottom_tab_doctor_layout));
        tap(home.findViewById(R.id.home_bottom_tab_mine_layout));
        tap(home.findViewById(R.id.home_bottom_tab_tea_layout));
        // The reports are awaited only after the screen is paused and stopped.
        screen(home).pause().stop();   // the user leaves the app
        waitFor(() -> !reported("page").isEmpty() && !reported("exposure").isEmpty()
                && reported("click").size() == 3);

        // Exactly one start event per visit, even with three tab switches.
        assertEquals(1, reported("start").size());
        List<String> clicks = new ArrayList<>();
        for (JsonObject click : reported("click")) {
            clicks.add(click.get("pageName").getAsString());
        }
        assertEquals("[tea_tab_click, mine_tab_click, home_tab_click]", clicks.toString());
        List<String> pages = new ArrayList<>();
        for (JsonObject page : reported("page")) {
            pages.add(page.get("pageName").getAsString());
        }
        // containsAll ignores order and repeats, since a page may be reported more than once.
        assertTrue(pages.containsAll(java.util.Arrays.asList("main", "home", "tea", "me")));
        // the feed items the user saw
        JsonObject seen = reported("exposure").get(0);
        assertEquals("home_global", seen.get("exposureCode").getAsString());
        assertEquals("tea-six", seen.get("targetType").getAsString());
    }

    /** The events of this kind the statistics service holds. */
    private List<JsonObject> reported(String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (String report : Main.statistics()) {
            // Each stored report is a JSON object whose "kind" names the event type.
            JsonObject o = new JsonParser().parse(report).getAsJsonObject();
            if (kind.equals(o.get("kind").getAsString())) {
                JsonElement data = o.get("paramData");
                // "paramData" may be one object or an array; a single object is wrapped so both
                // are handled alike; for example {"kind":"click","paramData":{…}} yields one
                // event.
                for (JsonElement e : data.isJsonArray() ? data.getAsJsonArray() : java.util.Collections.singletonList(data)) {
                    JsonObject event = e.getAsJsonObject();
                    // Events carry either "eventTime" or "startTime"; a report with neither would
                    // throw here.
                    long time = event.has("eventTime") ? event.get("eventTime").getAsLong() : event.get("startTime").getAsLong();
                    if (time >= visitStart) {
                        out.add(event);
                    }
                }
            }
        }
        return out;
    }
}
