/*
 * Client stub (Apache Axis 1.x) for a SOAP service with one operation, GetObjectList, which sends
 * a kind-name string and returns an ArrayOfObjInfo. The constructors record type mappings for
 * ArrayOfObjInfo and ObjInfo in four parallel vectors. A static initializer builds the operation
 * descriptor. getObjectList asks createCall for a fresh Call carrying the Stub's cached settings,
 * with the type mappings registered on the first call. It then sets the call up as
 * document/literal wrapped SOAP 1.1 and invokes it. An endpoint must be set, either through the
 * URL constructor or the Stub, or getObjectList throws NoEndPointException.
 */
package com.obvivio.birt360plus;

import java.net.URL;
import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.Vector;

import javax.xml.namespace.QName;
import javax.xml.rpc.Service;
import javax.xml.rpc.encoding.SerializerFactory;

import org.apache.axis.AxisFault;
import org.apache.axis.NoEndPointException;
import org.apache.axis.client.Call;
import org.apache.axis.client.Stub;
import org.apache.axis.constants.Style;
import org.apache.axis.constants.Use;
import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;
import org.apache.axis.encoding.DeserializerFactory;
import org.apache.axis.encoding.ser.ArrayDeserializerFactory;
import org.apache.axis.encoding.ser.ArraySerializerFactory;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.apache.axis.encoding.ser.EnumDeserializerFactory;
import org.apache.axis.encoding.ser.EnumSerializerFactory;
import org.apache.axis.encoding.ser.SimpleDeserializerFactory;
import org.apache.axis.encoding.ser.SimpleListDeserializerFactory;
import org.apache.axis.encoding.ser.SimpleListSerializerFactory;
import org.apache.axis.encoding.ser.SimpleSerializerFactory;
import org.apache.axis.soap.SOAPConstants;
import org.apache.axis.utils.JavaUtils;

public class SgiCoreServiceSoapStub extends Stub implements SgiCoreServiceSoap {
   /**
    * These four vectors are parallel: index i in each describes one mapping, and createCall reads
    * them by that shared index, so entries must always be added to all four together and in the
    * same order.
    */
   private Vector cachedSerClasses = new Vector();
   private Vector cachedSerQNames = new Vector();
   private Vector cachedSerFactories = new Vector();
   private Vector cachedDeserFactories = new Vector();
   /**
    * Holds one descriptor, filled once by the static initializer and shared by every instance;
    * getObjectList reads slot 0.
    */
   static OperationDesc[] _operations = new OperationDesc[1];

   public SgiCoreServiceSoapStub() throws AxisFault {
      // A null service makes the Service constructor create a default Axis Service.
      this((Service)null);
   }

   public SgiCoreServiceSoapStub(URL endpointURL, Service service) throws AxisFault {
      this(service);
      // The endpoint is stored after the delegating constructor runs; without it getObjectList
      // fails its null-endpoint check.
      super.cachedEndpoint = endpointURL;
   }

   public SgiCoreServiceSoapStub(Service service) throws AxisFault {
      if (service == null) {
         super.service = new org.apache.axis.client.Service();
      } else {
         super.service = service;
      }

      ((org.apache.axis.client.Service)super.service).setTypeMappingVersion("1.2");
      // Factories are stored as Class objects rather than instances, so createCall takes its
      // registerTypeMapping(Class, ...) branch for them.
      Class beanSerFactory = BeanSerializerFactory.class;
      Class beanDeserFactory = BeanDeserializerFactory.class;
      Class enumSerFactory = EnumSerializerFactory.class;
      Class enumDeserFactory = EnumDeserializerFactory.class;
      Class arraySerFactory = ArraySerializerFactory.class;
      Class arrayDeserFactory = ArrayDeserializerFactory.class;
      Class simpleSerFactory = SimpleSerializerFactory.class;
      Class simpleDeserFactory = SimpleDeserializerFactory.class;
      Class simpleListSerFactory = SimpleListSerializerFactory.class;
      Class simpleListDeserFactory = SimpleListDeserializerFactory.class;
      // Each mapping binds a qualified XML name in the service namespace to a Java class;
      // ArrayOfObjInfo is mapped as a bean, not as an array type.
      QName qName = new QName("http://www.obvivio.com/SgiCoreService", "ArrayOfObjInfo");
      this.cachedSerQNames.add(qName);
      Class beanClass = ArrayOfObjInfo.class;
      this.cachedSerClasses.add(beanClass);
      this.cachedSerFactories.add(beanSerFactory);
      this.cachedDeserFactories.add(beanDeserFactory);
      qName = new QName("http://www.obvivio.com/SgiCoreService", "ObjInfo");
      this.cachedSerQNames.add(qName);
      beanClass = ObjInfo.class;
      this.cachedSerClasses.add(beanClass);
      this.cachedSerFactories.add(beanSerFactory);
      this.cachedDeserFactories.add(beanDeserFactory);
   }

