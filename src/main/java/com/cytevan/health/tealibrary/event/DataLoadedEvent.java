package com.cytevan.health.tealibrary.event;

import com.cytevan.health.tealibrary.data.BaseTeaModel;

/**
 * Posted when the tea of the native detail page has been loaded.
 */
public class DataLoadedEvent {

    public BaseTeaModel model;

    public DataLoadedEvent(BaseTeaModel model) {
        this.model = model;
    }
}
