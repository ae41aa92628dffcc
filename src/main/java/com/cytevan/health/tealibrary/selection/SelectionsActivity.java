/*
 * Shows the full selections list: it sets the toolbar title and divider, turns off over-scroll
 * bounce on the base refresh layout, and adds a SelectionsFragment into the content frame on first
 * creation only.
 */
package com.cytevan.health.tealibrary.selection;

import android.os.Bundle;
import android.view.View;

import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.tealibrary.R;

@PageTitle(title = "choiceness_list")
public class SelectionsActivity extends BaseLinearActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selections_activity);

        addDefaultCustomView();
        getRefreshLayout().setEnableOverScrollBounce(false);
        mToolBarTitle.setText(getString(R.string.all_selection));
        mToolbarBottomDivider.setVisibility(View.VISIBLE);

        // On recreation the fragment manager restores the existing fragment, so adding again would
        // stack a second copy.
        if (savedInstanceState == null) {
            SelectionsFragment fragment = SelectionsFragment.newInstance();
            // The lazy-loading fragment loads once it is told it is visible; here it is the whole
            // screen.
            fragment.setUserVisibleHint(true);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.contentFrame, fragment)
                    .commit();
        }
    }
}
