// Stand-in for Firebase Remote Config (firebase-config is not served here): the members the app
// calls. No server is reachable, so a fetch activates nothing and every lookup answers from the
// activated values, which stay empty; the app then falls back to its own flag defaults.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    /**
     * Never filled, so the getters always give Firebase's static defaults: false, 0 and "".
     */
    private final Map<String, String> activated = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /**
     * Settings are only stored; no fetch honours their interval, unlike in Firebase.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Resolves to whether new values were activated: never, with no server. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public synchronized Set<String> getKeysByPrefix(String prefix) {
        Set<String> keys = new TreeSet<>();
        for (String key : activated.keySet()) if (key.startsWith(prefix)) keys.add(key);
        return keys;
    }

    public synchronized boolean getBoolean(String key) {
        return Boolean.parseBoolean(activated.get(key));
    }

    public synchronized long getLong(String key) {
        String value = activated.get(key);
        try {
            return value == null ? 0L : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public synchronized String getString(String key) {
        String value = activated.get(key);
        return value == null ? "" : value;
    }
}
