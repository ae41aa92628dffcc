/*
 * Drives the followed-disease screen for one type, prevention (1) or conditioning (2), read from
 * the fragment arguments. A PreventionConditioningPresenter loads the disease groups with the
 * saved selection and, separately, the saved custom disease names; each result fills the adapter,
 * the header row of selected chips or the footer of custom chips, and hides the loading view.
 * Picks in the list, removals from the header and custom additions all share the adapter's budget
 * of ten. The commit button saves both lists, the activity closes once both save callbacks have
 * arrived, and back presses ask for confirmation when the presenter reports unsaved changes.
 */
package com.cytevan.health.mine.interest;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cytevan.health.R;
import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.util.BitmapUtils;
import com.cytevan.health.base.util.DeviceUtils;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.widget.BaseConfirmDialog;
import com.cytevan.health.base.widget.ExceptionView;
import com.cytevan.health.userlibrary.SelectedDisease;
import com.cytevan.health.userlibrary.data.DiseaseResult;
import com.cytevan.health.userlibrary.data.source.UserRepository;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 描述：我关注的疾病详情页面，使用MVP思想作为Controller 与显示分离，业务逻辑分离
 * <p>
 */

public class PreventionConditioningFragment extends BaseFragment implements PreventionConditioningView {

    private View rootView;
    private RecyclerView recyclerView;
    private PreventionConditioningAdapter adapter;
    // 选中标签的标题栏区域
    private FlexboxLayout selectedFlexLayout;
    // 用来添加自定义疾病的EditText等View
    private FlexboxLayout personAddFlexLayout;
    private TextView addText;
    private ImageView addImage;
    private TextView addNumText;
    private EditText diseaseInput;
    private LinearLayout addDiseaseLayout;
    // 底部提交按钮
    private Button commitButton;
    // 疾病组别的列表数据
    private List<DiseaseResult.DiseaseGroup> diseases;
    // 记录选中的疾病数据
    private ArrayMap<Integer, SelectedDisease> selectedDiseases;
    // 存储自定义的疾病
    private ArrayList<String> customDiseases;
    private PreventionConditioningPresenter presenter;
    // 保存当前页面显示的类型，包括预防和调养两种
    private int conditioningType;
    private LinearLayout contentLayout;
    private PreventionConditioningFragment.OnFinishListener finishListener;
    private ExceptionView exceptionView;

    /**
     * Each is set by its save callback and never cleared; finishIfSaved needs both.
     */
    private boolean preventionSaved;
    private boolean conditioningSaved;

    /**
     * The type is stored under the same key the activity's intent uses and read back in
     * onCreateView.
     */
    public static PreventionConditioningFragment newInstance(int type) {
        Bundle arguments = new Bundle();
        arguments.putInt("preventionConditioningType", type);
        PreventionConditioningFragment fragment = new PreventionConditioningFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.prevention_conditioning_fragment, container, false);
        // Without arguments the type stays 0, for which no header title is set.
        if (getArguments() != null) {
            conditioningType = getArguments().getInt("preventionConditioningType");
        }

