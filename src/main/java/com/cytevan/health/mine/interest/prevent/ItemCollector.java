/*
 * RxJava action that casts each emitted value to DiseaseClass.Disease and adds it to the caller's
 * list from create; loadCategories collects flagged diseases with it.
 */
package com.cytevan.health.mine.interest.prevent;

import com.cytevan.health.userlibrary.data.DiseaseClassResponse.DiseaseClass;

import java.util.List;

import rx.functions.Action1;

final class ItemCollector implements Action1 {

    private final List items;

    private ItemCollector(List list) {
        items = list;
    }

    static Action1 create(List list) {
        return new ItemCollector(list);
    }

    @Override
    public void call(Object o) {
        items.add((DiseaseClass.Disease) o);
    }
}
