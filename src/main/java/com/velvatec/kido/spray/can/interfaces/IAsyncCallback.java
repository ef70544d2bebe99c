package com.velvatec.kido.spray.can.interfaces;

/**
 * Work for AsyncTaskLoader: workToDo runs in the background, onComplete after it.
 */
public interface IAsyncCallback {
	void workToDo();

	void onComplete();
}
