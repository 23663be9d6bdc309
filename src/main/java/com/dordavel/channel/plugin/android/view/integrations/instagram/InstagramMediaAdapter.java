/*
 * Pages a post's media entities through a ViewPager, with one InstagramMediaView per entity. It
 * tracks the selected page so that only that view is told it is active. setItems sizes a parallel
 * views list with nulls. instantiateItem and destroyItem fill and empty its slots, and activeItem
 * and changeVideoVolumeState walk it to reach the live pages. The volume flag and the current
 * position are kept so that pages created later start in the same state.
 */
package com.dordavel.channel.plugin.android.view.integrations.instagram;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.dordavel.channel.plugin.android.model.rest.media.instagram.InstagramData;
import com.dordavel.channel.plugin.android.model.rest.media.instagram.InstagramMediaEntity;

import java.util.ArrayList;
import java.util.List;

public class InstagramMediaAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<InstagramMediaEntity> items = new ArrayList<>();
    private List<InstagramMediaView> views = new ArrayList<>();
    /**
     * -1 means no page has been selected yet, so new pages start deactivated until onPageChanged
     * runs.
     */
    private int currentPosition = -1;

    private boolean isVolumeOn = false;

    public InstagramMediaAdapter(Context context) {
        this.context = context;
    }

    private void activeItem(int position) {
        // An index outside the list, such as -1 from onPause, deactivates every live page. Null
        // slots are pages that do not exist right now.
        for (int i = 0; i < views.size(); i++) {
            InstagramMediaView view = views.get(i);
            if (view != null) {
                if (i == position) {
                    view.onActive();
                } else {
                    view.onDeactive();
                }
            }
        }
    }

    private InstagramMediaEntity getItem(int position) {
        if (position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    public void changeVideoVolumeState(boolean isVolumeOn) {
        this.isVolumeOn = isVolumeOn;
        for (InstagramMediaView view : views) {
            if (view != null) {
                view.changeVideoVolumeState(isVolumeOn);
            }
        }
    }

    public void clear() {
        items.clear();
        views.clear();
        currentPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (container != null && object instanceof View) {
            if (object instanceof InstagramMediaView) {
                ((InstagramMediaView) object).clear();
            }
            // The size check is needed because clear() empties views while the pager may still be
            // destroying old pages.
            if (position < views.size()) {
                views.set(position, null);
            }
            container.removeView((View) object);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes every notifyDataSetChanged destroy and rebuild all pages, so
        // switching posts never leaves stale views.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        InstagramMediaView view = new InstagramMediaView(context);
        InstagramMediaEntity theme = getItem(position);
        if (theme != null) {
            view.setData(theme, isVolumeOn);
        }
        if (currentPosition == position) {
            view.onActive();
        } else {
            view.onDeactive();
        }
        container.addView(view);

        // Only slots pre-sized by setItems are recorded. After clear() the list is empty, so new
        // pages go untracked.
        if (position < views.size()) {
            views.set(position, view);
        }
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view.equals(o);
    }

    public void onPageChanged(int position) {
        currentPosition = position;
        activeItem(position);
    }

    public void onPause() {
        activeItem(-1);
    }

    public void onResume() {
        activeItem(currentPosition);
    }

    public void setItems(InstagramData data) {
        items.clear();
        items.addAll(data.getData());
        // A fresh list with one null per entity lets instantiateItem call set(position) without an
        // index error. For example, 3 entities give [null, null, null].
        views = new ArrayList<>();
        for (int i = 0; i < data.getData().size(); i++) {
            views.add(null);
        }
        notifyDataSetChanged();
    }
}
