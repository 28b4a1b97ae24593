/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

import java.util.HashMap;

public class FileField implements java.io.Serializable {
   private static HashMap _table_ = new HashMap();
   private String _value_;
   public static final String _Name = "Name";
   public static final FileField Name = new FileField(_Name);

   protected FileField(String value) {
      this._value_ = value;
      _table_.put(this._value_, this);
   }

   public String getValue() {
      return this._value_;
   }

   public static FileField fromValue(String value) throws IllegalArgumentException {
      FileField enumeration = (FileField)_table_.get(value);
      if (enumeration == null) {
         throw new IllegalArgumentException();
      } else {
         return enumeration;
      }
   }

   public static FileField fromString(String value) throws IllegalArgumentException {
      return fromValue(value);
   }

   public boolean equals(Object obj) {
      return obj == this;
   }

   public int hashCode() {
      return this.toString().hashCode();
   }

   public String toString() {
      return this._value_;
   }

   public Object readResolve() throws java.io.ObjectStreamException {
      return fromValue(this._value_);
   }
}
