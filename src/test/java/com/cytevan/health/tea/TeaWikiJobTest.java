/*
 * Checks the tea encyclopedia screen, launched directly rather than through the home screen. Its
 * category tabs filter the tea list, and its search panel finds teas, keeps searched words as
 * history and reports when nothing matches. The map button opens the tea map, and back after
 * cancelling a search closes the screen. Taps on a tea are checked with assertOpensTea, which
 * takes the next started intent and matches the detail screen and the id at the end of its url.
 */
package com.cytevan.health.tea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cytevan.health.R;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.tealibrary.home.TeaDetailWebViewActivity;
import com.cytevan.health.tealibrary.home.map.TeaLocationActivity;
import com.cytevan.health.tealibrary.wiki.TeaWikiHomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J46: the tea encyclopedia (茶百科), opened by its route. */
public class TeaWikiJobTest extends TeaTestCase {

    private Activity openWiki() {
        Activity wiki = launch(TeaWikiHomeActivity.class, new Intent(context(), TeaWikiHomeActivity.class));
        pass();
        return wiki;
    }

    private void assertOpensTea(Activity from, int id) {
        Intent detail = nextStarted(from);
        assertEquals(TeaDetailWebViewActivity.class.getName(), detail.getComponent().getClassName());
        // The url is the failure message; the suffix check ties the tap to one tea id.
        assertTrue(detail.getStringExtra("extra_load_url"), detail.getStringExtra("extra_load_url").endsWith("?id=" + id));
    }

    @Test
    public void categoriesListTheirTeasWhichOpen() throws Exception {
        Activity wiki = openWiki();
        assertShows(wiki, "绿茶", "乌龙茶", "西湖龙井");

        tap(wiki, "红茶");
        assertShows(wiki, "正山小种");
        // Switching to 红茶 replaces the list, so the green tea is no longer shown.
        assertFalse(texts(wiki).contains("西湖龙井"));
        tap(wiki, "正山小种");
        assertOpensTea(wiki, 3);
    }

    @Test
    public void searchFindsTeasKeepsHistoryAndSaysWhenNothingMatches() throws Exception {
        Activity wiki = openWiki();
        wiki.findViewById(R.id.wiki_search_view).performClick();
        pass();
        assertShows(wiki, "热门搜索");

        EditText edit = wiki.findViewById(R.id.search_edit);
        edit.setText("银针");
        // Enter is sent as a key down and key up pair, as a hardware key would send it.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        pass();
        assertShows(wiki, "君山银针");
        // 白毫银针 is a second match for the word and opens with id 5.
        tap(wiki, "白毫银针");
        assertOpensTea(wiki, 5);

        edit.setText("");
        pass();
        // Clearing the field brings back the history, where the searched word now appears.
        assertShows(wiki, "银针");

        edit.setText("火锅");
        pass();
        // assertGone waits for the old results to leave before the no-match message is checked.
        assertGone(wiki, "君山银针");
        assertShows(wiki, "暂无相关的茶，换个名字试试");
    }

    @Test
    public void mapButtonOpensTheTeaMapOnceLocationIsAllowed() throws Exception {
        // Permission is granted before the screen opens, so the button goes straight to the map
        // screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(DeviceUtils.getLocationStoragePermissions());
        Activity wiki = openWiki();
        wiki.findViewById(R.id.image_right).performClick();
        pass();
        Intent map = nextStarted(wiki);
        assertEquals(TeaLocationActivity.class.getName(), map.getComponent().getClassName());
    }

    /** The search key of the soft keyboard (an action without a key event) submits the word. */
    @Test
    public void keyboardSearchKeyKeepsTheWordInTheHistory() throws Exception {
        Activity wiki = openWiki();
        wiki.findViewById(R.id.wiki_search_view).performClick();
        pass();
        EditText edit = wiki.findViewById(R.id.search_edit);
        edit.setText("银针");
        pass();
        // onEditorAction sends the search action with no key event, unlike the Enter keys in the
        // search test.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        pass();
        edit.setText("");
        pass();
        assertShows(wiki, "银针");
    }

    /** Back after a search left with 取消 closes the encyclopedia. */
    @Test
    public void backAfterCancellingASearchClosesTheEncyclopedia() throws Exception {
        Activity wiki = openWiki();
        wiki.findViewById(R.id.wiki_search_view).performClick();
        pass();
        // Cancelling closes the search panel and shows the categories again; back is pressed only
        // after that, so it closes the screen.
        wiki.findViewById(R.id.wiki_cancel).performClick();
        pass();
        assertShows(wiki, "绿茶");
        wiki.onBackPressed();
        pass();
        assertTrue(wiki.isFinishing());
    }
}
