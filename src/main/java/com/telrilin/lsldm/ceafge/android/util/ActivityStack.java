/*
 * Keeps one process-wide list of activities so that finishAll can finish every registered one at
 * once. The singleton and the static list are shared by every caller of getInstance.
 */
package com.telrilin.lsldm.ceafge.android.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {

    private static ActivityStack instance = new ActivityStack();

    private ActivityStack() {

    }

    public static ActivityStack getInstance() {
        return instance;
    }

    private static List<Activity> activities = new ArrayList<>();

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAll() {
        // The size is read once before the loop; the list is emptied only after every finish call
        // has been made.
        int size = activities.size();
        for(int i = 0; i < size; i ++) {
            // addActivity accepts null, so null entries are skipped here rather than dereferenced.
            if(activities.get(i) != null) {
                activities.get(i).finish();
            }
        }
        // Clearing drops the references so finished activities are neither held nor finished again
        // on a later call.
        activities.clear();
    }
}
