package com.obvivio.reportcast.utils;

import com.obvivio.common.util.AcLocale;
import com.obvivio.reportcast.dstruct.FileType;
import com.obvivio.reportcast.resources.ResourceManager;

import java.io.IOException;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

/**
 * Caches one FileTypes set per locale, product and version. A set is loaded on first use and again
 * once it is older than the refresh interval. Lookups return null rather than throwing when a set
 * cannot be loaded.
 */
public class FileTypeManager {
  protected static FileTypeManager fTypeManager = null; 
  protected Hashtable<String, FileTypes> htFileTypes = new Hashtable<String, FileTypes>();

  /**
   * 1000*60*60*24*7 = 604,800,000 ms. This still fits in an int, so the product does not overflow
   * before it is widened to long.
   */
  protected final long lRefreshInterval = 1000 * 60 * 60 * 24 * 7; //7 days
  protected static transient FileType ftUnknown = null;

  protected FileTypeManager() {
  }

  /**
   * Synchronized so that concurrent first calls share one manager.
   */
  public static synchronized FileTypeManager instance() {
    fTypeManager = (fTypeManager == null) ? new FileTypeManager() : fTypeManager;
    return fTypeManager;   
  }

  /**  
   * Returns the undefined file type object
   **/
  public final static synchronized FileType getUndefinedFileType() {
    // Built once and shared. Every caller gets the same object, so setting a property on it
    // changes it for all callers.
    if (ftUnknown == null) {
      ftUnknown = new FileType();
      ftUnknown.setProperty("smallimageurl", "default16x16.gif");
      ftUnknown.setProperty("largeimageurl", "default32x32.gif");
      ftUnknown.setProperty("isexecutable", "false"); 
      ftUnknown.setProperty("shortdescription", "undefined"); 
      ftUnknown.setProperty("longdescription", "This file type is undefined");
    }
    return ftUnknown;
  }

  /** get the virtual folder location of corresponding images **/
  protected String getFileTypeImagesPath() {
    return fTypeImagePath;
  }
  private final static String fTypeImagePath = "/images/filetypes/";

  /**
   * Return a <code>FileType</code> object.
   *  Attempts to find the filetype in the item list by the extension, failing that 
   * returns the default file type for the given locale/product/version information
   *
   * @param  sExtension The <code>String</code> extension of interest
   */
  public final FileType getFileType(AcLocale aclo, String sProduct,
                                    String sVersion, String sExtension, 
                                    String sCredentials) {
    // Null when the set for this locale, product and version cannot be loaded. Otherwise the
    // result is whatever FileTypes returns for the extension.
    FileTypes fts = getFileTypesObject(aclo, sProduct, sVersion, sCredentials, false);
    return (fts != null ? fts.getFileType(sExtension) : null);
  }

  /**
   * Return a <code>FileType</code> object's URL string.
   *  Attempts to find the filetype in the item list by the extension, failing that 
   * returns the default URL for the given locale/product/version information
   *
   * @param  sExtension The <code>String</code> extension of interest
   */
  public final String getFileTypeSmallIconURL(AcLocale aclo, String sProduct,
                                              String sVersion, String sExtension, 
                                              String sCredentials) {
    //this method selects the relevant file type and returns the SmallIconURL field
    //this method always returns icon path with sane path seperator
    String sURL =  getFileTypeImagesPath() + "file-icon-unregistered.png";
    
    // A null type yields the unregistered icon. A type with a blank small icon name falls back to
    // its default. Either way the result starts with the images path.
    FileType ft = getFileType(aclo, sProduct, sVersion, sExtension, sCredentials);
    
    if (null == ft) {
      if(sExtension.equalsIgnoreCase("zip")){
        sURL = getFileTypeImagesPath() + "file-icon-unregistered.png";
      }
        return sURL;
    }
    
    String sIconURL = null;
    
    if (null != ft) {
      // The stored icon value passes through stripFolderName before it is joined to the images
      // path.
      sIconURL = StaticFuncs.stripFolderName(ft.getSmallIconURL(),"/");
                                                       
      if (sIconURL == null || sIconURL.trim().length() == 0) {
        sIconURL = ft.getDefaultSmallIconURL();
      }
      sURL = getFileTypeImagesPath() + sIconURL;
    }
    
    return sURL;
  }

