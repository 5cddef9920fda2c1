/*
 * One class that serves several unrelated roles, with kind recording which constructor built it
 * and so how source and extra are read. onSuccess treats them as a TaskSource and a Context,
 * transformResult as a RequestDeduplicator and a String key, and resolveClassDescriptor reads
 * source as a PackageFragmentSource. Each method must be called on an instance built for the
 * matching role, or its casts fail.
 */
package app.handlers;

import android.content.Context;

import app.availability.AvailabilityTracker;
import app.collection.IndexedMap;
import app.common.ValueHolder;
import app.jvm.NullChecks;
import app.kotlin.CollectionUtils;
import app.math.Curve;
import app.messaging.RequestDeduplicator;
import app.reflect.cache.ResolverCache;
import app.reflect.descriptors.ClassDeclaration;
import app.reflect.descriptors.ClassifierDeclaration;
import app.reflect.lazy.PackageFragmentSource;
import app.reflect.lazy.fragments.JavaPackageFragment;
import app.reflect.lookup.LookupLocation;
import app.reflect.name.QualifiedName;
import app.reflect.runtime.RuntimeJavaClass;
import app.reflect.scopes.DeclarationScope;
import app.reflect.structure.JavaClassElement;
import app.services.ServiceResult;
import app.tasks.PendingTask;
import app.tasks.ResultContinuation;
import app.tasks.SuccessListener;
import app.tasks.TaskSource;
import app.ui.binding.CmacAuth;

import java.math.BigInteger;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class TagBinding implements SuccessListener, ResultContinuation {
    public final int kind;
    public Object source;
    public Object extra;

    public TagBinding(Object obj, int i, Object obj2) {
        this.kind = i;
        this.source = obj;
        this.extra = obj2;
    }

    public TagBinding(TaskSource callback, Context context) {
        this.kind = 5;
        this.source = callback;
        this.extra = context;
    }

    /**
     * Stores the CMAC object and, in extra, the field element made from its BigInteger key.
     */
    public TagBinding(Curve.PrimeField field, CmacAuth cmacAuth) {
        this.kind = 8;
        this.source = cmacAuth;
        this.extra = new ValueHolder(field.fromBigInteger((BigInteger) cmacAuth.key));
    }

    public TagBinding(PackageFragmentSource notFoundClasses) {
        this.kind = 7;
        ResolverCache emptyCache = ResolverCache.EMPTY;
        this.source = notFoundClasses;
        this.extra = emptyCache;
    }

    @Override
    public final void onSuccess(Object object) {
        ServiceResult googlePlayServicesUtilLight = (ServiceResult) object;
        ((TaskSource) this.source).complete(googlePlayServicesUtilLight);
        AvailabilityTracker.notifySuccess((Context) this.extra);
    }

    public TagBinding() {
        this.kind = 4;
        this.source = new AtomicReference<>();
        this.extra = new IndexedMap<>();
    }

    public TagBinding(RoomDatabase database) {
        this.kind = 0;
        // An identity-based set compares members by reference, so equal but distinct objects are
        // kept as separate entries.
        this.source = Collections.newSetFromMap(new IdentityHashMap<>());
        this.extra = database;
    }

    /**
     * Nested classes resolve recursively: for Outer.Inner in package p, Outer is found through p's
     * first package fragment, then Inner is looked up by simple name in Outer's inner-classes
     * scope. A null at any step gives null.
     */
    public final ClassDeclaration resolveClassDescriptor(JavaClassElement javaClass) {
        QualifiedName parentName;
        QualifiedName bool1 = javaClass.getQualifiedName();
        if (bool1 != null) {
            javaClass.getOriginKind();
        }

        RuntimeJavaClass outerClass = javaClass.getOuterClass();
        if (outerClass != null) {
            ClassDeclaration bool4 = resolveClassDescriptor(outerClass);
            DeclarationScope bool6 = bool4 == null ? null : bool4.getInnerClassesScope();
            ClassifierDeclaration bool5 = bool6 == null ? null : bool6.findClassifier(javaClass.getName(), LookupLocation.FROM_JAVA_LOADER);
            // A classifier that is not a ClassDeclaration also yields null.
            return bool5 instanceof ClassDeclaration ? (ClassDeclaration) bool5 : null;
        } else {
            // A top-level class without a qualified name cannot be found in any package.
            if (bool1 == null) {
                return null;
            } else {
                PackageFragmentSource bool2 = (PackageFragmentSource) source;
                parentName = bool1.parent();
                NullChecks.checkExpressionValue("fqName.parent()", parentName);
                // Only the first fragment for the parent package is searched; no fragments gives
                // null.
                JavaPackageFragment bool3 = CollectionUtils.firstOrNull(bool2.getPackageFragments(parentName));
                return bool3 == null ? null : bool3.scope.javaScope.findClass(javaClass.getName(), javaClass);
            }
        }
    }

    @Override
    public final Object transformResult(PendingTask it) {
        RequestDeduplicator deduplicator = (RequestDeduplicator) source;
        String str = (String) extra;
        // Removal runs under the deduplicator's monitor, so it is serialized with other code that
        // locks the same object; the task passes through unchanged.
        synchronized (deduplicator) {
            deduplicator.pendingRequests.remove(str);
            return it;
        }
    }
}
