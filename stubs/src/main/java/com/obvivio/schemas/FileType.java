/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

/**
 * Has no equals or hashCode, so equality is identity, unlike Axis WSDL2Java beans, which compare
 * every field.
 */
public class FileType implements java.io.Serializable {
   private String name;
   private Boolean isNative;
   private Boolean isExecutable;
   private Boolean isPrintable;
   private String outputType;
   private String localExtension;
   private String shortDescription;
   private String longDescription;
   private String smallImageURL;
   private String largeImageURL;
   private String driverName;
   private String mutexClass;
   private Boolean exportBeforeViewing;
   private String contentType;

   public FileType() {
   }

   public FileType(String name, Boolean isNative, Boolean isExecutable, Boolean isPrintable, String outputType, String localExtension, String shortDescription, String longDescription, String smallImageURL, String largeImageURL, String driverName, String mutexClass, Boolean exportBeforeViewing, String contentType) {
      this.name = name;
      this.isNative = isNative;
      this.isExecutable = isExecutable;
      this.isPrintable = isPrintable;
      this.outputType = outputType;
      this.localExtension = localExtension;
      this.shortDescription = shortDescription;
      this.longDescription = longDescription;
      this.smallImageURL = smallImageURL;
      this.largeImageURL = largeImageURL;
      this.driverName = driverName;
      this.mutexClass = mutexClass;
      this.exportBeforeViewing = exportBeforeViewing;
      this.contentType = contentType;
   }

   public String getName() {
      return this.name;
   }

   public void setName(String name) {
      this.name = name;
   }

   public Boolean getIsNative() {
      return this.isNative;
   }

   public void setIsNative(Boolean isNative) {
      this.isNative = isNative;
   }

   public Boolean getIsExecutable() {
      return this.isExecutable;
   }

   public void setIsExecutable(Boolean isExecutable) {
      this.isExecutable = isExecutable;
   }

   public Boolean getIsPrintable() {
      return this.isPrintable;
   }

   public void setIsPrintable(Boolean isPrintable) {
      this.isPrintable = isPrintable;
   }

   public String getOutputType() {
      return this.outputType;
   }

   public void setOutputType(String outputType) {
      this.outputType = outputType;
   }

   public String getLocalExtension() {
      return this.localExtension;
   }

   public void setLocalExtension(String localExtension) {
      this.localExtension = localExtension;
   }

   public String getShortDescription() {
      return this.shortDescription;
   }

   public void setShortDescription(String shortDescription) {
      this.shortDescription = shortDescription;
   }

   public String getLongDescription() {
      return this.longDescription;
   }

   public void setLongDescription(String longDescription) {
      this.longDescription = longDescription;
   }

   public String getSmallImageURL() {
      return this.smallImageURL;
   }

   public void setSmallImageURL(String smallImageURL) {
      this.smallImageURL = smallImageURL;
   }

   public String getLargeImageURL() {
      return this.largeImageURL;
   }

   public void setLargeImageURL(String largeImageURL) {
      this.largeImageURL = largeImageURL;
   }

   public String getDriverName() {
      return this.driverName;
   }

   public void setDriverName(String driverName) {
      this.driverName = driverName;
   }

   public String getMutexClass() {
      return this.mutexClass;
   }

   public void setMutexClass(String mutexClass) {
      this.mutexClass = mutexClass;
   }

   public Boolean getExportBeforeViewing() {
      return this.exportBeforeViewing;
   }

   public void setExportBeforeViewing(Boolean exportBeforeViewing) {
      this.exportBeforeViewing = exportBeforeViewing;
   }

   public String getContentType() {
      return this.contentType;
   }

   public void setContentType(String contentType) {
      this.contentType = contentType;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(FileType.class, "http://schemas.obvivio.com/actuate11");
   }
}
