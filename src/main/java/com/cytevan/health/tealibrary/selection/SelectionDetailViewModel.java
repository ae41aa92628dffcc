/*
 * Loads one selection's detail from the repository into observable fields that the layouts bind
 * to: selection holds the model and articles holds its article list. On success it also asks the
 * attached ArticleNavigator to show the keywords as title; errors show the message in a toast.
 */
package com.cytevan.health.tealibrary.selection;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.widget.Toast;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.tealibrary.BindingIds;
import com.cytevan.health.tealibrary.article.ArticleNavigator;
import com.cytevan.health.tealibrary.data.ArticleModel;
import com.cytevan.health.tealibrary.data.TeaArticleModel;
import com.cytevan.health.tealibrary.data.repository.TeaCallbacks;
import com.cytevan.health.tealibrary.data.repository.TeaRepository;

import java.lang.ref.WeakReference;

public class SelectionDetailViewModel extends BaseViewModel {

    public final ObservableField<TeaArticleModel> selection = new ObservableField<>();
    public final ObservableArrayList<ArticleModel> articles = new ObservableArrayList<>();

    private TeaRepository repository;
    private WeakReference<ArticleNavigator> navigator;

    @Override
    public void setNavigator(Navigator navigator) {
        attachNavigator((ArticleNavigator) navigator);
    }

    @Override
    public void start(Object data) {
        loadSelection((Integer) data);
    }

    public SelectionDetailViewModel(Context context, TeaRepository repository) {
        super(context);
        this.repository = repository;
    }

    /**
     * Clears articles first so a reload does not add the same articles twice; the list stays empty
     * when there is no network. The Integer is unboxed, so a null id throws.
     */
    public void loadSelection(Integer selectionId) {
        articles.clear();
        fetchSelection(selectionId);
    }

    private void fetchSelection(int selectionId) {
        // Without network it returns at once and no callback runs.
        if (!DeviceUtils.checkNetworkAndToast(context)) {
            return;
        }
        repository.fetchSelectionDetail(context, selectionId, new TeaCallbacks.ReviewCallback() {
            @Override
            public void onSuccess(TeaArticleModel data) {
                if (data != null) {
                    if (navigator != null && navigator.get() != null) {
                        navigator.get().showTitle(data.getKeywords());
                    }

                    selection.set(data);
                    // Only a non-null, non-empty article list is added; selection is set even when
                    // the model has no articles.
                    if (data.getFaceBookDto() != null && !data.getFaceBookDto().isEmpty()) {
                        articles.addAll(data.getFaceBookDto());
                    }
                }
                // Sent even when data is null, so anything bound to the detail id refreshes in
                // both cases.
                notifyPropertyChanged(BindingIds.detail);
            }

            @Override
            public void onError(int code, String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void attachNavigator(ArticleNavigator navigator) {
        this.navigator = new WeakReference<>(navigator);
    }

    @Override
    public void onDestroy() {
        if (navigator != null) {
            this.navigator = null;
        }
    }

}
