package di.providers;

import jv.m0_2;
import jv.m1_2;
import jv.v1_2;

public final class CoroutineScopeModule implements bs.a_2{
	
	
	 public CoroutineScopeModule(){
	}
	
	/**
	 * Each call gives a new context with its own job, so cancelling one scope leaves the others
	 * running.
	 */
	public static final js.f_2 provideScope(){
		pv.c_2 defaultScheduler = m0_2.a;
		m1_2 main = ov.l_2.a;
		v1_2 job = new v1_2(null);
		// main dispatcher combined with the job into one context
		js.f_2 context = js.f_2.a_2.a_3.d(main, job);
		e.a_2.m(context);
		return context;
	}
}
