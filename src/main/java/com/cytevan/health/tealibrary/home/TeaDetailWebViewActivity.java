/*
 * Shows a tea's article in the shared detail web view and adds tea-specific behaviour on top of
 * DetailWebViewActivity. start and startSimple build the article URL from the tea's type and id
 * and put it in the intent. onCreate restores the parcelled tea if one was sent. When
 * fetchShareParams runs, the tea's reasons and cake model go to the page as JSON. The collection
 * toggle calls the user repository and flips the inherited collectionStatus only on success.
 * finishPage posts the final collection state on the EventBus before closing.
 */
package com.cytevan.health.tealibrary.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cytevan.health.base.session.EventTracker;
import com.cytevan.health.base.event.ItemGroup;
import com.cytevan.health.base.util.PageTitle;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.tealibrary.DetailWebViewActivity;
import com.cytevan.health.tealibrary.TeaManager;
import com.cytevan.health.tealibrary.data.DimsumModel;
import com.cytevan.health.tealibrary.data.TeaDetailModel;
import com.cytevan.health.tealibrary.data.TeaRecommendReasonModel;
import com.cytevan.health.tealibrary.data.repository.TeaRepository;
import com.cytevan.health.userlibrary.data.auth.ApiCallbacks;
import com.cytevan.health.userlibrary.data.auth.UserRepository;
import com.cytevan.health.webviewlibrary.jsbridge.WebViewActivity;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

@PageTitle(title = "tea_detail")
public class TeaDetailWebViewActivity extends DetailWebViewActivity{

    /**
     * This is null when the screen is launched through startSimple, which sends no "extra_tea". In
     * that case fetchShareParams pushes nothing to the page.
     */
    private TeaDetailModel teaDetail;

    private TeaRepository dataRepository;

    /**
     * tea must not be null, because its type and id are read at once. Type 3 maps to the juice
     * path, 2 to scented, 4 to dessert, and any other value to detail. For example, a type 2 tea
     * with id 15 loads the scented path followed by 15. Only type 3 tracks an event.
     */
    public static void start(final Context context, final TeaDetailModel tea) {
        Intent intent = new Intent(context, TeaDetailWebViewActivity.class);
        String baseUrl;
        if(3 == tea.getType()){
            baseUrl = "https://www.app-articles.example/article/#/recommend/juice?id=";
            //  果蔬汁喝前必看H5前查看
            EventTracker.getInstance().trackEvent(context, "c_app_sc_vegetablefruitpreview_click", "果蔬汁喝前必看查看");
        }else if(2 == tea.getType()){
            baseUrl = "https://www.app-articles.example/article/#/recommend/scented?id=";
        }else if (4 == tea.getType()) {
            baseUrl = "https://www.app-articles.example/article/#/recommend/dessert?id=";
        }
        else {
            baseUrl = "https://www.app-articles.example/article/#/recommend/detail?id=";
        }
        // The id goes both into the URL and into "extra_tea_id". The whole model goes as a
        // parcelable, so onCreate can restore it.
        intent.putExtra(DetailWebViewActivity.extraLoadUrl, baseUrl + tea.getId());
        intent.putExtra("extra_tea_id", tea.getId());
        intent.putExtra("extra_tea", tea);
        context.startActivity(intent);
    }

    /**
     * Unlike start, type 4 uses the default path, no event is tracked, and "extra_tea" is not
     * sent. teaDetail is therefore null and no native params reach the page.
     */
    public static void startSimple(final Context context, final TeaDetailModel tea) {
        Intent intent = new Intent(context, TeaDetailWebViewActivity.class);
        String baseUrl;
        if(3 == tea.getType()){
            baseUrl = "https://www.app-articles.example/article/#/recommend/juice?id=";
        }else if (2 == tea.getType()) {
            baseUrl = "https://www.app-articles.example/article/#/recommend/scented?id=";
        } else {
            baseUrl = "https://www.app-articles.example/article/#/recommend/detail?id=";
        }
        intent.putExtra(DetailWebViewActivity.extraLoadUrl, baseUrl + tea.getId());
        intent.putExtra("extra_tea_id", tea.getId());
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // teaDetail is read only after super.onCreate returns, so anything the base class runs
        // during its own onCreate still sees it as null.
        super.onCreate(savedInstanceState);
        dataRepository = TeaRepository.getInstance();
        teaDetail = getIntent().getParcelableExtra("extra_tea");
    }

