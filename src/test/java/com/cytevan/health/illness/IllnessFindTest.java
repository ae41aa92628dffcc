package com.cytevan.health.illness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cytevan.health.R;
import com.cytevan.health.illness.home.IllnessHomeActivity;
import com.cytevan.health.illness.question.IllnessQuestionActivity;
import com.cytevan.health.illness.wiki.IllnessWikiHomeActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Finding the illness to check: by department, by the hot grid, by name with a search history. */
public class IllnessFindTest extends IllnessTestCase {

    private void type(Activity search, String text) {
        ((EditText) search.findViewById(R.id.search_edit)).setText(text);
        settle();
    }

    private Activity openSearch() throws Exception {
        Activity illnessHome = launch(IllnessHomeActivity.class, new Intent());
        tap(illnessHome, "描述症状，开始自查");
        return follow(nextStarted(illnessHome));
    }

    /** Each department lists its own illnesses; an illness opens its questions under its name. */
    @Test
    public void departmentsListTheirIllnesses() throws Exception {
        Activity departments = launch(IllnessWikiHomeActivity.class, new Intent().putExtra("extra_illness_wiki_source", 0));
        assertTrue(texts(departments).containsAll(Arrays.asList("感冒", "失眠")));
        tap(departments, "五官科");
        List<String> shown = texts(departments);
        assertTrue(shown.contains("口腔溃疡"));
        assertFalse(shown.contains("感冒"));
        tap(departments, "口腔溃疡");
        Activity question = follow(nextStarted(departments));
        assertTrue(texts(question).containsAll(Arrays.asList("口腔溃疡", "溃疡的情况是？")));
    }

    /** A hot illness on the self-check home opens its questions. */
    @Test
    public void hotIllnessOpensItsQuestions() throws Exception {
        Activity illnessHome = launch(IllnessHomeActivity.class, new Intent());
        tap(illnessHome, "失眠");
        Intent started = nextStarted(illnessHome);
        assertEquals(IllnessQuestionActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(texts(follow(started)).containsAll(Arrays.asList("失眠", "您的睡眠问题主要是？")));
    }

    /** Typing searches by name; nothing found says so; a result opens its questions. */
    @Test
    public void searchByName() throws Exception {
        Activity search = openSearch();
        assertTrue(texts(search).containsAll(Arrays.asList("热门疾病", "感冒", "失眠")));
        type(search, "xyz");
        assertTrue(texts(search).contains("没有找到相关疾病"));
        type(search, "口腔");
        assertTrue(texts(search).containsAll(Arrays.asList("搜索结果", "口腔溃疡")));
        assertFalse(texts(search).contains("没有找到相关疾病"));
        tap(search, "口腔溃疡");
        assertTrue(texts(follow(nextStarted(search))).contains("溃疡的情况是？"));
    }

    /** A hot illness tapped on the search page fills the search with its name. */
    @Test
    public void hotTagFillsTheSearch() throws Exception {
        Activity search = openSearch();
        tap(search, "失眠");
        assertEquals("失眠", ((EditText) search.findViewById(R.id.search_edit)).getText().toString());
        assertTrue(texts(search).contains("搜索结果"));
        tap(search.findViewById(R.id.results_list), "失眠");
        assertTrue(texts(follow(nextStarted(search))).contains("您的睡眠问题主要是？"));
    }

    /** Only a submitted search that finds something is kept in the history, which can be cleared. */
    @Test
    public void submittedSearchesAreKeptUntilCleared() throws Exception {
        Activity search = openSearch();
        assertFalse(texts(search).contains("搜索历史"));
        EditText edit = search.findViewById(R.id.search_edit);
        type(search, "口腔");
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        type(search, "xyz");
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        settle();

        Activity again = openSearch();
        List<String> shown = texts(again);
        assertTrue(shown.containsAll(Arrays.asList("搜索历史", "口腔")));
        assertFalse(shown.contains("xyz"));
        tap(again, "清空");
        assertFalse(texts(again).contains("口腔"));
        assertFalse(texts(openSearch()).contains("搜索历史"));
    }

    /** The search key of the soft keyboard (an action without a key event) submits the search. */
    @Test
    public void keyboardSearchKeySubmitsTheSearch() throws Exception {
        Activity search = openSearch();
        type(search, "口腔");
        ((EditText) search.findViewById(R.id.search_edit)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertTrue(texts(openSearch()).containsAll(Arrays.asList("搜索历史", "口腔")));
    }
}
