/*
 * Exercises the my-collections list against the server reached through call(). Each test signs in,
 * keeps the user in me, and collects items straight on the server with collect() before opening
 * the list from the Mine tab. The list's order, the screens its rows open, its empty state, its
 * paging and its update after an item is uncollected on a forum page are then checked on screen.
 * Where it matters, they are also read back from the server. The last test reuses the shared
 * offline pull-down check on the news centre's article list.
 */
package com.cytevan.health.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cytevan.health.R;
import com.cytevan.health.home.HomeActivity;
import com.cytevan.health.library.forum.ForumWebViewActivity;
import com.cytevan.health.library.vp.detail.CourseDetailActivity;
import com.cytevan.health.mine.collections.PersonalCollectionsActivity;
import com.cytevan.health.tealibrary.article.ArticleListFragment;
import com.cytevan.health.tealibrary.news.NewsActivity;
import com.cytevan.health.userlibrary.data.UserModel;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** J31 my collections, opened from the Mine tab. */
public class CollectionsTest extends PageAndServerTestCase {

    /**
     * Set by each test's sign-in. collect() and the server reads use its token, so it must be set
     * before any collect().
     */
    private UserModel me;

    private PersonalCollectionsActivity openCollections() throws Exception {
        HomeActivity home = openMineTab();
        tap(home, "我的收藏");
        // The cast holds only while the Mine tab entry starts PersonalCollectionsActivity.
        return (PersonalCollectionsActivity) follow(nextStarted(home));
    }

    private void collect(String type, int id) throws Exception {
        // A code of 1 is what a successful collect returns here; any other code fails the test
        // during setup.
        assertEquals(1, call("POST", "dtea-business-service/target/" + type + "/" + id + "/collect", me.getToken(), "{}")
                .get("code").getAsInt());
    }

    /** J31: the list shows what the user collected, newest first; an item opens its screen. */
    @Test
    public void collectionsListNewestFirstAndOpenItem() throws Exception {
        me = signIn(PHONE);
        collect("health-article", 1);
        collect("media-course", 2);

        PersonalCollectionsActivity list = openCollections();

        List<String> shown = texts(list);
        // Each row's text starts with "[icon]  ". The course was collected after the article, so
        // newest first puts it at a lower index.
        int course = shown.indexOf("[icon]  在家泡好一杯茶");
        int article = shown.indexOf("[icon]  春季养肝，喝什么茶好");
        assertTrue(shown.toString(), course >= 0 && article > course);
        tap(list, "[icon]  在家泡好一杯茶");
        Intent started = nextStarted(list);
        assertEquals(CourseDetailActivity.class.getName(), started.getComponent().getClassName());
        // The started intent carries the collected id as course_id; -1 would mean the extra is
        // absent.
        assertEquals(2, started.getIntExtra("course_id", -1));
    }

    /** J31: an article and a tea open their own H5 pages. */
    @Test
    public void articleAndTeaOpenTheirPages() throws Exception {
        me = signIn(PHONE);
        collect("health-article", 3);
        collect("tea-herb", 7);
        PersonalCollectionsActivity list = openCollections();

        tap(list, "[icon]  脾胃虚寒，红茶比绿茶更合适");
        // Articles and teas open a web page whose URL ends with the collected id.
        assertEquals("https://www.app-portal.example/article/#/recommend/articleDetail?id=3",
                nextStarted(list).getStringExtra("extra_load_url"));
        tap(list, "菊花枸杞茶");
        assertEquals("https://www.app-portal.example/article/#/recommend/scented?id=7",
                nextStarted(list).getStringExtra("extra_load_url"));
    }

    /** J31: nothing collected shows the empty state instead of the list. */
    @Test
    public void noCollectionsShowsEmptyState() throws Exception {
        me = signIn(PHONE);

        PersonalCollectionsActivity list = openCollections();

        // With nothing collected, the recycler is hidden and the exception view is shown in its
        // place.
        assertEquals(View.GONE, list.findViewById(R.id.personal_collections_recycler).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.exception_title).getVisibility());
    }

    /** J31: a question uncollected on its page is gone from the list when the user comes back. */
    @Test
    public void uncollectedOnItsPageLeavesTheList() throws Exception {
        me = signIn(PHONE);
        collect("health-article", 2);
        collect("forum-question", 3);
        PersonalCollectionsActivity list = openCollections();

        tap(list, "[icon]  菊花茶可以天天喝吗？");
        // The question page is started for a result with request code 8002, not as a plain start.
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(8002, started.requestCode);
        ForumWebViewActivity page = (ForumWebViewActivity) follow(started.intent);
        // Acts as the page's script calling forumHandle: isCollect 1 marks the question as
        // collected, so the popup offers 已收藏, and tapping it uncollects the question.
        pageCalls(page, "forumHandle", json("questionId", 3, "isSelf", 0, "isCollect", 1,
                "share", json("title", "菊花茶可以天天喝吗？")));
        tap(latestPopup().getContentView(), "已收藏");
        page.findViewById(R.id.left_iv).performClick();
        // The back button evaluates script on the web view; answering its callback with "true"
        // lets the page finish.
        shadowOf(page.getWebView()).getLastEvaluatedJavascriptCallback().onReceiveValue("true");
        settle();

        assertTrue(page.isFinishing());
        assertFalse(texts(list).contains("[icon]  菊花茶可以天天喝吗？"));
        assertTrue(texts(list).contains("[icon]  失眠的人，睡前别喝这几种茶"));
        // Only the article is left on the server after the uncollect.
        JsonObject held = call("GET", "dtea-business-service/target/user/collects?page=1&num=10", me.getToken(), null);
        assertEquals(1, held.getAsJsonArray("data").size());
    }

    /** J31: pulling up loads the next page and appends it; an empty page stops loading more. */
    @Test
    public void loadMoreAppendsNextPage() throws Exception {
        me = signIn(PHONE);
        // Twelve items, two per id, so the second page holds two.
        for (int id = 1; id <= 6; id++) {
            collect("tea-six", id);
            collect("health-article", id);
        }
        PersonalCollectionsActivity list = openCollections();
        RecyclerView recycler = list.findViewById(R.id.personal_collections_recycler);
        assertEquals(10, recycler.getAdapter().getItemCount());

        // onLoadmore is called directly, so one settle is enough: the next page adds two rows, 10
        // + 2 = 12.
        list.onLoadmore(list.getRefreshLayout());
        settle();
        assertEquals(12, recycler.getAdapter().getItemCount());

        list.onLoadmore(list.getRefreshLayout());
        // A third page is empty: the count stays 12 and loading more is turned off.
        settle();
        assertEquals(12, recycler.getAdapter().getItemCount());
        assertFalse(list.getRefreshLayout().isEnableLoadmore());
    }

    /** J31's articles as the news centre lists them: pulled down without network, the list stops refreshing. */
    @Test
    public void articleListRefreshWithoutNetworkStops() throws Exception {
        me = signIn(PHONE);
        collect("health-article", 1);
        NewsActivity news = launch(NewsActivity.class, new Intent());
        tap(news, "健康文章");
        settle();
        assertShows(news, "春季养肝，喝什么茶好");
        // refreshLayoutOf finds the refresh layout inside the ArticleListFragment that the tab
        // shows.
        assertPullDownStopsOffline(refreshLayoutOf(news, ArticleListFragment.class));
    }
}
