/*
 * set records each (class, method) pair that it installs. after() passes null for each pair, which
 * Runtime.override treats as removal, so no handler leaks into the next test.
 */
package lanledex.droid;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mono.android.Runtime;

import org.junit.rules.ExternalResource;

/** Plays the managed side for one test: sets its overrides and removes them after it. */
public class Overrides extends ExternalResource {
    private final List<Map.Entry<Class<?>, String>> overridden = new ArrayList<>();

    public void set(Class<?> peer, String nativeMethod, Runtime.Handler handler) {
        Runtime.override(peer, nativeMethod, handler);
        overridden.add(Map.entry(peer, nativeMethod));
    }

    @Override
    protected void after() {
        overridden.forEach(o -> Runtime.override(o.getKey(), o.getValue(), null));
    }
}
