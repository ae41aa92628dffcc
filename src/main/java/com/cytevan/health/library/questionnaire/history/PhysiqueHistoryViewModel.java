/*
 * Loads the physique test history page by page from the repository into an observable list, keeps
 * a numeric screen state, and deletes records. A PageQuery holds the page number and a flag: the
 * flag is set for a first-page load and cleared for a load-more. The flag decides whether results
 * are prepended or appended, tells the navigator which kind of load finished, and marks when a
 * failed load-more must roll the page back. The navigator is held weakly and cleared in onDestroy,
 * so later results still update the list but are reported to no one.
 */
package com.cytevan.health.library.questionnaire.history;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.data.PageQuery;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.util.IPreference;
import com.cytevan.health.library.statistics.LogUtil;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.library.questionnaire.BR;
import com.cytevan.health.library.questionnaire.QuestionnaireManager;
import com.cytevan.health.library.questionnaire.data.PhysiqueDetailModel;
import com.cytevan.health.library.questionnaire.data.repository.QuestionnaireCallbacks;
import com.cytevan.health.library.questionnaire.data.repository.QuestionnaireRepository;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 体质测试历史列表页面 viewModel
 */

public class PhysiqueHistoryViewModel extends BaseViewModel {

    public final ObservableArrayList<PhysiqueDetailModel> items = new ObservableArrayList<>();

    /**
     * Starts at 0. It becomes 1 when a load returns no records or the last record is deleted, 2
     * when there is no network, and 3 when a load fails.
     */
    public final ObservableField<Integer> state = new ObservableField<>(0);

    private WeakReference<PhysiqueHistoryNavigator> navigatorRef;

    /**
     * Created by start, so start must run before onLoadMoreData.
     */
    private PageQuery page;

    private final QuestionnaireRepository repository;

    public PhysiqueHistoryViewModel(Context context, QuestionnaireRepository repository) {
        super(context);
        // Only the application context is kept, because this object can outlive an activity in its
        // holder fragment.
        this.context = context.getApplicationContext();
        this.repository = repository;
    }

    @Override
    public void setNavigator(Navigator navigator) {
        PhysiqueHistoryNavigator physiqueHistoryNavigator = (PhysiqueHistoryNavigator) navigator;
        attachNavigator(physiqueHistoryNavigator);
    }

    @Override
    public void start(Object params) {
        // Every start resets to page 1, so refresh and resume always rebuild the list from
        // scratch.
        items.clear();
        page = new PageQuery(true, 1);
        if (!DeviceUtils.checkNetworkAndToast(context)) {
            // Without network the list stays cleared and no request is sent.
            state.set(2);
            return;
        }
        loadData();
    }

    @Override
    public void onRefreshData() {
        start("");
    }

    @Override
    public void onLoadMoreData() {
        // Example: on page 2, a load-more requests page 3 with the flag cleared. If the request
        // cannot go out or fails, the page returns to 2, so the next attempt asks for page 3
        // again.
        page.setPage(page.getPage() + 1);
        page.setEnabled(false);
        loadData();
    }

    private void loadData() {
        if (!DeviceUtils.checkNetworkAndToast(context)) {
            if (!page.isEnabled()) {
                page.setPage(page.getPage() - 1);
            }
            state.set(2);
            return;
        }
        repository.loadRecords(context, page, new QuestionnaireCallbacks.PhysiqueListCallback() {

            @Override
            public void onSuccess(List<PhysiqueDetailModel> records) {
                if (records != null && !records.isEmpty()) {
                    if (page.isEnabled()) {
                        // On a first-page load, start has just cleared the list, so inserting at
                        // index 0 still keeps the records in server order.
                        items.addAll(0, records);
                    } else {
                        items.addAll(records);
                    }
                } else {
                    // This also happens for an empty load-more past the last page, not only for an
                    // empty first page.
                    state.set(1);
                }
                if (navigatorRef != null && navigatorRef.get() != null) {
                    // The navigator gets the refresh flag from the page, and records pass through
                    // even when empty or null.
                    navigatorRef.get().onDataLoaded(page.isEnabled(), records);
                }
                // Raised explicitly because changes to items do not notify the bindable empty
                // property by themselves.
                notifyPropertyChanged(BR.empty);
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                LogUtil.log("PhysiqueHistoryViewMode", "onDataNotAvailable: code=" + code
                        + ", errorMessage=" + errorMessage);
                // Only a load-more rolls its page back; a first-page load stays on page 1.
                if (!page.isEnabled()) {
                    page.setPage(page.getPage() - 1);
                }
                if (navigatorRef != null && navigatorRef.get() != null) {
                    navigatorRef.get().onDataLoaded(page.isEnabled(), null);
                }
                state.set(3);
                notifyPropertyChanged(BR.empty);
            }
        });
    }

    public void deleteRecord(final PhysiqueDetailModel model) {
        repository.deleteRecord(context, model.getExamId(), new QuestionnaireCallbacks.ActionCallback() {

            @Override
            public void onSuccess() {
                LogUtil.log("PhysiqueHistoryViewMode", "onDeleteSuccess: 删除成功");
                // A successful delete is announced through QuestionnaireManager and recorded as
                // true under the key_user_physique_updated preference.
                QuestionnaireManager.getInstance().notifyPhysiqueChanged(context);
                IPreference preference = IPreference.PreferenceFactory.create(context);
                preference.put("key_user_physique_updated", true);
                // remove uses equals; if the model is not in items, nothing is removed.
                items.remove(model);
                notifyPropertyChanged(BR.empty);
                if (items.isEmpty()) {
                    state.set(1);
                }
                // When fewer than 10 records remain, the list is reloaded from the first page to
                // refill it.
                if (items.size() < 10) {
                    onRefreshData();
                }
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                // A failed delete is only logged; the fragment has already dropped the row from
                // its adapter.
                LogUtil.log("PhysiqueHistoryViewMode", "onDeleteFailed: code=" + code
                        + ", msg=" + errorMessage);
            }
        });
    }

    @Bindable
    public boolean isEmpty() {
        return items.isEmpty();
    }

    public void attachNavigator(PhysiqueHistoryNavigator physiqueHistoryNavigator) {
        navigatorRef = new WeakReference<>(physiqueHistoryNavigator);
    }


    @Override
    public void onDestroy() {
        if (navigatorRef != null) {
            navigatorRef = null;
        }
    }

}
