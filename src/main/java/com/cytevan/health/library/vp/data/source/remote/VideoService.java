/*
 * Declares the GET endpoints for courses, pinned courses, a user's collected courses and
 * play-count updates as a Retrofit interface. Each method returns a Call wrapped in the
 * ApiResponse envelope. The relative paths resolve against the base URL of whichever Retrofit
 * instance creates the proxy.
 */
package com.cytevan.health.library.vp.data.source.remote;

import com.cytevan.health.base.data.ApiResponse;
import com.cytevan.health.library.vp.data.CourseModel;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * desc 视频 Retrofit 请求接口
 */

public interface VideoService {

    /**
     * The course id fills the {courseId} path segment.
     */
    @GET("dtea-business-service/media/video/{courseId}")
    Call<ApiResponse<CourseModel>> getCourse(@Path("courseId") int id);

    /**
     * Each map entry becomes a query parameter, so paging is set by the caller's cursor map.
     */
    @GET("dtea-business-service/media/courses")
    Call<ApiResponse<List<CourseModel>>> loadCourses(@QueryMap Map<String, String> cursor);

    @GET("dtea-business-service/media/courses/top")
    Call<ApiResponse<List<CourseModel>>> loadStickCourses();

    @GET("dtea-business-service/media/course/user/collect")
    Call<ApiResponse<List<CourseModel>>> loadVideoCollections(@QueryMap Map<String, String> cursor);
    
    /**
     * Same path prefix as getCourse with a trailing play segment; the raw ApiResponse type leaves
     * the body untyped.
     */
    @GET("dtea-business-service/media/video/{courseId}/play")
    Call<ApiResponse> updatePlayNum(@Path("courseId") int id);
}