  /**
   * Return a <code>FileType</code> object's URL string.
   *  Attempts to find the filetype in the item list by the extension, failing that 
   * returns the default URL for the given locale/product/version information
   *
   * @param  sExtension The <code>String</code> extension of interest
   */
  public final String getFileTypeLargeIconURL(AcLocale aclo, String sProduct,
                                              String sVersion, String sExtension, 
                                              String sCredentials) {
    //this method always returns icon path with sane path seperator
    String sURL =  getFileTypeImagesPath() + "default32x32.gif";
    // Same shape as the small icon lookup, but a missing type yields default32x32.gif.
    FileType ft = getFileType(aclo, sProduct, sVersion, sExtension, sCredentials);
    if (null == ft) {
      return sURL;
    }
    
    String sIconURL = null;
    if (null != ft) {
      sIconURL = StaticFuncs.stripFolderName(ft.getLargeIconURL(),"/");
      
      if (sIconURL == null || sIconURL.trim().length() == 0) {
        sIconURL = ft.getDefaultLargeIconURL();
      }      
      sURL = getFileTypeImagesPath() + sIconURL;
    }
    
    return sURL;
  }

  /** 
   * Return the specified instance of the <code>FileTypes</code> object.
   *  Retrieves the requested instance of the <code>FileTypes</code> object.
   * if not already present, a new object is created and stored in the list.
   */
  public FileTypes getFileTypesObject(HttpServletRequest request, AcLocale aclo,
                                      String sProduct, String sVersion, 
                                      String sCredentials, boolean bForce) {
    // The user part is passed as null, so credentials do not affect the key. Every caller with the
    // same locale, product and version shares one cached set.
    String sKey = createKey(aclo, sProduct, sVersion, null);
    FileTypes fts = null;
    // Lookup, load and store all run under the table lock. A slow initialise therefore blocks
    // callers for every key, and two callers never load the same key at once.
    synchronized(htFileTypes) {
      fts = htFileTypes.get(sKey);
      // Reload when the set is absent, when forced, or when it was last refreshed more than seven
      // days ago. A stale set is reinitialised in place rather than replaced.
      if ( fts == null || bForce || 
          (System.currentTimeMillis() - fts.getLastRefreshTime()) > lRefreshInterval) {
        if (fts == null) {
          fts = htFileTypes.get(sKey);
          if (fts != null) return fts;
        }
        if (fts == null) {
          fts = new FileTypes(sKey);
        }
        fts.initialise(request, aclo, sProduct, sVersion, sCredentials);
                                        
        // A set that fails to initialise is not stored here, so the next call tries again.
        if (!fts.isInitialised()) return null;
        htFileTypes.put(sKey, fts);
      }
    }
    return fts;
  }

  public FileTypes getFileTypesObject(AcLocale aclo, String sProduct,
                                      String sVersion, String sCredentials, 
                                      boolean bForce) {
    // Without a request object, the set is loaded with a null request.
    return getFileTypesObject(null, aclo, sProduct, 
                              sVersion, sCredentials, bForce);
  }      

  /**
   * Return a formulated key
   */
  public String createKey(AcLocale aclo, String sProduct, String sVersion, String sUser) {
    // Builds language-country%product%version, lower-cased, with %user appended only for a
    // non-null user. Example: en_US, "Prod", "2.0" and a null user give "en-us%prod%2.0"; user
    // "u1" gives "en-us%prod%2.0%u1". A null product or version leaves an empty segment, as in
    // "en-us%%2.0".
    Locale loc = aclo.getJavaLocale();
    String sKey = loc.getLanguage().toLowerCase() + "-" + loc.getCountry().toLowerCase();
    sKey += "%" + (sProduct != null ? sProduct.toLowerCase() : "");
    sKey += "%" + (sVersion != null ? sVersion.toLowerCase() : "");
    sKey += (sUser == null ? "" : "%" + sUser.toLowerCase());
    return sKey;
  }

  /** 
   * Refresh the <code>FileTypes</code> objects. 
   */
  public final void refreshList(AcLocale aclo, String sProduct, String sVersion, 
                                String sCredentials) {
    StaticFuncs.dbgln("FileTypeManager: RefreshList called");
    // Unforced, so this reloads only a missing or expired set.
    getFileTypesObject(aclo, sProduct, sVersion, sCredentials, false);
  }

