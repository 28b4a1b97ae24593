/*
 * Axis bean wrapping an ObjInfo array, with a static type descriptor mapping it to the
 * ArrayOfObjInfo XML type of the SgiCoreService namespace. The static block declares objInfo as
 * ObjInfo elements that may be absent, nil or repeated.
 */
package com.obvivio.birt360plus;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class ArrayOfObjInfo implements Serializable {
   private ObjInfo[] objInfo;
   private static TypeDesc typeDesc = new TypeDesc(ArrayOfObjInfo.class, true);

   public ArrayOfObjInfo() {
   }

   public ObjInfo[] getObjInfo() {
      return this.objInfo;
   }

   public void setObjInfo(ObjInfo[] objInfo) {
      this.objInfo = objInfo;
   }

   /**
    * Indexes the array directly: a null array throws NullPointerException, a bad index throws
    * ArrayIndexOutOfBoundsException.
    */
   public ObjInfo getObjInfo(int i) {
      return this.objInfo[i];
   }

   public void setObjInfo(int i, ObjInfo value) {
      this.objInfo[i] = value;
   }

   public static TypeDesc getTypeDesc() {
      return typeDesc;
   }

   static {
      typeDesc.setXmlType(new QName("http://www.obvivio.com/SgiCoreService", "ArrayOfObjInfo"));
      ElementDesc elemField = new ElementDesc();
      elemField.setFieldName("objInfo");
      elemField.setXmlName(new QName("http://www.obvivio.com/SgiCoreService", "ObjInfo"));
      elemField.setXmlType(new QName("http://www.obvivio.com/SgiCoreService", "ObjInfo"));
      elemField.setMinOccurs(0);
      elemField.setNillable(true);
      // Unbounded is what lets the one field carry many elements.
      elemField.setMaxOccursUnbounded(true);
      typeDesc.addFieldDesc(elemField);
   }
}
