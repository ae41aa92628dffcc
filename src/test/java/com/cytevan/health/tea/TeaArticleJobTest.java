/*
 * Tests native screens that host H5 pages: the health article, the curated selections list and
 * detail, and the tea-doctor answer page. The page side is simulated. pageAnswers supplies the
 * value a named page script returns to the screen, and pageCalls sends a message through callback
 * cb_1 as the page would, so the bridge is driven in both directions. Screens are reached by
 * following started or resolved intents. The assertions check the collections recorded on the
 * server, the result handed back on closing, and which activity each link opens.
 */
package com.cytevan.health.tea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;

import com.cytevan.health.R;
import com.cytevan.health.stubserver.Main;
import com.cytevan.health.tealibrary.article.ArticleDetailActivity;
import com.cytevan.health.tealibrary.data.ArticleModel;
import com.cytevan.health.tealibrary.home.TeaDoctorQAWebViewActivity;
import com.cytevan.health.tealibrary.selection.SelectionDetailActivity;
import com.cytevan.health.tealibrary.selection.SelectionsActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J28 health article, J33 curated selections (精选内容), J45 tea-doctor answer page. */
public class TeaArticleJobTest extends TeaTestCase {

    /** Finds the article about spring teas with the home screen's search and opens it. */
    private Activity openArticle() throws Exception {
        // The search word, the result title, the expected screen and its URL are passed together.
        // The collection info answered next marks the article as not collected, so the first tap
        // on the collection button collects it.
        Activity page = searchAndOpen("养肝", "春季养肝，喝什么茶好", ArticleDetailActivity.class,
                "https://www.health-app.example/article/#/recommend/articleDetail?id=1");
        pageAnswers(page, "getCollectionInfo", "{\"id\":1,\"isCollected\":\"0\",\"type\":11}");
        return page;
    }

    @Test
    public void articleIsCollectedAndCommentedAndTellsItsListOnBack() throws Exception {
        Activity page = openArticle();
        // The click must be recorded on the server as a health-article collection of article 1.
        page.findViewById(R.id.collection_iv).performClick();
        JsonObject collected = collects(1).get(0).getAsJsonObject();
        assertEquals("health-article", collected.get("targetType").getAsString());
        assertEquals(1, collected.get("targetId").getAsInt());

        // A comment sent by the page through the bridge; the result below reports it as comment
        // status 1.
        pageCalls(page, "cb_1", "{\"action\":\"comment\",\"params\":\"好文章\"}");
        page.findViewById(R.id.left_iv).performClick();
        // Back first asks the page's preBack, and an empty answer lets the screen close.
        pageAnswers(page, "preBack", "");
        assertTrue(page.isFinishing());
        // Result code 2000 carries the article id, the now-collected state and the comment flag
        // back to whatever opened the article.
        assertEquals(2000, shadowOf(page).getResultCode());
        Intent result = shadowOf(page).getResultIntent();
        assertEquals(1, result.getIntExtra("extra_article_id", -1));
        assertTrue(result.getBooleanExtra("extra_collection_status", false));
        assertEquals(1, result.getIntExtra("extra_comment_status", -1));
    }

    /** An article parcelled for another screen keeps its comment count. */
    @Test
    public void articleKeepsItsCommentCountThroughAParcel() {
        ArticleModel article = new ArticleModel(1);
        article.setCommentCount(12);
        Parcel parcel = Parcel.obtain();
        article.writeToParcel(parcel, 0);
        // Rewinds to the start so that createFromParcel reads what writeToParcel wrote; without
        // it, reading would begin at the end of the data.
        parcel.setDataPosition(0);
        assertEquals(12, ArticleModel.CREATOR.createFromParcel(parcel).getCommentCount());
    }

