/*
 * Keeps an in-memory list of file-type descriptions for one environment and answers questions
 * about it. The list is filled either from a server's select-file-types SOAP response or from
 * built-in tables, and the scanning lookups search it by name or extension and build lists of
 * executable or non-native document type names. initialise(AcLocale) clears the list and appends
 * three built-in sets; the server overloads of initialise replace the list through
 * processSoapResponse. Each scanning lookup copies the list into an array while holding the list's
 * monitor, then searches the copy. lLastRefresh records the last reload so callers can tell when
 * references they cached are out of date.
 */
package com.obvivio.reportcast.utils;

import com.obvivio.activeportal.idapiadapter.AcSelectFileTypesAdapter;
import com.obvivio.common.util.AcLocale;
import com.obvivio.reportcast.dstruct.FileType;
import com.obvivio.reportcast.resources.ResourceManager;
import com.obvivio.reportcast.utils.beans.message.MessageBean;
import com.obvivio.reportcast.utils.beans.message.MessageItem;
import com.obvivio.schemas.SelectFileTypesResponse;

import java.text.MessageFormat;
import java.util.LinkedList;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * This is the main class responsible for downloading the
 * file types from a physical Encyclopedia or Reportcast archive.
 * It is also responsible for allowing other Managers in the
 * reportCast package to retrieve the types it manages.
 *
 */
public class FileTypes extends com.obvivio.reportcast.utils.DefaultSoapHandler
{
  /**
   * Starts at construction time and is moved forward by initialise(AcLocale), processSoapResponse
   * and processResponse, so it is never earlier than the most recent successful reload made
   * through those paths.
   */
  private long lLastRefresh = System.currentTimeMillis();
  /**
   * The one shared list of entries. It is never reassigned in this class, so synchronizing on it
   * always uses the same monitor. Every clear, add and array snapshot here locks it, but
   * isInitialised and getList read it without the lock.
   */
  private LinkedList<FileType> llFileTypes = new LinkedList<FileType>();  	// protect with 'synchronized'
  /**
   * Holds the text of the last exception caught by submitRequest or processResponse; a later
   * success does not reset it.
   */
  private String sErrorMessage = null;
  /**
   * Set once by the constructor and returned unchanged by getKey.
   */
  private String sKey = null;
  /**
   * The entry being built by the SAX callbacks between the start and end of a FileType element;
   * transient keeps it out of Java serialization. initialise_WorkgroupType also leaves it pointing
   * at the rptdesign entry.
   */
  private transient FileType ftCurrent = null;

  /**
   * Package-private and only records the key; the list starts empty, so isInitialised reports
   * false until some initialise path adds entries.
   */
  FileTypes (String sKey__)
  {
    sKey = sKey__;
  }


  /**
   * This is the unique key that identifies the environment
   * from which this class stores file-types. This may be
   * Encyclopedia file types or Reportcast.
   */
  final String getKey ()
  {
    return sKey;
  }

  /**
   * Initialise this class from the file types returned by the server.
   *
   * @param sTargetVolume  The name of the volume.
   * @param sAuthId        The authorization id.
   */
  void initialise (HttpServletRequest httpRequest,
                   AcLocale acLocale,
                   String       sURL,
                   String       sTargetVolume,
                   String       sAuthId)
  {
    StaticFuncs.dbgln("FileTypes: Initialising");
    // Without an auth id no request is sent and the method returns early, so the current list,
    // including any built-in or earlier server entries, is left as it was rather than cleared.
    if (sAuthId == null)
      return;
    AcSelectFileTypesAdapter acAdapter;
    SelectFileTypesResponse soapResponse;

    StaticFuncs.dbgln("FileTypes: Submitting request");
    // A new adapter is built for each call from the locale, URL, volume and auth id; httpRequest
    // is null when the four-argument overload is used.
    acAdapter = new AcSelectFileTypesAdapter(acLocale, sURL, sTargetVolume, sAuthId);
    acAdapter.setHttpRequest(httpRequest);
    // The result of execute is cast to the select-file-types response type. A null result means
    // nothing came back, and the list keeps its previous contents.
    soapResponse = (SelectFileTypesResponse) acAdapter.execute();
    if (soapResponse == null)
    {
      return;
    }
    StaticFuncs.dbgln("FileTypes: Processing response");
    // From here the whole list is replaced by the server's entries, and the built-in sets are not
    // re-added.
    processSoapResponse(soapResponse, acLocale);
  }


  /**
   * Convenience overload for callers that have no servlet request; it forwards null as the
   * request.
   */
  void initialise (AcLocale acLocale,
                   String   sURL,
                   String   sTargetVolume,
                   String   sAuthId)
  {
    initialise(null, acLocale, sURL, sTargetVolume, sAuthId);
  }

  /**
   * Creates and returns the main part of a new file-type object.
   */
  protected FileType CreateNewReportCastFileType (AcLocale acLocale,
                             String sName,
                             String sNative,
                             String sExecutable,
                             String sDisplayable,
                             String sConvertTo,
                             String sLocalExtension,
                             String sShortDescription,
                             String sLongDescription,
                             String sSmallImageUrl,
                             String sLargeImageUrl,
                             String sFileDriverName,
   		                       String sMutexClass,
                             String sExportBeforeShowing,
                             String sMimeType)
  {
    FileType ftResult;

    // Builds an entry with no type-specific flags. Each string argument is stored under a fixed
    // lowercase property key, except the MIME type, which goes under "ContentType". Flags arrive
    // as the strings "true" or "false"; nothing is checked or converted here.
    ftResult = new FileType();
    ftResult.setLocale(acLocale);
        ftResult.setProperty("isnative", sNative);
        ftResult.setProperty("isexecutable", sExecutable);
        ftResult.setProperty("isprintable", sDisplayable);
        ftResult.setProperty("outputtype", sConvertTo);
        ftResult.setProperty("localextension", sLocalExtension);
        ftResult.setProperty("shortdescription", sShortDescription);
        ftResult.setProperty("longdescription", sLongDescription);
        ftResult.setProperty("smallimageurl", sSmallImageUrl);
        ftResult.setProperty("largeimageurl", sLargeImageUrl);
        ftResult.setProperty("drivername", sFileDriverName);
        ftResult.setProperty("mutexclass", sMutexClass);
        ftResult.setProperty("exportbeforeviewing", sExportBeforeShowing);
        ftResult.setProperty("ContentType", sMimeType);
        // The name is applied last through setName. The lookups later compare the property "name",
        // case-insensitively, against the requested name.
        ftResult.setName(sName);
    return ftResult;
  }

