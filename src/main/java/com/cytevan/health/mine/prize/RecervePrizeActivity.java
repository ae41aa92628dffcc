/*
 * Hosts the prize-claim screen: it obtains a view model, makes itself that view model's navigator,
 * and hands the view model to the fragment in the content frame. The view model lives in a holder
 * fragment registered under a tag, so it is found again through the fragment manager instead of
 * being rebuilt.
 */
package com.cytevan.health.mine.prize;

import android.os.Bundle;

import com.cytevan.health.R;
import com.cytevan.health.base.activity.BaseLinearActivity;
import com.cytevan.health.base.util.FragmentUtils;
import com.cytevan.health.base.util.ViewModelHolder;

public class RecervePrizeActivity extends BaseLinearActivity implements ReceivePrizeNavigator {

    private static final String RECEIVE_PRIZE_TAG = "receive_prize_tag";

    public RecervePrizeActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recerve_prize_activity);
        addDefaultCustomView();
        // The fragment dereferences the view model when it builds its view, so the view model is
        // passed in here during onCreate.
        ReceivePrizeViewModel viewModel = findOrCreateViewModel();
        viewModel.setNavigator(this);
        getFragment().setViewModel(viewModel);
    }
    private ReceivePrizeViewModel findOrCreateViewModel(){
        ViewModelHolder<ReceivePrizeViewModel> viewModelHolder=(ViewModelHolder<ReceivePrizeViewModel>) getSupportFragmentManager().findFragmentByTag(RECEIVE_PRIZE_TAG);
        // A missing holder, or one that has lost its view model, is replaced by a new holder
        // registered under the same tag.
        if(viewModelHolder==null||viewModelHolder.getViewModel()==null){
            viewModelHolder=ViewModelHolder.create(new ReceivePrizeViewModel(this));
            FragmentUtils.addFragmentWithTag(getSupportFragmentManager(),viewModelHolder,RECEIVE_PRIZE_TAG);
        }
        return viewModelHolder.getViewModel();
    }
    public ReceivePrizeFragment getFragment() {
        ReceivePrizeFragment fragment = (ReceivePrizeFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = ReceivePrizeFragment.newInstance();
            FragmentUtils.replaceFragmentWithBackStack(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        return fragment;
    }

    @Override
    public void getPhoneCodeClick() {

    }

    @Override
    public void receivePrizeClick() {

    }
}
