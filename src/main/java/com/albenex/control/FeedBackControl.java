/*
 * Declares one operation that submits a FeedBack and returns an int.
 */
package com.albenex.control;

import com.albenex.model.FeedBack;

public interface FeedBackControl {
	public int reqAddFeedBack(FeedBack feedback);
}
