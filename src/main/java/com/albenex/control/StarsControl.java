/*
 * Declares six lookups that each take a StarsType and return one reading: today's and tomorrow's
 * fortune, love, weekly, monthly and yearly.
 */
package com.albenex.control;

import com.albenex.model.StarsFortune;
import com.albenex.model.StarsLove;
import com.albenex.model.StarsMonth;
import com.albenex.model.StarsType;
import com.albenex.model.StarsWeekly;
import com.albenex.model.StarsYear;

public interface StarsControl {
	public StarsFortune getDateInfo(StarsType starstype);
	/**
	 * Returns the same StarsFortune type as getDateInfo.
	 */
	public StarsFortune getTomorrowInfo(StarsType starstype);
	public StarsLove getLoveInfo(StarsType starstype);

	public StarsWeekly getWeeklyInfo(StarsType starstype);
	public StarsMonth getMonthInfo(StarsType starstype);
	public StarsYear getYearInfo(StarsType starstype);

}
