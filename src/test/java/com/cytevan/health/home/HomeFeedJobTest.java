/*
 * Runs the home feed for a signed-in user against the stub server. The feed shows a tea that opens
 * its detail page, loads a second page of items on load-more, and opens an article whose page
 * records the reading in the local history under the user's id. A back press after tapping the
 * search bar does not finish home. Answering the daily question shows the share who chose the same
 * and hides the other option, and the server then has no question left for today.
 */
package com.cytevan.health.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.cytevan.health.R;
import com.cytevan.health.tealibrary.article.ArticleDetailActivity;
import com.cytevan.health.tealibrary.data.LocalTeaRecord;
import com.cytevan.health.tealibrary.data.repository.TeaCallbacks;
import com.cytevan.health.tealibrary.data.repository.TeaRepository;
import com.cytevan.health.tealibrary.home.TeaDetailWebViewActivity;
import com.cytevan.health.userlibrary.data.UserModel;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

/** J06 browse the home feed; J07 answer the daily physique question on its header. */
public class HomeFeedJobTest extends HomeTestCase {

    @Test
    public void feedShowsRecommendationsLoadsMoreAndOpensATeaAndAnArticle() throws Exception {
        UserModel user = signIn(PHONE);
        HomeActivity home = launch(HomeActivity.class, new Intent());
        assertShows(home, "西湖龙井", "色绿香郁，味甘形美");
        tap(home, "西湖龙井");
        Intent tea = nextStarted(home);
        assertEquals(TeaDetailWebViewActivity.class.getName(), tea.getComponent().getClassName());
        // The tea's URL ends with its detail path and id 1.
        assertTrue(tea.getStringExtra(TeaDetailWebViewActivity.extraLoadUrl).endsWith("#/recommend/detail?id=1"));
        RecyclerView list = home.findViewById(R.id.main_recycler);
        // One header row plus 6 feed items on the first page.
        assertEquals(1 + 6, list.getAdapter().getItemCount());

        SmartRefreshLayout refresh = home.findViewById(R.id.main_refresh_layout);
        // Load-more asks for the next page; 1 + 12 means 6 more items arrived.
        refresh.autoLoadmore();
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 12);

        // Scrolls so the article row is laid out; only laid-out rows appear in texts.
        list.scrollToPosition(6);
        settle();
        assertTrue(texts(home).contains("[icon]  春季养肝，喝什么茶好"));
        tap(home, "[icon]  春季养肝，喝什么茶好");
        Intent article = nextStarted(home);
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertTrue(article.getStringExtra(ArticleDetailActivity.extraLoadUrl).endsWith("articleDetail?id=1"));

        // Opening the article is what writes the reading record queried next.
        follow(article); // the page keeps the user's reading record of the article
        // Holder the callback fills; the array stays effectively final.
        LocalTeaRecord[] read = new LocalTeaRecord[1];
        // Queries again on each poll until the record shows up.
        waitFor(() -> {
            TeaRepository.getInstance().queryReadHistory(context(), 1, new TeaCallbacks.LessonCallback() {
                @Override
                public void onSuccess(LocalTeaRecord record) {
                    read[0] = record;
                }

                @Override
                public void onError(int code, String message) {
                }
            });
            return read[0] != null;
        });
        // The record stores the user's id in its status field.
        assertEquals(user.getId(), read[0].getStatus().intValue());
    }

    @Test
    public void firstBackAfterATapOnlyWarnsBeforeLeaving() throws Exception {
        signIn(PHONE);
        HomeActivity home = launch(HomeActivity.class, new Intent());
        tap(home.findViewById(R.id.main_toolbar_content)); // the search bar
        home.onBackPressed();
        // The first back after the tap does not finish home.
        assertFalse(home.isFinishing());
    }

    @Test
    public void dailyQuestionAnswerShowsWhatOthersChose() throws Exception {
        UserModel user = signIn(PHONE);
        HomeActivity home = launch(HomeActivity.class, new Intent());
        assertShows(home, "每日一问", "冬天您的手脚是什么感觉？", "一直冰凉", "温温的");

        tap(home, "一直冰凉");
        // The answer shows that 33% of users chose the same and an explanation.
        assertShows(home, "你的选择「一直冰凉」，33%的人和你选的一样", "手脚冰凉多与阳气不足有关。");
        assertFalse(texts(home).contains("温温的"));
        // the server holds today's answer: no second question today
        JsonObject today = call("GET", "dtea-business-service/gather/today/question", user.getToken(), null);
        // With today's answer on the server, the question endpoint returns no data or JSON null.
        assertTrue(today.get("data") == null || today.get("data").isJsonNull());
    }
}
