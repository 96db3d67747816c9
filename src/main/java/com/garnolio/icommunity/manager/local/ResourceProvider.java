/*
 * Resolves string and string-array resource ids through the Context it is given, in that context's
 * configuration and language.
 */
package com.garnolio.icommunity.manager.local;

import android.content.Context;

/**
 * The app's texts, for code that has no Context of its own.
 */
public class ResourceProvider {

    private final Context context;

    public ResourceProvider(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public String getString(int id) {
        return context.getString(id);
    }

    /**
     * Goes through Resources because Context itself has no getStringArray.
     */
    public String[] getStringArray(int id) {
        return context.getResources().getStringArray(id);
    }
}
