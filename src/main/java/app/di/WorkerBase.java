/*
 * Lets one component object also serve as HiltWorkerHelper's worker entry point.
 */
package app.di;

import hilt.components.GeneratedComponent;
import hilt.lifecycle.HiltWorkerHelper;

public abstract class WorkerBase implements HiltWorkerHelper.HiltWorkerEntryPoint, GeneratedComponent {}