  /**
   * Creates and returns the main part of a new file-type object.
   */
  protected FileType CreateNewType (AcLocale acLocale,
                                    String sName,
                                    String sNative,
                                    String sExecutable,
                                    String sDisplayable,
                                    String sConvertTo,
                                    String sLocalExtension,
                                    String sShortDescription,
                                    String sLongDescription,
                                    String sSmallImageUrl,
                                    String sLargeImageUrl,
                                    String sFileDriverName,
                                    String sMutexClass,
                                    String sExportBeforeShowing,
                                    String sMimeType)
  {
    int iIndex, iSize;
    FileType ftResult;
    // Names that get the viewable flag. The match is case-insensitive, so the lowercase built-in
    // names "rov", "dov", "sma", "iob" and "dox" all qualify.
    String []names = {"ROV","DOV","SMA","IOB","DOX"};

    // The shared property setup is reused, and only the flag adjustments below differ from entries
    // built straight from a server response.
    ftResult = CreateNewReportCastFileType (
                              acLocale,
                              sName,
                              sNative,
                              sExecutable,
                              sDisplayable,
                              sConvertTo,
                              sLocalExtension,
                              sShortDescription,
                              sLongDescription,
                              sSmallImageUrl,
                              sLargeImageUrl,
                              sFileDriverName,
              							  sMutexClass,
                              sExportBeforeShowing,
                              sMimeType);
    // Each pass compares one listed name for the viewable flag. The other branches test only
    // sName, so they give the same result on every pass. Trace for "sma": the pass at index 2 sets
    // viewable, and every pass clears create-IO-design and information-object. For "rptdesign" no
    // branch fires, so the entry keeps FileType's defaults. sName must be non-null, because
    // methods are called on it directly.
    for (iIndex = 0, iSize = names.length; iIndex < iSize; iIndex++)
    {
      // The listed name is the receiver here, so a null sName only makes this comparison false;
      // the calls on sName below would still fail.
      if (names[iIndex].equalsIgnoreCase(sName))
      {
        ftResult.setIsViewable(true);
      }
      // SMA and IOB are the only names whose create-IO-design flag is cleared here.
      if (sName.equalsIgnoreCase("SMA") || sName.equalsIgnoreCase("IOB"))
      {
        ftResult.setIsCreateIODesign(false);
      }
      // DOX, SMA and IOB lose the information-object flag.
      if (sName.equalsIgnoreCase("DOX") ||
          sName.equalsIgnoreCase("SMA") ||
          sName.equalsIgnoreCase("IOB"))
      {
        ftResult.setIsInformationObject(false);
      }
      // Only DOX has its query flag cleared.
      if (sName.equalsIgnoreCase("DOX"))
      {
        ftResult.setIsQuery(false);
      }
      // Only ROV is marked not actionable; it still gets the viewable flag from the check above.
      if (sName.equalsIgnoreCase("ROV"))
      {
        ftResult.setIsActionable(false);
      }
    }

        return ftResult;
  }

  /**
   * Returns the localized description for the given resource key,
   * or a default text when none is found.
   */
  protected String getLocalizedFileTypeDesc (AcLocale acLocale, String sKey)
  {
    // The lookup uses the Java locale taken from acLocale, so acLocale must be non-null; the key
    // is one of the filetype.short.desc or filetype.long.desc resource keys.
    MessageItem messageItem = new MessageItem();
    messageItem.setLocale(acLocale.getJavaLocale());
    messageItem.setKey(sKey);
    // The bundle name is fixed, so all built-in descriptions come from that single resource
    // family.
    String sRet = MessageBean.getMessage("com.obvivio.activeportal.resources.ActivePortalResources", messageItem);
    // A null or empty result from the bundle is treated as missing, and the fixed English fallback
    // is used instead.
    if (sRet != null && sRet.length() > 0)
		return sRet;
	return "Unregistered Type";
 }

