/*
 * Stand-in for the offer-wall ad SDK (com.waps): the callback its points request answers.
 */
package com.waps;

public interface UpdatePointsNotifier {
	public void getUpdatePoints(String currencyName, int pointTotal);

	public void getUpdatePointsFailed(String error);
}
