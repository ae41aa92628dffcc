/*
 * Wraps an ObservableArrayList as an RxJava Action1, so a subscription appends each emitted tea
 * item to that list.
 */
package com.cytevan.health.mine.interest.tea;

import android.databinding.ObservableArrayList;

import com.cytevan.health.tealibrary.data.TeaItemModel;

import rx.functions.Action1;

final class AddToListAction implements Action1 {

    private final ObservableArrayList list;

    private AddToListAction(ObservableArrayList list) {
        this.list = list;
    }

    static Action1 of(ObservableArrayList list) {
        return new AddToListAction(list);
    }

    @Override
    public void call(Object item) {
        // Any emitted value that is not a TeaItemModel makes this cast throw ClassCastException.
        this.list.add((TeaItemModel) item);
    }

}
