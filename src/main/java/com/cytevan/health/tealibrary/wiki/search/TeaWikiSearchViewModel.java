/*
 * View model shared by the search result rows: it holds the search navigator weakly and passes a
 * selected record to it. start casts its param to ContentTypeModel and hands it to loadRecord.
 */
package com.cytevan.health.tealibrary.wiki.search;

import android.content.Context;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.tealibrary.data.ContentTypeModel;

import java.lang.ref.WeakReference;

public class TeaWikiSearchViewModel extends BaseViewModel {

    private WeakReference<TeaWikiSearchNavigator> navigator;

    public TeaWikiSearchViewModel(Context context) {
        super(context);
    }

    @Override
    public void start(Object param) {
        // A param of any other type throws ClassCastException, while null passes the cast.
        this.loadRecord((ContentTypeModel) param);
    }

    @Override
    public void setNavigator(Navigator navigator) {
        this.attachNavigator((TeaWikiSearchNavigator) navigator);
    }

    public void attachNavigator(TeaWikiSearchNavigator navigator) {
        this.navigator = new WeakReference<>(navigator);
    }

    @Override
    public void onDestroy() {
        // to do nothing
    }

    public void selectRecord(ContentTypeModel record) {
        // The tap is dropped when no navigator was attached or it has been collected; onDestroy
        // leaves the reference in place.
        if (navigator != null && navigator.get() != null) {
            navigator.get().onRecordClicked(record);
        }
    }

    /**
     * 绑定记录
     *
     * @param record 数据记录
     */
    public void bindRecord(ContentTypeModel record) {

    }

    /**
     * 加载记录
     *
     * @param contentType 要加载的类别
     */
    public void loadRecord(ContentTypeModel contentType) {

    }

}
