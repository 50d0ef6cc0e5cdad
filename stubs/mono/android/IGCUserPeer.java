// Stand-in for Xamarin.Android's mono.android.IGCUserPeer: the references a peer keeps for
// Mono's GC bridge.
package mono.android;

public interface IGCUserPeer {
    void monodroidAddReference(Object obj);

    void monodroidClearReferences();
}
