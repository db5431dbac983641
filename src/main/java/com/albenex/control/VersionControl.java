/*
 * Declares one no-argument call that returns a Version object.
 */
package com.albenex.control;

import com.albenex.model.Version;

public interface VersionControl {
	public Version reqCheckVersion();
}
