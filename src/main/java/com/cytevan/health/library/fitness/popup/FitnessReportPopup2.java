/*
 * Builds an off-screen fitness report image for sharing. It loads the plan's report from the
 * repository and fills a layout that is never attached with the report numbers and the saved
 * user's name and avatar. It then lays that layout out at the given size and captures its scroll
 * view as a bitmap. Control runs from the constructor to loadReport, then showReport, then an
 * optional avatar load, then onReportViewReady. Results reach the caller only through
 * ReportCallback: onShare with the bitmap, onReady after the report is filled, and onFailed on a
 * load error.
 */
package com.cytevan.health.library.fitness.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cytevan.health.base.util.BitmapUtils;
import com.cytevan.health.base.util.FontManager;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.widget.SelectableRoundedImageView;
import com.cytevan.health.library.fitness.FitnessManager;
import com.cytevan.health.library.fitness.R;
import com.cytevan.health.library.fitness.data.FitnessReportModel;
import com.cytevan.health.library.fitness.data.source.FitnessDataRepository;
import com.cytevan.health.library.fitness.data.source.FitnessDataSource;
import com.cytevan.health.userlibrary.data.UserModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class FitnessReportPopup2 {

    private Context context;
    /**
     * Pixel bounds handed to BitmapUtils.measureAndLayout; they decide the size of the captured
     * report, since the inflated view has no parent to size it.
     */
    private int width;
    private int height;
    private ReportCallback listener;
    private int planId;

    /**
     * planId is stored and the load starts inside the constructor, so the listener must
     * be passed in ready to use. Every callback is skipped when it is null.
     */
    public FitnessReportPopup2(Context context, int planId, int width, int height, ReportCallback listener) {
        this.context = context;
        this.width = width;
        this.height = height;
        this.listener = listener;
        this.planId = planId;
        loadReport();
    }

    /**
     * Fetches the report for planId through the shared repository instance. On success the view is
     * filled before onReady is sent; on error only onFailed is sent, and the error code and
     * message are dropped.
     */
    private void loadReport() {
        final FitnessDataRepository repository = FitnessDataRepository.getInstance();
        repository.loadItem(context, planId, new FitnessDataSource.ItemCallback() {
            @Override
            public void onItemLoaded(FitnessReportModel item) {
                showReport(item);
                if (listener != null) {
                    listener.onReady();
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (listener != null) {
                    listener.onFailed();
                }
            }
        });
    }

    /**
     * The layout is inflated with no parent, so nothing here appears on screen; the filled view
     * only serves as a capture source. Counts go through String.valueOf and share the loaded
     * typeface, while the other values are formatted into string resources.
     */
    private void showReport(FitnessReportModel data) {
        UserModel user = FitnessManager.getInstance().getSavedUser(context);
        Typeface typeface = FontManager.getInstance(context).loadTypeface();
        View view = LayoutInflater.from(context).inflate(R.layout.fitness_report_layout, null);
        ScrollView scrollView = view.findViewById(R.id.fitness_report_container);

        TextView name = view.findViewById(R.id.fitness_report_user_name);
        name.setText(user.getDisplayNickname());
        SelectableRoundedImageView avatar = view.findViewById(R.id.fitness_report_avatar);

        TextView joinNumber = view.findViewById(R.id.fitness_report_join_number);
        String joinNumberString = context.getString(R.string.mine_fitness_join_number,
                data.getJoinNumber());
        // The formatted join-number string goes through Html.fromHtml, so any markup in the
        // resource is rendered as styling instead of shown as text.
        joinNumber.setText(Html.fromHtml(joinNumberString));

        TextView signNumber = view.findViewById(R.id.fitness_report_total_sign);
        signNumber.setTypeface(typeface);
        signNumber.setText(String.valueOf(data.getTotalSign()));

        TextView continueDays = view.findViewById(R.id.fitness_report_keep_days);
        continueDays.setText(context.getString(R.string.mine_fitness_result_continue_day, data.getContinueDays()));

        TextView measureCount = view.findViewById(R.id.fitness_report_measure);
        measureCount.setTypeface(typeface);
        measureCount.setText(String.valueOf(data.getMeasureCount()));

        TextView measurePercent = view.findViewById(R.id.fitness_report_measure_percent);
        measurePercent.setText(context.getString(R.string.mine_fitness_result_measure, data.getMeasurePercent()));

        TextView improvePercent = view.findViewById(R.id.fitness_report_improve_percent);
        improvePercent.setTypeface(typeface);
        improvePercent.setText(String.valueOf(data.getImprovePercent()));

        TextView improveTags = view.findViewById(R.id.fitness_report_improve_number);
        improveTags.setText(context.getString(R.string.fitness_report_improve_tags_number,
                data.getImproveTagsNumber()));

        // The capture must wait until the avatar is final. With no URL, the default image is set
        // and the capture runs at once inside showReport, so onShare reaches the listener before
        // onReady. Otherwise the capture runs from the Glide callback, and a null bitmap from a
        // failed load falls back to the default image.
        if (StringUtils.isEmpty(user.getAvatarUrl())) {
            avatar.setImageResource(R.mipmap.ic_head_default);
            onReportViewReady(view, scrollView);
        } else {
            loadAvatar(user.getAvatarUrl(), bitmap -> {
                if (bitmap != null) {
                    avatar.setImageBitmap(bitmap);
                } else {
                    avatar.setImageResource(R.mipmap.ic_head_default);
                }
                onReportViewReady(view, scrollView);
            });
        }
    }

    /**
     * The detached view is laid out at width by height first, because a view with no parent gets
     * no size from any layout pass. The source passed to onShare is the runtime class name of this
     * instance.
     */
    private void onReportViewReady(View view, ScrollView scrollView) {
        BitmapUtils.measureAndLayout(view, width, height);
        if (listener != null) {
            listener.onShare(FitnessReportPopup2.this.getClass().getName(),
                    context.getString(R.string.text_fitness_report_share_tips),
                    BitmapUtils.captureScrollView(scrollView));

        }
    }

    /**
     * The callback fires from onResourceReady with the bitmap, or from onLoadFailed with null.
     */
    private void loadAvatar(String avatarUrl, final BitmapCallback callback) {
        // Glide decodes the URL as a Bitmap into a SimpleTarget, so the result comes back through
        // the callback instead of being set on an ImageView directly.
        Glide.with(context)
                .asBitmap()
                .load(avatarUrl)
                .apply(FitnessManager.getInstance().getPlaceholderOptions(R.mipmap.ic_head_default))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(final Bitmap bitmap, final Transition<? super Bitmap>
                            transition) {
                        callback.onBitmapLoaded(bitmap);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        callback.onBitmapLoaded(null);
                    }
                });
    }

    /**
     * Results of one popup: onShare carries the captured bitmap with a share tip string, onReady
     * follows a successful load, and onFailed follows a load error.
     */
    public interface ReportCallback {
        void onReady();

        void onShare(String source, String content, Bitmap bitmap);

        void onFailed();
    }

    /**
     * Bridge from the Glide target back to showReport; the bitmap is null when the load failed.
     */
    interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }
}
