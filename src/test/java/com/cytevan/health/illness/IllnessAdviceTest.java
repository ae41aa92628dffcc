/*
 * Opens the advice screen of one symptom type and switches its tabs by tapping their titles,
 * checking the pager index and the texts of each tab's fragment. The care tab also shows a
 * recommended tea that opens the tea detail web page; the daily-life tab must not. page() finds a
 * tab's fragment view so that texts can be checked within one tab only.
 */
package com.cytevan.health.illness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cytevan.health.R;
import com.cytevan.health.illness.detail.IllnessCureFragment;
import com.cytevan.health.illness.detail.IllnessDetailActivity;
import com.cytevan.health.illness.detail.IllnessLifeFragment;
import com.cytevan.health.tealibrary.home.TeaDetailWebViewActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The advice of a symptom type: common sense, care with a recommended tea, daily life. */
public class IllnessAdviceTest extends IllnessTestCase {

    /**
     * Searches the fragments added to the support fragment manager for one of the given class and
     * returns its root view; if none is added it throws an AssertionError naming the tab.
     */
    private static View page(IllnessDetailActivity advice, Class<? extends Fragment> tab) {
        for (Fragment fragment : advice.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(tab.getSimpleName() + " is not added");
    }

    @Test
    public void tabsShowCareWithItsTeaAndDailyLife() throws Exception {
        signIn(PHONE);
        IllnessDetailActivity advice = launch(IllnessDetailActivity.class, new Intent()
                .putExtra("extra_illness_detail_id", 1012).putExtra("extra_illness_detail_name", "风热感冒"));
        // The first tab, at index 0, shows the name, the "常见表现" heading and the description.
        assertTrue(texts(advice).containsAll(Arrays.asList("风热感冒", "常见表现", "发热重，咽喉肿痛，黄涕。")));
        ViewPager pager = advice.findViewById(R.id.illness_detail_view_pager);

        tap(advice, "调理");
        assertEquals(1, pager.getCurrentItem());
        View care = page(advice, IllnessCureFragment.class);
        assertTrue(textsIn(care).containsAll(Arrays.asList("饮食清淡，可喝菊花茶、梨水。", "推荐茶饮", "菊花枸杞茶", "明目")));
        // Clicking the recommended tea opens the tea detail page whose URL ends with
        // "scented?id=7".
        care.findViewById(R.id.tea_linear).performClick();
        Intent tea = nextStarted(advice);
        assertEquals(TeaDetailWebViewActivity.class.getName(), tea.getComponent().getClassName());
        assertTrue(tea.getStringExtra("extra_load_url").endsWith("scented?id=7"));

        tap(advice, "生活");
        assertEquals(2, pager.getCurrentItem());
        List<String> life = textsIn(page(advice, IllnessLifeFragment.class));
        assertTrue(life.contains("保持室内通风，多休息。"));
        // "推荐茶饮" appears only on the care tab, so its absence here shows that the two tabs'
        // contents are kept apart.
        assertFalse(life.contains("推荐茶饮"));
    }
}
