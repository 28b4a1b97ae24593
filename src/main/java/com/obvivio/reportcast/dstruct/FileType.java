/*
 * File type described by properties, with predicates that test the name and a set of cached flags.
 * setName stores the name and calls analyzeType, which derives the directory, information-object,
 * design, query, actionable and viewable flags. The flag setters override those results until
 * analyzeType runs again. Because analyzeType reads isexecutable, that property should already be
 * set when setName is called; otherwise the flags are computed as for a type that is not
 * executable.
 */
package com.obvivio.reportcast.dstruct;

import com.obvivio.reportcast.utils.StaticFuncs;

public class FileType extends AcProperties {

	public final String getName() {
		return getProperty("name");
	}

	/**
	 * Get the exportbeforeviewing flag of this FileType.
	 * 
	 * @return the value of the exportbeforeviewing flag
	 */
	public final boolean getWebServerFileSystem() {
		// True only when the value is "true", ignoring case, so a missing entry reads as false.
		return Boolean.valueOf(getProperty("exportbeforeviewing")).booleanValue();
	}

	public final boolean isNative() {
		return Boolean.valueOf(getProperty("isnative")).booleanValue();
	}

	public final boolean isExecutable() {
		return Boolean.valueOf(getProperty("isexecutable")).booleanValue();
	}

	/**
	 * A missing isexecutable counts as a document, since "" parses as false.
	 */
	public final boolean isDocument() {
		return !Boolean.valueOf(getProperty("isexecutable")).booleanValue();
	}

	/**
	 * getName never returns null (a missing name gives ""), so these comparisons cannot throw.
	 */
	public final boolean isROI() {
		return (getName()).equalsIgnoreCase("roi");
	}

	public final boolean isROX() {
		return (getName()).equalsIgnoreCase("rox");
	}

	public final boolean isROV() {
		return (getName()).equalsIgnoreCase("rov");
	}

	public final boolean isCB4() {
		return (getName()).equalsIgnoreCase("cb4");
	}

	public final boolean isCVW() {
		return (getName()).equalsIgnoreCase("cvw");
	}

	public final boolean isODP() {
		return (getName()).equalsIgnoreCase("odp");
	}

	public final boolean isRPTDESIGN() {
		return (getName()).equalsIgnoreCase("rptdesign");
	}

	public final boolean isRPTDOCUMENT() {
		return (getName()).equalsIgnoreCase("rptdocument");
	}

	public final boolean isWEBRPTDESIGN() {
		return (getName()).equalsIgnoreCase("bizdesign");
	}

	public final boolean isBIZDESIGN() {
		return (getName()).equalsIgnoreCase("bizdesign");
	}

	public final boolean isBIZDOCUMENT() {
		return (getName()).equalsIgnoreCase("bizdocument");
	}

	public final boolean isSOX() {
		return (getName()).equalsIgnoreCase("sox");
	}

	public final boolean isSOI() {
		return (getName()).equalsIgnoreCase("soi");
	}

	public final boolean isDASHBOARD() {
		return (getName()).equalsIgnoreCase("dashboard");
	}

	public final boolean isGADGET() {
		return (getName()).equalsIgnoreCase("gadget");
	}

	public final boolean isDATADESIGN() {
		return StaticFuncs.isDatadesign(getName());
	}

	public final boolean isDATA() {
		return StaticFuncs.isDataFile(getName());
	}

	public final boolean isPrintable() {
		return Boolean.valueOf(getProperty("isprintable")).booleanValue();
	}

	public final String getOutputType() {
		return getProperty("outputtype");
	}

	public final String getMutexClass() {
		return getProperty("mutexclass");
	}

	public final String getDriverName() {
		return getProperty("drivername");
	}

	public final String getExtension() {
		return getProperty("localextension");
	}

	/**
	 * Returns the name of the small icon to use.
	 */
	public final String getSmallIconURL() {
		return getProperty("smallimageurl");
	}

	/**
	 * Returns the name of the large icon to use.
	 */
	public final String getLargeIconURL() {
		return getProperty("largeimageurl");
	}

	/**
	 * A URL made only of whitespace counts as undefined.
	 */
	public final boolean isLargeIconURLDefined() {
		return !(getProperty("largeimageurl").trim().equals(""));
	}

	public final boolean isSmallIconURLDefined() {
		return !(getProperty("smallimageurl").trim().equals(""));
	}

	/**
	 * The name is lower-cased and a size suffix added: "ROX" gives "rox16x16.png", and an empty
	 * name or "$$$" gives "default16x16.png".
	 */
	public final String getDefaultSmallIconURL() {
		String out = getName().toLowerCase();
		if (out.equals("") || out.equals("$$$")) {
			out = "default";
		}

		out += "16x16.png";
		return out;
	}

