/*
 * Shows disease classes as expandable rows in a RecyclerView, with optional header and footer
 * views handled by BaseRecyclerAdapter. Each row's holder fills a flexbox with one tag per disease
 * and toggles the flexbox and arrow when the row is tapped. Tapping a tag flips its attention
 * flag, but only while the shared PreventIllnessItemViewModel reports the selection limit
 * unreached. It then always reports the disease to the listener set through handleItemClick, so
 * the fragment can update its header or show a toast.
 */
package com.cytevan.health.mine.interest.prevent;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.base.adapter.BaseRecyclerAdapter;
import com.cytevan.health.base.util.UiUtils;
import com.cytevan.health.databinding.ChoosePreventIllnessItemParentBinding;
import com.cytevan.health.userlibrary.data.DiseaseClassResponse;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class ChoosePreventIllnessAdapter extends BaseRecyclerAdapter {

    /**
     * A single item view model is shared by all rows. Its selected count drives the limit check on
     * every tag.
     */
    private PreventIllnessItemViewModel viewModel;
    private PreventIllnessNavigator navigator;
    private Context context;

    private OnDiseaseSelectListener onDiseaseSelectListener;

    public interface OnDiseaseSelectListener {
        void onDiseaseSelected(DiseaseClassResponse.DiseaseClass.Disease disease);
    }

    /**
     * The listener is captured when each row binds, so it must be set before rows are bound. Rows
     * bound earlier keep the earlier, possibly null, listener.
     */
    public void handleItemClick(OnDiseaseSelectListener onDiseaseSelectListener) {
        this.onDiseaseSelectListener = onDiseaseSelectListener;
    }

    public ChoosePreventIllnessAdapter(Context applicationContext, PreventIllnessItemViewModel viewModel, PreventIllnessNavigator navigator) {
        // The view model and the two ids go to the base class. The 30 also names the variable set
        // on each row binding in onCreateViewHolder.
        super(viewModel, 30, 14);
        this.navigator = navigator;
        this.context = applicationContext;
        this.viewModel = viewModel;
    }

    @Override
    protected Object getObjForPosition(int position) {
        return getItemAt(position);
    }

    @Override
    protected void setItemValue(Object item) {
        applyItemValue((DiseaseClassResponse.DiseaseClass) item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Header and footer holders are used only when those views have been set. Otherwise every
        // view type gets a row.
        if (mHeaderView != null && viewType == VIEW_TYPE_HEADER) {
            return new HeaderViewHolder(mHeaderView);
        }
        if (mFooterView != null && VIEW_TYPE_FOOTER == viewType) {
            return new FooterViewHolder(mFooterView);
        }

        // Stores the most recently inflated row binding in the inherited binding field before
        // wrapping it in a holder.
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.choose_prevent_illness_item_parent, parent, false);
        binding.setVariable(30, viewModel);

        return new ParentViewHolder(context, binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_HEADER) {
            // Header and footer content is not bound here.
            return;
        } else if (VIEW_TYPE_FOOTER == getItemViewType(position)) {
            return;
        }
        // Indexes data by the real position from the base class rather than the raw adapter
        // position.
        DiseaseClassResponse.DiseaseClass diseaseClass = getItemAt(getRealPosition(viewHolder));
        if (viewHolder instanceof ParentViewHolder) {
            if (binding instanceof ChoosePreventIllnessItemParentBinding) {
                ((ParentViewHolder) viewHolder).bind(diseaseClass, onDiseaseSelectListener);
            }
        }
    }

    protected void applyItemValue(DiseaseClassResponse.DiseaseClass diseaseClass) {
        viewModel.onItemClicked(diseaseClass);
    }

    protected DiseaseClassResponse.DiseaseClass getItemAt(int position) {
        // Casts the stored item, so the data list must contain only DiseaseClass entries.
        return (DiseaseClassResponse.DiseaseClass) getData().get(position);
    }

    // Item views are inflated directly in onCreateViewHolder
    @Override
    protected int getLayoutId() {
        return 0;
    }

    static class ParentViewHolder extends BaseRecyclerAdapter.ItemViewHolder<DiseaseClassResponse.DiseaseClass> {

        private ChoosePreventIllnessItemParentBinding binding;

        private Context context;

        public ParentViewHolder(Context context, ViewDataBinding binding) {
            super(binding, 14);
            this.binding = (ChoosePreventIllnessItemParentBinding) binding;
            this.context = context;
        }

        public void bind(DiseaseClassResponse.DiseaseClass item, ChoosePreventIllnessAdapter.OnDiseaseSelectListener onDiseaseSelectListener) {
            super.bind(item);

            final DiseaseClassResponse.DiseaseClass diseaseClass = item;
            ImageView preventIllnessArrowIv = binding.choosePreventIllnessParentItemArrowIv;
            LinearLayout preventIllnessParentLayout = binding.choosePreventIllnessParentItemLayout;
            FlexboxLayout preventIllnessFlexLayout = binding.preventIllnessFlexLayout;
            // Holders are recycled, so the old tags are removed before the new class's tags are
            // added. Otherwise tags would build up across binds.
            preventIllnessFlexLayout.removeAllViews();

            addDiseaseTags(preventIllnessFlexLayout, diseaseClass.getDiseases(), onDiseaseSelectListener);

            // The row's expanded state is kept on the class's selected flag. Expanding turns the
            // arrow from 0 to 90 degrees and shows the tags, and collapsing reverses both.
            preventIllnessParentLayout.setOnClickListener(v -> {
                if (diseaseClass.isSelected()) {
                    diseaseClass.setSelected(false);
                    UiUtils.rotateView(preventIllnessArrowIv, 90, 0);
                    preventIllnessFlexLayout.setVisibility(View.GONE);
                } else {
                    diseaseClass.setSelected(true);
                    UiUtils.rotateView(preventIllnessArrowIv, 0, 90);
                    preventIllnessFlexLayout.setVisibility(View.VISIBLE);
                }

            });
        }

        private void addDiseaseTags(FlexboxLayout flexboxLayout, List<DiseaseClassResponse.DiseaseClass.Disease> diseaseList, ChoosePreventIllnessAdapter.OnDiseaseSelectListener onDiseaseSelectListener) {
            for (int i = 0; i < diseaseList.size(); i++) {
                View tagView = LayoutInflater.from(context).inflate(R.layout.choose_prevent_illness_item, null);
                DiseaseClassResponse.DiseaseClass.Disease disease = diseaseList.get(i);

                FrameLayout frameLayout = tagView.findViewById(R.id.disease_tag_view);
                // The stroked background marks a disease whose attention flag is set.
                frameLayout.setBackground(ContextCompat.getDrawable(context, disease.isAttention() ?
                        R.drawable.drawable_rectangle_solid_f0f3f6_stroke_color_primary_corner_2 :
                        R.drawable.drawable_rectangle_solid_f0f3f6_corner_2));

                TextView diseaseName = tagView.findViewById(R.id.disease_name);
                diseaseName.setText(disease.getName());

                ImageView selectIv = tagView.findViewById(R.id.disease_select_iv);
                selectIv.setVisibility(disease.isAttention() ? View.VISIBLE : View.GONE);

                tagView.setOnClickListener(v -> {
                    // Deselecting is always allowed, and selecting only while fewer than three are
                    // counted. For example, with a count of 3, tapping an unselected tag changes
                    // nothing on screen.
                    if (disease.isAttention() || !disease.isAttention() && !binding.getViewModel().isSelectionLimitReached()) {
                        disease.setAttention(!disease.isAttention());
                        selectIv.setVisibility(disease.isAttention() ? View.VISIBLE : View.GONE);
                        frameLayout.setBackground(ContextCompat.getDrawable(context, disease.isAttention() ?
                                R.drawable.drawable_rectangle_solid_f0f3f6_stroke_color_primary_corner_2 :
                                R.drawable.drawable_rectangle_solid_f0f3f6_corner_2));
                    }
                    // Called even when the tap was refused by the limit, and after any toggle, so
                    // the listener sees the new attention flag.
                    if (onDiseaseSelectListener != null) {
                        onDiseaseSelectListener.onDiseaseSelected(disease);
                    }

                });

                flexboxLayout.addView(tagView);

            }

        }


    }
}
