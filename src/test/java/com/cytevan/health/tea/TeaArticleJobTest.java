package com.cytevan.health.tea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cytevan.health.R;
import com.cytevan.health.home.HomeActivity;
import com.cytevan.health.tealibrary.article.ArticleDetailActivity;
import com.cytevan.health.tealibrary.home.TeaDoctorQAWebViewActivity;
import com.cytevan.health.tealibrary.selection.SelectionDetailActivity;
import com.cytevan.health.tealibrary.selection.SelectionsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** J28 health article, J33 curated selections (精选内容), J45 tea-doctor answer page. */
public class TeaArticleJobTest extends TeaTestCase {

    /** Finds the article about spring teas with the home screen's search and opens it. */
    private Activity openArticle() throws Exception {
        HomeActivity home = home();
        home.findViewById(R.id.main_toolbar_content).performClick();
        Activity search = follow(nextStarted(home));
        ((EditText) search.findViewById(R.id.search_edit)).setText("养肝");
        pass();
        click(search, "春季养肝，喝什么茶好");
        Intent article = nextStarted(search);
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        Activity page = follow(article);
        assertEquals("https://www.health-app.example/article/#/recommend/articleDetail?id=1", H5.loadedUrl(page));
        H5.loaded(page);
        H5.answer(page, "getCollectionInfo", "{\"id\":1,\"isCollected\":\"0\",\"type\":11}");
        return page;
    }

    @Test
    public void articleIsCollectedAndCommentedAndTellsItsListOnBack() throws Exception {
        Activity page = openArticle();
        page.findViewById(R.id.collection_iv).performClick();
        JsonObject collected = collects(1).get(0).getAsJsonObject();
        assertEquals("health-article", collected.get("targetType").getAsString());
        assertEquals(1, collected.get("targetId").getAsInt());

        H5.call(page, "{\"action\":\"comment\",\"params\":\"好文章\"}");
        page.findViewById(R.id.left_iv).performClick();
        H5.answer(page, "preBack", "");
        assertTrue(page.isFinishing());
        assertEquals(2000, shadowOf(page).getResultCode());
        Intent result = shadowOf(page).getResultIntent();
        assertEquals(1, result.getIntExtra("extra_article_id", -1));
        assertTrue(result.getBooleanExtra("extra_collection_status", false));
        assertEquals(1, result.getIntExtra("extra_comment_status", -1));
    }

    @Test
    public void selectionsOpenFromTheArticlePageAndLeadToTheirArticles() throws Exception {
        Activity page = openArticle();
        // before the page has told its share settings, the link does nothing
        H5.call(page, "{\"action\":\"callOutChoicenessListVC\"}");
        assertNull(shadowOf(page).getNextStartedActivity());

        H5.answer(page, "getShareParams", "{\"shareType\":0}");
        H5.call(page, "{\"action\":\"callOutChoicenessListVC\"}");
        Intent list = nextStarted(page);
        assertEquals(SelectionsActivity.class.getName(), list.getComponent().getClassName());
        Activity selections = follow(list);
        pass();
        assertShows(selections, "茶的入门课");
        click(selections, "好好睡觉");
        Intent detail = nextStarted(selections);
        assertEquals(SelectionDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity selection = follow(detail);
        pass();
        assertShows(selection, "和失眠说再见");
        click(selection, "失眠的人，睡前别喝这几种茶");
        Intent article = nextStarted(selection);
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(2, article.getIntExtra("extra_article_id", -1));
    }

    @Test
    public void aPageLinkToOneSelectionOpensIt() throws Exception {
        Activity page = openArticle();
        H5.call(page, "{\"action\":\"open\",\"params\":{\"url\":\"lchh://lchhhost/choiceness_detail?choiceness_id=2\"}}");
        Intent link = resolve(nextStarted(page));
        assertEquals(SelectionDetailActivity.class.getName(), link.getComponent().getClassName());
        Activity selection = follow(link);
        pass();
        assertShows(selection, "好好睡觉", "脾胃虚寒，红茶比绿茶更合适");
    }

    @Test
    public void teaDoctorAnswerOpensFromAPageLinkAndClosesWhenThePageAllows() throws Exception {
        Activity page = openArticle();
        String url = "https://www.tea-health.example/article/#/blueGrandpaQuestionDetails?nativeapp=true&id=3";
        H5.call(page, "{\"action\":\"open\",\"params\":{\"url\":\"" + url + "\"}}");
        Intent next = nextStarted(page);
        assertEquals(TeaDoctorQAWebViewActivity.class.getName(), next.getComponent().getClassName());
        Activity answer = follow(next);
        assertEquals(url, H5.loadedUrl(answer));

        answer.findViewById(R.id.left_iv).performClick();
        H5.answer(answer, "preBack", "false"); // the page keeps the user (e.g. an open picture)
        assertFalse(answer.isFinishing());
        answer.findViewById(R.id.left_iv).performClick();
        H5.answer(answer, "preBack", "true");
        assertTrue(answer.isFinishing());
    }
}
