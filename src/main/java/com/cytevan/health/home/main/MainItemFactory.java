package com.cytevan.health.home.main;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import java.util.List;

/**
 * Item view model of content lists that mark the searched words in the titles.
 */
public class MainItemFactory extends HotNewsItemViewModel {

    public final ObservableList<String> keyWords = new ObservableArrayList<>();

    public MainItemFactory(Context context) {
        super(context);
    }

    public void setTags(List<String> tags) {
        keyWords.clear();
        keyWords.addAll(tags);
    }
}
