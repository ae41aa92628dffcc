/*
 * Loads the tags for a fitness id and splits them by type into two observable lists for the
 * layout. It tracks the ids of selected tags as toggle events arrive. When submit is called, it
 * sends those ids to the repository. The symptom found is passed to the navigator if it is still
 * attached.
 */
package com.cytevan.health.library.fitness.tags;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.widget.Toast;

import com.cytevan.health.base.contract.Navigator;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.library.fitness.R;
import com.cytevan.health.library.fitness.data.FitnessSymptomModel;
import com.cytevan.health.library.fitness.data.FitnessTagModel;
import com.cytevan.health.library.fitness.data.source.FitnessDataRepository;
import com.cytevan.health.library.fitness.data.source.FitnessDataSource;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 查询调理症状时的条件标签ViewModel层
 */

public class FitnessTagsViewModel extends BaseViewModel {

    /**
     * 类型为1的标签
     */
    public final ObservableArrayList<FitnessTagModel> commonTags = new ObservableArrayList<>();

    /**
     * 其余类型的标签
     */
    public final ObservableArrayList<FitnessTagModel> optionalTags = new ObservableArrayList<>();

    private FitnessDataRepository repository;

    private WeakReference<FitnessTagsNavigator> navigatorRef;

    private int fitnessId;

    /**
     * May contain the same id more than once if a selected event arrives twice; each deselect
     * removes one occurrence.
     */
    private List<Integer> selectedIds = new ArrayList<>();

    public FitnessTagsViewModel(Context context, FitnessDataRepository repository) {
        super(context);
        this.repository = repository;
    }

    @Override
    public void setNavigator(Navigator navigator) {
        attachNavigator((FitnessTagsNavigator) navigator);
    }

    @Override
    public void start(Object params) {
        int fitnessId = (int) params;
        setFitnessId(fitnessId);
    }

    /**
     * Setting the id always triggers a tag reload.
     */
    public void setFitnessId(Integer fitnessId) {
        this.fitnessId = fitnessId;
        loadTags();
    }

    /**
     * 加载标签，按类型分组
     */
    private void loadTags() {
        repository.loadTags(context, fitnessId, new FitnessDataSource.TagListCallback() {
            @Override
            public void onTagsLoaded(List<FitnessTagModel> data) {
                // A null or empty result leaves the current lists unchanged.
                if (data != null && !data.isEmpty()) {
                    commonTags.clear();
                    optionalTags.clear();
                    for (FitnessTagModel tag : data) {
                        // Type 1 goes to commonTags; every other type goes to optionalTags.
                        if (1 == tag.getTagType()) {
                            commonTags.add(tag);
                        } else {
                            optionalTags.add(tag);
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void submitSelectedTags(List<Integer> selectedIds) {
        repository.loadSymptomsByIds(context, fitnessId, selectedIds, new FitnessDataSource.SymptomCallback() {
            @Override
            public void onSymptomLoaded(FitnessSymptomModel data) {
                // The result is dropped if the screen has been destroyed.
                if (navigatorRef != null && navigatorRef.get() != null) {
                    navigatorRef.get().onSymptomChosen(data);
                }
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void attachNavigator(FitnessTagsNavigator fitnessTagsView) {
        navigatorRef = new WeakReference<>(fitnessTagsView);
    }

    @Override
    public void onDestroy() {
        if (null != navigatorRef) {
            navigatorRef = null;
        }
    }

    /**
     * 提交选中的标签进行查询
     */
    public void submit() {
        // An empty selection shows a hint and sends no request.
        if (selectedIds.isEmpty()) {
            Toast.makeText(context, context.getResources().getString(R.string.text_need_select_tag), Toast.LENGTH_SHORT).show();
            return;
        }
        submitSelectedTags(selectedIds);
    }

    /**
     * 选择标签
     */
    public void toggleTag(FitnessTagModel tagModel) {
        // Reads the flag as already toggled: selected adds the id, unselected removes it.
        if (tagModel.isSelected()) {
            this.selectedIds.add(tagModel.getTagId());
        } else {
            // The Integer cast selects remove(Object). Without it, tag id 3 would remove the
            // element at index 3.
            this.selectedIds.remove((Integer) tagModel.getTagId());
        }

    }
}
