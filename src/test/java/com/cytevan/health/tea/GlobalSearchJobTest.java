/*
 * Tests the global search screen by typing into its field, optionally pressing Enter, and then
 * checking which texts show and which activity each tapped result starts, with which extras.
 * Results appear for a typed word without submitting it. A submitted word, by Enter or the
 * keyboard's search action, is expected in the history shown after the field is cleared. Clearing
 * the history is also checked against a freshly opened search screen, so the removal must reach
 * stored data.
 */
package com.cytevan.health.tea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cytevan.health.R;
import com.cytevan.health.illness.question.IllnessQuestionActivity;
import com.cytevan.health.library.vp.detail.CourseDetailActivity;
import com.cytevan.health.tealibrary.article.ArticleDetailActivity;
import com.cytevan.health.tealibrary.fullwiki.FullSearchWikiActivity;
import com.cytevan.health.tealibrary.home.TeaDetailWebViewActivity;

import org.junit.Test;

/** J08: global search from the home screen's search bar. */
public class GlobalSearchJobTest extends TeaTestCase {

    /**
     * Sets the field text and, when submit is true, sends a full Enter press as a down event
     * followed by an up event. settle() runs last so results are on screen before the caller
     * asserts.
     */
    private void type(Activity search, String text, boolean submit) {
        EditText edit = search.findViewById(R.id.search_edit);
        edit.setText(text);
        if (submit) { // the Enter key of the keyboard
            edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        }
        settle();
    }

    @Test
    public void searchShowsMatchesOfEveryKindAndOpensThem() throws Exception {
        Activity search = openSearch();
        assertShows(search, "热门搜索");
        assertShows(search, "正山小种");

        type(search, "龙井", true);
        assertShows(search, "西湖龙井", "西湖春茶品鉴会");

        tap(search, "西湖龙井");
        Intent tea = nextStarted(search);
        assertEquals(TeaDetailWebViewActivity.class.getName(), tea.getComponent().getClassName());
        // The tea result opens the web detail screen with a load URL that points at tea id 1.
        assertTrue(tea.getStringExtra("extra_load_url").endsWith("#/recommend/detail?id=1"));

        // clearing the field shows the history, which now holds the submitted word
        search.findViewById(R.id.image_right).performClick();
        settle();
        assertShows(search, "搜索历史");
        assertShows(search, "龙井");

        // a word nothing matches
        type(search, "火锅", false);
        assertShows(search, "没有找到相关内容，换个词试试");
    }

    @Test
    public void eachKindOfResultOpensItsOwnScreen() throws Exception {
        Activity search = openSearch();
        type(search, "失眠", false);
        tap(search, "失眠");
        Intent illness = nextStarted(search);
        assertEquals(IllnessQuestionActivity.class.getName(), illness.getComponent().getClassName());
        // The illness result carries its question id, 102, as illness_question_id.
        assertEquals(102, illness.getIntExtra("illness_question_id", -1));

        // The article in the same result list is tapped without typing again; it opens with
        // article id 2.
        tap(search, "失眠的人，睡前别喝这几种茶");
        Intent article = nextStarted(search);
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(2, article.getIntExtra("extra_article_id", -1));

        type(search, "六大茶类", false);
        tap(search, "认识六大茶类");
        Intent course = nextStarted(search);
        assertEquals(CourseDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(1, course.getIntExtra("course_id", -1));
    }

    @Test
    public void punctuationIsIgnoredAndHistoryCanBeCleared() throws Exception {
        Activity search = openSearch();
        tap(search, "安溪铁观音"); // a hot word searches for itself
        // Tapping a hot word fills the field with it and replaces the hot list with that word's
        // results.
        assertEquals("安溪铁观音", ((EditText) search.findViewById(R.id.search_edit)).getText().toString());
        assertGone(search, "热门搜索");
        assertShows(search, "安溪铁观音");

        // The full-width punctuation must not stop 龙井 from matching, yet the history keeps the
        // word as typed, punctuation and all.
        type(search, "龙井！？", true);
        assertShows(search, "西湖龙井");

        search.findViewById(R.id.image_right).performClick();
        settle();
        assertShows(search, "龙井！？");
        // Clears the whole history, so the word must leave the screen.
        search.findViewById(R.id.clear_button).performClick();
        settle();
        assertGone(search, "龙井！？");

        // the history is gone from the device, not only from the screen
        search.finish();
        Activity again = follow(new Intent(context(), FullSearchWikiActivity.class));
        assertShows(again, "热门搜索");
        assertFalse(texts(again).contains("龙井！？"));
    }

    /** The search key of the soft keyboard (an action without a key event) submits the word. */
    @Test
    public void keyboardSearchKeyKeepsTheWordInTheHistory() throws Exception {
        Activity search = openSearch();
        type(search, "龙井", false);
        ((EditText) search.findViewById(R.id.search_edit)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        search.findViewById(R.id.image_right).performClick();
        settle();
        assertShows(search, "搜索历史");
        assertShows(search, "龙井");
    }
}
