/*
 * RxJava action that casts each emitted value to PreferenceItem and adds it to the
 * ObservableArrayList given to create, so its listeners see each addition.
 */
package com.cytevan.health.mine.interest.taste;

import android.databinding.ObservableArrayList;

import com.cytevan.health.userlibrary.data.PreferenceItem;

import rx.functions.Action1;

final class TasteCollector implements Action1 {

    private final ObservableArrayList items;

    private TasteCollector(ObservableArrayList list) {
        items = list;
    }

    static Action1 create(ObservableArrayList list) {
        return new TasteCollector(list);
    }

    @Override
    public void call(Object object) {
        items.add((PreferenceItem) object);
    }
}
