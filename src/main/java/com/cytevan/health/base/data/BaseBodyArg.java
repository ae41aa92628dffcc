package com.cytevan.health.base.data;

import com.google.gson.annotations.SerializedName;

/**
 * Request argument that also carries a body object.
 */
public class BaseBodyArg<B> extends BaseArg<B> {

    @SerializedName("body")
    protected B body;

    public BaseBodyArg(B body) {
        this.body = body;
    }
}
