/*
 * Stand-in for the native side of Xamarin.Android's runtime: registers the n_ methods of a peer
 * with trampolines, one for each shape of signature that the peers use, which hand the instance
 * and the arguments to mono.android.Runtime.invoke and unbox its answer.
 */
#include <jni.h>
#include <string.h>

static jclass runtime, object, integer, boolean;
static jmethodID invoke, valueOf, intValue, booleanValue;

static jobject call(JNIEnv *env, jobject self, jsize count, const jobject *args) {
    jobjectArray array = (*env)->NewObjectArray(env, count, object, NULL);
    for (jsize i = 0; i < count && array; i++) {
        (*env)->SetObjectArrayElement(env, array, i, args[i]);
    }
    return array ? (*env)->CallStaticObjectMethod(env, runtime, invoke, self, array) : NULL;
}

static void object_void(JNIEnv *env, jobject self, jobject a) {
    call(env, self, 1, &a);
}

static jint void_int(JNIEnv *env, jobject self) {
    jobject answer = call(env, self, 0, NULL);
    return (*env)->ExceptionCheck(env) ? 0 : (*env)->CallIntMethod(env, answer, intValue);
}

static jobject int_object(JNIEnv *env, jobject self, jint a) {
    jobject boxed = (*env)->CallStaticObjectMethod(env, integer, valueOf, a);
    return (*env)->ExceptionCheck(env) ? NULL : call(env, self, 1, &boxed);
}

static jboolean object_boolean(JNIEnv *env, jobject self, jobject a) {
    jobject answer = call(env, self, 1, &a);
    return (*env)->ExceptionCheck(env) ? JNI_FALSE : (*env)->CallBooleanMethod(env, answer, booleanValue);
}

static jobject object_object(JNIEnv *env, jobject self, jobject a) {
    return call(env, self, 1, &a);
}

static jobject objects3_object(JNIEnv *env, jobject self, jobject a, jobject b, jobject c) {
    jobject args[] = {a, b, c};
    return call(env, self, 3, args);
}

static const struct {
    const char *shape;
    void *trampoline;
} trampolines[] = {
    {"(L)V", object_void}, {"()I", void_int}, {"(I)L", int_object},
    {"(L)Z", object_boolean}, {"(L)L", object_object}, {"(LLL)L", objects3_object},
};

static jclass global(JNIEnv *env, const char *name) {
    return (*env)->NewGlobalRef(env, (*env)->FindClass(env, name));
}

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind(JNIEnv *env, jclass self, jclass peer, jstring name,
                                                      jstring signature, jstring shape) {
    if (!runtime) {
        runtime = (*env)->NewGlobalRef(env, self);
        object = global(env, "java/lang/Object");
        integer = global(env, "java/lang/Integer");
        boolean = global(env, "java/lang/Boolean");
        invoke = (*env)->GetStaticMethodID(env, runtime, "invoke",
                                           "(Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;");
        valueOf = (*env)->GetStaticMethodID(env, integer, "valueOf", "(I)Ljava/lang/Integer;");
        intValue = (*env)->GetMethodID(env, integer, "intValue", "()I");
        booleanValue = (*env)->GetMethodID(env, boolean, "booleanValue", "()Z");
    }
    const char *shapeChars = (*env)->GetStringUTFChars(env, shape, NULL);
    void *trampoline = NULL;
    for (size_t i = 0; i < sizeof trampolines / sizeof trampolines[0]; i++) {
        if (strcmp(trampolines[i].shape, shapeChars) == 0) {
            trampoline = trampolines[i].trampoline;
        }
    }
    if (!trampoline) {
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/IllegalArgumentException"), shapeChars);
    }
    (*env)->ReleaseStringUTFChars(env, shape, shapeChars);
    if (!trampoline) {
        return;
    }
    JNINativeMethod method = {(char *) (*env)->GetStringUTFChars(env, name, NULL),
                              (char *) (*env)->GetStringUTFChars(env, signature, NULL), trampoline};
    (*env)->RegisterNatives(env, peer, &method, 1);
    (*env)->ReleaseStringUTFChars(env, name, method.name);
    (*env)->ReleaseStringUTFChars(env, signature, method.signature);
}
