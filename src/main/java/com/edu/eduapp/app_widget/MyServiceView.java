/*
 * Remote views service that gives each grid adapter request a new MyRemoteViewsFactory bound to
 * this service's context.
 */
package com.edu.eduapp.app_widget;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class MyServiceView extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new MyRemoteViewsFactory(this, intent);
    }
}
