/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

public class SelectFileTypes implements java.io.Serializable {
   private ArrayOfString resultDef;

   public SelectFileTypes() {
   }

   public SelectFileTypes(ArrayOfString resultDef) {
      this.resultDef = resultDef;
   }

   public ArrayOfString getResultDef() {
      return this.resultDef;
   }

   public void setResultDef(ArrayOfString resultDef) {
      this.resultDef = resultDef;
   }

   public static org.apache.axis.description.TypeDesc getTypeDesc() {
      return com.obvivio.schemas.BindingTypes.typeDesc(SelectFileTypes.class, "http://schemas.obvivio.com/actuate11");
   }
}
