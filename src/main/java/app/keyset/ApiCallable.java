/*
 * Describes an API call by a name and the ApiRequest it carries.
 */
package app.keyset;

import app.client.ApiRequest;

public interface ApiCallable<A, ResultT> {
	
	String getName();
	
	ApiRequest getRequest();
}
