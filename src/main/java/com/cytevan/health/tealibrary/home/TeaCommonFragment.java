/*
 * Shows recommended teas as a scaled, swipeable carousel and relays user actions to a
 * RecommendTeaViewModel. Set the view model through setViewModel or setPresenter before
 * onCreateView, because the binding receives it only there. While the user swipes, the scroll
 * offset becomes an alpha from 0 to 255 for whichever page is nearer, passed to selectTea. Taps on
 * the centered page go to onTeaItemClick. showTeaDetail, the navigator callback registered through
 * bindNavigator, opens the tea's article page.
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
import com.cytevan.health.tealibrary.databinding.TeaCommonFragmentBinding;
import com.cytevan.health.tealibrary.data.RecommendTeaModel;
import com.cytevan.health.tealibrary.data.TeaDetailModel;

public class TeaCommonFragment extends BaseFragment implements RecommendTeaNavigator {

    private TeaCommonFragmentBinding binding;
    private RecommendTeaViewModel presenter;

    private ClipViewPager viewPager;
    private RecommendTeaPagerAdapter adapter;

    /**
     * This is the page that was current when the last drag began. onPageScrolled compares it with
     * the scroll's left-hand position to tell which way the user is swiping.
     */
    private int currentPosition;

    @Override
    public void setViewModel(BaseViewModel baseViewModel) {
        setPresenter((RecommendTeaViewModel) baseViewModel);
    }

    public static TeaCommonFragment newInstance(){
        return new TeaCommonFragment();
    }

    /**
     * Registers this fragment as the view model's navigator. A null argument throws here.
     */
    public void setPresenter(RecommendTeaViewModel presenter) {
        this.presenter = presenter;
        this.presenter.bindNavigator(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tea_common_fragment, container, false);
        binding = TeaCommonFragmentBinding.bind(rootView);
        binding.setFragment(this);
        binding.setViewModel(presenter);
        // setupViewPager reads binding, so it must come after bind.
        setupViewPager();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void setupViewPager(){
        viewPager = binding.viewPager;
        currentPosition = 0;
        viewPager.setCurrentItem(currentPosition);
        // Touches anywhere on the root are forwarded to the pager, so swipes that start outside
        // the pager's own bounds still move it. performClick keeps the touch listener accessible.
        binding.getRoot().setOnTouchListener((v, event) -> {
            v.performClick();
            return viewPager.dispatchTouchEvent(event);
        });
        viewPager.setPageTransformer(true,
                new ScalePageTransformer(1.0f, 0.6f));
        adapter = new RecommendTeaPagerAdapter(getContext());
        viewPager.setAdapter(adapter);
        // Only a tap on the page already centered is forwarded. A tap on a neighbouring page that
        // shows beside it does nothing here.
        adapter.setClickListener(position -> {
            if(viewPager.getCurrentItem()==position && presenter!=null){
                presenter.onTeaItemClick(position);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the left page and positionOffset is the fraction moved toward
                // position+1. Swiping forward from position: at offset 0.25, page position gets
                // 255-0.5*255=127; at 0.75, page position+1 gets 0.75*255=191. Swiping back from
                // position+1: at 0.8, page position+1 gets 204; at 0.4, page position gets
                // 255-0.8*255=51.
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
                    // Offset 0 means a page rests exactly in place, so that page gets full alpha.
                    updatePageAlpha(position,255);
                }
            }

            @Override
            public void onPageSelected(int position) {


            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The snapshot is taken only when a drag starts. During settling it still refers
                // to the page the drag began on.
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
        // Alpha updates made before a view model is set are dropped, not queued.
        if (presenter!=null) {
            presenter.selectTea(position, alpha);
        }
    }

    public void showRecommend(RecommendTeaModel recommend){
        // Non-null data goes to loadRecommendTea. With no view model set, the data is discarded
        // and is not kept for later.
        if (null!=recommend && presenter!=null){
            presenter.loadRecommendTea(recommend);
        }
    }

    @Override
    public void showTeaDetail(TeaDetailModel model){
        // When UiUtils.isFastClick reports a rapid repeat, the method returns before both the
        // tracking event and the navigation.
        if (UiUtils.isFastClick()) {
            return;
        }
        if (null != model) {
            // The label appends the tea name, so each tea is counted under its own label.
            EventTracker.getInstance().trackEvent(getContext(), "click_recommend_tea_lookTips", "茶推荐: 喝前必看:" + model.getName());
            // start picks the article page by tea type and needs a non-null model.
            TeaDetailWebViewActivity.start(getContext(), model);
        }
    }

}
