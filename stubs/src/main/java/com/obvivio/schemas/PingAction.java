/*
 * Stand-in for the repository server's SOAP client binding, which can't be had: written from
 * its callers, with only the members they use.
 */
package com.obvivio.schemas;

import java.util.HashMap;

public class PingAction implements java.io.Serializable {
   private static HashMap _table_ = new HashMap();
   private String _value_;
   public static final String _Echo = "Echo";
   public static final String _ReadFile = "ReadFile";
   public static final String _WriteFile = "WriteFile";
   public static final String _Connect = "Connect";
   public static final PingAction Echo = new PingAction(_Echo);
   public static final PingAction ReadFile = new PingAction(_ReadFile);
   public static final PingAction WriteFile = new PingAction(_WriteFile);
   public static final PingAction Connect = new PingAction(_Connect);

   protected PingAction(String value) {
      this._value_ = value;
      _table_.put(this._value_, this);
   }

   public String getValue() {
      return this._value_;
   }

   public static PingAction fromValue(String value) throws IllegalArgumentException {
      PingAction enumeration = (PingAction)_table_.get(value);
      if (enumeration == null) {
         throw new IllegalArgumentException();
      } else {
         return enumeration;
      }
   }

   public static PingAction fromString(String value) throws IllegalArgumentException {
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