  /** 
   * Force refresh <code>FileTypes</code> object. 
   */
  public final void forceRefresh(AcLocale aclo, String sProduct, String sVersion, 
                                 String sCredentials) {
    StaticFuncs.dbgln("FileTypeManager: ForceRefresh called");
    getFileTypesObject(aclo, sProduct, sVersion, sCredentials, true);
  }

  /** 
   * Return the list of <code>FileType</code> objects. 
   *  Retrieves the specified list of <code>FileType</code> objects for a 
   * locale, product, version.
   */
  public final LinkedList<FileType> getFileTypes(AcLocale aclo, String sProduct, String sVersion, 
                                    String sCredentials, boolean bForce) {
    FileTypes fts = getFileTypesObject(aclo, sProduct, sVersion, sCredentials, bForce);
    if (fts != null) {
      return fts.getList();
    }
    else return null;
  }


  /**
  * Writes a list of the items currently in the filetypes manager hashtable,
  * using OutputStream os
  */
  public final void analyseFileTypes(OutputStream os, AcLocale aclo)  throws IOException{
    // Writes an HTML fragment in the platform default charset, with one table row per cached key.
    ResourceManager res = StaticFuncs.getResources(super.getClass(), aclo);
    SimpleDateFormat  dtFmt = new SimpleDateFormat("dd MMM, yyyy (hh:mm:ss a)");
    String sRes = "";

    sRes = "<p><hr><p><B><big>" + res.getString(R_utils.FILE_TYPES) + "</big></B><br>" +
           "<small><b>" + MessageFormat.format(res.getString(R_utils.STATUS_AS_ON),
                         new Object[] {dtFmt.format(new Date())}) + "</b></small>\n";
    os.write(sRes.getBytes());

    sRes = "<p>" + MessageFormat.format(res.getString(R_utils.MSG_MAX_FILE_TYPE_LISTS),
                                        new Object[] {Integer.valueOf(htFileTypes.size())});
    os.write(sRes.getBytes());
    
    sRes = "<p><table cellspacing=\"0\" cellpadding=\"3\" border=\"1\" " +
             "bordercolor=\"#C0C0C0\" bordercolorlight=\"#C0C0C0\" " +
             "bordercolordark=\"#C0C0C0\">\n" +
             "<tr><td align=\"center\" bgcolor=\"#DEDEDE\"><b>" +
             res.getString(R_utils.SERVER_URL) + "</b></td>" +
             "<td align=\"center\" bgcolor=\"#DEDEDE\"><b>" + 
             res.getString(R_utils.VOLUME) + "</b></td>" +
             "<td align=\"center\" bgcolor=\"#DEDEDE\"><b>" + res.getString(R_utils.TOTAL_FILE_TYPES) + 
             "</b></td><tr>\n";
    os.write(sRes.getBytes());
    
    // Keys here come from getFileTypesObject with a null user, so each holds locale, product and
    // version separated by %. An empty product or version keeps its place as an empty segment.
    Enumeration enum1 = htFileTypes.keys();
    // An empty cache still produces one row spanning all three columns.
    if (!enum1.hasMoreElements()) {
      sRes = "<tr><td colspan=\"3\">" + res.getString(R_utils.NO_FILE_TYPES) + "</td></tr>";
      os.write(sRes.getBytes());
    } else {        
      while (enum1.hasMoreElements()) {
        String sKey = (String)enum1.nextElement();
        String[] st = sKey.split("%", -1);
        
        //skip the locale part of the key
        String sProduct = st[1];
        String sVersion = st[2];
        
        FileTypes fts = htFileTypes.get(sKey);
        sRes =  "<tr><td>" +
                sProduct + "</td><td align=\"right\">" + sVersion +
                "</td><td align=\"right\">" + fts.getList().size() + 
                "</td></tr>\n";
                        
        os.write(sRes.getBytes());
      }
    }
    sRes = "</table>\n";
    os.write(sRes.getBytes());
    os.flush();  
  }

