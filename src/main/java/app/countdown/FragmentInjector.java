/*
 * Declares the inject call that InjectableFragmentBase makes on its generated component.
 */
package app.countdown;

public interface FragmentInjector{

    
	public abstract void inject(CountdownFragment countdownFragment);
}
