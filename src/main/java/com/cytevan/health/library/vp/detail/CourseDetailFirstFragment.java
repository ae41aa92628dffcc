/*
 * Shows one course's title, counts, author, introduction and recommended courses. The course can
 * arrive through bindCourse before or after onCreateView: it is always stored in course.
 * showCourseViews writes it into the views only once titleText is non-null, and onCreateView
 * catches up on a course stored earlier. Recommended courses go into a RecyclerView whose adapter
 * lives as long as the fragment, and tapping one posts a CoursePlayItem on the default EventBus.
 */
package com.cytevan.health.library.vp.detail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.library.video.R;
import com.cytevan.health.library.vp.data.CourseModel;
import com.cytevan.health.library.vp.playback.CoursePlayItem;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程详情简介页：课程信息和推荐课程，点击推荐课程切换到该课程
 */
public class CourseDetailFirstFragment extends BaseFragment {

    private CourseModel course;

    private TextView titleText;
    private TextView countText;
    private TextView authorText;
    private TextView introduceText;
    private View recommendLabel;
    /**
     * Created with the fragment rather than with the view, so it keeps the last list across view
     * recreation.
     */
    private final RecommendAdapter adapter = new RecommendAdapter();

    public static CourseDetailFirstFragment newInstance() {
        return new CourseDetailFirstFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.course_detail_first_fragment, container, false);
        titleText = view.findViewById(R.id.course_detail_intro_title);
        countText = view.findViewById(R.id.course_detail_intro_count);
        authorText = view.findViewById(R.id.course_detail_intro_author);
        introduceText = view.findViewById(R.id.course_detail_intro_text);
        recommendLabel = view.findViewById(R.id.course_detail_recommend_label);
        RecyclerView recommendList = view.findViewById(R.id.course_detail_recommend_list);
        recommendList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off so the list does not scroll on its own and moves with its
        // scrolling parent.
        recommendList.setNestedScrollingEnabled(false);
        recommendList.setAdapter(adapter);
        // A course handed over before the view existed is shown now.
        if (course != null) {
            showCourseViews();
        }
        return view;
    }

    public void bindCourse(CourseModel course) {
        this.course = course;
        // titleText is the sign that the views exist; before onCreateView the course is only
        // stored.
        if (titleText != null) {
            showCourseViews();
        }
    }

    private void showCourseViews() {
        // Runs only when course and all views are set; getString needs the fragment to be
        // attached.
        titleText.setText(course.getTitle());
        // Play count and collection count share one line, separated by two spaces.
        countText.setText(getString(R.string.course_play_count, course.getFormatCourseViews())
                + "  " + getString(R.string.course_collect_count, course.getFormatCollectionNum()));
        // A null author leaves the line empty instead of putting null into the course_author
        // string.
        authorText.setText(course.getAna() == null ? "" : getString(R.string.course_author, course.getAna()));
        introduceText.setText(course.getIntroduce());
        // A null recommend list is treated as empty, which hides the label and clears the list.
        List<CourseModel> recommends = course.getRecommendCourses() == null
                ? new ArrayList<>() : course.getRecommendCourses();
        recommendLabel.setVisibility(recommends.isEmpty() ? View.GONE : View.VISIBLE);
        adapter.setCourses(recommends);
    }

    private static class RecommendAdapter extends RecyclerView.Adapter<RecommendHolder> {

        private List<CourseModel> courses = new ArrayList<>();

        /**
         * The list is stored, not copied, and every row is redrawn.
         */
        void setCourses(List<CourseModel> courses) {
            this.courses = courses;
            notifyDataSetChanged();
        }

        @Override
        public RecommendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.course_detail_recommend_item, parent, false);
            return new RecommendHolder(view);
        }

        @Override
        public void onBindViewHolder(RecommendHolder holder, int position) {
            // The click listener is set again on each bind, so a recycled row posts the course it
            // now shows.
            CourseModel recommend = courses.get(position);
            holder.titleText.setText(recommend.getTitle());
            holder.sloganText.setText(recommend.getSlogan());
            // Placeholder and error use the same default image, so a missing or failing cover
            // looks the same as one still loading.
            Glide.with(holder.itemView.getContext())
                    .load(recommend.getCoverUrl())
                    .apply(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.ic_default_670_400)
                            .error(R.mipmap.ic_default_670_400))
                    .into(holder.coverImage);
            // CourseDetailActivity loads this course and plays its first lesson.
            holder.itemView.setOnClickListener(v -> EventBus.getDefault().post(new CoursePlayItem(recommend)));
        }

        @Override
        public int getItemCount() {
            return courses.size();
        }
    }

    /**
     * Looks up its three views once per row so binding does not search the layout again.
     */
    private static class RecommendHolder extends RecyclerView.ViewHolder {

        final ImageView coverImage;
        final TextView titleText;
        final TextView sloganText;

        RecommendHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.course_recommend_cover);
            titleText = itemView.findViewById(R.id.course_recommend_title);
            sloganText = itemView.findViewById(R.id.course_recommend_slogan);
        }
    }
}
