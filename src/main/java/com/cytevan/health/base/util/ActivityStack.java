/*
 * Process-wide singleton that mirrors open activities in a stack, oldest at index 0 and newest on
 * top. Push adds entries. The finishing operations take entries out and call finish(), while
 * remove takes one out without finishing it. Class matching uses exact class equality, so
 * subclasses never match a key.
 */
package com.cytevan.health.base.util;

import android.app.Activity;
import android.util.Log;

import java.util.Iterator;
import java.util.Stack;

/**
 * Activity 栈管理工具
 */
public final class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    /**
     * Activities 数组
     */
    private final Stack<Activity> activities = new Stack<>();

    private ActivityStack() {

    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    /**
     * Activity栈中Activity的数量
     */
    public int size() {
        return activities.size();
    }

    /**
     * 入栈操作
     */
    public void push(Activity activity, boolean removePreviousActivity) {
        if (activity == null) return;

        // With removePreviousActivity, an existing instance of the same class is cleared along
        // with everything above it. For example, with the stack [A, B, C], pushing a new B first
        // pops and finishes C through finishAbove. It then pops and finishes the old B, leaving
        // [A, new B].
        if (removePreviousActivity && hasActivity(activity.getClass())) {
            finishAbove(activity.getClass());

            // After finishAbove the matching instance sits on top, so this pop removes exactly
            // that old instance.
            activities.pop().finish();
        }

        activities.push(activity);
    }

    /**
     * 入栈前也不删除已经存在的同样的activity
     */
    public void push(Activity activity) {
        push(activity, false);
    }

    public void pop() {
        if (activities.isEmpty()) return;

        Activity activity = activities.pop();

        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * remove操作, 只从栈中移除, 不调用 'finish()'
     */
    public void remove(Activity activity) {
        if (activity != null) {
            activities.removeElement(activity);
        }
    }

    /**
     * Finish stored activity
     */
    public void finishActivitiesOf(Class<? extends Activity> key) {
        if (key == null) return;

        // Removing through the iterator lets entries drop out while walking without a
        // ConcurrentModificationException; every matching instance is finished, not just the
        // first.
        for (Iterator<Activity> it = activities.iterator(); it.hasNext(); ) {
            Activity activity = it.next();

            if (activity != null) {
                if (activity.getClass() == key) {
                    it.remove();

                    activity.finish();
                }
            }
        }
    }

    /**
     * 根据index获取对应的activity
     */
    public Activity getActivity(int index) {
        // Index 0 is the bottom entry; an index at or past the size yields null, while a negative
        // index throws from elementAt.
        if (index < activities.size()) {
            return activities.elementAt(index);
        }

        return null;
    }

    /**
     * 栈里是否有某个Activity
     */
    public boolean hasActivity(Class<? extends Activity> key) {
        for (int i = 0; i < activities.size(); i++) {
            Activity activity = getActivity(i);

            if (activity != null) {
                if (activity.getClass() == key) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 删除key的上面的activity,不删除key
     */
    public void finishAbove(Class<?> key) {
        if (key == null) return;

        int keyIndex = -1;

        for (int i = 0; i < activities.size(); i++) {
            Activity activity = getActivity(i);

            if (activity != null) {
                if (activity.getClass() == key) {
                    keyIndex = i;
                    break;
                }
            }
        }

        if (keyIndex == -1) return;
        // The lowest match is kept, and N is the count of entries above it. For example, with size
        // 5 and the key at index 1, N = 5 - 1 - 1 = 3 pops finish the top three.
        for (int i = 0, N = activities.size() - keyIndex - 1; i < N; i++) {
            activities.pop().finish();
        }
    }

    /**
     * 销毁所有activity
     */
    public void finishAllActivities() {
        if (activities.isEmpty()) return;

        // Null entries are skipped and stay in the stack; every other entry is removed and
        // finished, walking from bottom to top.
        for (Iterator<Activity> it = activities.iterator(); it.hasNext(); ) {
            Activity activity = it.next();

            if (activity != null) {
                Log.e("ActivityStack", "finishAllActivity: finish " + activity.getClass().getSimpleName());

                it.remove();
                activity.finish();
            }
        }
    }
}