    @Test
    public void selectionsOpenFromTheArticlePageAndLeadToTheirArticles() throws Exception {
        Activity page = openArticle();
        // before the page has told its share settings, the link does nothing
        pageCalls(page, "cb_1", "{\"action\":\"callOutChoicenessListVC\"}");
        assertNull(shadowOf(page).getNextStartedActivity());

        // Once getShareParams is answered, the same call as above starts the selections list.
        pageAnswers(page, "getShareParams", "{\"shareType\":0}");
        pageCalls(page, "cb_1", "{\"action\":\"callOutChoicenessListVC\"}");
        Intent list = nextStarted(page);
        assertEquals(SelectionsActivity.class.getName(), list.getComponent().getClassName());
        Activity selections = follow(list);
        pass();
        assertShows(selections, "茶的入门课");
        tap(selections, "好好睡觉");
        Intent detail = nextStarted(selections);
        assertEquals(SelectionDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity selection = follow(detail);
        pass();
        assertShows(selection, "和失眠说再见");
        // The detail lists its articles, and tapping one opens the article screen with that
        // article's id, 2.
        tap(selection, "失眠的人，睡前别喝这几种茶");
        Intent article = nextStarted(selection);
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(2, article.getIntExtra("extra_article_id", -1));
    }

    /** The selections list, opened from an article page that has told its share settings. */
    private Activity openSelections() throws Exception {
        // Both refresh tests start here, so the list has loaded before it is pulled.
        Activity page = openArticle();
        pageAnswers(page, "getShareParams", "{\"shareType\":0}");
        pageCalls(page, "cb_1", "{\"action\":\"callOutChoicenessListVC\"}");
        Activity selections = follow(nextStarted(page));
        pass();
        return selections;
    }

    @Test
    public void selectionsPulledDownWithoutNetworkStopRefreshing() throws Exception {
        Activity selections = openSelections();
        assertShows(selections, "茶的入门课");
        assertPullDownStopsOffline(selections.findViewById(R.id.root_refresh_layout));
    }

    @Test
    public void selectionsPulledDownWhileTheServerIsDownStopRefreshing() throws Exception {
        Activity selections = openSelections();
        SmartRefreshLayout refresh = selections.findViewById(R.id.root_refresh_layout);
        // Unlike the offline test, the network is left up and the stub server is stopped, so the
        // refresh fails at the server.
        Main.stop();

        refresh.autoRefresh();

        // The refresh header's 正在刷新... text disappearing marks the refresh as stopped; waitFor
        // polls until it is gone.
        waitFor(() -> find(refresh, "正在刷新...") == null);
    }

    @Test
    public void aPageLinkToOneSelectionOpensIt() throws Exception {
        Activity page = openArticle();
        // A custom-scheme link with choiceness_id=2 must resolve to the selection detail screen
        // and show selection 2.
        pageCalls(page, "cb_1", "{\"action\":\"open\",\"params\":{\"url\":\"lchh://lchhhost/choiceness_detail?choiceness_id=2\"}}");
        Intent link = resolve(nextStarted(page));
        assertEquals(SelectionDetailActivity.class.getName(), link.getComponent().getClassName());
        Activity selection = follow(link);
        pass();
        assertShows(selection, "好好睡觉", "脾胃虚寒，红茶比绿茶更合适");
    }

    @Test
    public void aPageLinkToASelectionWithoutItsIdOpensAndTellsItIsMissing() throws Exception {
        Activity page = openArticle();
        // Without choiceness_id the detail screen still opens, shows the 精选不存在 toast and is not
        // closed.
        pageCalls(page, "cb_1", "{\"action\":\"open\",\"params\":{\"url\":\"lchh://lchhhost/choiceness_detail\"}}");
        Activity selection = follow(resolve(nextStarted(page)));
        waitFor(() -> "精选不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(selection.isFinishing());
    }

    @Test
    public void teaDoctorAnswerOpensFromAPageLinkAndClosesWhenThePageAllows() throws Exception {
        Activity page = openArticle();
        String url = "https://www.tea-health.example/article/#/blueGrandpaQuestionDetails?nativeapp=true&id=3";
        pageCalls(page, "cb_1", "{\"action\":\"open\",\"params\":{\"url\":\"" + url + "\"}}");
        Intent next = nextStarted(page);
        assertEquals(TeaDoctorQAWebViewActivity.class.getName(), next.getComponent().getClassName());
        Activity answer = follow(next);
        // The answer screen loads the link unchanged.
        assertEquals(url, loadedUrl(answer));

        answer.findViewById(R.id.left_iv).performClick();
        pageAnswers(answer, "preBack", "false"); // the page keeps the user (e.g. an open picture)
        assertFalse(answer.isFinishing());
        // Back closes the screen only once the page answers true; the false answer above left it
        // open.
        answer.findViewById(R.id.left_iv).performClick();
        pageAnswers(answer, "preBack", "true");
        assertTrue(answer.isFinishing());
    }

    @Test
    public void teaDoctorAnswerClosesOnBackWhenThePageHasNoPreBack() throws Exception {
        Activity page = openArticle();
        String url = "https://www.tea-health.example/article/#/blueGrandpaQuestionDetails?nativeapp=true&id=3";
        pageCalls(page, "cb_1", "{\"action\":\"open\",\"params\":{\"url\":\"" + url + "\"}}");
        Activity answer = follow(nextStarted(page));

        answer.findViewById(R.id.left_iv).performClick();
        pageAnswers(answer, "preBack", "null"); // what a WebView answers when preBack() is not defined
        pageAnswers(answer, "preBack", "null"); // asked again by the default back handling
        // The screen is expected to be finishing only after both null answers.
        assertTrue(answer.isFinishing());
    }
}
