/*
 * Singleton with two jobs. As an activity lifecycle callback, it keeps a list of live activities
 * in creation order so the newest one can be finished. It also stores up to ten recent search
 * words in shared preferences as one newline-joined string. init must run first, since it
 * registers the callbacks and opens the preferences file; before that, the search-word methods
 * have no preferences to use.
 */
package com.sytevel.up.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * 记录打开中的页面(最上层可被关闭)并保存搜索历史
 */
public class AppActivityManager implements Application.ActivityLifecycleCallbacks {
    private static final int MAX_SEARCH_WORDS = 10;
    private static final String SEPARATOR = "\n";
    private static AppActivityManager instance = new AppActivityManager();
    private final LinkedList<Activity> activities = new LinkedList<>();
    private SharedPreferences preferences;

    public static void init(Application application) {
        instance.preferences = application.getSharedPreferences("search_history", Context.MODE_PRIVATE);
        application.registerActivityLifecycleCallbacks(instance);
    }

    public static AppActivityManager getInstance() {
        return instance;
    }

    public void finishTopActivity() {
        if (!activities.isEmpty()) {
            // Top means last created and not yet destroyed, because the list is ordered by
            // onActivityCreated and not by which activity is in front.
            activities.getLast().finish();
        }
    }

    public List<String> getSearchWords() {
        String saved = preferences.getString("words", "");
        if (saved.isEmpty()) return new ArrayList<>();
        // Copied into a new ArrayList because Arrays.asList is fixed-size, and addSearchWord
        // removes and inserts on the result.
        return new ArrayList<>(Arrays.asList(saved.split(SEPARATOR)));
    }

    /**
     * 最新的在最前, 重复的只留一条
     */
    public void addSearchWord(String word) {
        if (word == null || word.trim().isEmpty()) return;
        List<String> words = getSearchWords();
        // Example: stored b, a, c plus word a gives b, c, then a, b, c; once eleven words are
        // held, the oldest is dropped.
        words.remove(word);
        words.add(0, word);
        while (words.size() > MAX_SEARCH_WORDS) words.remove(words.size() - 1);
        StringBuilder sb = new StringBuilder();
        for (String w : words) {
            if (sb.length() > 0) sb.append(SEPARATOR);
            // A newline inside a word becomes a space, so the word is not split into two entries
            // when read back.
            sb.append(w.replace(SEPARATOR, " "));
        }
        preferences.edit().putString("words", sb.toString()).apply();
    }

    public void clearSearchWords() {
        preferences.edit().remove("words").apply();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
