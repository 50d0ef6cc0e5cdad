/*
 * Hands an activity's lifecycle, dialog and options-menu callbacks to a managed .NET peer. The
 * class is registered with the Mono runtime once at load time, and each new instance of this exact
 * class then activates its peer with no constructor arguments. After that, onCreate,
 * onCreateDialog, onCreateOptionsMenu and onOptionsItemSelected simply call native methods and
 * return their results. A lazily created list holds objects the peer needs kept alive.
 */
package lanledex.droid.views.calculator.medical;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import lanledex.droid.views.BaseActivity;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class MedicalCalculatorActivity extends BaseActivity implements IGCUserPeer {
    static final String __md_methods;
    ArrayList refList;

    // Binds the overridden methods to their managed handlers
    static {
        // There are four newline-ended entries. The signature (I)Landroid/app/Dialog; for
        // n_onCreateDialog takes the int dialog id and returns a Dialog; the others take a Bundle,
        // a Menu or a MenuItem.
        __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onCreateDialog:(I)Landroid/app/Dialog;:GetOnCreateDialog_IHandler\nn_onCreateOptionsMenu:(Landroid/view/Menu;)Z:GetOnCreateOptionsMenu_Landroid_view_Menu_Handler\nn_onOptionsItemSelected:(Landroid/view/MenuItem;)Z:GetOnOptionsItemSelected_Landroid_view_MenuItem_Handler\n";
        mono.android.Runtime.register("LanleDex.Droid.Views.Calculator.Medical.MedicalCalculatorActivity, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                MedicalCalculatorActivity.class, __md_methods);
    }

    public MedicalCalculatorActivity() throws Throwable {
        // Subclasses activate their own managed peer
        if (getClass() == MedicalCalculatorActivity.class) {
            // The empty second string and the empty argument array select the managed
            // parameterless constructor.
            TypeManager.Activate("LanleDex.Droid.Views.Calculator.Medical.MedicalCalculatorActivity, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "", this, new Object[0]);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        n_onCreate(bundle);
    }

    @Override
    public Dialog onCreateDialog(int id) {
        // Whatever Dialog the peer returns for id, including null, is passed back unchanged.
        return n_onCreateDialog(id);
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

    private native Dialog n_onCreateDialog(int id);

    private native boolean n_onCreateOptionsMenu(Menu menu);

    private native boolean n_onOptionsItemSelected(MenuItem item);
}
