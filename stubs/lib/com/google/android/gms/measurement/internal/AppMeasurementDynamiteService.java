// Stand-in for Google Analytics' com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
// (play-services-measurement, not on the class path): only the type, which the app passes around.
package com.google.android.gms.measurement.internal;

public class AppMeasurementDynamiteService {
}
