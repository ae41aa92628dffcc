/*
 * Builds the picker's list screen: a RecyclerView whose header holds the selected-disease tags,
 * whose rows are disease classes, and whose footer lets the user add custom disease names. The
 * activity supplies the PreventViewModel through bindViewModel before the view is created. The
 * fragment then builds the adapter and calls `start` on the model, and loaded data and navigator
 * callbacks fill the list, the header and the footer. Header tags carry the disease id as their
 * view tag and custom tags carry their string, which is how removals find them. After each header
 * change the tag count is copied to the item view model, so the adapter's limit check matches what
 * is shown.
 */
package com.cytevan.health.mine.interest.prevent;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cytevan.health.R;
import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.databinding.ChoosePreventIllnessFragmentBinding;
import com.cytevan.health.userlibrary.data.DiseaseClassResponse;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

import rx.Observable;

public class ChoosePreventIllnessFragment extends BaseFragment {

    private ChoosePreventIllnessFragmentBinding binding;

    private ChoosePreventIllnessAdapter adapter;
    private PreventIllnessItemViewModel itemViewModel;
    private PreventViewModel viewModel;
    private View rootView;

    private RecyclerView recyclerView;

    private FlexboxLayout selectedFlexbox;

    private LinearLayout addCustomButton;

    private FlexboxLayout customFlexbox;

