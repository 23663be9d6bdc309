/*
 * Loads the picker's media from its data source off the main thread and delivers the list to the
 * subscriber on the main thread. The returned binder ends the load when its owner unbinds.
 */
package com.dordavel.channel.plugin.android.model.source.photopicker;

import android.content.Context;

import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.bind.SubscriptionBinder;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhotoRepository {

    private final PhotoDataSource photoDataSource;

    public PhotoRepository(PhotoDataSource photoDataSource) {
        this.photoDataSource = photoDataSource;
    }

    public Binder getPhotoItems(Context context, Subscriber<ArrayList<FileItem>> subscriber) {
        return new SubscriptionBinder(
                Observable.fromCallable(() -> photoDataSource.getPhotoItems(context))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(subscriber));
    }
}
