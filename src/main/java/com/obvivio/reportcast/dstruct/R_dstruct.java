/*
 * Holds the default English text for dstruct messages: each int constant from 0 to 7 pairs with
 * the string at that position in the table that init registers.
 */
package com.obvivio.reportcast.dstruct;

import com.obvivio.reportcast.resources.ResourceManager;

public class R_dstruct
  extends ResourceManager {
  public static final Object RB_SIGNATURE = null;
  public static final transient int DEFAULT_FILE_DISPLAY_STRING = 0;
  public static final transient int FILESIZE_NUMBER_PARSE_FAIL = 1;
  public static final transient int FOLDER_DISPLAY_STRING = 2;
  public static final transient int VERSION_NAME = 3;
  public static final transient int VERSION_NUMBER_PARSE_FAIL = 4;
  public static final transient int PTYPE_ADHOC = 5;
  public static final transient int PTYPE_REQUIRED = 6;
  public static final transient int NOT_AVAILABLE = 7 ;

  /**
   * Sets the table containing the resources
   */
  protected void init () {
    // Entries must stay in constant order; VERSION_NAME is a MessageFormat pattern, so version 7
    // renders as Version007 and 12 as Version012.
    setResourceTable(new Object[] {
    //DEFAULT_FILE_DISPLAY_STRING
    "File",
    //FILESIZE_NUMBER_PARSE_FAIL
    "Failed to parse file size",
    // FOLDER_DISPLAY_STRING
    "Folder",
    // VERSION_NAME
    "Version{0,number,000}",
    // VERSION_NUMBER_PARSE_FAIL
    "Failed to parse version number",
    // PTYPE_ADHOC
    "Adhoc",
    // PTYPE_REQUIRED
    "Required",
    // NOT_AVAILABLE
    "N/A"
    });
  }
}
