package com.cytevan.health.illness;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.illness.data.IllnessModel;
import com.cytevan.health.illness.data.source.local.IllnessLocalDataSource;
import com.cytevan.health.illness.question.IllnessQuestionActivity;
import com.cytevan.health.testing.AppTestCase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDaoSession;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

/** Shared steps of the illness self-check tests: tapping what the user reads, dialogs. */
public abstract class IllnessTestCase extends AppTestCase {

    /**
     * The app keeps the fast-tap guard and the search-history database session for the whole
     * process: each test starts as a fresh install would (no recent tap, its own database).
     */
    @Before
    public void freshInstall() throws Exception {
        Field lastClick = UiUtils.class.getDeclaredField("lastExitClickTime");
        lastClick.setAccessible(true);
        lastClick.set(null, 0L);
        Field session = IllnessLocalDataSource.class.getDeclaredField("daoSession");
        session.setAccessible(true);
        AbstractDaoSession open = (AbstractDaoSession) session.get(IllnessLocalDataSource.getInstance());
        if (open != null) {
            open.getDatabase().close();
            session.set(IllnessLocalDataSource.getInstance(), null);
        }
    }

    /** Taps the visible text (or the nearest clickable view around it), then lets answers arrive. */
    protected void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    protected void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("\"" + text + "\" is not shown");
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a text of the dialog shown last. */
    protected void tapInDialog(String text) {
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** The texts of the dialog shown last. */
    protected static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? textsIn(dialog.getWindow().getDecorView()) : new ArrayList<>();
    }

    /** The texts of the views under root that are not hidden (laid out on screen or not). */
    protected static List<String> textsIn(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The question screen of an illness, as the department list and the hot grid open it. */
    protected Activity openQuestions(int illnessId, String name) {
        IllnessModel illness = new IllnessModel();
        illness.setIllnessId(illnessId);
        illness.setIllnessName(name);
        return launch(IllnessQuestionActivity.class, new Intent().putExtra("extra_illness_questions", illness));
    }

    /** Saves answers on the server as the signed-in user, as the question screen's report does. */
    protected void answer(String token, int illnessId, String answers) throws Exception {
        call("POST", "dtea-business-service/illness/answers", token,
                "{\"illnessId\":" + illnessId + ",\"answers\":[" + answers + "]}");
    }
}