  /** 
   * Return a list of FileType objects for an extension
   * Retrieves the list for a given extension and returns a list containing all 
   * the FileTypes for that extension.  It will refresh if needed. If the specified 
   * extension is null then a null is returned.
   */
  public final LinkedList<FileType> getFileTypesForExtension(AcLocale aclo, String sProduct,
                                                    String sVersion, String sCredentials, 
                                                    boolean bForce, String sExtension) {
    // A null extension returns null before any load is attempted.
    if (sExtension == null) return null;
    FileTypes fts = null;
    fts = getFileTypesObject(aclo, sProduct, sVersion, sCredentials, bForce);
    if (fts != null) {
      return fts.getFileTypesForExtension(sExtension);
    }
    else return null;                         
  }

  /**
   * Return an execTypes String
   *  Retrieves the executable type names for the given locale, product, version
   * as one string.
   */
  public final String getExecutableTypeNames(AcLocale aclo, String sProduct,
                                             String sVersion, String sCredentials) {
    FileTypes fts;
    fts = getFileTypesObject(aclo, sProduct, sVersion, sCredentials, false);
    return fts != null ? fts.getExecutableTypeNames() : null;
  }


  /**
   * Return a list of executable type names for a given locale, product and version.
   *  Retrieves the list of filetypes for the given locale, product, version that 
   * are executable and returns a list of the names of the types.
   */
  public final Vector<String> getExecutableTypeNamesList(AcLocale aclo, String sProduct,
                                               String sVersion, String sCredentials) {
    FileTypes fts;
    fts = getFileTypesObject(aclo, sProduct, sVersion, sCredentials, false);
    return fts != null ? fts.getExecutableTypeNamesList() : null;
  }

  /**
   * Return a list of  type names that have to use Non Viewer Server.
   */
  public final Vector<String> getNonNativeDocTypeNameList(AcLocale aclo, String sProduct,
                                               String sVersion, String sCredentials) {
    FileTypes fts;
    fts = getFileTypesObject(aclo, sProduct, sVersion, sCredentials, false);
    return fts != null ? fts.getNonNativeDocTypeNameList() : null;
  }

  /**
   * Return the output extension for the specified type.
   *  Retrieves the predefined output extension for the given file extension.
   */ 
  public final String getOutputExtensionForFileType(AcLocale aclo, String sProduct,
                                                    String sVersion, String sCredentials, 
                                                    String sExtension) {
    // Two lookups: the first type's output type is itself looked up as an extension, and the
    // extension of that second type is returned. Null if either lookup finds nothing.
    FileType ft = getFileType(aclo, sProduct, sVersion, sExtension,  sCredentials);                             
    if (ft != null) {
      ft = getFileType(aclo, sProduct, sVersion, ft.getOutputType(), sCredentials);
      if (ft != null) {
        return ft.getExtension();
      }
    }
    return null;
  }
  
  /**  
   * Returns the file type description for the specified extension
   **/
  public String getFileTypeDescription(AcLocale aclo, String sProduct, 
                                       String sVersion, String sExtension, 
                                       String sCredentials, boolean bForReadableTypeOnly) {
    String sDesc = "";
    boolean bDefault = false;

    // "$$$" is the key of the default type. It is used both for a null extension and as the
    // fallback below. "Directory", in any case, returns a resource string without any lookup.
    if (sExtension == null) {
      sExtension = "$$$";
    } else if (sExtension.equalsIgnoreCase("Directory")) {
      ResourceManager   res = StaticFuncs.getResources(StaticFuncs.class, aclo);
      return res.getString(R_utils.FILE_TYPE_DIRECTORY);
    }

    if ("$$$".equalsIgnoreCase(sExtension)) {
      bDefault = true;
    }

    FileType ftFileType = null;
    ftFileType = this.getFileType(aclo, sProduct, sVersion,
                                  sExtension, sCredentials);
    // An unknown extension falls back to the default type and is marked as default.
    if (ftFileType == null && !sExtension.equalsIgnoreCase("$$$")) {
      ftFileType = this.getFileType(aclo, sProduct, sVersion,
                                  "$$$", sCredentials);
      bDefault = true;
    }

    // With no type at all, the upper-cased extension is the description: "pdf" becomes "PDF".
    if (ftFileType == null) {
      sDesc = sExtension.toUpperCase();
    } else {
      sDesc = ftFileType.getDescription();
      // Readable-only callers get the upper-cased extension instead of the default description. An
      // unknown "abc" gives "ABC", and a null extension gives "$$$".
      if (bForReadableTypeOnly && bDefault) {
        sDesc = sExtension.toUpperCase();
      }
    }
    return (sDesc);
  }

}