    private TextView customCountText;

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        bindViewModel((PreventViewModel) viewModel);
    }

    public static ChoosePreventIllnessFragment newInstance() {
        return new ChoosePreventIllnessFragment();
    }

    /**
     * Needs to happen before onCreateView, which is the only place the model is handed to the
     * layout binding.
     */
    public void bindViewModel(PreventViewModel viewModel){
        this.viewModel = viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.choose_prevent_illness_fragment, container, false);
        binding = ChoosePreventIllnessFragmentBinding.bind(rootView);
        binding.setView(this);
        binding.setViewModel(viewModel);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is created before start so that list data reaching
        // PreventIllnessBindingAdapter finds an adapter to update.
        initRecyclerView();
        binding.choosePreventIllnessException.retryButton.setOnClickListener(v -> {
            if (viewModel != null ){
                // Retry reruns the same start call as the first load.
                viewModel.start("");
            }
        });

        if (viewModel != null) {
            viewModel.start("");
        }

    }

    private void initRecyclerView() {

        recyclerView = binding.preventIllnessRecyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        itemViewModel = new PreventIllnessItemViewModel(getContext());
        // Casts the host activity, so this fragment can only be hosted by
        // ChoosePreventIllnessActivity.
        adapter = new ChoosePreventIllnessAdapter(getContext(), itemViewModel, (ChoosePreventIllnessActivity) getActivity());
        // Building the header and footer assigns selectedFlexbox, customFlexbox and
        // customCountText. The show and add methods below depend on those fields.
        adapter.setHeaderView(createHeaderView());
        adapter.setFooterView(createFooterView());
        recyclerView.setAdapter(adapter);

        adapter.handleItemClick(disease -> {
            if (viewModel != null) {
                // By now the adapter has already applied any allowed toggle. A disease that the
                // model does not hold while it reports enough items only gets a toast. Otherwise
                // the model is updated and a header tag is added or removed to match the attention
                // flag.
                if (viewModel.hasEnoughItems() && !viewModel.isSelected(disease)) {
                    Toast.makeText(getContext(), getResources().getString(R.string.toast_disease_num), Toast.LENGTH_SHORT).show();
                } else {
                    viewModel.updateSelection(disease);
                    if (disease.isAttention()) {
                        addSelectedDisease(disease);
                    } else {
                        removeSelectedDisease(disease);
                    }
                }
            }
        });

    }

    public View createHeaderView() {
        // The RecyclerView is passed as parent only for layout params and is not attached.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.choose_prevent_illness_selected_header, recyclerView, false);
        bindHeaderViews(view);
        return view;
    }

    private void bindHeaderViews(View headerView) {
        TextView textView = headerView.findViewById(R.id.want_type_title_text);
        textView.setText(getResources().getString(R.string.person_prevention));

        selectedFlexbox = headerView.findViewById(R.id.select_item_flexbox);


    }

    private View createSelectedTag(DiseaseClassResponse.DiseaseClass.Disease disease) {
        View selectedTagView = LayoutInflater.from(getContext()).inflate(R.layout.choose_prevent_illness_selected_layout, null);
        // The id stored here is what removeSelectedDisease compares when it looks for this tag.
        selectedTagView.setTag(disease.getId());
        TextView diseaseName = selectedTagView.findViewById(R.id.disease_name);
        diseaseName.setText(disease.getName());

        LinearLayout selectedDiseaseTagView = selectedTagView.findViewById(R.id.selected_disease_tag_view);
        // Removing a header tag clears the attention flag, redraws the owning class row so its tag
        // loses the selected look, drops the header tag and updates the model.
        selectedDiseaseTagView.setOnClickListener(v -> {
            disease.setAttention(false);
            refreshParentDisease(disease);
            removeSelectedDisease(disease);
            if (viewModel != null) {
                viewModel.updateSelection(disease);
            }
        });
        return selectedTagView;
    }

    /**
     * Finds the first class whose list contains the disease, writes it back at its own index and
     * calls updateItem for that row so it redraws. Later classes are not checked.
     */
    private void refreshParentDisease(DiseaseClassResponse.DiseaseClass.Disease disease) {
        List<DiseaseClassResponse.DiseaseClass> diseaseClassList = adapter.getData();
        for (int i = 0; i < diseaseClassList.size(); i++) {
            DiseaseClassResponse.DiseaseClass parentDisease = diseaseClassList.get(i);
            if (parentDisease.getDiseases().contains(disease)) {
                parentDisease.getDiseases().set(parentDisease.getDiseases().indexOf(disease), disease);
                adapter.updateItem(i, parentDisease);
                break;
            }
        }
    }

    public void showSelectedDiseases(List<DiseaseClassResponse.DiseaseClass.Disease> diseaseList) {
        // Rebuilds the header from scratch and then copies the new tag count into the item view
        // model.
        selectedFlexbox.removeAllViews();
        for (DiseaseClassResponse.DiseaseClass.Disease disease : diseaseList) {
            View selectedTagView = createSelectedTag(disease);
            selectedFlexbox.addView(selectedTagView);
        }
        if (itemViewModel != null) {
            itemViewModel.setSelectedCount(selectedFlexbox.getChildCount());
        }
    }

    public void showCustomDiseases(List<String> customDiseaseList) {
        customFlexbox.removeAllViews();
        // Emits each name in order on the calling thread, adding one tag per entry. The remaining
        // count is read from the model afterwards.
        Observable.from(customDiseaseList).subscribe(s -> {
            View addedTagView = createCustomTag(s);
            customFlexbox.addView(addedTagView);
        });
        if (viewModel != null) {
            customCountText.setText(String.valueOf(viewModel.remainingTags()));
        }
    }

    public void addSelectedDisease(DiseaseClassResponse.DiseaseClass.Disease disease) {
        View tagView = createSelectedTag(disease);
        selectedFlexbox.addView(tagView);
        if (itemViewModel != null) {
            itemViewModel.setSelectedCount(selectedFlexbox.getChildCount());
        }
    }

    public void removeSelectedDisease(DiseaseClassResponse.DiseaseClass.Disease disease) {
        for (int i = 0; i < selectedFlexbox.getChildCount(); i++) {
            View view = selectedFlexbox.getChildAt(i);
            // Header tags hold the Integer id set in createSelectedTag. Only the first matching
            // tag is removed.
            int tag = (int) view.getTag();
            if (tag == disease.getId()) {
                selectedFlexbox.removeView(view);
                break;
            }
        }

        if (itemViewModel != null) {
            // Runs whether or not a tag was found, so the count always matches the flexbox.
            itemViewModel.setSelectedCount(selectedFlexbox.getChildCount());
        }
    }

    public View createFooterView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.choose_prevent_illness_footer_layout, recyclerView, false);
        bindFooterViews(view);
        return view;
    }

    private View createCustomTag(String disease) {
        View diseaseTagView = LayoutInflater.from(getContext()).inflate(R.layout.choose_prevent_illness_selected_layout, null);
        // The name itself is the tag, and removeCustomTag matches it with equals.
        diseaseTagView.setTag(disease);
        TextView name = diseaseTagView.findViewById(R.id.disease_name);
        name.setText(disease);

        LinearLayout selectedDiseaseTagView = diseaseTagView.findViewById(R.id.selected_disease_tag_view);
        selectedDiseaseTagView.setOnClickListener(v -> {
            // The tag view is removed only when the model confirms it removed the name.
            if (viewModel != null && viewModel.removeTag(disease)) {
                removeCustomTag(disease);
            }
        });
        return diseaseTagView;
    }

    private void removeCustomTag(String disease) {
        for (int i = 0; i < customFlexbox.getChildCount(); i++) {
            View view = customFlexbox.getChildAt(i);
            if (disease.equals(view.getTag())) {
                customFlexbox.removeView(view);
                break;
            }
        }

        if (viewModel != null) {
            customCountText.setText(String.valueOf(viewModel.remainingTags()));
        }
    }

    private void addCustomTag(String disease) {
        View view = createCustomTag(disease);
        customFlexbox.addView(view);

        if (viewModel != null) {
            customCountText.setText(String.valueOf(viewModel.remainingTags()));
        }
    }

    private void bindFooterViews(View footerView) {
        EditText inputEt = footerView.findViewById(R.id.edit_add_disease);
        customFlexbox = footerView.findViewById(R.id.person_add_flex);
        customCountText = footerView.findViewById(R.id.person_add_num_text);
        TextView customText = footerView.findViewById(R.id.add_text);
        addCustomButton = footerView.findViewById(R.id.add_custom_disease);
        addCustomButton.setOnClickListener(v -> {
            String input = inputEt.getText().toString();
            // Blank input is ignored. If the model already has enough tags, a limit toast appears.
            // A name that the model refuses to add shows the repeat toast. Otherwise the tag is
            // shown and the input cleared.
            if (StringUtils.isBlank(input)) {
                return;
            }
            if (viewModel != null) {
                if (viewModel.hasEnoughTags()) {
                    Toast.makeText(getContext(), getResources().getString(R.string.toast_person_save_disease_num), Toast.LENGTH_SHORT).show();
                } else {
                    if (viewModel.addTag(input)) {
                        addCustomTag(input);
                        // Clearing the input triggers afterTextChanged, which switches the button
                        // back to the grey style.
                        inputEt.getText().clear();
                    } else {
                        Toast.makeText(getContext(), getResources().getString(R.string.toast_disease_repeat), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The add button looks active only while the input has non-blank text.
                if (!StringUtils.isBlank(s.toString())) {
                    customText.setTextColor(getResources().getColor(R.color.colorPrimary));
                    addCustomButton.setBackgroundResource(R.drawable.person_add_disease_back);
                } else {
                    customText.setTextColor(getResources().getColor(R.color.color_999999));
                    addCustomButton.setBackgroundResource(R.drawable.flex_unselect_back);
                }
            }
        });
    }


}
