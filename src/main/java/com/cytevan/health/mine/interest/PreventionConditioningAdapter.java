/*
 * Lists disease groups, each row showing the group name, an expand arrow and, when expanded, a
 * flex box of tappable disease chips. Tapping a chip flips its selected flag on the data, adds or
 * removes it in a map of selected diseases keyed by disease id, and reports the change to an
 * ItemSelectListener. The adapter also holds the count of further items that may be picked out of
 * ten; the loaded selection map, entries counted in through reduceMaxCount and each new pick all
 * draw from that one budget. Row refreshes use the group's data position plus one, matching the
 * single header view its host adds.
 */
package com.cytevan.health.mine.interest;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.R;
import com.cytevan.health.base.adapter.BaseCommonRecyclerAdapter;
import com.cytevan.health.base.util.ViewAnimator;
import com.cytevan.health.userlibrary.SelectedDisease;
import com.cytevan.health.userlibrary.data.DiseaseResult;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

/**
 * 我关注的疾病界面的recyclerview adapter
 * <p>
 */

public class PreventionConditioningAdapter extends BaseCommonRecyclerAdapter<DiseaseResult.DiseaseGroup> {

    // 已经选择的标签的计数
    private int counter = 0;
    // 剩余可选的数量，初始为10个
    public int maxSelectable = 10;
    // 已经选中的疾病的容器，键为疾病的id，值包含疾病所在组别的id、名称和位置
    private ArrayMap<Integer, SelectedDisease> selectedDiseases;

    private Context context;
    private MaxReachedListener maxListener;
    private ItemSelectListener itemSelectListener;

    public interface MaxReachedListener {
        void onMaxReached();
    }

