/*
 * Loads courses from a remote HTTP API and reports them through the data source callbacks. Each
 * network method builds a Retrofit instance from VideoModule with the caller's context, creates a
 * VideoService proxy and enqueues an asynchronous call. The call is wrapped in a BaseCallback,
 * which hands either a response to onResponse or a code and message to onFailure. List and
 * single-course results are unwrapped from the data field of the ApiResponse envelope. The
 * play-history methods have no remote counterpart, and their bodies are empty.
 */
package com.cytevan.health.library.vp.data.source.remote;

import android.content.Context;

import com.cytevan.health.base.BaseCallback;
import com.cytevan.health.base.data.ApiResponse;
import com.cytevan.health.base.data.CursorQuery;
import com.cytevan.health.library.video.VideoModule;
import com.cytevan.health.library.vp.data.CourseHistoryModel;
import com.cytevan.health.library.vp.data.CourseModel;
import com.cytevan.health.library.vp.data.source.VideoDataSource;

import java.util.List;

import retrofit2.Response;

public class VideoRemoteDataSource implements VideoDataSource {

    /**
     * Shared instance, created on the first getInstance call.
     */
    private static VideoRemoteDataSource INSTANCE = null;

    private VideoRemoteDataSource() {

    }

    public static VideoRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new VideoRemoteDataSource();
        }
        return INSTANCE;
    }

    @Override
    public void loadStickCourses(Context context, final LoadCoursesCallback callback) {
        // The Retrofit instance and service proxy are built again on every call rather than kept
        // in a field.
        VideoService videoService = VideoModule.getInstance().createRetrofit(context).create(VideoService.class);
        videoService.loadStickCourses().enqueue(new BaseCallback<ApiResponse<List<CourseModel>>>(context) {
            @Override
            public void onResponse(Response<ApiResponse<List<CourseModel>>> response) {
                ApiResponse<List<CourseModel>> apiResponse = response.body();
                // Only a non-null body reaches onCoursesLoaded; apiResponse.data is passed without
                // a null check, so the callback can receive a null list.
                if (apiResponse != null) {
                    callback.onCoursesLoaded(apiResponse.data);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Errors are forwarded as the code and message that BaseCallback supplies.
                callback.onDataNotAvailable(code, msg);
            }
        });
    }

    @Override
    public void loadCourses(Context context, CursorQuery cursor,
                            final LoadCoursesCallback callback) {
        VideoService videoService = VideoModule.getInstance().createRetrofit(context).create(VideoService.class);
        // The cursor's toMap entries become query parameters through @QueryMap, so cursor must not
        // be null here.
        videoService.loadCourses(cursor.toMap()).enqueue(new BaseCallback<ApiResponse<List<CourseModel>>>(context) {
            @Override
            public void onResponse(Response<ApiResponse<List<CourseModel>>> response) {
                ApiResponse<List<CourseModel>> apiResponse = response.body();
                if (apiResponse != null) {
                    callback.onCoursesLoaded(apiResponse.data);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onDataNotAvailable(code, msg);
            }
        });
    }

    @Override
    public void getCourseById(Context context, int courseId,
                              final GetCourseCallback callback) {
        VideoService videoService = VideoModule.getInstance().createRetrofit(context).create(VideoService.class);
        // courseId is substituted into the URL path, not sent as a query parameter.
        videoService.getCourse(courseId).enqueue(new BaseCallback<ApiResponse<CourseModel>>(context) {
            @Override
            public void onResponse(Response<ApiResponse<CourseModel>> response) {
                ApiResponse<CourseModel> apiResponse = response.body();
                if (apiResponse != null) {
                    // A non-null body passes its data, which may itself be null, to
                    // onCourseLoaded.
                    callback.onCourseLoaded(apiResponse.data);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onDataNotAvailable(code, msg);
            }
        });
    }

    @Override
    public void updatePlayCount(Context context, int courseId, final UpdatePlayCountCallback callback) {
        VideoService videoService = VideoModule.getInstance().createRetrofit(context).create(VideoService.class);
        // The envelope is raw and its body is never read, so any response that reaches onResponse
        // counts as a successful play-count update.
        videoService.updatePlayNum(courseId).enqueue(new BaseCallback<ApiResponse>(context) {
            @Override
            public void onResponse(Response<ApiResponse> response) {
                callback.onPlayCountUpdated();
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onDataNotAvailable(code, msg);
            }
        });
    }
    
    @Override
    public void loadCollectionCourses(Context context, CursorQuery cursor, final LoadCoursesCallback callback) {
        VideoService videoService = VideoModule.getInstance().createRetrofit(context).create(VideoService.class);
        // Uses the same cursor-to-query-map paging as loadCourses, against the collections
        // endpoint.
        videoService.loadVideoCollections(cursor.toMap()).enqueue(new BaseCallback<ApiResponse<List<CourseModel>>>(context) {
            @Override
            public void onResponse(Response<ApiResponse<List<CourseModel>>> response) {
                ApiResponse<List<CourseModel>> apiResponse = response.body();
                if (apiResponse != null) {
                    callback.onCoursesLoaded(apiResponse.data);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onDataNotAvailable(code, msg);
            }
        });
    }

    @Override
    public void saveCourseHistory(Context context, CourseHistoryModel courseHistoryModel, SaveCourseHistoryCallback callback) {
        // Not implemented
    }

    @Override
    public void getCourseHistoryById(Context context, int courseId, GetCourseHistoryCallback callback) {
        // Not implemented
    }

    @Override
    public void clearCourseHistory(Context context, ClearCourseHistoryCallback callback) {
        // Not implemented
    }
}
