/*
 * When run, passes the stored error code and message to the handler's ISyncDataResult;
 * ServiceResponseHandler posts it to the main looper so the result callback runs there.
 */
package app.kds.sync;

public final class ErrorPostRunnable implements Runnable {
		
	    public final ServiceResponseHandler target;
	    public final int errorCode;
	    public final String message;

	    public ErrorPostRunnable(ServiceResponseHandler target,int errorCode, String message) {
		    this.target = target;
		    this.errorCode = errorCode;
		    this.message = message;
	    }

	    @Override public final void run() {
		  this.target.result.onError(this.errorCode, this.message); 
		}
	}
