/*
 * Shows the care tab of the illness detail screen: the same entry list the other tabs use, plus a
 * bottom card for a recommended tea with its image, name, category and tag chips. initViews wires
 * the list and the card views; setData then fills the list, stores the tea model and binds the
 * card, hiding the card when no tea is given. Tapping the card opens the tea detail through
 * TeaManager with the stored model's id and type, and tapping a tag records an analytics event.
 */
package com.cytevan.health.illness.detail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.base.viewmodel.BaseViewModel;
import com.cytevan.health.base.session.EventTracker;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.widget.CustomLinearLayoutManager;
import com.cytevan.health.base.widget.FlowViewGroup;
import com.cytevan.health.base.widget.TagFlowBuilder;
import com.cytevan.health.illness.R;
import com.cytevan.health.illness.data.IllnessDetailModel;
import com.cytevan.health.tealibrary.TeaManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 小病自诊结构页 - 调理结构页 <p>
 *
 */

public class IllnessCureFragment extends BaseFragment implements View.OnClickListener {

    private View rootView;
    private IllnessCommonLiveAdapter adapter;

    private LinearLayout bottomLayout;

    private ImageView teaImage;
    private TextView teaTitleText;
    private TextView teaTypeText;
    private FlowViewGroup tagsLayout;

    /**
     * Kept so onClick can read the tea id and type after binding; null means no tea was supplied
     * and the card is hidden.
     */
    private IllnessDetailModel.TeaModel teaModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.illness_common_live_fragment, container, false);
        initViews();
        return rootView;
    }

    private void initViews() {
        bottomLayout = rootView.findViewById(R.id.linear_bottom);
        // The other two tabs inflate this same layout; only this tab turns the bottom card area
        // on, and bindTea turns it off again when there is no tea.
        bottomLayout.setVisibility(View.VISIBLE);
        LinearLayout teaLinear = rootView.findViewById(R.id.tea_linear);
        teaLinear.setOnClickListener(this);
        teaImage = rootView.findViewById(R.id.tea_image);
        teaTitleText = rootView.findViewById(R.id.tea_title_text);
        teaTypeText = rootView.findViewById(R.id.tea_type_text);
        TextView teaSloganText = rootView.findViewById(R.id.tea_slogan_text);
        tagsLayout = rootView.findViewById(R.id.flexbox_tags);

        RecyclerView recyclerView = rootView.findViewById(R.id.illness_recycler_view);
        adapter = new IllnessCommonLiveAdapter();
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Needs the view to exist first, because both the adapter and the card views used by bindTea
     * are set up in initViews.
     */
    public void setData(List<IllnessDetailModel.CommonCurLiveModel> commonModels, IllnessDetailModel.TeaModel teaModel) {
        adapter.setData(commonModels);
        this.teaModel = teaModel;
        bindTea();
    }

    @SuppressLint("CheckResult")
    private void bindTea() {
        if (teaModel == null) {
            bottomLayout.setVisibility(View.GONE);
            return;
        }
        teaTitleText.setText(teaModel.teaName);
        teaTypeText.setText(teaModel.categoryName);
        RequestOptions requestOptions = new RequestOptions();
        // The launcher icon shows in the image view until the tea picture has loaded.
        requestOptions.placeholder(R.mipmap.ic_launcher);
        Glide.with(getContext())
                .load(StringUtils.getImageUrl(teaModel.imageUrl))
                .apply(requestOptions)
                .into(teaImage);

        bindTags(teaModel.tags);
    }

    /**
     * Copies each tag's name, in order, into the list the tag flow displays; tags must be
     * non-null, and an empty list gives an empty name list. Every tag click logs the same event
     * whatever its position.
     */
    private void bindTags(List<IllnessDetailModel.TeaModel.Tags> tags) {
        List<String> tagsData = new ArrayList<>();
        for (int i = 0; i < tags.size(); i++) {
            tagsData.add(tags.get(i).tagsName);
        }
        TagFlowBuilder flowBuilder = new TagFlowBuilder(tagsLayout, R.layout.tea_card_tags_items, tagsData);
        flowBuilder.setOnTagClickListener(position ->
                EventTracker.getInstance().onEvent(getContext(), "c_app_sc_smallcase_flowertea_click", "小病自诊结果页花茶击量"));
    }

    @Override
    public void setViewModel(BaseViewModel baseViewModel) {
    }

    @Override
    public void onClick(View v) {
        // The cast means this fragment must be hosted by IllnessDetailActivity; the null check
        // makes a tap before any tea data arrives do nothing.
        if (v.getId() == R.id.tea_linear && teaModel != null) {
            TeaManager.getInstance().openTeaDetailWithTitle((IllnessDetailActivity) getActivity(), getClass().getName(), teaModel.teaId, teaModel.teaType);
        }
    }

}
