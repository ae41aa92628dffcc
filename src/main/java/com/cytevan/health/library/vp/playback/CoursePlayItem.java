/*
 * Pairs a CourseModel with a position that is 0 for every instance, since the final field is
 * initialized inline.
 */
package com.cytevan.health.library.vp.playback;

import com.cytevan.health.library.vp.data.CourseModel;

public class CoursePlayItem {

    public final CourseModel course;

    public final int position = 0;

    public CoursePlayItem(CourseModel course) {
        this.course = course;
    }

}
