/*
 * Axis bean holding one object name, plus a static type descriptor mapping it to the ObjInfo XML
 * type of the SgiCoreService namespace. The descriptor declares name as an optional Name element
 * of type xsd:string that is not nillable.
 */
package com.obvivio.birt360plus;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

public class ObjInfo implements Serializable {
   private String name;
   private static TypeDesc typeDesc = new TypeDesc(ObjInfo.class, true);

   public ObjInfo() {
   }

   public String getName() {
      return this.name;
   }

   public void setName(String name) {
      this.name = name;
   }

   public static TypeDesc getTypeDesc() {
      return typeDesc;
   }

   static {
      typeDesc.setXmlType(new QName("http://www.obvivio.com/SgiCoreService", "ObjInfo"));
      ElementDesc elemField = new ElementDesc();
      elemField.setFieldName("name");
      elemField.setXmlName(new QName("http://www.obvivio.com/SgiCoreService", "Name"));
      elemField.setXmlType(new QName("http://www.w3.org/2001/XMLSchema", "string"));
      elemField.setMinOccurs(0);
      elemField.setNillable(false);
      typeDesc.addFieldDesc(elemField);
   }
}
