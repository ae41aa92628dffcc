/*
 * One grid tile: its picture path, whether it is a photo or the add tile, and its index.
 */
package com.cytevan.health.settings.feedback;

public class FeedbackImage {
    public String path;
    public boolean isPhoto;
    public int position;
}
