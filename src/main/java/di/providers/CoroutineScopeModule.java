/*
 * Supplies a coroutine context that runs on the main dispatcher under a fresh parentless Job.
 */
package di.providers;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;

public final class CoroutineScopeModule {
	
	
	 public CoroutineScopeModule(){
	}
	
	public static final CoroutineContext provideScope(){
		CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
		MainCoroutineDispatcher main = Dispatchers.getMain();
		// A new Job per call with no parent, so cancelling one returned context leaves the others
		// untouched.
		Job job = JobKt.Job(null);
		// main dispatcher combined with the job into one context
		CoroutineContext context = main.plus(job);
		return context;
	}
}
