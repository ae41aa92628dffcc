/*
 * Screen-opening helpers held in a lazily created singleton. Each method picks a target Activity
 * class and may fill a Bundle with an id or a portal page URL. It then calls one of BaseActivity's
 * startActivity overloads, with or without the caller's target string. Web screens receive their
 * page under their class's extraLoadUrl key.
 */
package com.cytevan.health;

import android.os.Bundle;

import com.cytevan.health.ad.PersonalTagShareActivity;
import com.cytevan.health.base.ContentTypeEnum;
import com.cytevan.health.base.activity.BaseActivity;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.home.HomeActivity;
import com.cytevan.health.library.forum.ForumWebViewActivity;
import com.cytevan.health.library.forum.newpost.NewPostActivity;
import com.cytevan.health.library.vp.detail.CourseDetailActivity;
import com.cytevan.health.login.LoginActivity;
import com.cytevan.health.login.choosehabitus.ChooseHabitusActivity;
import com.cytevan.health.login.tag.LoginTagActivity;
import com.cytevan.health.mine.OfflineIllnessWebActivity;
import com.cytevan.health.mine.collections.PersonalCollectionsActivity;
import com.cytevan.health.mine.habitus.HabitusActivity;
import com.cytevan.health.mine.interest.taste.TeaTasteActivity;
import com.cytevan.health.mine.interest.tea.InterestTeaActivity;
import com.cytevan.health.mine.myarchive.MyArchivesActivity;
import com.cytevan.health.tealibrary.article.ArticleDetailActivity;
import com.cytevan.health.tealibrary.home.TeaDetailWebViewActivity;

public class Navigator {

    /**
     * Created on the first getInstance call. The private constructor keeps other code from making
     * more instances.
     */
    private static Navigator instance = null;

    public static Navigator getInstance() {
        if (instance == null) {
            instance = new Navigator();
        }
        return instance;
    }

    private Navigator() {

    }

    public void openLogin(BaseActivity activity) {
        activity.startActivity(LoginActivity.class);
    }

    public void openLoginTag(BaseActivity activity) {
        activity.startActivity(LoginTagActivity.class);
    }

    public void openChooseHabitus(BaseActivity activity, String target) {
        activity.startActivity(target, ChooseHabitusActivity.class);
    }

    public void openHome(BaseActivity activity) {
        activity.startActivity(HomeActivity.class);
    }

    public void openHomeWithBundle(BaseActivity activity, Bundle bundle) {
        activity.startActivity(HomeActivity.class, bundle);
    }

    public void openForumWebView(BaseActivity activity, String target) {
        Bundle bundle = new Bundle();
        // A fixed forum index page, passed through ForumWebViewActivity's URL extra.
        bundle.putString(ForumWebViewActivity.extraLoadUrl, "https://www.app-portal.example/article/#/bbs/index");
        activity.startActivity(target, ForumWebViewActivity.class, bundle);
    }

    public void openForumPost(BaseActivity activity, String target, int id) {
        Bundle bundle = new Bundle();
        // The id is appended as the last query parameter. For example, id 15 gives
        // "...qsDetail?appNative=true&id=15".
        bundle.putString(ForumWebViewActivity.extraLoadUrl, "https://www.app-portal.example/article/#/bbs/qsDetail?appNative=true&id=" + id);
        activity.startActivity(target, ForumWebViewActivity.class, bundle);
    }

    public void openForumPostForResult(BaseActivity activity, String target, int id) {
        Bundle bundle = new Bundle();
        bundle.putString(ForumWebViewActivity.extraLoadUrl, "https://www.app-portal.example/article/#/bbs/qsDetail?appNative=true&id=" + id);
        // Opens the same page as openForumPost, but launches it through startActivityForResult
        // with 8002.
        activity.startActivityForResult(target, 8002, ForumWebViewActivity.class, bundle);
    }

    public void openNewPost(BaseActivity activity, String target) {
        activity.startActivity(target, NewPostActivity.class);
    }

    public void openArticleDetail(BaseActivity activity, int id) {
        Bundle bundle = new Bundle();
        // The id is passed twice: as the "extra_article_id" int and inside the page URL.
        bundle.putInt("extra_article_id", id);
        bundle.putString(ArticleDetailActivity.extraLoadUrl, "https://www.app-portal.example/article/#/recommend/articleDetail?id=" + id);
        activity.startActivity(ArticleDetailActivity.class, bundle);
    }

    public void openArticleDetailWithTarget(BaseActivity activity, String target, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_article_id", id);
        bundle.putString(ArticleDetailActivity.extraLoadUrl, "https://www.app-portal.example/article/#/recommend/articleDetail?id=" + id);
        activity.startActivity(target, ArticleDetailActivity.class, bundle);
    }

    public void openTeaDetail(BaseActivity activity, ContentTypeEnum contentType, int id) {
        // Starts empty, so any content type without a case below leaves it empty.
        String url = "";
        switch (contentType) {
            case COMMON_TEA:
                url = "https://www.app-portal.example/article/#/recommend/detail?id=";
                break;
            case HERB_TEA:
                url = "https://www.app-portal.example/article/#/recommend/scented?id=";
                break;
            case TEA_FRUIT:
                url = "https://www.app-portal.example/article/#/recommend/juice?id=";
                break;
            case DIMSUM:
                url = "https://www.app-portal.example/article/#/recommend/dessert?id=";
                break;
            default:
                break;
        }
        // Only the four listed types open a page; any other type returns without starting
        // anything. For example, HERB_TEA with id 42 opens ".../recommend/scented?id=42".
        if (!StringUtils.isEmpty(url)) {
            Bundle bundle = new Bundle();
            bundle.putString(TeaDetailWebViewActivity.extraLoadUrl, url + id);
            activity.startActivity(TeaDetailWebViewActivity.class, bundle);
        }
    }

    public void openCourseDetail(BaseActivity activity, int id) {
        Bundle bundle = new Bundle();
        // Only the numeric id is passed, under "course_id"; no URL is built for courses.
        bundle.putInt("course_id", id);
        activity.startActivity(CourseDetailActivity.class, bundle);
    }

    public void openCourseDetailWithTarget(BaseActivity activity, String target, int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("course_id", id);
        activity.startActivity(target, CourseDetailActivity.class, bundle);
    }

    public void openPersonalCollections(BaseActivity activity, String target) {
        activity.startActivity(target, PersonalCollectionsActivity.class);
    }

    public void openHabitus(BaseActivity activity) {
        activity.startActivity(HabitusActivity.class);
    }

    public void openInterestTea(BaseActivity activity) {
        activity.startActivity(InterestTeaActivity.class);
    }

    public void openPersonalTagShare(BaseActivity activity, Bundle bundle) {
        activity.startActivity(PersonalTagShareActivity.class, bundle);
        // Called right after startActivity so that the bottom-in and bottom-out animations apply
        // to this transition.
        activity.overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_out);
    }

    public void openTeaTaste(BaseActivity activity) {
        activity.startActivity(TeaTasteActivity.class);
    }

    public void openOfflineIllness(BaseActivity activity) {
        Bundle bundle = new Bundle();
        // A fixed page with no id, passed through OfflineIllnessWebActivity's URL extra.
        bundle.putString(OfflineIllnessWebActivity.extraLoadUrl, "https://www.app-portal.example/article/#/asktea/index");
        activity.startActivity(OfflineIllnessWebActivity.class, bundle);
    }

    public void openMyArchives(BaseActivity activity, String target) {
        activity.startActivity(target, MyArchivesActivity.class);
    }

}
