/*
 * RxJava action that casts each emitted value to Integer and appends it to the list given to
 * create; submitItems gathers disease ids with it.
 */
package com.cytevan.health.mine.interest.prevent;

import java.util.ArrayList;

import rx.functions.Action1;

final class IntegerCollector implements Action1 {

    private final ArrayList items;

    private IntegerCollector(ArrayList list) {
        items = list;
    }

    static Action1 create(ArrayList list) {
        return new IntegerCollector(list);
    }

    @Override
    public void call(Object o) {
        items.add((Integer) o);
    }
}
