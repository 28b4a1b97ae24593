/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class ArrayOfVolume implements java.io.Serializable {
   private Volume[] volume;

   public ArrayOfVolume() {
   }

   public ArrayOfVolume(Volume[] volume) {
      this.volume = volume;
   }

   public Volume[] getVolume() {
      return this.volume;
   }

   public void setVolume(Volume[] volume) {
      this.volume = volume;
   }

   public Volume getVolume(int i) {
      return this.volume[i];
   }

   public void setVolume(int i, Volume value) {
      this.volume[i] = value;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(ArrayOfVolume.class, "http://schemas.obvivio.com/actuate11");
   }
}
