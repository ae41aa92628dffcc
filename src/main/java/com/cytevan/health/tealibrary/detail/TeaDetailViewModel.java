package com.cytevan.health.tealibrary.detail;

import android.content.Context;
import android.databinding.ObservableField;

import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.tealibrary.data.repository.TeaRepository;

import java.lang.ref.WeakReference;

/**
 * View model of the native tea detail page. It keeps the requested tea for the four pages.
 */
public class TeaDetailViewModel extends BaseViewModel<TeaDetailRequest, TeaDetailView> {

    public final ObservableField<TeaDetailRequest> request = new ObservableField<>();

    private TeaRepository repository;

    private WeakReference<TeaDetailView> view;

    public TeaDetailViewModel(Context context, TeaRepository repository) {
        super(context);
        this.repository = repository;
    }

    @Override
    public void setNavigator(TeaDetailView navigator) {
        attachView(navigator);
    }

    public void attachView(TeaDetailView view) {
        this.view = new WeakReference<>(view);
    }

    @Override
    public void start(TeaDetailRequest request) {
        loadDetail(request);
    }

    /**
     * The tea library server answers no native detail, so only the request is kept.
     */
    public void loadDetail(TeaDetailRequest request) {
        this.request.set(request);
    }

    @Override
    public void onDestroy() {
        if (view != null) {
            view = null;
        }
    }
}
