/*
 * Lists a course's lessons with title, duration and a highlight on the one playing. showCourse
 * stores the course and the lesson index to scroll to; it draws them at once only if the views
 * exist, and otherwise onCreateView draws them. When the course has a lesson list, the adapter
 * holds that same list, so updateVideo, which replaces one entry and redraws its row, also writes
 * into the course model. Tapping a lesson posts a VideoPlayItem on the default EventBus.
 */
package com.cytevan.health.library.vp.detail;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytevan.health.base.fragment.BaseFragment;
import com.cytevan.health.library.video.R;
import com.cytevan.health.library.vp.data.CourseModel;
import com.cytevan.health.library.vp.data.VideoDetailModel;
import com.cytevan.health.library.vp.playback.VideoPlayItem;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 课程详情选集页：课时列表，点击课时播放
 */
public class CourseDetailSecondFragment extends BaseFragment {

    private CourseModel course;
    /**
     * Index of the lesson to scroll to; values outside the list are ignored when drawing.
     */
    private int selectedIndex;

    private TextView titleText;
    private TextView countText;
    private RecyclerView videoList;
    /**
     * Created with the fragment rather than with the view, so the lesson list survives view
     * recreation.
     */
    private final VideoAdapter adapter = new VideoAdapter();

    public static CourseDetailSecondFragment newInstance() {
        return new CourseDetailSecondFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.course_detail_second_fragment, container, false);
        titleText = view.findViewById(R.id.course_detail_lessons_title);
        countText = view.findViewById(R.id.course_detail_lessons_count);
        videoList = view.findViewById(R.id.course_detail_lessons_list);
        videoList.setLayoutManager(new LinearLayoutManager(getContext()));
        videoList.setAdapter(adapter);
        // A course handed over before the view existed is shown now.
        if (course != null) {
            showCourseViews();
        }
        return view;
    }

    /**
     * Shows the lessons of the course, scrolled to the one at selectedIndex.
     */
    public void showCourse(CourseModel course, int selectedIndex) {
        this.course = course;
        this.selectedIndex = selectedIndex;
        // titleText is the sign that the views exist; before onCreateView the values are only
        // stored.
        if (titleText != null) {
            showCourseViews();
        }
    }

    private void showCourseViews() {
        // A null lesson list shows as zero lessons; otherwise the course's own list goes to the
        // adapter without a copy.
        List<VideoDetailModel> videos = course.getVideoList() == null
                ? new ArrayList<>() : course.getVideoList();
        titleText.setText(course.getTitle());
        countText.setText(getString(R.string.course_lesson_count, videos.size()));
        adapter.setVideos(videos);
        // With 5 lessons, indexes 0 to 4 scroll the list; -1 or 5 leave the position unchanged.
        if (selectedIndex >= 0 && selectedIndex < videos.size()) {
            videoList.scrollToPosition(selectedIndex);
        }
    }

    /**
     * Redraws the lesson at position, e.g. after its playing mark changed.
     */
    public void updateVideo(int position, VideoDetailModel video) {
        // The position is checked against the adapter's current list, so a stale position after a
        // switch to a shorter course is dropped instead of throwing.
        if (position >= 0 && position < adapter.getItemCount()) {
            // Replacing in place also changes the course's list, because the adapter holds that
            // same list.
            adapter.videos.set(position, video);
            adapter.notifyItemChanged(position);
        }
    }

    private static class VideoAdapter extends RecyclerView.Adapter<VideoHolder> {

        private List<VideoDetailModel> videos = new ArrayList<>();

        void setVideos(List<VideoDetailModel> videos) {
            this.videos = videos;
            // notifyDataSetChanged redraws every row, so a new course replaces all its lessons at
            // once.
            notifyDataSetChanged();
        }

        @Override
        public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.course_detail_lesson_item, parent, false);
            return new VideoHolder(view);
        }

        @Override
        public void onBindViewHolder(VideoHolder holder, int position) {
            // Minutes are not folded into hours: 3725 seconds shows as 62:05. Locale.US keeps the
            // digits ASCII.
            VideoDetailModel video = videos.get(position);
            holder.titleText.setText(video.getTitle());
            holder.titleText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                    video.isPlaying() ? R.color.colorPrimary : R.color.color_333333));
            // playduration is in seconds, e.g. 300 shows 05:00.
            holder.durationText.setText(String.format(Locale.US, "%02d:%02d",
                    video.getDuration() / 60, video.getDuration() % 60));
            // CourseDetailActivity plays the lesson and marks it playing.
            holder.itemView.setOnClickListener(v -> EventBus.getDefault().post(new VideoPlayItem(video)));
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }
    }

    /**
     * Looks up the title and duration views once per row for reuse on each bind.
     */
    private static class VideoHolder extends RecyclerView.ViewHolder {

        final TextView titleText;
        final TextView durationText;

        VideoHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.course_detail_lesson_title);
            durationText = itemView.findViewById(R.id.course_detail_lesson_duration);
        }
    }
}
