/*
 * Registers an activity type with the Mono runtime and activates its managed peer on construction.
 * It overrides no lifecycle method, so its callbacks run as inherited from BaseActivity.
 */
package lanledex.droid.views.calculator;

import lanledex.droid.views.BaseActivity;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class PremiumCalculatorSummaryView extends BaseActivity implements IGCUserPeer {
    static final String __md_methods;
    ArrayList refList;

    // Registers the type with the managed runtime; no methods are overridden
    static {
        // An empty method list means no native handlers are bound; only the type itself is
        // registered.
        __md_methods = "";
        mono.android.Runtime.register("LanleDex.Droid.Views.Calculator.PremiumCalculatorSummaryView, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                PremiumCalculatorSummaryView.class, __md_methods);
    }

    public PremiumCalculatorSummaryView() throws Throwable {
        // Subclasses activate their own managed peer
        if (getClass() == PremiumCalculatorSummaryView.class) {
            TypeManager.Activate("LanleDex.Droid.Views.Calculator.PremiumCalculatorSummaryView, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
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
        // Clearing before any reference was added does nothing, since the list is still null.
        if (refList != null) {
            refList.clear();
        }
    }
}
