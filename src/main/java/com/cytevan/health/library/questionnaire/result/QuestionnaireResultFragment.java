/*
 * Fragment that shows a questionnaire result from one of three sources, chosen by which factory
 * filled its arguments: an existing detail model, a stored record id, or freshly submitted
 * answers. The view model is injected through setViewModel and must be set before onCreateView,
 * because both the fragment layout and the list header bind to it. onActivityCreated builds the
 * list with the expandable adapter and a header, and installs a toggle listener that inserts or
 * removes a copied description row right after the toggled item. It then calls loadData. onDestroy
 * clears the shared expanded-item registry and the adapter's action handler.
 */
package com.cytevan.health.library.questionnaire.result;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytevan.health.base.session.EventTracker;
import com.cytevan.health.library.statistics.LogUtil;
import com.cytevan.health.library.questionnaire.R;
import com.cytevan.health.library.questionnaire.binding.QuestionnaireResultDetailBinding;
import com.cytevan.health.library.questionnaire.binding.QuestionnaireResultFragmentBinding;
import com.cytevan.health.library.questionnaire.data.PhysiqueDescribeModel;
import com.cytevan.health.library.questionnaire.data.PhysiqueDetailModel;
import com.cytevan.health.library.questionnaire.data.SaveAnswersArg;

/**
 * 问卷调查结果展示界面，支持展示提交后的结果，
 * 也支持通过ID展示已有的结果.
 */

public class QuestionnaireResultFragment extends Fragment {

    // 提交结果页面
    public static QuestionnaireResultFragment createWithAnswers(SaveAnswersArg answersArg) {
        // Each factory sets one argument key. onCreate reads all three keys, and loadData decides
        // which one to use.
        QuestionnaireResultFragment fragment = new QuestionnaireResultFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("arg_questionnaire_answers", answersArg);
        fragment.setArguments(bundle);
        return fragment;
    }

    // 已有结果页面
    public static QuestionnaireResultFragment createWithId(int questionnaireId) {
        QuestionnaireResultFragment fragment = new QuestionnaireResultFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("arg_questionnaire_id", questionnaireId);
        fragment.setArguments(bundle);
        return fragment;
    }

    // 问卷结果展示
    public static QuestionnaireResultFragment createWithDetail(PhysiqueDetailModel detailModel) {
        QuestionnaireResultFragment fragment = new QuestionnaireResultFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("arg_questionnaire_detail", detailModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    // 数据绑定对象
    private QuestionnaireResultFragmentBinding binding;

    // 结果视图模型
    private QuestionnaireResultViewModel viewModel;

    /**
     * Must be called before the view is created; otherwise the layout binds a null view model and
     * loadData fails on it.
     */
    public void setViewModel(QuestionnaireResultViewModel viewModel) {
        this.viewModel = viewModel;
    }

    // 提交用户的问卷答案
    private SaveAnswersArg answers;

    // 需要使用已有的结果
    private int questionnaireId;

    // 接受外部传递的已经存在的结果明细
    private PhysiqueDetailModel detail;

    // 结果显示列表
    private RecyclerView recyclerView;

    // 结果展开列表适配器
    private QuestionnaireResultExpandableAdapter adapter;

    public QuestionnaireResultFragment() {
        // Zero means no stored record, and loadData treats it as absent.
        questionnaireId = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            answers = getArguments().getParcelable("arg_questionnaire_answers");
            detail = getArguments().getParcelable("arg_questionnaire_detail");
            // getInt returns 0 for a missing key, so fragments made by the other two factories
            // keep the no-id value.
            questionnaireId = getArguments().getInt("arg_questionnaire_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view itself.
        View view = inflater.inflate(R.layout.questionnaire_result_fragment, container, false);

        binding = QuestionnaireResultFragmentBinding.bind(view);
        binding.setFragment(this);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 初始化结果列表
        recyclerView = binding.recyclerView;
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // Fixed size is off because rows are inserted and removed as items are toggled.
        recyclerView.setHasFixedSize(false);

        // The adapter gets this ExplainViewModel, while the header binds the result view model.
        ExplainViewModel explainViewModel = new ExplainViewModel(getContext());
        // The cast requires the host activity to be a QuestionnaireResultActivity.
        adapter = new QuestionnaireResultExpandableAdapter(explainViewModel, (QuestionnaireResultActivity) getActivity());
        // The header is set before the adapter is attached, and it binds to the same result view
        // model as the fragment layout.
        adapter.setHeaderView(createHeaderView());
        recyclerView.setAdapter(adapter);

        // Both callbacks receive the toggled item. expandChildView inserts a copy one row below
        // the item, and hideChildView removes the row one row below it, so both rely on position +
        // 1 being the child row.
        adapter.setListener(new QuestionnaireResultExpandableAdapter.ItemToggleListener() {

            @Override
            public void onExpand(Object item) {
                hideChildView((PhysiqueDescribeModel) item);
            }

            @Override
            public void onCollapse(Object item) {
                expandChildView((PhysiqueDescribeModel) item);
            }

            public void expandChildView(PhysiqueDescribeModel model) {
                EventTracker.getInstance().onEvent(getContext(), "c_app_sc_habitusyresult_explain_click", "体质测试结果页结果说明点击量");
                PhysiqueDescribeModel copiedModel = createChildModel(model);
                if (copiedModel == null) {
                    return;
                }
                // getPositionByItem gives the row of the toggled item, and the copy goes one row
                // below it; for example, position 3 gives 4.
                int position = adapter.getPositionByItem(model);
                LogUtil.log("QuestionnaireResultFrag", "expandChildView: position=" + position);
                adapter.add(copiedModel, position + 1);
            }


            public void hideChildView(PhysiqueDescribeModel model) {
                int position = adapter.getPositionByItem(model);
                LogUtil.log("QuestionnaireResultFrag", "hideChildView: position=" + position);
                if (model.copy() == null) {
                    return;
                }
                adapter.remove(position + 1);
            }

        });
        // Loading starts only after the adapter and header exist, so results that arrive later
        // bind into a ready list.
        loadData();
    }

    private void loadData() {
        // A passed detail is shown directly; otherwise a nonzero id is loaded; otherwise any
        // answers are submitted. With none of these, nothing is loaded.
        if (detail != null) {
            // 已经存在的结果
            viewModel.showDetail(detail);
        } else {
            if (questionnaireId != 0) {
                // 获取已经存在的答案
                viewModel.loadDetailById(questionnaireId);
            } else {
                // 提交的答案
                if (answers != null) {
                    viewModel.submitAnswers(answers);
                }
            }
        }
    }

    private View createHeaderView() {
        // recyclerView is passed as the parent only for layout params; the view is not attached
        // here.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.questionnaire_result_item_header, recyclerView, false);
        QuestionnaireResultDetailBinding binding = DataBindingUtil.bind(view);
        // If bind gives null, the header is returned without a view model.
        if (binding != null) {
            binding.setViewModel(viewModel);
        }
        return view;
    }

    private PhysiqueDescribeModel createChildModel(PhysiqueDescribeModel model) {
        // The copy has sortOrder 2 and carries only the original's title and content; all its
        // other fields keep their defaults.
        PhysiqueDescribeModel copiedModel = new PhysiqueDescribeModel();
        copiedModel.sortOrder = 2;
        copiedModel.setTitle(model.getTitle());
        copiedModel.setContent(model.getContent());
        return copiedModel;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The registry is static, so clearing it here keeps items from this page out of the next
        // page that uses it.
        ExpandedViewRegistry.clearItems();
        adapter.clearActionHandler();
    }
}
