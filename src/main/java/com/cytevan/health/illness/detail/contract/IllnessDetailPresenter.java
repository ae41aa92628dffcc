/*
 * Fetches the self-diagnosis advice for one record and hands it to the view. loadIllnessDetail
 * passes the context and record id to the repository. On success, the callback splits the returned
 * model into its common, lifestyle and nursing lists. It then calls the three view methods in that
 * order, and the nursing list goes out together with the tea model.
 */
package com.cytevan.health.illness.detail.contract;

import android.content.Context;

import com.cytevan.health.illness.data.IllnessDetailModel;
import com.cytevan.health.illness.data.source.IllnessDataSource;
import com.cytevan.health.illness.data.source.IllnessRepository;

/**
 * <p>
 * 描述:小病自诊结果界面presenter
 * <p>
 */
public class IllnessDetailPresenter {

    private Context context;
    private IllnessDetailView view;
    private IllnessRepository repository;

    public IllnessDetailPresenter(Context context, IllnessDetailView view, IllnessRepository repository) {
        this.context = context;
        this.view = view;
        this.repository = repository;
    }

    /**
     * 获取小病自诊相关建议
     */
    public void loadIllnessDetail(int recordId){
        repository.getIllnessDetailData(context, recordId, new IllnessDataSource.GetIllnessDetailModelCallback() {
            @Override
            public void onIllnessDetailSuccess(IllnessDetailModel illnessDetailModel) {
                view.showCommonModels(illnessDetailModel.commonModelList);
                view.showLiveModels(illnessDetailModel.liveModelList);
                view.showNurseModels(illnessDetailModel.nurseModelList, illnessDetailModel.teaModel);
            }

            @Override
            public void onIllnessDetailFailed(int code, String errorMessage) {

            }
        });
    }

}
