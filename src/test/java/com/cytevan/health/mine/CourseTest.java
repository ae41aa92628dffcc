package com.cytevan.health.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.base.util.UrlRouter;
import com.cytevan.health.data.HotNewsModel;
import com.cytevan.health.home.HomeActivity;
import com.cytevan.health.home.main.MainAdapter;
import com.cytevan.health.library.vp.data.source.VideoDataSource;
import com.cytevan.health.library.vp.data.source.VideoRepository;
import com.cytevan.health.library.vp.detail.CourseDetailActivity;
import com.cytevan.health.library.vp.widget.TListVideoPlayer;
import com.cytevan.health.mine.collections.PersonalCollectionsActivity;
import com.cytevan.health.userlibrary.data.UserModel;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J30 watching a video course: from the home feed, lessons, resume, collect. */
public class CourseTest extends PageAndServerTestCase {

    /**
     * Set only by tests that sign in. JUnit builds a fresh instance for each test method, so in
     * the other tests this is null and course() queries without a token.
     */
    private UserModel me;

    /**
     * Searches the view tree depth first, checking each view before its children, and returns the
     * first RecyclerView whose adapter is a MainAdapter. Returns null when no such list exists.
     */
    private static RecyclerView feed(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof MainAdapter) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = feed(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Fetches the course through the server's video endpoint and returns its data object. Tests
     * compare its videoView, isCollect, title and videos fields with what the screen shows.
     */
    private JsonObject course(int id) throws Exception {
        return call("GET", "dtea-business-service/media/video/" + id, me == null ? null : me.getToken(), null)
                .getAsJsonObject("data");
    }

    /**
     * Starts the detail screen directly with the id under the course_id extra, bypassing both the
     * feed and link routing.
     */
    private CourseDetailActivity openCourse(int id) {
        return launch(CourseDetailActivity.class, new Intent(context(), CourseDetailActivity.class).putExtra("course_id", id));
    }

    /** J30: a course in the home feed opens its page: lessons listed, the view counted, collect kept. */
    @Test
    public void openCourseFromFeedAndCollect() throws Exception {
        me = signIn(PHONE);
        HomeActivity home = launch(HomeActivity.class, new Intent());
        RecyclerView list = feed(home.getWindow().getDecorView());
        MainAdapter feed = (MainAdapter) list.getAdapter();
        // position stays -1 until an item whose target type is media-course is found. The loop
        // condition then stops the search at that first match.
        int position = -1;
        for (int i = 0; i < feed.getData().size() && position < 0; i++) {
            if ("media-course".equals(feed.getNewsItem(i).getTargetType())) {
                position = i;
            }
        }
        HotNewsModel item = feed.getNewsItem(position);
        // The view count is read before the page opens, so the later check can expect exactly one
        // more.
        int views = course(item.getTargetId()).get("videoView").getAsInt();
        // Any surplus of getItemCount over the data size is treated as rows placed ahead of the
        // data. For example, with 3 such rows and the course at data index 2, the list scrolls to
        // position 5.
        list.scrollToPosition(position + feed.getItemCount() - feed.getData().size());
        // Lets the scrolled row bind, so the tap below can find it by its text.
        settle();
        // A feed row's text is the title prefixed with the icon placeholder and two spaces, so the
        // tap must match that exact string.
        tap(home, "[icon]  " + item.getTitle());
        CourseDetailActivity page = (CourseDetailActivity) follow(nextStarted(home));

        assertTrue(texts(page).toString(), texts(page).contains(item.getTitle()));
        assertTrue(texts(page).contains("共2课时"));
        // Opening the page counts exactly one view on the server.
        assertEquals(views + 1, course(item.getTargetId()).get("videoView").getAsInt());
        page.findViewById(R.id.video_detail_like).performClick();
        settle();
        // The like button collects the course for the signed-in user, and the server's isCollect
        // flag becomes 1.
        assertEquals(1, course(item.getTargetId()).get("isCollect").getAsInt());
    }

    /** J30: tapping a lesson plays it; leaving saves it, and the course resumes there next time. */
    @Test
    public void lessonIsResumedNextTime() throws Exception {
        me = signIn(PHONE);
        CourseDetailActivity first = openCourse(2);
        TListVideoPlayer player = first.findViewById(R.id.video_detail_player);
        // Course 2 starts on its first lesson when no lesson has been saved.
        assertEquals("盖碗泡茶", player.getTitleTextView().getText().toString());

        tap(first, "玻璃杯泡绿茶");
        assertEquals("玻璃杯泡绿茶", player.getTitleTextView().getText().toString());
        TextView lesson = find(first.findViewById(R.id.video_detail_view_pager), "玻璃杯泡绿茶");
        // The playing lesson is marked in the primary colour on the lessons tab.
        assertEquals(ContextCompat.getColor(context(), R.color.colorPrimary), lesson.getCurrentTextColor());
        // Closing the screen is what saves the lesson. settle lets that save finish before the
        // course is reopened.
        screen(first).close();
        settle();

        // The second opening must start on the saved second lesson, not the default first one.
        CourseDetailActivity again = openCourse(2);
        TListVideoPlayer resumed = again.findViewById(R.id.video_detail_player);
        assertEquals("玻璃杯泡绿茶", resumed.getTitleTextView().getText().toString());
    }

    /** J30: clearing the course history tells its caller. */
    @Test
    public void clearedHistoryIsReported() {
        // A one-element array lets the anonymous callback write a result, since Java only lets it
        // capture effectively final locals.
        boolean[] cleared = {false};
        VideoRepository.getInstance().clearCourseHistory(context(), new VideoDataSource.ClearCourseHistoryCallback() {
            @Override
            public void onClearCourseHistorySuccess() {
                cleared[0] = true;
            }

            @Override
            public void onClearCourseHistoryFailed(int errorCode, String message) {
            }
        });
        // This only passes if the success callback ran before clearCourseHistory returned.
        assertTrue(cleared[0]);
    }

    /** J30: a recommended course on the intro tab replaces the page's course and plays it. */
    @Test
    public void recommendedCourseReplacesPage() throws Exception {
        CourseDetailActivity page = openCourse(2);

        // The intro tab is opened first so that the recommended course's title is on screen to
        // tap.
        tap(page, "简介");
        tap(page, "认识六大茶类");

        TListVideoPlayer player = page.findViewById(R.id.video_detail_player);
        // The expected title is the first video of course 1 as the server holds it, which shows
        // the player switched to that course.
        assertEquals(course(1).getAsJsonArray("videos").get(0).getAsJsonObject().get("title").getAsString(),
                player.getTitleTextView().getText().toString());
        assertEquals("认识六大茶类", ((TextView) page.findViewById(R.id.course_detail_lessons_title)).getText().toString());
    }

    /** J30: an lchh:// course link opens the course at the lesson it names (counted from 1). */
    @Test
    public void courseLinkOpensNamedLesson() throws Exception {
        HomeActivity home = launch(HomeActivity.class, new Intent());
        // selection counts from 1, so selection=2 names the second lesson, 玻璃杯泡绿茶.
        UrlRouter.open(home, "lchh://lchhhost/course_detail?course_id=2&selection=2");
        // The intent the router starts is resolved and must target CourseDetailActivity before it
        // is launched.
        Intent link = resolve(nextStarted(home));
        assertEquals(CourseDetailActivity.class.getName(), link.getComponent().getClassName());

        CourseDetailActivity page = launch(CourseDetailActivity.class, link);

        TListVideoPlayer player = page.findViewById(R.id.video_detail_player);
        assertEquals("玻璃杯泡绿茶", player.getTitleTextView().getText().toString());
    }

    /** J30: an lchh:// course link that names no lesson opens the course at its first lesson. */
    @Test
    public void courseLinkWithoutLessonOpensFirstLesson() throws Exception {
        HomeActivity home = launch(HomeActivity.class, new Intent());
        // With no selection parameter, the page falls back to the first lesson, 盖碗泡茶.
        UrlRouter.open(home, "lchh://lchhhost/course_detail?course_id=2");
        CourseDetailActivity page = launch(CourseDetailActivity.class, resolve(nextStarted(home)));

        TListVideoPlayer player = page.findViewById(R.id.video_detail_player);
        assertEquals("盖碗泡茶", player.getTitleTextView().getText().toString());
    }

    /** J30: the share icon → 微信好友, and the full-screen share, hand WeChat the course's page link. */
    @Test
    public void courseSharedToWechatAsItsLink() throws Exception {
        // WeChat must appear installed, or the share cannot hand the request over.
        installWechat();
        CourseDetailActivity page = openCourse(2);
        tap(page.findViewById(R.id.video_detail_share));
        tap(latestPopup().getContentView(), "微信好友");

        // The launch can be recorded on the application's shadow or on the activity's shadow, so
        // the test waits for either one.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || shadowOf(page).peekNextStartedActivity() != null);
        // fromBundle rebuilds the request the SDK packed into the started intent's extras. The
        // same object is refilled for the second share below.
        SendMessageToWX.Req request = new SendMessageToWX.Req();
        request.fromBundle(nextStarted(page).getExtras());
        // The shared link ends in the course id, 2.
        assertEquals("https://www.healthcourse.example/article/#/share/6/2", ((WXWebpageObject) request.message.mediaObject).webpageUrl);

        // The same from the full-screen player's "more" panel.
        TListVideoPlayer player = page.findViewById(R.id.video_detail_player);
        tap(player.getFullscreenButton());
        ViewGroup content = page.findViewById(android.R.id.content);
        // Full-screen mode adds a new player as the last child of the content frame, so that child
        // is the one to drive.
        TListVideoPlayer full = (TListVideoPlayer) content.getChildAt(content.getChildCount() - 1);
        tap(full.findViewById(R.id.video_detail_more));
        // The first entry in the full-screen share list is expected to be the same friend share.
        tap(((RecyclerView) full.findViewById(R.id.video_fullscreen_share_rv)).getChildAt(0));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || shadowOf(page).peekNextStartedActivity() != null);
        request.fromBundle(nextStarted(page).getExtras());
        assertEquals("https://www.healthcourse.example/article/#/share/6/2", ((WXWebpageObject) request.message.mediaObject).webpageUrl);
    }

