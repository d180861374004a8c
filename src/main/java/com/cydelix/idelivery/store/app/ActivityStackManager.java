/*
 * Keeps one shared stack of open activities, reached through getInstance, with the newest or most
 * recently promoted activity on top. The stack is created by the first addActivity and set back to
 * null by finishAllActivity, so the other methods must cope with a null stack.
 */
package com.cydelix.idelivery.store.app;

import android.app.Activity;

import java.util.Stack;

public class ActivityStackManager {
    private static final ActivityStackManager activityStackManager = new ActivityStackManager();
    private Stack<Activity> stackActivity;

    private ActivityStackManager() {

    }

    public static ActivityStackManager getInstance() {
        return activityStackManager;
    }

    public void addActivity(Activity activity) {

        if (stackActivity == null) {
            stackActivity = new Stack<Activity>();
        }
        // search returns -1 only for an absent activity, so adding the same one twice keeps a
        // single entry.
        if (stackActivity.search(activity) == -1) {
            stackActivity.push(activity);
        }

    }

    /**
     * Needs a non-empty stack: peek throws on an empty Stack, and the field is null before the
     * first addActivity.
     */
    public boolean isTopActivity(Activity activity) {
        return activity.equals(stackActivity.peek());
    }

    public Activity getTopActivity() {
        if (stackActivity != null && stackActivity.size() > 0) {
            return stackActivity.peek();
        } else {
            return null;
        }
    }

    public void setTopActivity(Activity activity) {
        // Does nothing while the stack is null or empty, so an activity cannot be added this way
        // first.
        if (stackActivity != null && stackActivity.size() > 0) {
            if (stackActivity.search(activity) == -1) {
                stackActivity.push(activity);
            } else if (stackActivity.search(activity) != 1) {
                stackActivity.remove(activity);
                stackActivity.push(activity);
            }
        }
    }

    public void finishTopActivity() {
        if (stackActivity != null && stackActivity.size() > 0) {
            Activity activity = stackActivity.pop();
            if (activity != null) {
                activity.finish();
            }
        }

    }

    public void removeActivity(Activity activity) {
        if (stackActivity != null && stackActivity.size() > 0) {
            stackActivity.remove(activity);
        }
    }

    public void finishAllActivity() {
        if (stackActivity != null && stackActivity.size() > 0) {
            while (!stackActivity.empty()) {
                Activity activity = stackActivity.pop();
                if (activity != null) {
                    activity.finish();
                }
            }
            // Setting the field to null makes the next addActivity start a fresh stack.
            stackActivity.clear();
            stackActivity = null;
        }
    }

    public Stack<Activity> getActivityStack() {
        return stackActivity;
    }
}
