/*
 * Keeps binders in two stores: an unkeyed list that only grows until unbindAll, and a map in which
 * each BindAction holds at most one binder.
 */
package com.dordavel.channel.plugin.android.bind;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BinderCollection implements BinderControllerInterface {

    private List<Binder> binders;
    private Map<BindAction, Binder> binderMap;

    public BinderCollection() {
        binders = new ArrayList<>();
        binderMap = new HashMap<>();
    }

    private Binder get(BindAction action) {
        return binderMap.get(action);
    }

    @Override
    public void bind(Binder binder) {
        binders.add(binder);
    }

    @Override
    public boolean isRunning(BindAction action) {
        Binder binder = get(action);
        return binder != null && binder.isRunning();
    }

    @Override
    public void unbind(BindAction action) {
        Binder binder = get(action);
        if (binder != null && binder.isRunning()) {
            binder.unbind();
        }

        binderMap.remove(action);
    }

    @Override
    public void unbindAll() {
        // Unlike unbind(action), this calls unbind on every binder without checking isRunning,
        // then empties both stores.
        for (Binder binder : binders) {
            binder.unbind();
        }

        for (Binder binder : binderMap.values()) {
            binder.unbind();
        }

        binders.clear();
        binderMap.clear();
    }

    /**
     * Binding under a key first unbinds and drops the previous binder for that key, so the map
     * never holds two binders for one action.
     */
    @Override
    public void bind(Binder binder, BindAction action) {
        unbind(action);
        binderMap.put(action, binder);
    }
}
