/*
 * Declares login lookup, registration, and a by-name lookup answered with a boolean.
 */
package com.albenex.control;

import com.albenex.model.UserInfo;
import com.albenex.model.UserLoginType;

public interface UserControl{
	public UserLoginType reqFindUser(UserInfo user);
	public int reqAddUser(UserInfo user);
	public boolean reqFindUserByName(String name);

}
