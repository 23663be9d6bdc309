/*
 * Binds the create channel completion layout: a ConstraintLayout root holding a Lottie animation
 * view and two text views. inflate creates the tree and gives it to bind. bind looks up the three
 * children in order and returns a binding only when every one is found, so all fields are
 * non-null. The views can then be driven directly, for example by starting the animation through
 * animationView.
 */
package com.dordavel.channel.desk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ActivityEvneMexBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The animation view comes from the Lottie library; like the text views, it is assigned only
     * after a successful lookup.
     */
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final AppCompatTextView textView1;

    @NonNull
    public final AppCompatTextView textView2;

    private ActivityEvneMexBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animationView, @NonNull AppCompatTextView textView1,
            @NonNull AppCompatTextView textView2) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEvneMexBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEvneMexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself; a true attachToParent adds it in the next
        // step and needs a non-null parent.
        View root = inflater.inflate(LayoutIds.activity_create_channel_complete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEvneMexBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the exception naming its id.
        int id;
        // animation_view is checked first, then text_view_1 and text_view_2. The first missing one
        // ends the search, and its id is the one named in the exception.
        missingId: {
            id = ViewIds.animation_view;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = ViewIds.text_view_1;
            AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = ViewIds.text_view_2;
            AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed; the views found are
            // passed in constructor order.
            return new ActivityEvneMexBinding((ConstraintLayout) rootView,
                    animationView, textView1, textView2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
