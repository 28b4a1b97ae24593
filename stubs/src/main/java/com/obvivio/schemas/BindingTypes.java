/*
 * Stand-in for the repository server's SOAP client binding, which can't be had. Builds the Axis type
 * description of each binding bean: every property travels as an element named as the property
 * with a capital first letter, in the binding's namespace.
 */
package com.obvivio.schemas;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

import org.apache.axis.Constants;
import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;

/**
 * A WSDL2Java bean carries a static type description written out field by field from its schema.
 * Here each description is instead derived at run time by bean introspection and cached per class,
 * so element names and their order follow the Java properties rather than a schema.
 */
public final class BindingTypes {
   private static final Map<Class, TypeDesc> DESCS = new HashMap<Class, TypeDesc>();
   private static final Map<Class, QName> SIMPLE = new HashMap<Class, QName>();

   static {
      SIMPLE.put(String.class, Constants.XSD_STRING);
      SIMPLE.put(Boolean.class, Constants.XSD_BOOLEAN);
      SIMPLE.put(boolean.class, Constants.XSD_BOOLEAN);
      SIMPLE.put(Integer.class, Constants.XSD_INT);
      SIMPLE.put(int.class, Constants.XSD_INT);
      SIMPLE.put(Long.class, Constants.XSD_LONG);
      SIMPLE.put(long.class, Constants.XSD_LONG);
      SIMPLE.put(Double.class, Constants.XSD_DOUBLE);
      SIMPLE.put(Float.class, Constants.XSD_FLOAT);
      SIMPLE.put(byte[].class, Constants.XSD_BASE64);
      SIMPLE.put(java.util.Calendar.class, Constants.XSD_DATETIME);
      SIMPLE.put(java.util.Date.class, Constants.XSD_DATE);
      SIMPLE.put(java.math.BigDecimal.class, Constants.XSD_DECIMAL);
   }

   private BindingTypes() {
   }

   /**
    * The type description that Axis's bean serializers read for the given bean class.
    */
   public static synchronized TypeDesc typeDesc(Class beanClass, String namespace) {
      TypeDesc desc = DESCS.get(beanClass);
      if (desc != null) {
         return desc;
      }
      desc = new TypeDesc(beanClass, true);
      desc.setXmlType(new QName(namespace, beanClass.getSimpleName()));
      try {
         for (PropertyDescriptor pd : Introspector.getBeanInfo(beanClass, Object.class).getPropertyDescriptors()) {
            Class type = pd.getPropertyType();
            if (type == null) {
               continue;
            }
            boolean repeated = type.isArray() && type != byte[].class;
            Class itemType = repeated ? type.getComponentType() : type;
            ElementDesc field = new ElementDesc();
            field.setFieldName(pd.getName());
            field.setXmlName(new QName(namespace, Character.toUpperCase(pd.getName().charAt(0)) + pd.getName().substring(1)));
            QName xmlType = SIMPLE.get(itemType);
            field.setXmlType(xmlType != null ? xmlType : new QName(itemType.getPackage().getName().equals(beanClass.getPackage().getName()) ? namespace : NS, itemType.getSimpleName()));
            field.setMinOccurs(0);
            field.setNillable(!itemType.isPrimitive());
            field.setMaxOccursUnbounded(repeated);
            desc.addFieldDesc(field);
         }
      } catch (IntrospectionException e) {
         throw new IllegalStateException(e);
      }
      DESCS.put(beanClass, desc);
      return desc;
   }

   /** Namespace of the public port's types. */
   public static final String NS = "http://schemas.obvivio.com/actuate11";
}
