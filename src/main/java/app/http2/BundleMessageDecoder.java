/*
 * Serves as one shared implementation of several callback roles. Two static builders check the
 * serial name, run the caller's builder action on a fresh ClassSerialDescriptorBuilder, then wrap
 * the names it collected and the type parameters into a SerialDescriptorImpl. getLimit reads a
 * flag value, fromBundle wraps an incoming Bundle in a completed task, and the two descriptor
 * error callbacks always throw IllegalStateException. The class also holds white-point constants.
 */
package app.http2;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import colorspace.WhitePoint;
import flags.FlagHolder;
import app.functions.Function1;
import internal.Intrinsics;
import wardrobe.LimitSupplier;
import wardrobe.WardrobeUiItem;

public final class BundleMessageDecoder implements reflect.DescriptorErrorHandler, tasks.ResultContinuation, LimitSupplier {
    /**
     * The class has no instance fields, so these singletons differ only by identity and all behave
     * alike.
     */
    public static final BundleMessageDecoder INSTANCE_A = new BundleMessageDecoder();
    public static final BundleMessageDecoder INSTANCE_B = new BundleMessageDecoder();
    public static final BundleMessageDecoder INSTANCE_G = new BundleMessageDecoder();

    public static final WhitePoint whitePointP = new WhitePoint(0.31006f, 0.31616f);
    public static final WhitePoint whitePointQ = new WhitePoint(0.34567f, 0.35850f);
    public static final WhitePoint whitePointR = new WhitePoint(0.32168f, 0.33767f);
    public static final WhitePoint whitePointS = new WhitePoint(0.31271f, 0.32902f);
    public static final float[] whitePointXyz = new float[]{0.964212f, 1.0f, 0.825188f};
    public static final BundleMessageDecoder INSTANCE_W = new BundleMessageDecoder();

    /**
     * The kind is always StructureKind.CLASS. The element count is read from elementNames only
     * after builderAction has run, so an action that adds two elements yields a count of 2. Unlike
     * the variant below, it does not null-check its arguments.
     */
    public static final serialization.SerialDescriptorImpl buildSerialDescriptor(String serialName, serialization.SerialDescriptor[] typeParameters, Function1 builderAction) {
        // The double negation means this throws exactly when serialName is blank.
        if (!(!text.StringsKt.isBlank(serialName))) {
            throw new IllegalArgumentException("Blank serial names are prohibited".toString());
        }
        serialization.ClassSerialDescriptorBuilder classSerialDescriptorBuilder = new serialization.ClassSerialDescriptorBuilder(serialName);
        builderAction.invoke(classSerialDescriptorBuilder);
        return new serialization.SerialDescriptorImpl(serialName, serialization.StructureKind.CLASS.INSTANCE, classSerialDescriptorBuilder.elementNames.size(), collections.ArraysKt.toList(typeParameters), classSerialDescriptorBuilder);
    }

    /**
     * Same flow as buildSerialDescriptor but with a caller-chosen kind. CLASS is refused here and
     * must go through the class builder instead.
     */
    public static final serialization.SerialDescriptorImpl buildSerialDescriptorWithKind(String serialName, serialization.SerialKind kind, serialization.SerialDescriptor[] typeParameters, Function1 builderAction) {
        Intrinsics.checkNotNullParameter("serialName", serialName);
        Intrinsics.checkNotNullParameter("kind", kind);
        Intrinsics.checkNotNullParameter("builder", builderAction);
        if (!(!text.StringsKt.isBlank(serialName))) {
            throw new IllegalArgumentException("Blank serial names are prohibited".toString());
        }
        // Throws when kind equals StructureKind.CLASS.
        if (!(!Intrinsics.areEqual(kind, serialization.StructureKind.CLASS.INSTANCE))) {
            throw new IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead".toString());
        }
        serialization.ClassSerialDescriptorBuilder classSerialDescriptorBuilder = new serialization.ClassSerialDescriptorBuilder(serialName);
        builderAction.invoke(classSerialDescriptorBuilder);
        return new serialization.SerialDescriptorImpl(serialName, kind, classSerialDescriptorBuilder.elementNames.size(), collections.ArraysKt.toList(typeParameters), classSerialDescriptorBuilder);
    }

    @Override
    public Object getLimit() {
        // Reading the list makes sure WardrobeUiItem is initialized first.
        List list = WardrobeUiItem.ITEMS;
        // value() is cast to int and then boxed, so callers always receive an Integer whatever
        // numeric type the flag holds.
        return Integer.valueOf((int) FlagHolder.SUPPLIER.get().value());
    }

    @Override
    public tasks.Task fromBundle(Object obj) {
        Bundle bundle = (Bundle) obj;
        int configValue = ui.Config.value;
        if (bundle != null && bundle.containsKey("google.messenger")) {
            return tasks.Tasks.forResult(null);
        }
        return tasks.Tasks.forResult(bundle);
    }

    @Override
    public void throwIncompleteHierarchy(types.ClassDescriptor descriptor, ArrayList unresolvedClasses) {
        // Always throws. The unresolved class list is only rendered into the message.
        Intrinsics.checkNotNullParameter("descriptor", descriptor);
        throw new IllegalStateException("Incomplete hierarchy for class " + descriptor.getName() + ", unresolved classes " + unresolvedClasses);
    }

    @Override
    public void throwCannotInferVisibility(members.CallableMemberDescriptor descriptor) {
        Intrinsics.checkNotNullParameter("descriptor", descriptor);
        throw new IllegalStateException(Intrinsics.stringPlus("Cannot infer visibility for ", descriptor));
    }

}
