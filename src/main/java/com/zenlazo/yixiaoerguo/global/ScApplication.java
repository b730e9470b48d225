package com.zenlazo.yixiaoerguo.global;

import android.app.Application;
import android.content.Context;

import com.zenlazo.yixiaoerguo.di.ActivityTracker;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * The program's Application, named in the manifest. It keeps the static accessors the code calls,
 * tracks the current activity, and holds the application component that Dagger's processor makes
 * from AppComponents.AppComponent; onCreate injects its own fields through AppInjector.
 */
public class ScApplication extends Application implements GeneratedComponentManagerHolder {
    /**
     * The generated component is looked up by name: this class is compiled before (and without)
     * Dagger's output, and the program starts without a component while AppComponents is kept out.
     */
    private static final String COMPONENT = "com.zenlazo.yixiaoerguo.global.DaggerAppComponents_AppComponent";

    private static ScApplication instance;

    @javax.inject.Inject
    com.zenlazo.yixiaoerguo.di.ActionHandler commonAction;
    public static Context appContext;

    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(this::createComponent);

    public static ScApplication getInstance() {
        return instance;
    }

    public static ScApplication getApplication() {
        return instance;
    }

    public static Context getContext() {
        return appContext;
    }

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        instance = this;
        appContext = getApplicationContext();
        Object component = generatedComponent();
        if (component != null) {
            ((AppInjector) component).inject(this);
        }
        super.onCreate();
        com.tortavo.classcommonlib.app.QXCConfig.init(this);
        // The downloads (files, lessons) go through FileDownloader, which needs the application first.
        com.liulishuo.filedownloader.FileDownloader.setup(this);
        registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
    }

    /** The application component, for the actions it offers (ScApplicationInjector). */
    public ScApplicationInjector getComponent() {
        return (ScApplicationInjector) generatedComponent();
    }

    @Override
    public ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    private Object createComponent() {
        Class<?> type;
        try {
            type = Class.forName(COMPONENT);
        } catch (ClassNotFoundException e) {
            return null;
        }
        try {
            Object builder = type.getMethod("builder").invoke(null);
            builder.getClass().getMethod("applicationContextModule", ApplicationContextModule.class)
                    .invoke(builder, new ApplicationContextModule(this));
            return builder.getClass().getMethod("build").invoke(builder);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
