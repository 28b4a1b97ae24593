/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

/**
 * With no equals or hashCode override, instances compare by identity here, whereas Axis-generated
 * beans compare field by field.
 */
public class NewFile implements java.io.Serializable {
   private String name;
   private Boolean replaceExisting;
   private String versionName;
   private long maxVersions;

   public NewFile() {
   }

   public NewFile(String name, Boolean replaceExisting, String versionName, long maxVersions) {
      this.name = name;
      this.replaceExisting = replaceExisting;
      this.versionName = versionName;
      this.maxVersions = maxVersions;
   }

   public String getName() {
      return this.name;
   }

   public void setName(String name) {
      this.name = name;
   }

   public Boolean getReplaceExisting() {
      return this.replaceExisting;
   }

   public void setReplaceExisting(Boolean replaceExisting) {
      this.replaceExisting = replaceExisting;
   }

   public String getVersionName() {
      return this.versionName;
   }

   public void setVersionName(String versionName) {
      this.versionName = versionName;
   }

   public long getMaxVersions() {
      return this.maxVersions;
   }

   public void setMaxVersions(long maxVersions) {
      this.maxVersions = maxVersions;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(NewFile.class, "http://schemas.obvivio.com/actuate11");
   }
}