    @Override
    public void finishPage() {
        // With no known collection status the page simply closes. Otherwise EventBus subscribers
        // receive the item's id, type name and final collected flag.
        if(null!=collectionStatus){
            ItemGroup.Item item = new ItemGroup.Item(
                    collectionStatus.getId(),
                    collectionStatus.getType().getTypeName(),
                    collectionStatus.isCollected());
            EventBus.getDefault().post(new ItemGroup(item));
        }
        finish();
    }

    @Override
    public void openWebView(JSONObject params) {
        // A missing or blank "params" value leaves the call with no effect.
        final String jsonString = params.optString("params");
        if (!StringUtils.isBlank(jsonString)) {
            Gson gson = new Gson();
            final WebViewActivity.OpenUrlParams urlParams = gson.fromJson(jsonString, WebViewActivity.OpenUrlParams.class);
            // Only navigation type 2 is handled, by passing the URL to TeaManager. Other types are
            // ignored.
            if (2 == urlParams.getNavigationType()) {
                TeaManager.getInstance().openTeaDetailUrl(this, urlParams.getUrl());
            }
        }

    }

    @Override
    public void toggleCollectionStatus() {
        // Calls removeCollection when already collected, otherwise addCollection. The state flips
        // only on success.
        if (collectionStatus.isCollected()) {
            removeCollection();
        } else {
            addCollection();
        }
    }

    /**
     * On success the inherited collectionStatus is flipped and the toolbar is redrawn at the
     * current scrollY, so the new state shows without waiting for a scroll. onError leaves the
     * state unchanged.
     */
    private void addCollection() {
        UserRepository.getInstance().collectTarget(this, collectionStatus.getType().getTypeName(), collectionStatus.getId(), new ApiCallbacks.OnSimpleResultCallback() {
            @Override
            public void onSuccess() {
                collectionStatus.setCollected(true);
                updateToolbarAlpha(scrollY);
            }

            @Override
            public void onError(int errorCode, String message) {
            }
        });
    }

    /**
     * Mirror of addCollection: it uses cancelCollectTarget and clears the collected flag on
     * success.
     */
    private void removeCollection() {
        UserRepository.getInstance().cancelCollectTarget(this, collectionStatus.getType().getTypeName(), collectionStatus.getId(), new ApiCallbacks.OnDoneCallback() {
            @Override
            public void onSuccess() {
                collectionStatus.setCollected(false);
                updateToolbarAlpha(scrollY);
            }

            @Override
            public void onError(int errorCode, String message) {
            }
        });
    }

    @Override
    public void fetchShareParams(String url){
        // The base class handles the share params first. For a tea passed through start, its
        // reasons and cake are then sent to the page's getNativeParams function as a JSON string
        // inside single quotes.
        super.fetchShareParams(url);
        if (teaDetail!=null) {
            NativeParams nativeParams = new NativeParams(
                    teaDetail.getReasons(),
                    teaDetail.getCake()
            );
            Gson gson = new Gson();
            String params = gson.toJson(nativeParams);
            getWebView().evaluateJavascript("javascript:getNativeParams('" + params + "')", null);
        }
    }

    /**
     * Gson writes this class under the keys "reasons" and "cake", the shape that getNativeParams
     * receives.
     */
    public class NativeParams {
        @SerializedName("reasons")
        private List<TeaRecommendReasonModel> reasons;

        @SerializedName("cake")
        private DimsumModel cake;

        public NativeParams(List<TeaRecommendReasonModel> reasons, DimsumModel cake) {
            this.reasons = reasons;
            this.cake = cake;
        }
    }

}
