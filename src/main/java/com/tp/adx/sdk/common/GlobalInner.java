/*
 * Holds one process-wide Context in an eagerly created singleton; it stays null until a caller
 * sets it, and the last value set wins.
 */
package com.tp.adx.sdk.common;

import android.content.Context;

public class GlobalInner {
    private static final GlobalInner instance = new GlobalInner();
    private Context context;

    public static GlobalInner getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
