/*
 * Base for network tasks: execute queues the Runnable that wapperTask builds.
 */
package com.talrolix.android.net.task;

public abstract class HttpNetTask {
	

	public abstract void execute(String endpointUrl) ;
	
	public abstract Runnable wapperTask(final String endpointUrl);
	
}
