/*
 * Builds the view of an MvxFragment by delegating onCreateView to a managed .NET peer.
 * Registration with the Mono runtime happens once in the static block, and the constructor
 * activates the peer for direct instances only. The view returned to Android is whatever the
 * native method produces from the inflater, container and saved state.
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

public class HealthPlanMemberFragment extends MvxFragment implements IGCUserPeer {
    static final String __md_methods;
    ArrayList refList;

    // Binds the overridden methods to their managed handlers
    static {
        // Only n_onCreateView is bound; its JNI signature takes a LayoutInflater, a ViewGroup and
        // a Bundle and returns a View.
        __md_methods = "n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n";
        mono.android.Runtime.register("LanleDex.Droid.Views.Fragment.HealthPlanMemberFragment, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                HealthPlanMemberFragment.class, __md_methods);
    }

    public HealthPlanMemberFragment() throws Throwable {
        // Subclasses activate their own managed peer
        if (getClass() == HealthPlanMemberFragment.class) {
            TypeManager.Activate("LanleDex.Droid.Views.Fragment.HealthPlanMemberFragment, LanleDex.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "", this, new Object[0]);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return n_onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void monodroidAddReference(Object o) {
        // Added objects remain reachable from this fragment until the list is cleared, which keeps
        // them from being collected on the Java side in the meantime.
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

    private native View n_onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
}
