/*
 * Delegates the view creation of an MvxFragment to a managed .NET peer through the Mono runtime.
 * The class registers its single native handler when loaded and activates the peer in the
 * constructor when not subclassed. onCreateView returns exactly the View the native side builds.
 */
package lanledex.droid.views.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cirrious.mvvmcross.droid.fragging.fragments.MvxFragment;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class PlanSearchFragment extends MvxFragment implements IGCUserPeer {
    static final String __md_methods;
    ArrayList refList;

    // Binds the overridden methods to their managed handlers
    static {
        // The signature string must match the Java parameters of n_onCreateView in order:
        // LayoutInflater, ViewGroup and Bundle, returning a View.
        __md_methods = "n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n";
        mono.android.Runtime.register("LanleDex.Droid.Views.Fragment.PlanSearchFragment, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                PlanSearchFragment.class, __md_methods);
    }

    public PlanSearchFragment() throws Throwable {
        // Subclasses activate their own managed peer
        if (getClass() == PlanSearchFragment.class) {
            TypeManager.Activate("LanleDex.Droid.Views.Fragment.PlanSearchFragment, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "", this, new Object[0]);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // container and savedInstanceState can be null as Android passes them; they are forwarded
        // without checks.
        return n_onCreateView(inflater, container, savedInstanceState);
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
        // The list object is kept and only emptied, so later additions reuse it.
        if (refList != null) {
            refList.clear();
        }
    }

    private native View n_onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
}
