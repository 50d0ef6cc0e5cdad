/*
 * Makes an Android activity whose behaviour lives in a managed .NET peer. The static block
 * registers the class with the Mono runtime, the constructor activates the matching managed type,
 * and onCreate is forwarded to a native method. Objects handed to monodroidAddReference stay
 * reachable from this activity until monodroidClearReferences empties the list.
 */
package lanledex.droid.views.aboutus;

import android.os.Bundle;

import lanledex.droid.views.BaseActivity;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class AboutUsActivity extends BaseActivity implements IGCUserPeer {
    static final String __md_methods;
    ArrayList refList;

    // Binds the overridden methods to their managed handlers
    static {
        // Each newline-ended entry holds a Java method name, a JNI signature and a handler name;
        // here n_onCreate takes a Bundle and returns void (V).
        __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n";
        mono.android.Runtime.register("LanleDex.Droid.Views.AboutUs.AboutUsActivity, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                AboutUsActivity.class, __md_methods);
    }

    public AboutUsActivity() throws Throwable {
        // Subclasses activate their own managed peer
        if (getClass() == AboutUsActivity.class) {
            TypeManager.Activate("LanleDex.Droid.Views.AboutUs.AboutUsActivity, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "", this, new Object[0]);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        n_onCreate(bundle);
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
            refList.clear();
        }
    }

    private native void n_onCreate(Bundle bundle);
}
