/*
 * Java side of a managed activity. Its method list is empty, so the runtime redirects no Android
 * callback. A plain BaseActivity instance activates its managed type with no arguments. The two
 * reference methods hold objects for the GC bridge in a list that is created on first use.
 */
package lanledex.droid.views;

import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

/**
 * Base of the app's activities; a support FragmentActivity so that they host the support
 * fragments. It overrides nothing.
 */
public class BaseActivity extends FragmentActivity implements IGCUserPeer {
    static final String __md_methods;
    /**
     * Stays null until the first monodroidAddReference call. After clearing it is empty but not
     * null, and FragmentsTest checks both states.
     */
    ArrayList refList;

    // Registers the type with the managed runtime; no methods are overridden
    static {
        __md_methods = "";
        mono.android.Runtime.register("LanleDex.Droid.Views.BaseActivity, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                BaseActivity.class, __md_methods);
    }

    public BaseActivity() throws Throwable {
        // Subclasses activate their own managed peer
        if (getClass() == BaseActivity.class) {
            // An empty sig names zero parameter types, which matches the empty argument array.
            TypeManager.Activate("LanleDex.Droid.Views.BaseActivity, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "", this, new Object[0]);
        }
    }

    @Override
    public void monodroidAddReference(Object o) {
        if (refList == null) {
            refList = new ArrayList<>();
        }
        refList.add(o);
    }

    @Override
    public void monodroidClearReferences() {
        if (refList != null) {
            // Clearing keeps the list object, so later adds reuse it.
            refList.clear();
        }
    }
}