        commitButton = (Button) rootView.findViewById(R.id.button_commit);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.content_linear);
        exceptionView = (ExceptionView) rootView.findViewById(R.id.article_load_exception);
        // Retry resets the budget to 10 before both loads because each load result subtracts its
        // own count again, e.g. 3 selected and 2 custom names leave 5 after every reload.
        exceptionView.setOnReLoadClickListener(() -> {
            adapter.maxSelectable = 10;
            presenter.loadDiseases(conditioningType);
            presenter.loadSavedDiseases(conditioningType);
        });

        presenter = new PreventionConditioningPresenter(getContext(), this,
                UserRepository.get(getContext()));
        // The content stays hidden behind the loading view until either load callback shows it.
        exceptionView.setLoading(true);
        contentLayout.setVisibility(View.GONE);

        // The adapter, header and footer are built before loading because the load callbacks write
        // into them.
        initRecyclerView();
        presenter.loadDiseases(conditioningType);
        presenter.loadSavedDiseases(conditioningType);
        // Both lists are saved on each tap; success arrives through onPreventionSaved and
        // onConditioningSaved.
        commitButton.setOnClickListener(v -> {
            presenter.saveCustomDiseases(conditioningType, customDiseases);
            presenter.saveSelectedDiseases(conditioningType, adapter.getSelectedDiseases());
        });
        return rootView;
    }

    private void initRecyclerView() {
        // Created here because initFootInput, onSavedDiseasesLoaded and the commit button all read
        // this list.
        customDiseases = new ArrayList<>();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PreventionConditioningAdapter(getContext());
        // One header and one footer; the adapter's row refreshes add one to a data position to
        // skip this header.
        adapter.addHeaderView(createHeadView());
        adapter.addFooterView(createFootView());
        diseases = new ArrayList<>();
        // Loaded groups are later written into this same list object by onDataLoaded.
        adapter.setData(diseases);
        recyclerView.setAdapter(adapter);
        // Over-budget picks only show a toast; chip toggles in the list are mirrored into the
        // header by toggleSelectedItem.
        adapter.setMaxListener(() ->
                Toast.makeText(getContext(), getResources().getString(R.string.toast_disease_num),
                        Toast.LENGTH_SHORT).show());
        // 设置处理选项选中状态改变的监听事件
        adapter.setItemSelectListener((disease, diseaseId) ->
                toggleSelectedItem(disease, diseaseId));
    }

    /**
     * 创建头部视图，包括标题和已选的标签
     */
    public View createHeadView() {
        // Inflated against recyclerView without attaching, so the header gets the list's layout
        // params.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.prevention_conditioning_head,
                recyclerView, false);
        bindHeadView(headView);
        return headView;
    }

    /**
     * 绑定头部的view项，包括标题和已选的标签
     *
     * @param headView 头部的View视图
     */
    private void bindHeadView(View headView) {
        TextView titleText = (TextView) headView.findViewById(R.id.want_type_title_text);
        if (conditioningType == 1) {
            titleText.setText(getResources().getString(R.string.person_prevention));
        } else if (conditioningType == 2) {
            titleText.setText(getResources().getString(R.string.person_conditioning));
        }
        // Kept for renderSelectedItems and toggleSelectedItem, which fill it with chips.
        selectedFlexLayout = (FlexboxLayout) headView.findViewById(R.id.select_item_flexbox);
    }

    /**
     * 显示已选标签的条目，主要用于初次进入时显示保存的选项
     */
    private void renderSelectedItems() {
        // Skips drawing when the loaded map is null.
        if (selectedDiseases != null) {
            // 添加标签，先移除所有标签，避免重复添加
            selectedFlexLayout.removeAllViews();

            for (Map.Entry<Integer, SelectedDisease> entry : selectedDiseases.entrySet()) {
                View item = createSelectedItemView(entry.getValue(), entry.getKey());
                selectedFlexLayout.addView(item);
            }
        }
    }

    /**
     * 生成显示在已选列表中的标签对。
     *
     * @param selectedDisease 选中的疾病对象，包含选项的名称与所在的组别
     * @param diseaseId       选中的疾病的id
     * @return 构造好的View
     */
    private View createSelectedItemView(SelectedDisease selectedDisease, int diseaseId) {
        View selectItem = LayoutInflater.from(getContext()).inflate(R.layout.prevention_conditioning_flex, null);
        // The disease id tag on the chip root is what toggleSelectedItem matches to find this chip
        // again.
        selectItem.setTag(diseaseId);
        TextView name = (TextView) selectItem.findViewById(R.id.flex_disease_name);
        ImageView isSelect = (ImageView) selectItem.findViewById(R.id.is_select_image);
        LinearLayout root = (LinearLayout) selectItem.findViewById(R.id.root_view);

        // 标签的删除图标
        ImageView deleteIcon = (ImageView) selectItem.findViewById(R.id.ic_delete);

        name.setTextColor(getContext().getResources().getColor(R.color.color_ffffff));
        name.setText(selectedDisease.name);
        isSelect.setImageResource(R.mipmap.ic_select);
        root.setBackgroundResource(R.drawable.flex_select_back);
        deleteIcon.setTag(diseaseId);
        deleteIcon.setVisibility(View.VISIBLE);
        deleteIcon.setOnClickListener(v -> {
            // This map is the same object the adapter holds, so this removal is what drops the
            // pick from the saved selection; unselectDisease then clears the flag and returns the
            // slot, and toggleSelectedItem finds this chip by id and removes it.
            selectedDiseases.remove(v.getTag());
            adapter.unselectDisease(selectedDisease, (int) v.getTag());
            toggleSelectedItem(selectedDisease, diseaseId);
        });
        return selectItem;
    }

    /**
     * 添加或者删除一个选中的标签，如果标签已经存在则删除，否则添加
     *
     * @param disease   选中或删除的疾病数据类
     * @param diseaseId 选中或删除的疾病的id
     */
    private void toggleSelectedItem(SelectedDisease disease, int diseaseId) {
        // Removes the first chip whose tag equals diseaseId, else appends a new chip; e.g. tapping
        // a picked disease in the list removes its header chip, and tapping it again adds it back
        // at the end.
        for (int i = 0; i < selectedFlexLayout.getChildCount(); i++) {
            if ((int) selectedFlexLayout.getChildAt(i).getTag() == diseaseId) {
                selectedFlexLayout.removeViewAt(i);
                return;
            }
        }
        View result = createSelectedItemView(disease, diseaseId);
        selectedFlexLayout.addView(result);
    }

    /**
     * 创建底部的自定义疾病输入模块，可以添加多个疾病。
     */
    public View createFootView() {
        // Inflated without attaching; the footer's controls are bound before any load result
        // arrives.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.prevention_conditioning_foot,
                recyclerView, false);
        bindFootViews(headView);
        return headView;
    }

    /**
     * 显示自定义标签选项，用于初次进入时显示保存的选项
     */
    private void initFootInput() {
        // 清空文字以便于读取保存的疾病数据
        diseaseInput.getText().clear();
        // The custom chip area is made visible here, when saved custom names exist.
        if (customDiseases.size() > 0) {
            personAddFlexLayout.setVisibility(View.VISIBLE);
        }

        // Checks run in order: overall budget, empty text (silently ignored), duplicate by exact
        // string match, then the cap of five custom names. E.g. with four names saved and two
        // budget slots left, a new name is added, the budget drops to one and the counter shows 0.
        addDiseaseLayout.setOnClickListener(v -> {
            String disease = diseaseInput.getText().toString();

            // 检查是否达到最大可选项数量
            if (adapter.checkMaxReached()) {
                return;
            }

            if (!StringUtils.isEmpty(disease)) {
                if (!customDiseases.contains(disease)) {
                    if (customDiseases.size() < 5) {
                        customDiseases.add(disease);
                        // Custom names draw on the same budget as list picks; the custom chip's
                        // delete handler gives the slot back.
                        adapter.maxSelectable--;
                        diseaseInput.getText().clear();
                        refreshAddedDiseases();
                    } else {
                        Toast.makeText(getContext(), getResources().getString(R.string.toast_person_save_disease_num),
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(),
                            getResources().getString(R.string.toast_disease_repeat),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        // 有内容之后才可以添加疾病
        diseaseInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the add button's look follows the text; the click handler does its own
                // empty check.
                if (!StringUtils.isEmpty(s.toString())) {
                    addText.setTextColor(getResources().getColor(R.color.colorPrimary));
                    Bitmap addBitmap = BitmapUtils.createBitmap(getContext(),
                            R.mipmap.ic_add, R.color.colorPrimary);
                    addImage.setImageBitmap(addBitmap);
                    addDiseaseLayout.setBackgroundResource(R.drawable.person_add_disease_back);
                } else {
                    addText.setTextColor(getResources().getColor(R.color.color_999999));
                    addImage.setImageResource(R.mipmap.ic_add);
                    addDiseaseLayout.setBackgroundResource(R.drawable.flex_unselect_back);
                }
            }
        });
        // Draws the loaded custom chips and the remaining count.
        refreshAddedDiseases();
    }

    /**
     * 刷新显示自定义疾病标签的区域
     */
    private void refreshAddedDiseases() {
        // Shows how many of the five custom slots are left, e.g. 2 saved names show 3.
        addNumText.setText(String.valueOf(5 - customDiseases.size()));
        // Cleared first so each refresh rebuilds every chip from customDiseases.
        personAddFlexLayout.removeAllViews();
        addDiseaseItems(personAddFlexLayout);
    }

    /**
     * 在下方的自定义疾病列表中添加疾病显示
     *
     * @param flexboxLayout 用来添加自定义标签的视图
     */
    private void addDiseaseItems(final FlexboxLayout flexboxLayout) {
        // 添加子项的相关内容
        for (int i = 0; i < customDiseases.size(); i++) {
            View disease = LayoutInflater.from(getContext()).inflate(R.layout.prevention_conditioning_flex, null);
            TextView name = (TextView) disease.findViewById(R.id.flex_disease_name);
            ImageView isSelect = (ImageView) disease.findViewById(R.id.is_select_image);
            LinearLayout root = (LinearLayout) disease.findViewById(R.id.root_view);
            ImageView deleteIcon = (ImageView) disease.findViewById(R.id.ic_delete);

            name.setTextColor(getContext().getResources().getColor(R.color.color_ffffff));
            name.setText(customDiseases.get(i));
            isSelect.setImageResource(R.mipmap.ic_select);
            root.setBackgroundResource(R.drawable.flex_select_back);

            // The tag is the list index; every change rebuilds all chips, so tags stay matched to
            // indices after a removal shifts later names down.
            deleteIcon.setTag(i);
            deleteIcon.setVisibility(View.VISIBLE);
            deleteIcon.setOnClickListener(v -> {
                adapter.maxSelectable++;
                int temp = (int) v.getTag();
                // temp is an int, so remove(int) deletes by index rather than by value.
                customDiseases.remove(temp);
                refreshAddedDiseases();
            });
            flexboxLayout.addView(disease);
        }
    }

    /**
     * 绑定foot中的所有控件。
     *
     * @param view foot布局的根View
     */
    private void bindFootViews(View view) {
        diseaseInput = (EditText) view.findViewById(R.id.edit_add_disease);
        addDiseaseLayout = (LinearLayout) view.findViewById(R.id.add_disease_linear);
        personAddFlexLayout = (FlexboxLayout) view.findViewById(R.id.person_add_flex);
        addNumText = (TextView) view.findViewById(R.id.person_add_num_text);
        addText = (TextView) view.findViewById(R.id.add_text);
        addImage = (ImageView) view.findViewById(R.id.add_image);
    }

    @Override
    public void onLoadError(int errorCode) {
        showErrorState(errorCode);
    }

    @Override
    public void onDataLoaded(DiseaseResult response, ArrayMap<Integer, SelectedDisease> selectedMap) {
        // 清空后直接添加全部的数据
        diseases.clear();
        // Scrolls to the top; the old groups are replaced by the loaded ones in the list the
        // adapter already holds.
        recyclerView.smoothScrollToPosition(0);
        diseases.addAll(response.diseases);
        // The map is kept here and handed to the adapter, so both refer to one object; header
        // chips are drawn before the adapter counts the map against the budget.
        selectedDiseases = selectedMap;
        renderSelectedItems();
        adapter.setSelectedDiseases(selectedDiseases);
        adapter.refreshData(diseases);
        exceptionView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPreventionSaved() {
        preventionSaved = true;
        finishIfSaved();
    }

    @Override
    public void onEmptyData(int errorCode) {
    }

    @Override
    public void onSavedDiseasesLoaded(List<String> diseases) {
        // 清空后直接添加全部的数据
        customDiseases.clear();
        recyclerView.smoothScrollToPosition(0);
        customDiseases.addAll(diseases);
        // Custom names count against the same ten-item budget as picks, e.g. 4 saved names leave 6
        // before any selection is subtracted.
        adapter.reduceMaxCount(customDiseases.size());
        // The footer is set up only after the saved names arrive, since it draws them and shows
        // their count.
        initFootInput();
        exceptionView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestError(int errorCode) {
        showErrorState(errorCode);
    }

    private void showErrorState(int errorCode) {
        // Hides the content and passes the code to the exception view, whose reload button repeats
        // both loads.
        contentLayout.setVisibility(View.GONE);
        exceptionView.showError(errorCode);
    }

    @Override
    public void onConditioningSaved() {
        conditioningSaved = true;
        finishIfSaved();
    }

    private void finishIfSaved() {
        // Both flags must be set, so the screen stays open if only one save has reported success;
        // onSaveFailed only shows a toast.
        if (conditioningSaved && preventionSaved) {
            getActivity().finish();
        }
    }

    @Override
    public void onSaveFailed(int errorCode) {
        Toast.makeText(getContext(), getResources().getString(R.string.save_failed), Toast.LENGTH_SHORT).show();
    }

    public void onBackPressed() {
        // Because && binds tighter than ||, the dialog shows when the network is up and the
        // selection changed, or when the custom list changed regardless of network; e.g. offline
        // with only a changed selection, the screen closes without asking.
        if (adapter.getData() != null && (DeviceUtils.isNetworkAvailable(getContext())
                && presenter.isSelectedChanged(adapter.getSelectedDiseases())
                || presenter.isCustomChanged(customDiseases))) {
            showExitDialog();
        } else if (finishListener != null) {
            // 没有未保存的修改时直接退出
            finishListener.onFinish();
        }
    }

    /**
     * 提示获取确认退出
     */
    private void showExitDialog() {
        String title = getResources().getString(R.string.pre_con_back_dialog);
        BaseConfirmDialog dialog = new BaseConfirmDialog(getContext(), title,
                R.string.cancel, R.string.text_confirm);
        dialog.setLeftButtonListener(v -> dialog.dismiss());
        // Confirming leaves without saving, through the same finish listener used when nothing
        // changed.
        dialog.setRightButtonListener(v -> {
            dialog.dismiss();
            finishListener.onFinish();
        });
        dialog.show();
    }

    /**
     * Set by the hosting activity; without it a back press with no changes does nothing.
     */
    public void setFinishListener(PreventionConditioningFragment.OnFinishListener listener) {
        finishListener = listener;
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