    /** J30: logged out, collecting asks to log in and nothing is collected. */
    @Test
    public void collectNeedsLogin() throws Exception {
        // No sign-in, so me stays null and course(1) below reads the record without a token.
        CourseDetailActivity page = openCourse(1);

        page.findViewById(R.id.video_detail_like).performClick();

        // Instead of collecting, the like button starts the login screen.
        assertTrue(nextStarted(page).getComponent().getClassName().endsWith("LoginActivity"));
        assertEquals(0, course(1).get("isCollect").getAsInt());
    }

    /** J30: an unknown course shows the server's message and the error state. */
    @Test
    public void unknownCourseShowsError() {
        // The server has no course 99. Its error message reaches the user as a toast.
        openCourse(99);

        assertEquals("课程不存在", ShadowToast.getTextOfLatestToast());
    }

    /** J30 with J31: a course uncollected on its page is gone from my collections on return. */
    @Test
    public void uncollectedCourseLeavesCollections() throws Exception {
        me = signIn(PHONE);
        // Course 3 is collected on the server first, so it appears in the collections list.
        call("POST", "dtea-business-service/target/media-course/3/collect", me.getToken(), "{}");
        HomeActivity home = openMineTab();
        tap(home, "我的收藏");
        PersonalCollectionsActivity list = (PersonalCollectionsActivity) follow(nextStarted(home));
        // Rows in the collections list use the same icon prefix as the feed.
        String title = "[icon]  " + course(3).get("title").getAsString();
        tap(list, title);
        CourseDetailActivity page = (CourseDetailActivity) follow(nextStarted(list));

        // The course is already collected, so the like button uncollects it.
        page.findViewById(R.id.video_detail_like).performClick();
        settle();
        // Going back returns to the collections list, which must no longer show the course.
        page.onBackPressed();
        settle();

        assertEquals(0, course(3).get("isCollect").getAsInt());
        assertFalse(texts(list).contains(title));
    }
}
