/*
 * Puts ComponentHolder, two further interfaces and GeneratedComponent together on one abstract
 * component type.
 */
package app.di;

import hilt.components.GeneratedComponent;
import hilt.holder.ComponentHolder;

public abstract class ComponentHolderBase implements ComponentHolder,
        dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3,
        GeneratedComponent {}
