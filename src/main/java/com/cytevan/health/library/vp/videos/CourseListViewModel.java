/*
 * Loads courses page by page with a CursorQuery keyed on a record id and mirrors them into
 * courses, then reports each page to the CourseListView, or null on failure. start clears the list
 * and fetches the first page. onRefreshData sends a forward query from the first item's record id,
 * and onLoadMoreData sends a backward query from the last item's id. lastPageFull decides whether
 * load-more sends another request, and status together with the listEmpty notification drive the
 * empty and error views.
 */
package com.cytevan.health.library.vp.videos;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.data.CursorQuery;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.library.vp.data.CourseModel;
import com.cytevan.health.library.vp.data.source.VideoDataSource;
import com.cytevan.health.library.vp.data.source.VideoRepository;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 课程列表：按记录ID分页加载课程，结果交给列表界面
 */
public class CourseListViewModel extends BaseViewModel {

    /**
     * Property id 8 (listEmpty), the one CourseListFragmentBinding observes.
     */
    private static final int LIST_EMPTY = 8;

    public final ObservableList<CourseModel> courses = new ObservableArrayList<>();
    /**
     * 2 for no network, 1 for an empty result, 3 for a load error.
     */
    public final ObservableField<Integer> status = new ObservableField<>();

    private VideoRepository repository;
    private WeakReference<CourseListView> navigator;
    /**
     * Updated only from load-more results or from results that arrive while the list is empty. For
     * example, a page of 7 sets it false and a page of 10 keeps it true.
     */
    private boolean lastPageFull = true;

    public CourseListViewModel(Context context, VideoRepository repository) {
        super(context);
        this.repository = repository;
    }

    @Override
    public void setNavigator(Navigator navigator) {
        this.navigator = new WeakReference<>((CourseListView) navigator);
    }

    @Override
    public void start(Object arg) {
        // Because courses is emptied, the first response always sets lastPageFull, whichever
        // direction the default CursorQuery reports.
        courses.clear();
        lastPageFull = true;
        requestCourses(new CursorQuery());
    }

    @Override
    public void onRefreshData() {
        // An empty list sends record id -1, for example when a refresh comes before anything has
        // loaded.
        int recordId = courses.isEmpty() ? -1 : courses.get(0).getRecordId();
        requestCourses(new CursorQuery(true, recordId));
    }

    @Override
    public void onLoadMoreData() {
        // A page shorter than 10 was the last one.
        if (lastPageFull) {
            // For rows with record ids 30, 25 and 20, the query carries 20.
            int recordId = courses.isEmpty() ? -1 : courses.get(courses.size() - 1).getRecordId();
            requestCourses(new CursorQuery(false, recordId));
        } else if (navigator != null && navigator.get() != null) {
            // An empty but non-null list tells the screen there is no more data, as distinct from
            // the null used for failures.
            navigator.get().onCourseListLoaded(false, new ArrayList<>());
        }
    }

    private void requestCourses(final CursorQuery query) {
        // Without network no request is made: status becomes 2, listEmpty is re-read, and null is
        // reported with the query's direction.
        if (!DeviceUtils.checkNetworkAndToast(context)) {
            status.set(2);
            notifyPropertyChanged(LIST_EMPTY);
            if (navigator != null && navigator.get() != null) {
                navigator.get().onCourseListLoaded(query.isForward(), null);
            }
            return;
        }
        repository.loadCourses(context, query, new VideoDataSource.LoadCoursesCallback() {
            @Override
            public void onCoursesLoaded(List<CourseModel> list) {
                // A refresh result leaves lastPageFull alone unless the list was empty, because a
                // short page of newer items says nothing about whether older pages remain.
                if (!query.isForward() || courses.isEmpty()) {
                    lastPageFull = list != null && list.size() >= 10;
                }
                // An empty or null page sets status 1 only when nothing is listed; otherwise the
                // existing rows and the status stay as they were.
                if (list == null || list.isEmpty()) {
                    if (courses.isEmpty()) {
                        status.set(1);
                    }
                } else if (query.isForward()) {
                    // A refresh page goes in at index 0 and keeps the order in which it was
                    // received.
                    courses.addAll(0, list);
                } else {
                    courses.addAll(list);
                }
                if (navigator != null && navigator.get() != null) {
                    // The raw list is passed on, including a null or empty one, so the screen gets
                    // exactly the page that was merged.
                    navigator.get().onCourseListLoaded(query.isForward(), list);
                }
                // Fired after merging so that isListEmpty reflects the new contents.
                notifyPropertyChanged(LIST_EMPTY);
            }

            @Override
            public void onDataNotAvailable(int errorCode, String message) {
                if (navigator != null && navigator.get() != null) {
                    navigator.get().onCourseListLoaded(query.isForward(), null);
                }
                // A load error leaves courses untouched; status 3 is set after the screen has been
                // told.
                status.set(3);
                notifyPropertyChanged(LIST_EMPTY);
            }
        });
    }

    @Bindable
    public boolean isListEmpty() {
        return courses.isEmpty();
    }

    @Override
    public void onDestroy() {
        navigator = null;
    }
}
