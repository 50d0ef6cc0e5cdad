// Stand-in for Xamarin.Android's mono.android.TypeManager: records which managed type each peer
// activates, with its arguments, in place of creating that managed object.
package mono.android;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class TypeManager {
    private record Activation(String typeName, Object[] arguments) {
    }

    private static final Map<Object, Activation> ACTIVATIONS = Collections.synchronizedMap(new WeakHashMap<>());

    /**
     * Activates the managed type for a peer; sig names the managed parameter types, ':' between
     * two, and must name as many as there are arguments.
     */
    public static void Activate(String typeName, String sig, Object instance, Object[] parameterList) {
        int count = sig.isEmpty() ? 0 : sig.split(":", -1).length;
        if (count != parameterList.length) {
            throw new IllegalArgumentException(typeName + ": '" + sig + "' names " + count + " parameter types for "
                    + parameterList.length + " arguments");
        }
        ACTIVATIONS.put(instance, new Activation(typeName, parameterList.clone()));
    }

    /** The managed type activated for the instance, or null if none was. */
    public static String typeOf(Object instance) {
        Activation activation = ACTIVATIONS.get(instance);
        return activation == null ? null : activation.typeName();
    }

    /** The arguments of the instance's activation, or null if it was never activated. */
    public static Object[] argumentsOf(Object instance) {
        Activation activation = ACTIVATIONS.get(instance);
        return activation == null ? null : activation.arguments().clone();
    }
}
