package com.cytevan.health.library.forum.data.source.local;

import com.cytevan.health.library.forum.data.source.ForumDataSource;

/**
 * Local side of the forum repository. Forum writes all go to the server, so nothing is kept here.
 */
public class ForumLocalSource implements ForumDataSource {
    private static ForumLocalSource instance;

    public static ForumLocalSource getInstance() {
        if (instance == null) {
            instance = new ForumLocalSource();
        }
        return instance;
    }
}
