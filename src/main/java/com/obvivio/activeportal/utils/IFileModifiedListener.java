/*
 * Callback that FileUtility.monitorFiles invokes for each watched file whose modification time
 * changed.
 */
package com.obvivio.activeportal.utils;

import java.io.File;

public interface IFileModifiedListener
{

	void modified( File file );
}