    public PreventionConditioningAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.prevention_conditioning_item, parent, false);
        // 返回group中每个条目的类型，这里是相同的
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, DiseaseResult.DiseaseGroup group) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;
            itemHolder.titleText.setText(group.name);

            //父项的点击展开逻辑
            itemHolder.arrowLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Only flips the flag; the arrow and flex box change when the row is rebound
                    // by the notifyItemChanged call below.
                    if (group.expanded) {
                        group.expanded = false;
                    } else {
                        group.expanded = true;
                    }
                    //刷新recycler
                    int temp = getPosition(itemHolder);
                    // Adding one shifts past the single header view the host adds, the same offset
                    // the chip handler uses.
                    notifyItemChanged(temp + 1);
                }
            });

            if (group.expanded) {
                itemHolder.arrowImage.setImageResource(R.mipmap.ic_right_arrow);
                ViewAnimator.rotate(itemHolder.arrowImage, 0.0F, 90.0F);
                itemHolder.flexBox.setVisibility(View.VISIBLE);
            } else {
                itemHolder.arrowImage.setImageResource(R.mipmap.ic_right_arrow);
                ViewAnimator.rotate(itemHolder.arrowImage, 90.0F, 0.0F);
                itemHolder.flexBox.setVisibility(View.GONE);
            }
            // 添加标签，先移除所有标签，避免重复添加
            itemHolder.flexBox.removeAllViews();
            // Chips are rebuilt from the data on every bind, so each chip's look follows its
            // disease's isSelected flag.
            addDiseaseItems(itemHolder.flexBox, position, group);
        }
    }

    /**
     * Builds one chip per disease in the group; finalPos is the group's data position, used both
     * as the stored SelectedDisease position and to pick the row to refresh.
     */
    private void addDiseaseItems(final FlexboxLayout flexLayout, final int finalPos, final DiseaseResult.DiseaseGroup diseases) {
        List<DiseaseResult.DiseaseGroup.Disease> children = diseases.children;
        // 添加子项的相关内容
        for (int i = 0; i < children.size(); i++) {
            View disease = LayoutInflater.from(context).inflate(R.layout.prevention_conditioning_flex, null);
            TextView name = (TextView) disease.findViewById(R.id.flex_disease_name);
            ImageView isSelect = (ImageView) disease.findViewById(R.id.is_select_image);
            LinearLayout root = (LinearLayout) disease.findViewById(R.id.root_view);

            name.setText(children.get(i).name);

            if (children.get(i).isSelected()) {
                name.setTextColor(context.getResources().getColor(R.color.color_ffffff));
                isSelect.setImageResource(R.mipmap.ic_select);
                root.setBackgroundResource(R.drawable.flex_select_back);
            } else {
                name.setTextColor(context.getResources().getColor(R.color.color_666666));
                isSelect.setImageResource(R.mipmap.ic_add);
                root.setBackgroundResource(R.drawable.flex_unselect_back);
            }

            // A final copy of the loop index for the listener, which looks the disease up again by
            // it when tapped.
            final int finalPos1 = i;
            disease.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DiseaseResult.DiseaseGroup.Disease disease = diseases.children.get(finalPos1);
                    if (disease.isSelected()) {
                        // Deselecting gives one slot back to the budget, e.g. 0 left becomes 1.
                        selectedDiseases.remove(Integer.valueOf(disease.id));
                        maxSelectable++;
                        diseases.children.get(finalPos1).setSelected(false);
                    } else {
                        // With no slots left the tap is dropped before any state changes, and the
                        // max listener shows its notice.
                        if (checkMaxReached()) return;
                        // The stored value records the group id, the disease name and the group's
                        // data position, which unselectDisease later uses to find and refresh the
                        // row.
                        selectedDiseases.put(disease.id, new SelectedDisease(getData().get(finalPos).id,
                                disease.name, finalPos));
                        maxSelectable--;
                        diseases.children.get(finalPos1).setSelected(true);
                    }
                    // Fired for both select and deselect with the same arguments; the host toggles
                    // its header chip by disease id.
                    if (itemSelectListener != null) {
                        itemSelectListener.onDiseaseSelected(new SelectedDisease(getData().get(finalPos).id,
                                disease.name, finalPos), disease.id);
                    }

                    notifyItemChanged(finalPos + 1);
                }
            });
            flexLayout.addView(disease);
        }
    }

    /**
     * 从已选列表中取消选中一个项
     */
    public void unselectDisease(SelectedDisease disease, int diseaseId) {
        // Undoes a pick made outside the list, such as from a header chip; it does not touch the
        // selected map, which the caller removes from. The slot is returned first.
        maxSelectable++;
        // 寻找被取消的疾病的组别和位置
        int groupIndex = getData().indexOf(new DiseaseResult.DiseaseGroup(disease.groupId));
        // The group and disease are found by indexOf with probe objects built from the ids, so the
        // lookup depends on how DiseaseGroup and Disease define equals.
        int itemIndex = getData().get(groupIndex).children.indexOf(new DiseaseResult.DiseaseGroup.Disease(diseaseId));
        getData().get(groupIndex).children.get(itemIndex).setSelected(false);

        // 位置未知时刷新全部
        if (disease.position == -1) {
            notifyDataSetChanged();
        } else {
            // Otherwise only that group's row is rebound, shifted past the header.
            notifyItemChanged(disease.position + 1);
        }
    }

    /**
     * 检查选中的标签是否达到限制长度
     *
     * @return 如果不能再选择其他标签，则返回true，否则返回false
     */
    public boolean checkMaxReached() {
        // Both conditions are needed: with no max listener set this returns false and picks are
        // not blocked.
        if (maxSelectable <= 0 && maxListener != null) {
            maxListener.onMaxReached();
            return true;
        }
        return false;
    }


    /**
     * 设置已选中的疾病列表
     */
    public void setSelectedDiseases(ArrayMap<Integer, SelectedDisease> selectedDiseases) {
        // Subtracts the whole map size from the current budget, e.g. 3 saved picks take 10 down to
        // 7. It keeps the caller's map object itself, so changes made through either reference are
        // seen by both.
        maxSelectable -= selectedDiseases.size();
        this.selectedDiseases = selectedDiseases;
    }

    public void reduceMaxCount(int i) {
        // Takes slots for entries outside the map, such as the host's custom diseases; e.g. 7 left
        // and 2 custom names leave 5.
        maxSelectable -= i;
    }

    public ArrayMap<Integer, SelectedDisease> getSelectedDiseases() {
        // Returns the live map that taps in the list update, not a copy.
        return selectedDiseases;
    }

    public void setMaxListener(PreventionConditioningAdapter.MaxReachedListener maxListener) {
        this.maxListener = maxListener;
    }

    public interface ItemSelectListener {
        void onDiseaseSelected(SelectedDisease disease, int diseaseId);
    }

    public void setItemSelectListener(ItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    /**
     * 疾病组别的ViewHolder，这里放布局中的选项部分，用于点击之后收起与展开整个组别
     */
    static class ItemViewHolder extends ViewHolder {
        private FlexboxLayout flexBox;
        private TextView titleText;
        private LinearLayout arrowLayout;
        private ImageView arrowImage;

        public ItemViewHolder(View parentView) {
            super(parentView);
            // 初始化所有的控件
            flexBox = (FlexboxLayout) parentView.findViewById(R.id.flex_box_layout);
            titleText = (TextView) parentView.findViewById(R.id.title_text);
            arrowLayout = (LinearLayout) parentView.findViewById(R.id.arrow_linear);
            arrowImage = (ImageView) parentView.findViewById(R.id.arrow_image);
        }
    }
}
