/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class ObjectIdentifier implements java.io.Serializable {
   private String name;
   private String type;
   private long version;

   public ObjectIdentifier() {
   }

   public ObjectIdentifier(String name, String type, long version) {
      this.name = name;
      this.type = type;
      this.version = version;
   }

   public String getName() {
      return this.name;
   }

   public void setName(String name) {
      this.name = name;
   }

   public String getType() {
      return this.type;
   }

   public void setType(String type) {
      this.type = type;
   }

   public long getVersion() {
      return this.version;
   }

   public void setVersion(long version) {
      this.version = version;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(ObjectIdentifier.class, "http://schemas.obvivio.com/actuate11");
   }
}