	public final String getDefaultLargeIconURL() {
		String out = getName().toLowerCase();
		if (out.equals("") || out.equals("$$$")) {
			out = "default";
		}

		out += "32x32.png";
		return out;
	}

	/**
	 * Get the long description of this FileType.
	 * 
	 * @return the long description of this FileType. empty if not set
	 */
	public final String getLongDescription() {
		return getProperty("longdescription");
	}

	/**
	 * Get the short description of this FileType.
	 * 
	 * @return the short description of this FileType. empty if not set
	 */
	public final String getShortDescription() {
		return getProperty("shortdescription");
	}

	/**
	 * Get either the long or short description of this FileType.
	 * 
	 * @return the long or short description of this FileType. If unspecified, returns the name.
	 */
	public final String getDescription() {
		// Descriptions made only of whitespace count as unset, so the chain goes long, then short,
		// then the name, which may itself be "".
		String desc = getLongDescription();
		if (desc == null || desc.trim().equals("")) {
			desc = getShortDescription();
		}
		if (desc == null || desc.trim().equals("")) {
			desc = getName();
		}
		return desc;
	}

	/**
	 * Get the content type property from this filetype
	 * 
	 * @return content type
	 */
	public final String getContentType() {
		return getProperty("ContentType");
	}

	public String toString() {
		return (getName() + "; exec=" + isExecutable() + "; icon=" + getSmallIconURL());
	}

	/**
	 * Setting "name" through setProperty directly skips analyzeType and leaves the flags stale.
	 */
	public void setName(String s) {
		setProperty("name", s);
		analyzeType();
	}

	/**
	 * Cached results of analyzeType, all false until setName or analyzeType runs.
	 */
	boolean directory = false;
	boolean informationObject = false;
	boolean birtDesign = false;
	boolean createIODesign = false;
	boolean query = false;
	boolean actionable = false;
	boolean viewable = false;

	/**
	 * Recomputes the flags from the current name and isexecutable, overwriting values given
	 * through the setters.
	 */
	public void analyzeType() {
		directory = "Directory".equalsIgnoreCase(getName());
		createIODesign = "SMA".equalsIgnoreCase(getName()) || "IOB".equalsIgnoreCase(getName());
		// Any name that sets createIODesign also makes the type an information object.
		informationObject = "DOX".equalsIgnoreCase(getName()) || createIODesign;
		birtDesign = "bizdesign".equalsIgnoreCase(getName());
		query = "DOV".equalsIgnoreCase(getName());
		// Actionable when the name is ROV or CB4, or when the type is executable.
		actionable = this.isROV() || this.isCB4() || this.isExecutable();

		// Determine if this file can be viewed.
		String types[] = { "ROV", "DOV", "Directory", "SMA", "IOB" };
		String formatName = null;

		formatName = getName();
		// Viewable is assigned only for types that are not executable. A non-executable "rox"
		// becomes viewable, while "ROV" or "Directory" does not. An executable type keeps whatever
		// viewable held before.
		if (this.isDocument()) {
			viewable = true;
			for (int i = 0; i < types.length; i++) {
				if ((types[i]).equalsIgnoreCase(formatName)) {
					viewable = false;
				}
			}
		}
	}

	public boolean isActionable() {
		return actionable;
	}

	public boolean isDirectory() {
		return directory;
	}

	public boolean isInformationObject() {
		return informationObject;
	}

	public boolean createIODesign() {
		return createIODesign;
	}

	public boolean isBirtDesign() {
		return birtDesign;
	}

	public boolean isQuery() {
		return query;
	}

	public boolean isViewable() {
		return viewable;
	}

	public void setIsViewable(boolean bV) {
		viewable = bV;
	}

	public void setIsCreateIODesign(boolean b) {
		createIODesign = b;
	}

	public void setIsInformationObject(boolean b) {
		informationObject = b;
	}

	public void setIsQuery(boolean b) {
		query = b;
	}

	public void setIsActionable(boolean b) {
		actionable = b;
	}

	/**
	 * Only rox, rov, rptdesign, bizdesign, sox and roi, compared without regard to case, allow
	 * conversion.
	 */
	public boolean isOutputConversionAllowed() {
		String fileType = getName();
		if (fileType != null
				&& ((fileType.equalsIgnoreCase("rox"))
						|| (fileType.equalsIgnoreCase("rov"))
						|| (fileType.equalsIgnoreCase("rptdesign"))
						|| (fileType.equalsIgnoreCase("bizdesign"))
						|| (fileType.equalsIgnoreCase("sox")) || (fileType
							.equalsIgnoreCase("roi")))) {
			return true;
		}
		return false;
	}

}