  /**
   * Adds the built-in third-party file types.
   */
  protected void initialise_3rdPartyType (AcLocale acLocale)
  {
    FileType ft;

    // The first entry in the list is the unregistered catch-all: native "true", no extension or
    // MIME type, and descriptions from the unregistered keys. Because lookups return the first
    // match, entries added earlier take precedence.
    ft = CreateNewType (
                              acLocale,
                              "$$$",
                              "true",
                              "false",
                              "false",
                              "",
                              "",
                              getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.unregistered"),
                              getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.unregistered"),
                              "",
                              "",
                              "",
                              "",
                              "false",
                              "");
    llFileTypes.add(ft);

    // The arguments after the name are, in order: native, executable, displayable, convert-to,
    // local extension, short and long description, small and large image URL, driver name, mutex
    // class, export-before-viewing and MIME type. For txt that gives non-native, extension "txt"
    // and MIME text/plain.
    ft = CreateNewType (
                              acLocale,
                              "txt",
                              "false",
                              "false",
                              "false",
                              "",
                              "txt",
                              getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.txt"),
                              getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.txt"),
                              "",
                              "",
                              "",
                              "",
                              "false",
                              "text/plain");
    llFileTypes.add(ft);

      // htm and html are separate entries that share the same description keys and MIME type, so a
      // lookup by either name or either extension finds a match.
      ft = CreateNewType (
                        acLocale,
                        "htm",
                        "false",
                        "false",
                        "false",
                        "",
                        "htm",
                        getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.html"),
                        getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.html"),
                        "",
                        "",
                        "",
                        "",
                        "false",
                        "text/html");
      llFileTypes.add(ft);

      ft = CreateNewType (
                        acLocale,
                        "html",
                        "false",
                        "false",
                        "false",
                        "",
                        "html",
                        getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.html"),
                        getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.html"),
                        "",
                        "",
                        "",
                        "",
                        "false",
                        "text/html");
      llFileTypes.add(ft);

    // pdf is non-native with no conversion target; its extension "pdf" is what
    // getFileTypesForExtension matches on.
    ft = CreateNewType (
                              acLocale,
                              "pdf",
                              "false",
                              "false",
                              "false",
                              "",
                              "pdf",
                              getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.pdf"),
                              getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.pdf"),
                              "",
                              "",
                              "",
                              "",
                              "false",
                              "application/pdf");
    llFileTypes.add(ft);

       // From rtf onward this set marks entries native "true" and sets the convert-to target to
       // the type's own name.
       ft = CreateNewType (
                                 acLocale,
                                 "rtf",
                                 "true",
                                 "false",
                                 "false",
                                 "rtf",
                                 "rtf",
                                 getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.rtf"),
                                 getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.rtf"),
                                 "",
                                 "",
                                 "",
                                 "",
                                 "false",
                                 "application/rtf");
       llFileTypes.add(ft);

       // The xls entry is the only built-in whose local extension is "xls"; vtf and vtx convert to
       // xls but keep their own extensions.
       ft = CreateNewType (
                                 acLocale,
                                 "xls",
                                 "true",
                                 "false",
                                 "false",
                                 "xls",
                                 "xls",
                                 getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.xls"),
                                 getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.xls"),
                                 "",
                                 "",
                                 "",
                                 "",
                                 "false",
                                 "application/vnd.ms-excel");
       llFileTypes.add(ft);

       ft = CreateNewType (
                                 acLocale,
                                 "ppt",
                                 "true",
                                 "false",
                                 "false",
                                 "ppt",
                                 "ppt",
                                 getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.ppt"),
                                 getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.ppt"),
                                 "",
                                 "",
                                 "",
                                 "",
                                 "false",
                                 "application/vnd.ms-powerpoint");
       llFileTypes.add(ft);

       ft = CreateNewType (
                                 acLocale,
                                 "doc",
                                 "true",
                                 "false",
                                 "false",
                                 "doc",
                                 "doc",
                                 getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.doc"),
                                 getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.doc"),
                                 "",
                                 "",
                                 "",
                                 "",
                                 "false",
                                 "application/msword");
       llFileTypes.add(ft);

       ft = CreateNewType (
                                 acLocale,
                                 "ps",
                                 "true",
                                 "false",
                                 "false",
                                 "ps",
                                 "ps",
                                 getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.ps"),
                                 getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.ps"),
                                 "",
                                 "",
                                 "",
                                 "",
                                 "false",
                                 "application/postscript");
       llFileTypes.add(ft);

          // csv, psv and tsv all carry the same spreadsheet MIME type, so only the name or the
          // extension tells them apart in lookups.
          ft = CreateNewType (
                                 acLocale,
                                 "csv",
                                 "true",
                                 "false",
                                 "false",
                                 "csv",
                                 "csv",
                                 getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.csv"),
                                 getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.csv"),
                                 "",
                                 "",
                                 "",
                                 "",
                                 "false",
                                 "application/vnd.ms-excel");
           llFileTypes.add(ft);

          ft = CreateNewType (
                                acLocale,
                                "psv",
                                "true",
                                "false",
                                "false",
                                "psv",
                                "psv",
                                getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.psv"),
                                getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.psv"),
                                "",
                                "",
                                "",
                                "",
                                "false",
                                "application/vnd.ms-excel");
          llFileTypes.add(ft);

          ft = CreateNewType (
                                acLocale,
                                "tsv",
                                "true",
                                "false",
                                "false",
                                "tsv",
                                "tsv",
                                getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.tsv"),
                                getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.tsv"),
                                "",
                                "",
                                "",
                                "",
                                "false",
                                "application/vnd.ms-excel");
           llFileTypes.add(ft);

          // xlsx is a separate entry from xls, with its own extension and the Office Open XML
          // spreadsheet MIME type.
          ft = CreateNewType (
                                acLocale,
                                "xlsx",
                                "true",
                                "false",
                                "false",
                                "xlsx",
                                "xlsx",
                                getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.xlsx"),
                                getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.xlsx"),
                                "",
                                "",
                                "",
                                "",
                                "false",
                                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
           llFileTypes.add(ft);
  }

  /**
   * Adds the built-in native file types.
   */
  protected void initialise_NativeType (AcLocale acLocale)
  {
    FileType ft;

    // Every entry in this set passes native "true" except rpt, rpw and rpx, which pass "false".
    ft = CreateNewType (
                              acLocale,
                              "bas",
                              "true",
                              "false",
                              "false",
                              "",
                              "bas",
                              getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.bas"),
                              getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.bas"),
                              "",
                              "",
                              "",
                              "",
                              "false",
                              "");
    llFileTypes.add(ft);

    ft = CreateNewType (
                              acLocale,
                              "cb4",
                              "true",
                              "false",
                              "false",
                              "",
                              "cb4",
                              getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.cb4"),
                              getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.cb4"),
                              "",
                              "",
                              "",
                              "",
                              "false",
                              "");
    llFileTypes.add(ft);

    ft = CreateNewType (
                              acLocale,
                              "cvw",
                              "true",
                              "false",
                              "false",
                              "",
                              "cvw",
                              getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.cvw"),
                              getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.cvw"),
                              "",
                              "",
                              "",
                              "",
                              "false",
                              "");
    llFileTypes.add(ft);

    ft = CreateNewType (
                              acLocale,
                              "dcd",
                              "true",
                              "false",
                              "false",
                              "",
                              "dcd",
                              getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.dcd"),
                              getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.dcd"),
                              "",
                              "",
                              "",
                              "",
                              "false",
                              "");
    llFileTypes.add(ft);

    // doi and dov are the only entries in this set whose displayable argument is "true"; it is
    // stored under the property "isprintable".
    ft = CreateNewType (
                              acLocale,
                              "doi",
                              "true",
                              "false",
                              "true",
                              "",
                              "doi",
                              getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.doi"),
                              getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.doi"),
                              "",
                              "",
                              "",
                              "",
                              "false",
                              "");
    llFileTypes.add(ft);

    ft = CreateNewType (
                              acLocale,
                              "dop",
                              "true",
                              "false",
                              "false",
                              "",
                              "dop",
                              getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.dop"),
                              getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.dop"),
                              "",
                              "",
                              "",
                              "",
                              "false",
                              "");
    llFileTypes.add(ft);

    // Through CreateNewType, dov also receives the viewable flag because it matches "DOV"
    // case-insensitively.
    ft = CreateNewType (
                              acLocale,
                              "dov",
                              "true",
                              "false",
                              "true",
                              "",
                              "dov",
                              getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.dov"),
                              getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.dov"),
                              "",
                              "",
                              "",
                              "",
                              "false",
                              "");
    llFileTypes.add(ft);

    // dox has convert-to "DOI". CreateNewType marks it viewable and clears its information-object
    // and query flags.
    ft = CreateNewType (
                              acLocale,
                              "dox",
                              "true",
                              "false",
                              "false",
                              "DOI",
                              "dox",
                              getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.dox"),
                              getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.dox"),
                              "",
                              "",
                              "",
                              "",
                              "false",
                              "");
    llFileTypes.add(ft);

    // dp4 converts to "CB4" and is one of the few built-ins with a driver name.
    ft = CreateNewType (
                              acLocale,
                              "dp4",
                              "true",
                              "false",
                              "false",
                              "CB4",
                              "dp4",
                              getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.dp4"),
                              getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.dp4"),
                              "",
                              "",
                              "AcDBDrv.exe",
                              "",
                              "false",
                              "");
    llFileTypes.add(ft);

    ft = CreateNewType (
                              acLocale,
                              "epr",
                              "true",
                              "false",
                              "false",
                              "",
                              "epr",
                              getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.epr"),
                              getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.epr"),
                              "",
                              "",
                              "",
                              "",
                              "false",
                              "");
    llFileTypes.add(ft);

    ft = CreateNewType (
                              acLocale,
                              "icd",
                              "true",
                              "false",
                              "false",
                              "",
                              "icd",
                              getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.icd"),
                              getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.icd"),
                              "",
                              "",
                              "",
                              "",
                              "false",
                              "");
    llFileTypes.add(ft);

    // iob is viewable, and CreateNewType clears both its create-IO-design and information-object
    // flags.
    ft = CreateNewType (
                              acLocale,
                              "iob",
                              "true",
                              "false",
                              "false",
                              "",
                              "iob",
                              getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.iob"),
                              getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.iob"),
                              "",
                              "",
                              "",
                              "",
                              "false",
                              "");
    llFileTypes.add(ft);

    ft = CreateNewType (
                              acLocale,
                              "odp",
                              "true",
                              "false",
                              "false",
                              "",
                              "odp",
                              getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.odp"),
                              getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.odp"),
                              "",
                              "",
                              "",
                              "",
                              "false",
                              "");
    llFileTypes.add(ft);

    ft = CreateNewType (
                              acLocale,
                              "rod",
                              "true",
                              "false",
                              "false",
                              "",
                              "rod",
                              getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.rod"),
                              getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.rod"),
                              "",
                              "",
                              "",
                              "",
                              "false",
                              "");
    llFileTypes.add(ft);

    ft = CreateNewType (
                              acLocale,
                              "roi",
                              "true",
                              "false",
                              "false",
                              "",
                              "roi",
                              getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.roi"),
                              getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.roi"),
                              "",
                              "",
                              "",
                              "",
                              "false",
                              "");
    llFileTypes.add(ft);

    ft = CreateNewType (
                              acLocale,
                              "rol",
                              "true",
                              "false",
                              "false",
                              "",
                              "rol",
                              getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.rol"),
                              getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.rol"),
                              "",
                              "",
                              "",
                              "",
                              "false",
                              "");
    llFileTypes.add(ft);

    ft = CreateNewType (
                              acLocale,
                              "rop",
                              "true",
                              "false",
                              "false",
                              "",
                              "rop",
                              getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.rop"),
                              getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.rop"),
                              "",
                              "",
                              "",
                              "",
                              "false",
                              "");
    llFileTypes.add(ft);

    ft = CreateNewType (
                              acLocale,
                              "ros",
                              "true",
                              "false",
                              "false",
                              "",
                              "ros",
                              getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.ros"),
                              getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.ros"),
                              "",
                              "",
                              "",
                              "",
                              "false",
                              "");
    llFileTypes.add(ft);

    // rov is viewable but is the only type marked not actionable.
    ft = CreateNewType (
                              acLocale,
                              "rov",
                              "true",
                              "false",
                              "false",
                              "",
                              "rov",
                              getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.rov"),
                              getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.rov"),
                              "",
                              "",
                              "",
                              "",
                              "false",
                              "");
    llFileTypes.add(ft);

    ft = CreateNewType (
                              acLocale,
                              "row",
                              "true",
                              "false",
                              "false",
                              "",
                              "row",
                              getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.row"),
                              getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.row"),
                              "",
                              "",
                              "",
                              "",
                              "false",
                              "");
    llFileTypes.add(ft);

    // rox converts to "ROI", the same target that sma uses below.
    ft = CreateNewType (
                              acLocale,
                              "rox",
                              "true",
                              "false",
                              "false",
                              "ROI",
                              "rox",
                              getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.rox"),
                              getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.rox"),
                              "",
                              "",
                              "",
                              "",
                              "false",
                              "");
    llFileTypes.add(ft);


    // rpt is non-native and names a driver. rpx below uses the same driver and converts to "RPW".
    ft = CreateNewType (
                              acLocale,
                              "rpt",
                              "false",
                              "false",
                              "false",
                              "",
                              "rpt",
                              getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.rpt"),
                              getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.rpt"),
                              "",
                              "",
                              "AcCrpDrv.exe",
                              "",
                              "false",
                              "");
    llFileTypes.add(ft);

    ft = CreateNewType (
                              acLocale,
                              "rpw",
                              "false",
                              "false",
                              "false",
                              "",
                              "rpw",
                              getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.rpw"),
                              getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.rpw"),
                              "",
                              "",
                              "",
                              "",
                              "false",
                              "");
    llFileTypes.add(ft);

    ft = CreateNewType (
                              acLocale,
                              "rpx",
                              "false",
                              "false",
                              "false",
                              "RPW",
                              "rpx",
                              getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.rpx"),
                              getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.rpx"),
                              "",
                              "",
                              "AcCrpDrv.exe",
                              "",
                              "false",
                              "");
    llFileTypes.add(ft);

    //enable SMA
    ft = CreateNewType (
                              acLocale,
                              "sma",
                              "true",
                              "false",
                              "false",
                              "ROI",
                              "sma",
                              getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.sma"),
                              getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.sma"),
                              "",
                              "",
                              "",
                              "",
                              "false",
                              "");
    llFileTypes.add(ft);

    // enable VTF
    ft = CreateNewType (
                              acLocale,
                              "vtf",
                              "true",
                              "false",
                              "false",
                              "xls",
                              "vtf",
                              getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.vtf"),
                              getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.vtf"),
                              "",
                              "",
                              "AcF1Drv.exe",
                              "",
                              "false",
                              "");
    llFileTypes.add(ft);

    ft = CreateNewType (
                              acLocale,
                              "vtx",
                              "true",
                              "false",
                              "false",
                              "xls",
                              "vtx",
                              getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.vtx"),
                              getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.vtx"),
                              "",
                              "",
                              "AcF1Drv.exe",
                              "",
                              "false",
                              "");
    llFileTypes.add(ft);
  }

  /**
   * Adds the built-in workgroup file types.
   */
  protected void initialise_WorkgroupType (AcLocale acLocale)
  {
    FileType ft;
    FileType ftDesign;


        //gadget
        ft = CreateNewType (
                              acLocale,
                              "gadget",
                              "true",
                              "true",
                              "false",
                              "RPTDOCUMENT",
                              "gadget",
                              getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.gadget"),
                              getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.gadget"),
                              "",
                              "",
                              "",
                              "",
                              "false",
                              "");
        llFileTypes.add(ft);

        //dashboard
        ft = CreateNewType (
                              acLocale,
                              "dashboard",
                              "true",
                              "true",
                              "false",
                              "RPTDOCUMENT",
                              "dashboard",
                              getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.dashboard"),
                              getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.dashboard"),
                              "",
                              "",
                              "",
                              "",
                              "false",
                              "");
        llFileTypes.add(ft);

        //DATA
        ft = CreateNewType (
                              acLocale,
                              "data",
                              "true",
                              "false",
                              "false",
                              "",
                              "data",
                              getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.data"),
                              getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.data"),
                              "",
                              "",
                              "",
                              "",
                              "false",
                              "");
        llFileTypes.add(ft);
      //datadesign
        ft = CreateNewType (
                              acLocale,
                              "datadesign",
                              "true",
                              "false",
                              "false",
                              "DATA",
                              "datadesign",
                              getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.datadesign"),
                              getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.datadesign"),
                              "",
                              "",
                              "",
                              "",
                              "false",
                              "");
        llFileTypes.add(ft);
     //cube view
         ft = CreateNewType (
                              acLocale,
                              "cubeview",
                              "true",
                              "false",
                              "false",
                              "",
                              "cubeview",
                              getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.cubeview"),
                              getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.cubeview"),
                              "",
                              "",
                              "",
                              "",
                              "false",
                              "");
        llFileTypes.add(ft);
        //rptdesign
        ft = CreateNewType (
                              acLocale,
                              "rptdesign",
                              "true",
                              "true",
                              "false",
                              "RPTDOCUMENT",
                              "rptdesign",
                              getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.rptdesign"),
                              getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.rptdesign"),
                              "",
                              "",
                              "",
                              "",
                              "false",
                              "");
        llFileTypes.add(ft);
        // Keeps the rptdesign entry so it can be assigned to ftCurrent once all workgroup types
        // have been added.
        ftDesign = ft;

         //rpt document
          ft = CreateNewType (
                              acLocale,
                              "rptdocument",
                              "true",
                              "false",
                              "false",
                              "",
                              "rptdocument",
                              getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.rptdocument"),
                              getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.rptdocument"),
                              "",
                              "",
                              "",
                              "",
                              "false",
                              "");
         llFileTypes.add(ft);

         //rptlibrary
           ft = CreateNewType (
                              acLocale,
                              "rptlibrary",
                              "true",
                              "false",
                              "false",
                              "",
                              "rptlibrary",
                              getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.rptlibrary"),
                              getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.rptlibrary"),
                              "",
                              "",
                              "",
                              "",
                              "false",
                              "");
        llFileTypes.add(ft);

         //rpttemplate
         ft = CreateNewType (
                              acLocale,
                              "rpttemplate",
                              "true",
                              "false",
                              "false",
                              "",
                              "rpttemplate",
                              getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.rpttemplate"),
                              getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.rpttemplate"),
                              "",
                              "",
                              "",
                              "",
                              "false",
                              "");
        llFileTypes.add(ft);

         //soi
         ft = CreateNewType (
                              acLocale,
                              "soi",
                              "true",
                              "false",
                              "false",
                              "",
                              "soi",
                              getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.soi"),
                              getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.soi"),
                              "",
                              "",
                              "",
                              "",
                              "false",
                              "");
        llFileTypes.add(ft);

         //sod
           ft = CreateNewType (
                              acLocale,
                              "sod",
                              "true",
                              "false",
                              "false",
                              "",
                              "sod",
                              getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.sod"),
                              getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.sod"),
                              "",
                              "",
                              "",
                              "",
                              "false",
                              "");
        llFileTypes.add(ft);

         //sox
           ft = CreateNewType (
                              acLocale,
                              "sox",
                              "true",
                              "true",
                              "false",
                              "SOI",
                              "sox",
                              getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.sox"),
                              getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.sox"),
                              "",
                              "",
                              "",
                              "",
                              "false",
                              "");
        llFileTypes.add(ft);

       //Bizdesign
        ft = CreateNewType (
                              acLocale,
                              "bizdesign",
                              "true",
                              "true",
                              "false",
                              "BIZDOCUMENT",
                              "bizdesign",
                               getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.bizrptdesign"),
                               getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.bizrptdesign"),
                              "",
                              "",
                              "",
                              "",
                              "false",
                              "");
        llFileTypes.add(ft);

        // Bizdoc
         ft = CreateNewType (
                              acLocale,
                              "bizdocument",
                              "true",
                              "false",
                              "false",
                              "",
                              "bizdocument",
                              getLocalizedFileTypeDesc(acLocale, "filetype.short.desc.bizrptdoc"),
                              getLocalizedFileTypeDesc(acLocale, "filetype.long.desc.bizrptdoc"),
                              "",
                              "",
                              "",
                              "",
                              "false",
                              "");
        llFileTypes.add(ft);

        // ftCurrent is left referring to the rptdesign entry, which is already in the list, rather
        // than null.
        ftCurrent = ftDesign;

  }


  /**
   * Reinitialise the definition of the file-types from scratch.
   * Remove then reload them.
   */
  void initialise (AcLocale acLocale)
  {
    // The list is emptied, then the three sets are appended in this order. Lookups by name return
    // the first match, so an earlier set wins when two entries share a name.
    synchronized (llFileTypes)
    {
      // Clearing and all three appends happen under one lock, so a snapshot taken by a scanning
      // lookup sees either the old list or the complete new one, never a half-filled list.
      llFileTypes.clear();
      initialise_3rdPartyType (acLocale);
      initialise_NativeType(acLocale);
      initialise_WorkgroupType(acLocale);
    }
    // Recorded after the lock is released, once the full built-in list is in place.
    lLastRefresh = System.currentTimeMillis();
  }

  /**
   * Tells whether any file-types have been loaded.
   */
  boolean isInitialised ()
  {
    // Reads the size without locking. After a server load that returned zero types this is false,
    // even though a load took place.
    return llFileTypes != null && llFileTypes.size() > 0;
  }

  public FileType getFileType (String sName)
  {
    // A null name yields null instead of a failed comparison further down.
    if (sName == null)
    {
      // Null parameter
      return null;
    }
    Object [] ftArray;
    int iIndex, iSize;
    FileType ft;
    synchronized (llFileTypes)
    {
      // Only the copy is made under the lock; the scan then runs on the array, so a concurrent
      // reload cannot change what this call iterates.
      ftArray = llFileTypes.toArray();
    }
    for (iIndex = 0, iSize = ftArray.length; iIndex < iSize; iIndex++)
    {
      ft = (FileType) ftArray[iIndex];
      if (ft != null)
      {
        // The comparison is case-insensitive and the first match wins, so "HTML" finds the html
        // entry, and an earlier entry hides any later one with the same name. Each entry is
        // expected to have a non-null name property.
        if (ft.getProperty("name").equalsIgnoreCase(sName))
        {
          return ft;
        }
      }
    }
    // No match gives null; getFileTypeNotNull is the variant that never returns null.
    return null;
  }

  /**
   * Get the type for the supplied name. If not found return an 'empty' type.
   * Do not return null ever.
   */
  public FileType getFileTypeNotNull (String sName)
  {
    FileType ft = getFileType(sName);
    if (ft == null)
    {
      // A missing name is replaced by the undefined type from FileTypeManager, with the requested
      // name set on it, so a null sName also yields an entry whose name is null.
      ft = FileTypeManager.getUndefinedFileType();
      ft.setName(sName);
    }
    return ft;
  }

  /**
   * Returns a list of filetypes which all use the specified file extension.
   */
  LinkedList<FileType> getFileTypesForExtension (String sExt)
  {
    // A null extension returns null, the same result as an extension that matches nothing.
    if (sExt == null)
    {
      return null;
    }
    LinkedList<FileType> vRet = new LinkedList<FileType>();
    Object [] ftArray;
    int iIndex, iSize;
    FileType ft;

    synchronized (llFileTypes)
    {
      ftArray = llFileTypes.toArray();
    }
    for (iIndex = 0, iSize = ftArray.length; iIndex < iSize; iIndex++)
    {
      ft = (FileType) ftArray[iIndex];
      if (ft != null)
      {
        // Matches the local extension case-insensitively and collects every hit in list order. For
        // the built-ins, "htm" gives only the htm entry, and "xls" gives only the xls entry.
        if (ft.getProperty("localextension").equalsIgnoreCase(sExt))
        {
          vRet.add(ft);
        }
      }
    }

    // An empty result becomes null, so callers must test for null rather than for an empty list.
    return vRet.isEmpty() ? null : vRet;
  }

  /**
   * Retrieve a list of all the types managed by this class.
   */
  final LinkedList<FileType> getList () {return llFileTypes;}

  /**
   * Retrieve the Date (time) object associated with the last
   * data refresh. This is measured in milliseconds and can be compared
   * with System.currentTimeMillis(). When certain types are cached in the
   * FileTypeManager class then they should not be used after the master
   * list of types has been updated, because the Cached references may no
   * longer be accurate.
   */
  final long getLastRefreshTime () {return lLastRefresh;}

  /** 
   * Returns a list of fileTypeName that are executables. rov/dov  which can't be created but can be viewed are included
   */
  public final Vector<String> getExecutableTypeNamesList () 
  {
    Object [] ftArray;
    int iIndex, iSize;
    FileType ft;

    synchronized (llFileTypes)
    {
      ftArray = llFileTypes.toArray();
    }
    // The Vector is sized to the snapshot, which is an upper bound on the number of matches before
    // the two extra names are appended.
    int nSize = ftArray.length;
    Vector<String> vec = new Vector<String>(nSize);
    for (iIndex = 0, iSize = ftArray.length; iIndex < iSize; iIndex++)
    {
      ft = (FileType) ftArray[iIndex];
      // The executable flag is read through the key "isExecutable" and compared case-insensitively
      // with "true"; null entries are skipped.
      if (ft != null && ft.getProperty("isExecutable").equalsIgnoreCase("true"))
      {
        vec.addElement(ft.getProperty("name"));
      }
    }
    // rov and dov are appended after the scan in every case, so they always end the list. They
    // appear twice if their own entries also pass the executable test.
    vec.addElement ("rov");
    vec.addElement ("dov");
    return vec;
  }

  /*
   * only returns non native document types (i.e. does not return rov,dox,...)
   */
  Vector<String> getNonNativeDocTypeNameList() 
  {
    // Unlike the other scans, this loop does not skip null entries before calling methods on them.
    Vector<String> vec = new Vector<String>();
    Object [] ftArray;
    int iIndex, iSize;
    FileType ft;

    synchronized (llFileTypes)
      {
        ftArray = llFileTypes.toArray();
      }
    for (iIndex = 0, iSize = ftArray.length; iIndex < iSize; iIndex++)
      {
        ft = (FileType) ftArray[iIndex];
        if (ft.isDocument() && !ft.isNative())
          {
            // Each match is formatted as its short description followed by the name in
            // parentheses. For example, a short description "Report" and name "xls" give "Report
            // (xls)".
            vec.addElement(ft.getShortDescription() + " (" + ft.getName() + ")");
          }
      }

    return vec;

  }

  /**
   * return a string of executable supported by the file type manager (separator is ',')
   */
  public final String getExecutableTypeNames ()
  {
    Object [] ftArray;
    int iIndex, iSize;
    FileType ft;
    // Each executable name is followed by a comma. With two executable entries a and b the result
    // is "a,b,rov,dov"; with none it is "rov,dov".
    StringBuffer sb = new StringBuffer("");

    synchronized (llFileTypes)
    {
      ftArray = llFileTypes.toArray();
    }
    for (iIndex = 0, iSize = ftArray.length; iIndex < iSize; iIndex++)
    {
      ft = (FileType) ftArray[iIndex];
      if (ft != null && ft.getProperty("isExecutable").equalsIgnoreCase("true"))
      {
        sb.append(ft.getProperty("name")).append(",");
      }
    }
    // The two fixed names are appended after the scan, so the string always ends with "rov,dov".
    sb.append("rov");
    sb.append(",dov");
    if (sb.charAt (sb.length() - 1) == ',')
      sb.deleteCharAt (sb.length() - 1);

    return sb.toString();
  }


  private HttpResponse submitRequest (AcLocale acLocale,
                                      String sUrl,
                                      String sTargetVolume,
                                      String sAuthId)
  {
    StaticFuncs.dbgln("FileType: submitRequest" + sTargetVolume);
    // The body asks for 14 columns, in the same order as the parameters of
    // CreateNewReportCastFileType.
    String sContent =
        "<SOAP-ACTU:SelectFileTypes xmlns:SOAP-ACTU=\"http://schemas.obvivio.com/actuate11\">\n" +
        "<ResultDef>\n" +
        "<String>Name</String>\n" +
        "<String>IsNative</String>\n" +
        "<String>IsExecutable</String>\n" +
        "<String>IsPrintable</String>\n" +
        "<String>OutputType</String>\n" +
        "<String>LocalExtension</String>\n" +
        "<String>ShortDescription</String>\n" +
        "<String>LongDescription</String>\n" +
        "<String>SmallImageURL</String>\n" +
        "<String>LargeImageURL</String>\n" +
        "<String>DriverName</String>\n" +
        "<String>MutexClass</String>\n" +
        "<String>ExportBeforeViewing</String>\n" +
        "<String>ContentType</String>\n" +
        "</ResultDef>\n" +
        "</SOAP-ACTU:SelectFileTypes>\n";

    HttpResponse response = null;

    try
    {
      // create http transport object
      HttpRequest request = HttpRequest.instance(this, acLocale, sUrl);

      SoapEnvelope envelope = new SoapEnvelope();

      // set header
      SoapHeader sh = new SoapHeader();
      // The auth id, target volume and locale ID travel in the SOAP header, not in the body.
      sh.addProperty("AuthId", sAuthId);
      sh.addProperty("TargetVolume", sTargetVolume);
      sh.addProperty("Locale", acLocale.getID());
      envelope.setHeader(sh);

      // set body
      SoapBody sb = new SoapBody();
      sb.setContent(sContent);
      envelope.setBody(sb);

      // send envelope
      response = envelope.sendTo(request);
    }
    catch (Exception ex)
    {

        // Any failure while building or sending the envelope is caught here: the message is kept
        // in sErrorMessage, an error naming the URL is logged, and null is returned.
        sErrorMessage = ex.toString();
        ResourceManager resources = StaticFuncs.getResources (FileTypes.class, acLocale);
        StaticFuncs.error (getClass().getName(),
                           MessageFormat.format(resources.getString(R_utils.EX_MSG_RETRIEVING_FILE_TYPES), sUrl), ex);
      response = null;
    }

    return response;
  }

  private void processSoapResponse (SelectFileTypesResponse response, AcLocale acLocale)
  {
    // The clear and every add happen under one lock, so the server list replaces the old contents,
    // built-ins included, in one step as seen by the scanning lookups.
    synchronized (llFileTypes)
    {
      llFileTypes.clear();
      com.obvivio.schemas.FileType filetypes[] = response.getFileTypes().getFileType();
      for (int iIndex = 0; iIndex < filetypes.length; iIndex++) {
          com.obvivio.schemas.FileType thisFileType = filetypes[iIndex];
          // Server entries go through CreateNewReportCastFileType rather than CreateNewType, so
          // they do not get the viewable and related flag changes that the built-ins receive.
          FileType newType = CreateNewReportCastFileType(acLocale,
              thisFileType.getName(),
              Boolean.TRUE.equals(thisFileType.getIsNative()) ? "true" : "false",
              Boolean.TRUE.equals( thisFileType.getIsExecutable()) ? "true" : "false",
              Boolean.TRUE.equals( thisFileType.getIsPrintable()) ? "true" : "false",
              thisFileType.getOutputType(),
              thisFileType.getLocalExtension(),
              thisFileType.getShortDescription(),
              thisFileType.getLongDescription(),
              thisFileType.getSmallImageURL(),
              thisFileType.getLargeImageURL(),
              thisFileType.getDriverName(),
              thisFileType.getMutexClass(),
              Boolean.TRUE.equals( thisFileType.getExportBeforeViewing()) ? "true" : "false",
              thisFileType.getContentType());
          // An empty array leaves the list empty, and isInitialised then reports false.
          llFileTypes.add(newType);
      }
      // Unlike initialise(AcLocale), the timestamp here is set while the lock is still held.
      lLastRefresh = System.currentTimeMillis();
    }
  }

  private void processResponse (HttpResponse httpresponse,
                              AcLocale acLocale,
                              String sUrl)
  {
    // Any exception while reading or parsing the parts is handled by the catch below, which leaves
    // the refresh time unchanged.
    try
    {
        // a soap response may be in a singlepart or multipart envelope
        SinglePart singlepart = null;
        int nCount = 0;
        // parse singlepart response
        while ( (singlepart = httpresponse.getNextPart()) != null)
        {
          // Only the first part is handed to the SAX parser, with this object as handler; that
          // drives startBodyElement, bodyCharacters and endBodyElement. Later parts are read and
          // thrown away.
          nCount++;
          if (nCount == 1)
          {
            // only the first part contains the response
            new SoapParser(this).parse(singlepart);
          }
          else
          {
            // read other part
            for (int nLen = 0; (nLen = singlepart.available()) != -1; )
            {
              // Each pass allocates a buffer the size of available() and reads into it, continuing
              // until available() returns -1.
              byte[] bBuff = new byte[nLen];
              singlepart.read(bBuff, 0, bBuff.length);
            }
          }
        }
    }
    catch (Exception e)
    {
      // On failure the stack trace is printed, the message is kept and an error naming the URL is
      // logged; the method then returns before the refresh time is updated.
      e.printStackTrace();

        sErrorMessage = e.toString();

        ResourceManager resources = StaticFuncs.getResources (FileTypes.class, acLocale);
        StaticFuncs.error (getClass().getName(),
                           MessageFormat.format(resources.getString(R_utils.EX_MSG_RETRIEVING_FILE_TYPES), sUrl), e);
        return;
    }

    // When eo is non-null after parsing, it is written to the debug output and logged as an error,
    // but the refresh time below is still updated.
    if (eo != null)
    {
      StaticFuncs.dbgln("FileTypeManager: Error occurred " + eo);
      StaticFuncs.error(getClass().getName(), eo);
    }

    lLastRefresh = System.currentTimeMillis();
  }

    @Override
    public void startBodyElement (String sUri, String sLname, String sName, Attributes attributes) throws SAXException
    {
      // The base handler runs first; element names here are compared case-insensitively on the
      // local name.
      super.startBodyElement(sUri, sLname, sName, attributes);
      // Place element-handling here
      if (sLname.equalsIgnoreCase("FileTypes"))
      {
        // A FileTypes element empties the list. Entries are then added one at a time at each
        // FileType end, so a concurrent snapshot can see a partly rebuilt list.
        synchronized (llFileTypes)
        {
          llFileTypes.clear();
        }
        ftCurrent = null;
      }
      else if (sLname.equalsIgnoreCase("FileType"))
      {
        // A FileType element starts a fresh entry, which later text callbacks fill.
        ftCurrent = new FileType();
      }

    }

    @Override
    public void bodyCharacters (char []rgch, int iStart, int iLength)
    {
      // Text is ignored when sLocalName is null, which endBodyElement arranges after every closing
      // tag, so whitespace between elements is dropped.
      if (sLocalName == null)
      {
        return;
      }
      String sValue = new String(rgch, iStart, iLength);
      // Text inside the FileTypes or FileType elements themselves repeats the reset that
      // startBodyElement performed.
      if (sLocalName.equalsIgnoreCase("FileTypes"))
      {
        synchronized (llFileTypes)
        {
          llFileTypes.clear();
        }
        ftCurrent = null;
      }
      else if (sLocalName.equalsIgnoreCase("FileType"))
      {
        ftCurrent = new FileType();
      }
      else if (ftCurrent != null)
      {
        // Text of any other element is stored as a property named after that element. For example,
        // a LocalExtension element holding "pdf" sets property LocalExtension to "pdf". Nothing is
        // stored when no entry is open.
        ftCurrent.setProperty(sLocalName, sValue);
      }
    }

    @Override
    public void endBodyElement (String sUri, String sLname, String sName) throws SAXException
    {
      // Closing a FileType element adds the current entry to the list, and analyzeType runs on it
      // under the same lock.
      if (sLname.toLowerCase().equalsIgnoreCase("FileType"))
      {
        synchronized (llFileTypes)
        {
          llFileTypes.add(ftCurrent);
          ftCurrent.analyzeType();
        }
      }

      // sLocalName is cleared on every element end, so any text that follows before the next
      // element starts is ignored.
      sLocalName = null;
    }
} // End of class FileTypes
