// Stand-in for Xamarin.Android's mono.android.Runtime: binds each peer's n_ methods, through the
// JNI library built from runtime.c, to invoke(), which runs the managed override set for that
// method, else the base Java method, as Mono.Android's binding does for a method that the managed
// type doesn't override.
package mono.android;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

public class Runtime {
    /** A managed override; base runs the Java method that it overrides. */
    public interface Handler {
        Object invoke(Object self, Object[] args, Callable<Object> base) throws Throwable;
    }

    private static final StackWalker WALKER = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE);
    private static final Map<List<Object>, Handler> OVERRIDES = new ConcurrentHashMap<>();

    static {
        System.load(System.getProperty("mono.android.runtime"));
    }

    /** Binds each line of methods, "n_name:signature:connector", to the native class. */
    public static void register(String managedType, Class nativeClass, String methods) {
        // Unlike Xamarin.Android, where register is native and the managed runtime uses each
        // line's connector, this stub ignores the connector after the second colon and dispatches
        // to handlers set through override.
        for (String line : methods.split("\n")) {
            if (!line.isEmpty()) {
                String[] parts = line.split(":");
                bind(nativeClass, parts[0], parts[1], parts[1].replaceAll("L[^;]*;", "L"));
            }
        }
    }

    /** Sets the managed override of a peer class's native method; a null handler removes it. */
    public static void override(Class<?> peer, String nativeMethod, Handler handler) {
        if (handler == null) {
            OVERRIDES.remove(List.of(peer, nativeMethod));
        } else {
            OVERRIDES.put(List.of(peer, nativeMethod), handler);
        }
    }

    // Throws IllegalArgumentException for a shape that has no trampoline, NoSuchMethodError for a
    // method that the class lacks.
    private static native void bind(Class<?> peer, String name, String signature, String shape);

    // Called by the trampolines, with the arguments of the native method that called it.
    private static Object invoke(Object self, Object[] args) throws Throwable {
        StackWalker.StackFrame frame = WALKER.walk(frames -> frames.filter(StackWalker.StackFrame::isNativeMethod)
                .findFirst()).orElseThrow();
        Class<?> peer = frame.getDeclaringClass();
        Callable<Object> base = () -> {
            MethodHandle method = MethodHandles.privateLookupIn(peer, MethodHandles.lookup()).findSpecial(
                    peer.getSuperclass(), frame.getMethodName().substring(2), frame.getMethodType(), peer);
            try {
                return method.bindTo(self).invokeWithArguments(args);
            } catch (Exception | Error e) {
                throw e;
            } catch (Throwable t) {
                throw new UndeclaredThrowableException(t);
            }
        };
        Handler handler = OVERRIDES.get(List.of(peer, frame.getMethodName()));
        return handler == null ? base.call() : handler.invoke(self, args, base);
    }
}
