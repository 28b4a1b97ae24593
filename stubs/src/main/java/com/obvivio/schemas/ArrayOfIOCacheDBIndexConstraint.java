/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

/**
 * Serializable wrapper around one array, whose indexed accessors throw while the array is null or
 * the index is out of range.
 */
public class ArrayOfIOCacheDBIndexConstraint implements java.io.Serializable {
   private IOCacheDBIndexConstraint[] IOCacheDBIndexConstraint;

   public ArrayOfIOCacheDBIndexConstraint() {
   }

   public ArrayOfIOCacheDBIndexConstraint(IOCacheDBIndexConstraint[] IOCacheDBIndexConstraint) {
      this.IOCacheDBIndexConstraint = IOCacheDBIndexConstraint;
   }

   public IOCacheDBIndexConstraint[] getIOCacheDBIndexConstraint() {
      return this.IOCacheDBIndexConstraint;
   }

   public void setIOCacheDBIndexConstraint(IOCacheDBIndexConstraint[] IOCacheDBIndexConstraint) {
      this.IOCacheDBIndexConstraint = IOCacheDBIndexConstraint;
   }

   public IOCacheDBIndexConstraint getIOCacheDBIndexConstraint(int i) {
      return this.IOCacheDBIndexConstraint[i];
   }

   public void setIOCacheDBIndexConstraint(int i, IOCacheDBIndexConstraint value) {
      this.IOCacheDBIndexConstraint[i] = value;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(ArrayOfIOCacheDBIndexConstraint.class, "http://schemas.obvivio.com/actuate11");
   }
}
