/*
 * Shows the archive screen and carries out the navigation its view model asks for. onCreate first
 * gets the view model from a fragment stored under a fixed tag, making a new one only when none is
 * found. It then registers itself as the view model's navigator and hands the same view model to
 * the content fragment. Clicks reach the navigator methods below. Most of them wait for a
 * logged-in user, record a tracking event, and then open another screen.
 */
package com.cytevan.health.mine.myarchive;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.cytevan.health.Navigator;
import com.cytevan.health.R;
import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.session.EventTracker;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.LoginGuard;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.base.util.ViewModelHolder;
import com.cytevan.health.library.questionnaire.QuestionnaireRouter;
import com.cytevan.health.library.questionnaire.data.PhysiqueDetailModel;
import com.cytevan.health.mine.habitus.HabitusActivity;
import com.cytevan.health.mine.interest.prevent.ChoosePreventIllnessActivity;
import com.cytevan.health.userlibrary.data.auth.UserRepository;

/**
 * 我的档案页面
 */
@PageTitle(title = "recommend_clue")
public class MyArchivesActivity extends BaseLinearActivity implements MyArchivesNavigator {

    /**
     * Shared with MyArchivesFragment, which binds it to the layout and starts it.
     */
    private MyArchivesViewModel viewModel;

    /**
     * The popup anchor for showWhyDialog; it is assigned at the end of onCreate, before any click
     * can reach that method.
     */
    private FrameLayout contentFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_archives_activity);
        addDefaultCustomView();
        mToolbarBottomDivider.setVisibility(View.GONE);
        // The view model must exist before the fragment is found or created, because the fragment
        // is given it straight away and binds it when its view is built.
        viewModel = obtainViewModel();
        viewModel.attachNavigator(this);
        MyArchivesFragment fragment = findOrCreateFragment();
        fragment.attachViewModel(viewModel);
        contentFrame = findViewById(R.id.contentFrame);
    }

    private MyArchivesFragment findOrCreateFragment() {
        // If the fragment manager already has a fragment in contentFrame, that fragment is reused
        // instead of a second one being added. The view model is attached again in either case.
        MyArchivesFragment fragment = (MyArchivesFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = MyArchivesFragment.newInstance();
            FragmentUtils.replaceFragment(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        return fragment;
    }

    private MyArchivesViewModel obtainViewModel() {
        // The same tag string is used for the lookup here and for the add below; if they differ, a
        // new view model is made every time.
        ViewModelHolder holder = (ViewModelHolder) getSupportFragmentManager().findFragmentByTag("MyArchivesActivityTag");
        if (holder == null || holder.getViewModel() == null) {
            // A holder that exists but has no view model is replaced as well, so the cast on
            // return always gets the object created here or one stored earlier.
            holder = ViewModelHolder.create(new MyArchivesViewModel(this, UserRepository.getInstance()));
            FragmentUtils.addFragmentWithTag(getSupportFragmentManager(), holder, "MyArchivesActivityTag");
        }
        return (MyArchivesViewModel) holder.getViewModel();
    }

    @Override
    public void openClue() {
        LoginGuard.requireLogin(this, new LoginGuard.LoginCallback() {
            @Override
            public void onLoggedIn() {
                // The event is recorded only after login succeeds; openPrevention records its
                // event before the login check.
                EventTracker.getInstance().trackEvent(MyArchivesActivity.this, "c_app_sc_recommendreason_smell_2_click", " 推荐线索/偏好");
                Navigator.getInstance().openTeaTaste(MyArchivesActivity.this);
            }

            @Override
            public void onLoginCompleted() {

            }
        });
    }

    @Override
    public void openPhysique(final PhysiqueDetailModel physiqueDetail) {
        LoginGuard.requireLogin(this, new LoginGuard.LoginCallback() {
            @Override
            public void onLoggedIn() {
                EventTracker.getInstance().trackEvent(MyArchivesActivity.this, "c_app_sc_recommendreason_habitus_1_click", " 推荐线索/我的体质");
                // physiqueDetail is null when the view model found no record or its load failed.
                // In that case the questionnaire opens without an exam or paper id.
                if (physiqueDetail != null) {
                    QuestionnaireRouter.getInstance().openQuestionnaire(MyArchivesActivity.this, physiqueDetail.getExamId(), physiqueDetail.getPaperId());
                } else {
                    QuestionnaireRouter.getInstance().openQuestionnaire(MyArchivesActivity.this);
                }
            }

            @Override
            public void onLoginCompleted() {

            }
        });
    }

    @Override
    public void openPrevention() {
        EventTracker.getInstance().trackEvent(this, "c_app_sc_recommendreason_prevent_4_click", " 推荐线索/我想预防");
        LoginGuard.requireLogin(this, new LoginGuard.LoginCallback() {
            @Override
            public void onLoggedIn() {
                startActivity(ChoosePreventIllnessActivity.class);
            }

            @Override
            public void onLoginCompleted() {

            }
        });
    }

    @Override
    public void openHabitus() {
        LoginGuard.requireLogin(this, new LoginGuard.LoginCallback() {
            @Override
            public void onLoggedIn() {
                EventTracker.getInstance().trackEvent(MyArchivesActivity.this, "c_app_sc_recommendreason_body_6_click", "我的体型");
                startActivity(HabitusActivity.class);
            }

            @Override
            public void onLoginCompleted() {

            }
        });
    }

    @Override
    public void showWhyDialog() {
        EventTracker.getInstance().trackEvent(this, "c_app_sc_recommendreason_why_click", "为什么填写推荐线索");
        WhyWriteArchiveDialog dialog = new WhyWriteArchiveDialog(this);
        // Centred over the content frame with zero x and y offset.
        dialog.showAtLocation(contentFrame, Gravity.CENTER, 0, 0);
    }
}
