package com.cytevan.health.library.bonus;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.library.bonus.databinding.CashBonusTaskFragmentBinding;

/**
 * 现金红包任务
 */
public class CashBonusTaskFragment extends BaseFragment {

    /**
     * Injected by the host activity through setPresenter before the view is created.
     */
    private CashBonusTaskViewModel presenter;

    private CashBonusTaskFragmentBinding binding;

    private RecyclerView recyclerView;

    private CashBonusTaskAdapter adapter;

    /**
     * Sets the presenter.
     *
     * @param baseViewModel the presenter
     */
    @Override
    public void setViewModel(BaseViewModel baseViewModel) {
        // Routes the generic hook to setPresenter, so both entry points fill the same field.
        setPresenter((CashBonusTaskViewModel) baseViewModel);
    }

    public static CashBonusTaskFragment newInstance() {
        return new CashBonusTaskFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cash_bonus_task_fragment, container, false);
        // The presenter is bound once here. A later setPresenter updates only the field, not the
        // binding.
        binding = CashBonusTaskFragmentBinding.bind(view);
        binding.setFragment(this);
        binding.setViewModel(presenter);
        return view;
    }

    /**
     * Called when the fragment's activity has been created and this
     * fragment's view hierarchy instantiated.  It can be used to do final
     * initialization once these pieces are in place, such as retrieving
     * views or restoring state.  It is also useful for fragments that use
     * {@link #setRetainInstance(boolean)} to retain their instance,
     * as this callback tells the fragment when it is fully associated with
     * the new activity instance.  This is called after {@link #onCreateView}
     * and before {@link #onViewStateRestored(Bundle)}.
     *
     * @param savedInstanceState If the fragment is being re-created from
     *                           a previous saved state, this is the state.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup is skipped when the fragment is no longer attached, so recyclerView and adapter
        // stay null then.
        if (getContext() == null) {
            return;
        }
        recyclerView = binding.recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // A fresh row presenter is made each time the activity is created. The cast below requires
        // the host to be CashBonusTaskActivity; any other host throws ClassCastException.
        CashBonusTaskPresenter cashBonusTaskPresenter = new CashBonusTaskPresenter(getContext());
        adapter = new CashBonusTaskAdapter(getContext(),
                cashBonusTaskPresenter, (CashBonusTaskActivity) getActivity());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // start runs on every resume, not just the first, so returning to the screen repeats it.
        // It is skipped if no presenter was injected.
        if (presenter != null) {
            presenter.start(null);
        }
    }

    public void setPresenter(CashBonusTaskViewModel presenter) {
        this.presenter = presenter;
    }

}