   /**
    * Builds a new Call on each invocation and copies onto it only those Stub settings (session,
    * credentials, endpoint, timeout, port, properties) that are non-null or explicitly set.
    */
   protected Call createCall() throws RemoteException {
      try {
         Call call = super._createCall();
         if (super.maintainSessionSet) {
            call.setMaintainSession(super.maintainSession);
         }

         if (super.cachedUsername != null) {
            call.setUsername(super.cachedUsername);
         }

         if (super.cachedPassword != null) {
            call.setPassword(super.cachedPassword);
         }

         if (super.cachedEndpoint != null) {
            call.setTargetEndpointAddress(super.cachedEndpoint);
         }

         if (super.cachedTimeout != null) {
            call.setTimeout(super.cachedTimeout);
         }

         if (super.cachedPortName != null) {
            call.setPortName(super.cachedPortName);
         }

         Enumeration keys = super.cachedProperties.keys();

         while(keys.hasMoreElements()) {
            String key = (String)keys.nextElement();
            call.setProperty(key, super.cachedProperties.get(key));
         }

         Class serClass;
         Class serFactoryClass;
         Class deserFactoryClass;
         // Locking on the stub lets only one thread see firstCall() as true and register the
         // mappings, while other threads wait until registration ends.
         synchronized(this) {
            // type mappings are registered only once, on the first call
            if (this.firstCall()) {
               // A null encoding style means no SOAP encoding, matching the literal use declared
               // in the operation descriptor.
               call.setEncodingStyle((String)null);

               for(int i = 0; i < this.cachedSerFactories.size(); ++i) {
                  serClass = (Class)this.cachedSerClasses.get(i);
                  QName qName = (QName)this.cachedSerQNames.get(i);
                  Object factory = this.cachedSerFactories.get(i);
                  if (factory instanceof Class) {
                     serFactoryClass = (Class)factory;
                     deserFactoryClass = (Class)this.cachedDeserFactories.get(i);
                     // The final false is the force flag, so a mapping already present for this
                     // type is not replaced.
                     call.registerTypeMapping(serClass, qName, serFactoryClass, deserFactoryClass, false);
                  } else if (factory instanceof SerializerFactory) {
                     org.apache.axis.encoding.SerializerFactory serFactory = (org.apache.axis.encoding.SerializerFactory)this.cachedSerFactories.get(i);
                     DeserializerFactory deserFactory = (DeserializerFactory)this.cachedDeserFactories.get(i);
                     call.registerTypeMapping(serClass, qName, serFactory, deserFactory, false);
                  }
               }
            }

            return call;
         }
      } catch (Throwable t) {
         // Every failure, runtime errors included, reaches the caller as an AxisFault, which is a
         // RemoteException.
         throw new AxisFault("Failure trying to get the Call object", t);
      }
   }

   @Override
   public ArrayOfObjInfo getObjectList(String objKindName) throws RemoteException {
      if (super.cachedEndpoint == null) {
         throw new NoEndPointException();
      } else {
         Call call = this.createCall();
         call.setOperation(_operations[0]);
         call.setUseSOAPAction(true);
         call.setSOAPActionURI("http://www.obvivio.com/SgiCoreService/GetObjectList");
         call.setEncodingStyle((String)null);
         // Turning off xsi:type attributes and multi-ref elements keeps the body plain literal
         // XML.
         call.setProperty("sendXsiTypes", Boolean.FALSE);
         call.setProperty("sendMultiRefs", Boolean.FALSE);
         call.setSOAPVersion(SOAPConstants.SOAP11_CONSTANTS);
         call.setOperationName(new QName("http://www.obvivio.com/SgiCoreService", "GetObjectList"));
         this.setRequestHeaders(call);
         this.setAttachments(call);
         // One argument, matching the single objKindName ParameterDesc in _operations[0].
         Object[] params = new Object[]{objKindName};

         Object response;
         try {
            response = call.invoke(params);
         } catch (AxisFault fault) {
            throw fault;
         }

         // Axis can hand back an exception as the response object instead of throwing it, so it is
         // rethrown here.
         if (response instanceof RemoteException) {
            throw (RemoteException)response;
         } else {
            // Attachments from the response are stored on the stub before the result is returned.
            this.extractAttachments(call);

            try {
               // A null response casts to null and is returned as is; any other type raises
               // ClassCastException, and JavaUtils.convert then tries to convert it.
               return (ArrayOfObjInfo)response;
            } catch (Exception e) {
               return (ArrayOfObjInfo)JavaUtils.convert(response, ArrayOfObjInfo.class);
            }
         }
      }
   }

   static {
      // Runs once when the class loads, so _operations[0] is filled before any instance calls
      // getObjectList.
      _initOperationDesc1();
   }

   private static void _initOperationDesc1() {
      OperationDesc oper = new OperationDesc();
      oper.setName("GetObjectList");
      // Mode (byte)1 is ParameterDesc.IN, and the two false flags keep the parameter out of the
      // SOAP headers.
      oper.addParameter(new ParameterDesc(new QName("http://www.obvivio.com/SgiCoreService", "objKindName"), (byte)1, new QName("http://www.w3.org/2001/XMLSchema", "string"), String.class, false, false));
      oper.setReturnType(new QName("http://www.obvivio.com/SgiCoreService", "ArrayOfObjInfo"));
      oper.setReturnClass(ArrayOfObjInfo.class);
      // With wrapped style the result arrives as a GetObjectListResult element inside the response
      // wrapper.
      oper.setReturnQName(new QName("http://www.obvivio.com/SgiCoreService", "GetObjectListResult"));
      oper.setStyle(Style.WRAPPED);
      oper.setUse(Use.LITERAL);
      _operations[0] = oper;
   }
}
