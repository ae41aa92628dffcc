/*
 * Shows herb teas as a scaled, swipeable carousel and relays user actions to a TeaListViewModel.
 * Set the view model before onCreateView, because the binding receives it only there. While the
 * user swipes, the scroll offset becomes an alpha from 0 to 255 for whichever page is nearer,
 * passed to selectTea. Taps on the centered page reach onTeaItemClick, and showTeaDetail,
 * registered through bindNavigator, opens the tea's article.
 */
package com.cytevan.health.tealibrary.home;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.session.EventTracker;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.base.widget.ClipViewPager;
import com.cytevan.health.base.widget.ScalePageTransformer;
import com.cytevan.health.tealibrary.R;
import com.cytevan.health.tealibrary.databinding.TeaHerbFragmentBinding;
import com.cytevan.health.tealibrary.data.TeaDetailModel;

import java.util.List;

public class TeaHerbFragment extends BaseFragment implements TeaListNavigator {

    private TeaHerbFragmentBinding binding;
    private TeaListViewModel presenter;

    private ClipViewPager viewPager;
    private RecommendTeaPagerAdapter adapter;

    /**
     * This is the page that was current when the last drag began. It starts at the int default of
     * 0 and is compared in onPageScrolled to tell the swipe direction.
     */
    private int currentPosition;

    @Override
    public void setViewModel(BaseViewModel baseViewModel) {
        setPresenter((TeaListViewModel) baseViewModel);
    }

    public static TeaHerbFragment newInstance(){
        return new TeaHerbFragment();
    }

    public void setPresenter(TeaListViewModel presenter) {
        this.presenter = presenter;
        // Registers this fragment as navigator. A null argument throws here.
        this.presenter.bindNavigator(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tea_herb_fragment, container, false);
        binding = TeaHerbFragmentBinding.bind(rootView);
        binding.setFragment(this);
        binding.setViewModel(presenter);
        // setupViewPager reads binding, so it must follow bind.
        setupViewPager();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void setupViewPager(){
        viewPager = binding.herbPager;
        viewPager.setCurrentItem(0);
        // Keeps up to three pages on each side of the current one built, so the neighbours shown
        // beside the center stay attached.
        viewPager.setOffscreenPageLimit(3);
        // Touches anywhere on the root are forwarded to the pager, so swipes that start outside
        // its bounds still move it. performClick keeps the listener accessible.
        binding.getRoot().setOnTouchListener((v, event) -> {
            v.performClick();
            return viewPager.dispatchTouchEvent(event);
        });
        viewPager.setPageTransformer(true,
                new ScalePageTransformer(1.0f, 0.6f));
        adapter = new RecommendTeaPagerAdapter(getContext());
        viewPager.setAdapter(adapter);
        adapter.setClickListener(position -> {
            // Only a tap on the page already centered is forwarded. Taps on a side page do
            // nothing.
            if(viewPager.getCurrentItem()==position && presenter!=null){
                presenter.onTeaItemClick(position);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the left page and positionOffset is the fraction toward position+1.
                // Swiping forward: at offset 0.25, page position gets 127; at 0.75, page
                // position+1 gets 191. Swiping back from position+1: at 0.8, position+1 gets 204;
                // at 0.4, position gets 255-0.8*255=51.
                if (positionOffset>0){
                    if(currentPosition==position){
                        if (positionOffset*2<1){
                            float alpha = 255 - positionOffset*2*255;
                            int dstAlpha = (int) alpha;
                            updatePageAlpha(position, dstAlpha);
                        } else {
                            float alpha = positionOffset*255;
                            int dstAlpha = (int) alpha;
                            updatePageAlpha(position + 1, dstAlpha);
                        }
                    } else {
                        if (positionOffset*2>1){
                            float alpha = positionOffset*255;
                            int dstAlpha = (int) alpha;
                            updatePageAlpha(position + 1, dstAlpha);
                        } else {
                            float alpha = 255 - positionOffset * 2 * 255;
                            int dstAlpha = (int) alpha;
                            updatePageAlpha(position, dstAlpha);

                        }
                    }
                } else {
                    // At offset 0 the page rests in place and gets full alpha.
                    updatePageAlpha(position,255);
                }
            }

            @Override
            public void onPageSelected(int position) {


            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The snapshot is taken only at drag start, so during settling it still names the
                // page the drag began on.
                if (ViewPager.SCROLL_STATE_DRAGGING == state){
                    currentPosition = viewPager.getCurrentItem();
                }
            }
        });
    }

    /**
     * @param alpha   0~255
     */
    private void updatePageAlpha(int position, int alpha) {
        // Alpha updates made before a view model is set are dropped.
        if (presenter!=null) {
            presenter.selectTea(position, alpha);
        }
    }

    public void showHerbTeas(List<TeaDetailModel> data){
        // A null or empty list is ignored, so the pager keeps its previous teas rather than going
        // blank.
        if (presenter!=null && data!=null && !data.isEmpty()){
            presenter.replaceTeas(data);
        }
    }

    @Override
    public void showTeaDetail(TeaDetailModel model){
        // A rapid repeat tap returns before both tracking and navigation.
        if (UiUtils.isFastClick()) {
            return;
        }
        if (null != model) {
            EventTracker.getInstance().trackEvent(getContext(), "click_recommend_tea_lookTips", "茶推荐: 喝前必看:" + model.getName());
            TeaDetailWebViewActivity.start(getContext(), model);
        }
    }
}
