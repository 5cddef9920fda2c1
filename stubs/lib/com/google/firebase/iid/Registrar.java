// Stand-in for Firebase Instance ID's component registrar (com.google.firebase:firebase-iid): it
// gives Firebase's components the local FirebaseInstanceId as their FirebaseInstanceIdInternal.
package com.google.firebase.iid;

import android.content.Context;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import java.util.Collections;
import java.util.List;

public class Registrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(
                Component.builder(FirebaseInstanceIdInternal.class)
                        .add(Dependency.required(Context.class))
                        .factory(container -> new FirebaseInstanceId(container.get(Context.class)))
                        .build());
    }
}
