// Stand-in for Facebook's AppEventsLogger (an analytics service, not rebuilt): keeps the app
// activations and logged events and sends nothing.
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AppEventsLogger {
    private static final List<Application> activatedApps = new ArrayList<>();
    private final List<String> events = new ArrayList<>();

    private AppEventsLogger() {
    }

    public static void activateApp(Application application) {
        activatedApps.add(application);
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        events.add(eventName);
    }
}
