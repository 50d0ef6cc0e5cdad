/*
 * Routes an activity's creation and options-menu callbacks to a managed .NET peer through the Mono
 * runtime. The static block registers three native handlers before any instance exists, and the
 * constructor activates the managed peer for this exact class. onCreate, onCreateOptionsMenu and
 * onOptionsItemSelected each return whatever their native counterpart returns. A lazily made list
 * keeps objects reachable on the peer's behalf.
 */
package lanledex.droid.views.calculator;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import lanledex.droid.views.BaseActivity;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class PremiumCalculatorResultView extends BaseActivity implements IGCUserPeer {
    static final String __md_methods;
    ArrayList refList;

    // Binds the overridden methods to their managed handlers
    static {
        // Each entry is a name, a JNI signature and a handler, ending in a newline. The Z in the
        // menu signatures marks a boolean return, which the overrides pass back to Android
        // unchanged.
        __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onCreateOptionsMenu:(Landroid/view/Menu;)Z:GetOnCreateOptionsMenu_Landroid_view_Menu_Handler\nn_onOptionsItemSelected:(Landroid/view/MenuItem;)Z:GetOnOptionsItemSelected_Landroid_view_MenuItem_Handler\n";
        mono.android.Runtime.register("LanleDex.Droid.Views.Calculator.PremiumCalculatorResultView, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                PremiumCalculatorResultView.class, __md_methods);
    }

    public PremiumCalculatorResultView() throws Throwable {
        // Subclasses activate their own managed peer
        if (getClass() == PremiumCalculatorResultView.class) {
            TypeManager.Activate("LanleDex.Droid.Views.Calculator.PremiumCalculatorResultView, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "", this, new Object[0]);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        n_onCreate(bundle);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return n_onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return n_onOptionsItemSelected(item);
    }

    @Override
    public void monodroidAddReference(Object o) {
        // The list is created on first use, so an instance that never receives a reference
        // allocates none.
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

    private native boolean n_onCreateOptionsMenu(Menu menu);

    private native boolean n_onOptionsItemSelected(MenuItem item);
}
