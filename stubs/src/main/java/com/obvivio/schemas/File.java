/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

/**
 * Has no equals or hashCode, so equality is identity, unlike Axis WSDL2Java beans, which compare
 * every field.
 */
public class File implements java.io.Serializable {
   private String id;
   private String name;
   private String fileType;
   private Integer version;
   private FileAccess accessType;
   private String description;

   public File() {
   }

   public File(String id, String name, String fileType, Integer version, FileAccess accessType, String description) {
      this.id = id;
      this.name = name;
      this.fileType = fileType;
      this.version = version;
      this.accessType = accessType;
      this.description = description;
   }

   public String getId() {
      return this.id;
   }

   public void setId(String id) {
      this.id = id;
   }

   public String getName() {
      return this.name;
   }

   public void setName(String name) {
      this.name = name;
   }

   public String getFileType() {
      return this.fileType;
   }

   public void setFileType(String fileType) {
      this.fileType = fileType;
   }

   public Integer getVersion() {
      return this.version;
   }

   public void setVersion(Integer version) {
      this.version = version;
   }

   public FileAccess getAccessType() {
      return this.accessType;
   }

   public void setAccessType(FileAccess accessType) {
      this.accessType = accessType;
   }

   public String getDescription() {
      return this.description;
   }

   public void setDescription(String description) {
      this.description = description;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(File.class, "http://schemas.obvivio.com/actuate11");
   }
}
