// Stand-in for Filament's com.google.android.filament.Entity (the 3-D renderer, native code that cannot run on the JVM):
// only the members the app calls; it draws nothing.
package com.google.android.filament;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.LOCAL_VARIABLE, ElementType.METHOD})
public @interface Entity {
}
