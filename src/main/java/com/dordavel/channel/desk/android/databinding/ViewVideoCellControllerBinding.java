/*
 * Binds the video cell controller layout to typed fields. inflate loads the layout without
 * attaching it, adds it to the parent if asked, then hands it to bind. bind looks up five required
 * FrameLayout children by ID and wraps them together with the root. If any child is missing, bind
 * throws an exception naming that ID, so callers get either a fully populated binding or nothing.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dordavel.channel.desk.android.R;

public final class ViewVideoCellControllerBinding implements ViewBinding {
    public final FrameLayout buttonVideoFullscreen;
    public final FrameLayout buttonVideoVolumeOff;
    public final FrameLayout buttonVideoVolumeOn;
    /**
     * Holds the view passed to bind, cast to FrameLayout; getRoot returns it unchanged.
     */
    private final FrameLayout rootView;
    public final FrameLayout exoPause;
    public final FrameLayout exoPlay;

    private ViewVideoCellControllerBinding(
            FrameLayout rootView,
            FrameLayout buttonVideoFullscreen,
            FrameLayout buttonVideoVolumeOff,
            FrameLayout buttonVideoVolumeOn,
            FrameLayout exoPause,
            FrameLayout exoPlay) {
        this.rootView = rootView;
        this.buttonVideoFullscreen = buttonVideoFullscreen;
        this.buttonVideoVolumeOff = buttonVideoVolumeOff;
        this.buttonVideoVolumeOn = buttonVideoVolumeOn;
        this.exoPause = exoPause;
        this.exoPlay = exoPlay;
    }

    public static ViewVideoCellControllerBinding bind(View rootView) {
        // id always holds the ID being looked up. Lookups stop at the first null, so the exception
        // names the first missing child in this order.
        int id = R.id.buttonVideoFullscreen;
        FrameLayout buttonVideoFullscreen = ViewBindings.findChildViewById(rootView, R.id.buttonVideoFullscreen);
        if (buttonVideoFullscreen != null) {
            id = R.id.buttonVideoVolumeOff;
            FrameLayout buttonVideoVolumeOff = ViewBindings.findChildViewById(rootView, R.id.buttonVideoVolumeOff);
            if (buttonVideoVolumeOff != null) {
                id = R.id.buttonVideoVolumeOn;
                FrameLayout buttonVideoVolumeOn = ViewBindings.findChildViewById(rootView, R.id.buttonVideoVolumeOn);
                if (buttonVideoVolumeOn != null) {
                    id = R.id.exo_pause;
                    FrameLayout exoPause = ViewBindings.findChildViewById(rootView, R.id.exo_pause);
                    if (exoPause != null) {
                        id = R.id.exo_play;
                        FrameLayout exoPlay = ViewBindings.findChildViewById(rootView, R.id.exo_play);
                        if (exoPlay != null) {
                            // The cast assumes the layout's root is a FrameLayout. Any other root
                            // type makes bind throw ClassCastException rather than the
                            // missing-view exception.
                            return new ViewVideoCellControllerBinding(
                                    (FrameLayout) rootView,
                                    buttonVideoFullscreen,
                                    buttonVideoVolumeOff,
                                    buttonVideoVolumeOn,
                                    exoPause,
                                    exoPlay);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    public static ViewVideoCellControllerBinding inflate(
            LayoutInflater inflater) {
        // Passes a null parent and no attach, so the inflated root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    public static ViewVideoCellControllerBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false and then calling addView means root is the inflated view
        // itself, since inflate would return the parent when attaching. Passing attachToParent
        // true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.view_video_cell_controller, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
